/*
 * Callbacks a navigator receives when its data changes, when it is attached to or detached from a
 * magic indicator, and on page scroll, selection and state changes.
 */
package unnamed;

public interface NavigatorListener {
    public void notifyDataSetChanged();

    public void onAttachToMagicIndicator();

    public void onDetachFromMagicIndicator();

    public void onPageScrollStateChanged(int state);

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    public void onPageSelected(int position);


}
