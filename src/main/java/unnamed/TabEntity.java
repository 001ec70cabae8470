package unnamed;

import androidx.annotation.DrawableRes;

/**
 * One tab of the tab bar: its title, its icons from resources or from the network, and the colour
 * of its title when selected. An empty network icon means the resource icon is shown.
 */
public interface TabEntity {
    String getTabTitle();

    String getNetTabSelectedIcon();

    String getNetTabUnselectedIcon();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();

    int getNetTabTabSelectedTextColor();
}
