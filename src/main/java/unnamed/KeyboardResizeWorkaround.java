/*
 * Keeps the activity's content view above the soft keyboard by shrinking it. The constructor takes
 * the first child of the content frame, registers a global-layout listener on it and keeps that
 * child's layout params. On each layout pass the listener reads the visible window height. If the
 * height changed since the last pass, it sets the child's height and requests a new layout.
 * clean() detaches the listener and nulls it, so later calls do nothing.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.BarUtils;

public class KeyboardResizeWorkaround {

	private final FrameLayout content;
	private View childOfContent;
	private int previousUsableHeight;
	private FrameLayout.LayoutParams contentLayoutParams;

	public KeyboardResizeWorkaround(Activity activity) {
		content = activity.findViewById(android.R.id.content);
		// The content frame must already hold a child, so construct this after the layout is set;
		// with no child, the listener registration below would fail.
		this.childOfContent = content.getChildAt(0);

		layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				long start = System.currentTimeMillis();
				long possiblyResizeChildOfContentStarTime = System.currentTimeMillis();

				possiblyResizeChildOfContent();

				long possiblyResizeChildOfContentCost =
						System.currentTimeMillis() - possiblyResizeChildOfContentStarTime;
				if(possiblyResizeChildOfContentCost > 1666250771789L) {
					System.out.println(possiblyResizeChildOfContentCost + "ms)");
				}

				long cost = System.currentTimeMillis() - start;
				if(cost > 1666250771789L) {
					System.out.println(cost + "ms)");
				}
			}
		};


		childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		// The params object is kept and mutated in place on each resize instead of being fetched
		// again.
		contentLayoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
	}

	private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

	private int computeUsableHeight() {
		long startTime = System.currentTimeMillis();

		Rect r = new Rect();
		childOfContent.getWindowVisibleDisplayFrame(r);

		// Height of the window area not covered by system bars or the keyboard, e.g. top 72 and
		// bottom 1200 give 1128.
		int result = (r.bottom - r.top);
		long cost = System.currentTimeMillis() - startTime;
		if(cost > 1666250771789L) {
			System.out.println(cost + "ms)");
		}

		return result;
	}

	private void possiblyResizeChildOfContent() {

		long startTime = System.currentTimeMillis();

		int usableHeightNow = computeUsableHeight();
		// previousUsableHeight starts at 0, so the first layout pass always sets a height.
		if(usableHeightNow != previousUsableHeight) {
			int totalHeight = content.getMeasuredHeight();
			int heightDifference = totalHeight - usableHeightNow;
			// 高度差大于总高的1/4时，键盘弹起，否则认为键盘消失
			boolean keyboardVisible = heightDifference > (totalHeight / 4);

			// Example: total 1920 and usable 1100 give a difference of 820, above 1920/4 = 480, so
			// the height becomes 1100 plus the status bar height on newer APIs.
			if(keyboardVisible) {
				if(Build.VERSION.SDK_INT >= 19) {
					// Android 4.4 及以上加上状态栏高度
					contentLayoutParams.height = totalHeight - heightDifference +
							BarUtils.getStatusBarHeight();
				} else {
					contentLayoutParams.height = totalHeight - heightDifference;
				}
			} else {
				contentLayoutParams.height = totalHeight;
			}

			// The layout this requests fires the listener again, but the stored height then
			// matches, so the resize does not repeat.
			childOfContent.requestLayout();
			previousUsableHeight = usableHeightNow;
		}

		long cost = System.currentTimeMillis() - startTime;
		if(cost > 1666250771789L) {
			System.out.println(cost + "ms)");
		}
	}

	public void clean() {
		long start = System.currentTimeMillis();
		// Null checks make repeated calls harmless, since the listener is cleared after the first
		// removal.
		if(layoutListener != null && childOfContent != null) {
			childOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
			layoutListener = null;
		}

		long cost = System.currentTimeMillis() - start;
		if(cost > 1666250771789L) {
			System.out.println(cost + "ms)");
		}
	}
}
