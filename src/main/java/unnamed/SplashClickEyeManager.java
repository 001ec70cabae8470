/*
 * One shared instance holds the splash ad, its view and whether the small-window mode is allowed,
 * from the end of the splash until the window is shown, possibly in another activity.
 * setSplashInfo stores the ad and the view. startSplashClickEyeAnimationInTwoActivity later hands
 * the stored view to startSplashClickEyeAnimation. That method detaches the view, wraps it in a
 * corner window inside the given container, and shrinks the window to its own size.
 * clearSplashStaticData drops all three values.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * The splash's "click eye": when the splash ends, its view shrinks into a small window in the screen's lower right
 * corner, in the splash's activity or in the next one.
 */
public final class SplashClickEyeManager {

    public interface ClickEyeAnimationListener {
        void animationStart(int animationTime);

        void animationEnd();
    }

    private static final int ANIMATION_MS = 300;
    /**
     * The window's width is this share of the screen width, and its height follows at 16:9
     * portrait.
     */
    private static final float WINDOW_WIDTH_SHARE = 0.3f;
    private static final int MARGIN_DP = 16;

    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();

    private TTSplashAd splashAd;
    private View splashView;
    private boolean supportSplashClickEye;

    private SplashClickEyeManager() {
    }

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the ad and the view for a later window; the decor view is not stored.
     */
    public void setSplashInfo(TTSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
    }

    public TTSplashAd getSplashAd() {
        return splashAd;
    }

    public boolean isSupportSplashClickEye() {
        return supportSplashClickEye;
    }

    public void setSupportSplashClickEye(boolean support) {
        this.supportSplashClickEye = support;
    }

    /**
     * Lets the shared instance stop holding the view and the ad once the splash is done.
     */
    public void clearSplashStaticData() {
        splashAd = null;
        splashView = null;
        supportSplashClickEye = false;
    }

    /** Moves the splash view into a small window in the container and shrinks it there; returns the window. */
    public View startSplashClickEyeAnimation(View splash, ViewGroup decorView, ViewGroup container,
                                             ClickEyeAnimationListener listener) {
        // No splash view or no container gives null and no animation. The two-activity path gets
        // this result when setSplashInfo was never called or the data was cleared.
        if (splash == null || container == null) {
            return null;
        }
        // A view can have only one parent, so it is removed from its old layout before it joins
        // the window.
        if (splash.getParent() instanceof ViewGroup) {
            ((ViewGroup) splash.getParent()).removeView(splash);
        }
        float density = container.getResources().getDisplayMetrics().density;
        int screenWidth = container.getResources().getDisplayMetrics().widthPixels;
        // On a 1080-pixel-wide screen the window is 324 pixels wide and 324 * 16 / 9 = 576 pixels
        // high. Its margins are 16 dp on each side, for example 48 pixels at density 3.
        int width = (int) (screenWidth * WINDOW_WIDTH_SHARE);
        int height = width * 16 / 9;
        int margin = (int) (MARGIN_DP * density);
        FrameLayout window = new FrameLayout(container.getContext());
        window.addView(splash, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM | Gravity.END);
        params.setMargins(margin, margin, margin, margin);
        container.addView(window, params);
        // The window starts scaled by screen width over its own width, 1080 / 324 ≈ 3.33, so it
        // first spans about the screen's width and then shrinks to its real size.
        float scale = screenWidth > 0 ? (float) screenWidth / width : 1f;
        window.setScaleX(scale);
        window.setScaleY(scale);
        if (listener != null) {
            listener.animationStart(ANIMATION_MS);
        }
        // animationStart receives the duration before the scaling runs. animationEnd comes from
        // the end action, after the window reaches scale 1.
        window.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_MS).withEndAction(() -> {
            if (listener != null) {
                listener.animationEnd();
            }
        }).start();
        return window;
    }

    /** As {@link #startSplashClickEyeAnimation}, with the splash view kept from the splash's activity. */
    public ViewGroup startSplashClickEyeAnimationInTwoActivity(ViewGroup decorView, ViewGroup contentView,
                                                              ClickEyeAnimationListener listener) {
        // The cast holds because the window is a FrameLayout, and a null result from a missing
        // view stays null.
        return (ViewGroup) startSplashClickEyeAnimation(splashView, decorView, contentView, listener);
    }
}
