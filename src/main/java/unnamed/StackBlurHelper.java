/*
 * Blurs a bitmap through a new native stack blur process at the given radius.
 */
package unnamed;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;

public class StackBlurHelper {
    public static Bitmap process(Bitmap bitmap, int radius) {
        return new NativeBlurProcess().blur(bitmap, radius);
    }
}
