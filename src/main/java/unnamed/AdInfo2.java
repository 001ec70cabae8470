/*
 * Mutable holder for an ad's width, height, label and target. The width and height setters return
 * this so calls can be chained, but label and target have no setter here and stay null.
 */
package unnamed;

public class AdInfo2 {

    private int width;
    private int height;
    private String label;
    private String target;

    public int getWidth() {
        return width;
    }
    public int getHeight() {
        return height;
    }
    public String getLabel() {
        return label;
    }
    public String getTarget() {
        return target;
    }

    public AdInfo2 setWidth(int width) {
        this.width = width;
        return this;
    }

    public AdInfo2 setHeight(int height) {
        this.height = height;
        return this;
    }
}
