// Stand-in for SimplifySpan (a text-styling library, not served by Maven Central): joins text units
// into one styled text, each with its own size and colour.
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import unnamed.TextSpan;

public class SimplifySpanBuild {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimplifySpanBuild append(TextSpan unit) {
        int start = builder.length();
        builder.append(unit.getText());
        int end = builder.length();
        if (unit.getTextSize() > 0) {
            builder.setSpan(new AbsoluteSizeSpan(Math.round(unit.getTextSize()), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (unit.getTextColor() != null) {
            builder.setSpan(new ForegroundColorSpan(unit.getTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
