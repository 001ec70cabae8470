/*
 * Keeps shared tab state in one lazily created instance: the tab configs, the ids already created,
 * the fragment id order and the quiz tab index, which is -1 until assigned.
 */
package com.torreren.business.manager

import com.torreren.business.data.entity.TabConfigInfo

class TabManager {

    companion object {
        const val TAG = "TabManager"
        val INSTANCE: TabManager by lazy { TabManager() }
    }

    val tabConfigInfoList = ArrayList<TabConfigInfo>()
    val createdIds = HashSet<Long>()
    val fragmentIdlist: MutableList<Long> = ArrayList()
    var quizFragmentIndex = -1
}
