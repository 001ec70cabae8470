/*
 * Mutable holder for an optional nested Dimensions bean of three int sizes. The reference stays
 * null until setDimensions is called, so callers of getDimensions must handle null.
 */
package unnamed;

public class DimensionsHolder {
    private Dimensions dimensions;

    public Dimensions getDimensions() {
        return dimensions;
    }

    public void setDimensions(Dimensions dimensions) {
        this.dimensions = dimensions;
    }

    /**
     * The setters do no checks, so each of width, height and depth defaults to zero and accepts
     * any int, including negatives.
     */
    public static class Dimensions {
        private int width;
        private int height;
        private int depth;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getDepth() {
            return depth;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setDepth(int depth) {
            this.depth = depth;
        }
    }
}
