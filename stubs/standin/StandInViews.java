// Stand-in for the ad SDKs' views (ad services: Pangle, GDT, Kuaishou, Baidu): the plain views their stand-in ads show,
// the popup an interstitial shows in, and what runs once a view is on screen.
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class StandInViews {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInViews() {
    }

    /** A solid panel reading "Ad", sized by its parent. */
    public static FrameLayout panel(Context context, int color) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(color);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        view.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    /** A solid label reading "Ad", at least 300 px high. */
    public static TextView label(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setMinHeight(300);
        return view;
    }

    /** Runs {@code action} once, as soon as the view is on screen (on the main thread's next turn if it is already). */
    public static void whenOnScreen(View view, Runnable action) {
        if (view.isAttachedToWindow()) {
            MAIN.post(action);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Shows the ad view in a dialog with a Close button; the runnables hear the show and the dismiss. */
    public static Dialog popup(Activity activity, View adView, Runnable onShow, Runnable onDismiss) {
        FrameLayout content = new FrameLayout(activity);
        content.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 600));
        Dialog dialog = new Dialog(activity);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(content);
        dialog.setOnShowListener(d -> onShow.run());
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
        return dialog;
    }
}
