/*
 * Turns TabManager's tab configs into bottom-bar TabEntity items, sorted by index. Each kept index
 * is appended to TabManager's fragmentIdlist and createdIds, so the configs must be loaded first,
 * and every call appends to those lists again. The entry with id 1 also sets quizFragmentIndex.
 */
package com.torreren.business.data.entity

import android.graphics.Color
import com.torreren.business.R
import com.torreren.business.manager.TabManager
import com.torreren.common.utils.ResourceUtils
import unnamed.Logger
import unnamed.TabItem

object DynamicTabBuilder {

    /**
     * 配置动态tab 信息
     */
    fun dynamicBottomTabDatas(): ArrayList<TabItem> {
        val mTabEntities = arrayListOf<TabItem>()
        if (TabManager.INSTANCE.tabConfigInfoList.isEmpty()) {
            return mTabEntities
        }
        // 根据服务端返回结果进行排序
        val sortedTabConfigInfoList = TabManager.INSTANCE.tabConfigInfoList.sortedBy { it.index }
        Logger.logd("Quiz", "tabConfigInfoList=${TabManager.INSTANCE.tabConfigInfoList}")
        // sortedBy puts null indexes first, and those entries get no tab and no id; for example,
        // indexes [2, null, 0] give ids 0 and 2 and two tabs.
        sortedTabConfigInfoList.forEach { info ->
            val index = info.index ?: return@forEach
            // 添加 tab 顺序
            TabManager.INSTANCE.fragmentIdlist.add(index.toLong())
            TabManager.INSTANCE.createdIds.add(index.toLong())

            val title = info.title ?: ""
            val iconSelected = info.iconSelected ?: ""
            val iconUnSelect = info.iconUnSelect ?: ""

            val textColor = info.textColor
            // With no color, the color_ff000000 resource is used; a string that Color.parseColor
            // cannot parse throws IllegalArgumentException.
            val textColorInt = if (textColor == null) {
                ResourceUtils.res2Color(R.color.color_ff000000)
            } else {
                Color.parseColor(textColor)
            }
            // Tabs follow the sorted indices, which may start above 0 or have gaps.
            mTabEntities.add(
                TabEntity(
                    title,
                    netSelectedIcon = iconSelected,
                    netUnSelectedIcon = iconUnSelect,
                    selectedTabTextColor = textColorInt
                )
            )
            // quizFragmentIndex takes the config index, not the tab's list position; if several
            // entries have id 1, the last in sorted order wins.
            if (info.id == 1) {
                TabManager.INSTANCE.quizFragmentIndex = index
            }
        }

        if (disableFakePageForTest()) {
            TabManager.INSTANCE.quizFragmentIndex = 0
        }

        return mTabEntities
    }

    fun disableFakePageForTest(): Boolean {
        return false
    }
}
