/*
 * Offers status bar and window styling helpers. Each forwards its arguments unchanged to the
 * same-named StatusBarUtils2 method and returns its result where there is one. Every call is
 * wrapped in a try/finally that measures elapsed time and prints it only when it exceeds a fixed
 * threshold. The wrapper adds no behavior of its own beyond that check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class StatusBarUtils {

    public static void setStatusBar(@NonNull Activity activity, boolean ava,
                                    int statusColor, int colorBg) {
        long startTime = System.currentTimeMillis();
        try {
        // Exceptions from the delegate reach the caller unchanged; the finally block still runs
        // first.
        StatusBarUtils2.setStatusBar(activity, ava, statusColor, colorBg);
        }finally {
            // The same threshold constant is repeated in every method of this class.
            long costTime = System.currentTimeMillis() - startTime; if (costTime>1666250771793L) {  System.out.println(costTime+"ms)"); }
        }

    }

    public static void enableLightStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
        // There is no null check here; the activity goes straight to the delegate.
        StatusBarUtils2.enableLightStatusBar(activity);
        }finally {
            long costTime = System.currentTimeMillis() - startTime; if (costTime>1666250771793L) {  System.out.println(costTime+"ms)"); }
        }

    }


    public static void setTranslate(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
        // One-argument overload; the two-argument form also passes a boolean flag through.
        StatusBarUtils2.setTranslate(activity);
        }finally {
            long costTime = System.currentTimeMillis() - startTime; if (costTime>1666250771793L) {  System.out.println(costTime+"ms)"); }
        }

    }


    public static void setTranslate(Activity activity, boolean shrinkBaractivity) {
        long startTime = System.currentTimeMillis();
        try {
        StatusBarUtils2.setTranslate(activity, shrinkBaractivity);
        }finally {
            long costTime = System.currentTimeMillis() - startTime; if (costTime>1666250771793L) {  System.out.println(costTime+"ms)"); }
        }



    }

    /**
     * dialog 沉浸式
     */
    public static void translateDialog(Window window) {
        long startTime = System.currentTimeMillis();
        try {
        StatusBarUtils2.translateDialog(window);
        }finally {
            long costTime = System.currentTimeMillis() - startTime; if (costTime>1666250771793L) {  System.out.println(costTime+"ms)"); }
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Resources resources) {

        long startTime = System.currentTimeMillis();
        try {
        // The delegate's return value is computed before the finally block runs, and the block
        // does not change it.
        return StatusBarUtils2.getStatusBarHeight(resources);
        }finally {
            long costTime = System.currentTimeMillis() - startTime; if (costTime>1666250771793L) {  System.out.println(costTime+"ms)"); }
        }
    }

    /**
     * 获取适配后的状态栏高度
     */
    public static int getStatusBarHeightFit(Resources resources) {
        long startTime = System.currentTimeMillis();
        try {
        // Same pass-through pattern as getStatusBarHeight; the result comes straight from
        // StatusBarUtils2.
        return StatusBarUtils2.getStatusBarHeightFit(resources);
        }finally {
            long costTime = System.currentTimeMillis() - startTime; if (costTime>1666250771793L) {  System.out.println(costTime+"ms)"); }
        }
    }

    public static void setFadeStatusBarHeight(Context context, View statusBar) {
        long startTime = System.currentTimeMillis();
        try {
        // Both arguments go to the delegate as given.
        StatusBarUtils2.setFadeStatusBarHeight(context, statusBar);
        }finally {
            long costTime = System.currentTimeMillis() - startTime; if (costTime>1666250771793L) {  System.out.println(costTime+"ms)"); }
        }
    }

}
