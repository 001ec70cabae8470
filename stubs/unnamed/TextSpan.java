// Stand-in for SimplifySpan's text unit (a text-styling library, not served by Maven Central): a piece
// of text with its size and colour.
package unnamed;

public class TextSpan {

    final CharSequence text;

    float textSize;

    Integer textColor;

    public TextSpan(CharSequence text) {
        this.text = text;
    }

    /** The size in sp. */
    public TextSpan setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public TextSpan setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public CharSequence getText() {
        return text;
    }

    public float getTextSize() {
        return textSize;
    }

    public Integer getTextColor() {
        return textColor;
    }
}
