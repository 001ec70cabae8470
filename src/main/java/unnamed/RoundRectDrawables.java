/*
 * Builds a rounded-rectangle GradientDrawable that is either filled with one color or drawn as an
 * outline in that color.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class RoundRectDrawables {

    public static GradientDrawable getRoundRectDrawable(
            int radius, int roundColor, boolean needFill, int storkeWidth) {
        long startTime = System.currentTimeMillis();
        // Eight values: an x and a y radius for each of the four corners.
        float[] outerR = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(outerR);
        gradientDrawable.setColor(needFill ? roundColor : Color.TRANSPARENT);
        // In outline mode the body is transparent and the stroke is storkeWidth wide; in fill mode
        // there is no stroke.
        gradientDrawable.setStroke(needFill ? 0 : storkeWidth, roundColor);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250769952L) System.out.println(elapsed + "ms)");
        return gradientDrawable;
    }
}
