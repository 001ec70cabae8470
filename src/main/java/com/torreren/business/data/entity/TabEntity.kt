/*
 * Adapts a tab's title and its local or network icons to the TabEntity interface imported as
 * TabEntityInterface, turning each nullable field into a non-null value for callers.
 */
package com.torreren.business.data.entity

import androidx.annotation.Keep

import com.torreren.business.R
import com.torreren.common.utils.res2Color

import unnamed.TabEntity as TabEntityInterface

@Keep
class TabEntity(
    var title: String,
    var selectedIcon: Int? = 0,
    var unSelectedIcon: Int? = 0,
    var netSelectedIcon: String?=null,
    var netUnSelectedIcon: String?=null,
    var selectedTabTextColor: Int? = 0,
) : TabEntityInterface {

    override fun getTabTitle(): String {
        return title
    }

    /**
     * A null network icon URL comes back as an empty string, just as a null local icon below comes
     * back as 0.
     */
    override fun getNetTabSelectedIcon(): String {
        return netSelectedIcon?:""
    }

    override fun getNetTabUnselectedIcon(): String {
        return netUnSelectedIcon?:""
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon?:0
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon?:0
    }

    /**
     * The constructor default is 0, not null, so the res2Color fallback applies only when null is
     * passed or assigned.
     */
    override fun getNetTabTabSelectedTextColor(): Int {
        return selectedTabTextColor?: res2Color(R.color.color_ff000000)
    }

}
