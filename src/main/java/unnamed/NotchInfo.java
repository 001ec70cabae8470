/*
 * Plain holder for screen notch data: whether a notch is present, its height, the status bar
 * height and a top margin. Each value is set and read on its own with no checks, and stays false
 * or 0 until set.
 */
package unnamed;

public class NotchInfo {
    private boolean notch;
    private int notchHeight;
    private int statusBarHeight;
    private int marginTop;

    public int geNotchHeight() {
        return this.notchHeight;
    }

    public int getMarginTop() {
        return this.marginTop;
    }

    public int getStatusBarHeight() {
        return this.statusBarHeight;
    }

    public boolean isNotch() {
        return this.notch;
    }

    public void setMarginTop(int i) {
        this.marginTop = i;
    }

    public void setNotch(boolean z) {
        this.notch = z;
    }

    public void setNotchHeight(int i) {
        this.notchHeight = i;
    }

    public void setStatusBarHeight(int i) {
        this.statusBarHeight = i;
    }
}
