/*
 * Shows a progress value as text on the TextView held by ProgressRendererBase. render formats the
 * percent with a format string from StringDecryptor and hides the view when the value is negative.
 */
package unnamed;

import android.widget.TextView;

import com.torreren.app.StringDecryptor;

public class TextRenderer extends ProgressRendererBase {
    public TextRenderer(TextView target) {
        super(target);
    }

    @Override
    public void render(int percent) {
        long pTime = System.currentTimeMillis();
        TextView target = getTargetView();
        if (target != null) {
            String text = String.format(StringDecryptor.decrypt("HFBK"), percent);
            target.setText(text);
        }
        // A negative percent is still formatted and set as text before the view is hidden.
        if (percent < 0) {
            AdViewHelper.hide(target);
        }
        pTime = System.currentTimeMillis() - pTime;
        if (pTime > 1666250771713l) {
            System.out.println(pTime + "ms)");
        }
    }
}
