/*
 * Converts between dp and pixel values by delegating to SizeUtils, returning its result unchanged;
 * each call times itself and prints the elapsed time only past a fixed threshold.
 */
package unnamed;

import com.blankj.utilcode.util.SizeUtils;

public class DensityUtil {
    public static int dip2px(float dpValue) {
        long start= System.currentTimeMillis();
        int i = SizeUtils.dp2px(dpValue);
        long start2= System.currentTimeMillis();
        long time = start2 - start;
        if (time > 1666250771792L) {
            System.out.println(time + "ms)");
        }
        return i;
    }

    public static int px2dip(float pxValue) {
        long start= System.currentTimeMillis();
        int i = SizeUtils.px2dp(pxValue);
        long start2= System.currentTimeMillis();
        long time = start2 - start;
        if (time > 1666250771792L) {
            System.out.println(time + "ms)");
        }
        return i;
    }
}
