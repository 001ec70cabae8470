/*
 * Callback contract for item selection changes and enter/leave transitions by period and index.
 */
package unnamed;

public interface SelectionListener {
    void onSelected(int period, int index);

    void onDeselected(int period, int index);

    void onEnter(int period, int index, float f, boolean z);

    void onLeave(int period, int index, float f, boolean z);
}
