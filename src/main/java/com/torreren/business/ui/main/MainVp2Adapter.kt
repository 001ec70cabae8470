/*
 * Supplies the pages of a ViewPager2 from the tab lists kept by TabManager.INSTANCE:
 * tabConfigInfoList gives the page count and each page's config, fragmentIdlist gives each page's
 * item id, and createdIds is what containsItem checks. createFragment picks a fragment from each
 * tab's type and id. When the quiz fragment is not ready, it writes -1 into that position's slot
 * and shows a placeholder. A later call to replaceVideoFragment puts the position's id back and
 * asks for the page again, so the quiz fragment can be created then.
 */
package com.torreren.business.ui.main

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torreren.business.data.entity.DynamicTabBuilder
import com.torreren.business.manager.TabManager
import com.torreren.business.manager.quiz.QuizManager
import com.torreren.business.ui.fake.FakeMineFragment
import com.torreren.business.ui.fragment.CommonWebviewFragment
import com.torreren.business.ui.withdraw.WithdrawFragment

class MainVp2Adapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    /**
     * Position of the page that may hold the quiz fragment, or -1 if there is none yet; it starts
     * at 0 when disableFakePageForTest is on, because the type 2 branch can then put the quiz at
     * position 0 without setting this field.
     */
    private var videoPosition =
        if (DynamicTabBuilder.disableFakePageForTest()) 0 else -1

    override fun getItemCount(): Int = TabManager.INSTANCE.tabConfigInfoList.size

    /**
     * The id must match an entry in createdIds, or FragmentStateAdapter treats the page's fragment
     * as stale.
     */
    override fun getItemId(position: Int): Long {
        return TabManager.INSTANCE.fragmentIdlist[position]
    }

    override fun containsItem(itemId: Long): Boolean {
        return TabManager.INSTANCE.createdIds.contains(itemId)
    }

    @Suppress("CascadeIf")
    override fun createFragment(position: Int): Fragment {
        // A null type gives null here, which falls to the else branch and yields a blank Fragment.
        return when (TabManager.INSTANCE.tabConfigInfoList[position].type?.toInt()) {
            1 -> {
                when (TabManager.INSTANCE.tabConfigInfoList[position].id) {
                    1 -> {
                        // Recorded before the quiz lookup, so replaceVideoFragment can retry this
                        // page even when the lookup fails.
                        videoPosition = position
                        QuizManager.instance.obtainQuizFragment() ?: run {
                            // No quiz fragment yet: the slot's id becomes -1 in both lists. For
                            // position 2, createdIds swaps 2 for -1, fragmentIdlist[2] becomes -1,
                            // and the page shows an empty Fragment.
                            TabManager.INSTANCE.createdIds.remove(position.toLong())
                            TabManager.INSTANCE.createdIds.add(-1)
                            TabManager.INSTANCE.fragmentIdlist[position] = -1
                            Fragment()
                        }
                    }

                    2 -> WithdrawFragment.newInstance()
                    8 -> {
                        FakeMineFragment.newInstance()
                    }

                    else -> Fragment()
                }
            }

            2 -> {
                // Only position 0, and only with disableFakePageForTest on, tries the quiz first;
                // if that fails it marks the slot -1 like type 1 and falls back to a web page
                // built from the tab's id, title and url.
                if (DynamicTabBuilder.disableFakePageForTest() && position == 0) {
                    QuizManager.instance.obtainQuizFragment() ?: run {
                        TabManager.INSTANCE.createdIds.remove(position.toLong())
                        TabManager.INSTANCE.createdIds.add(-1)
                        TabManager.INSTANCE.fragmentIdlist[position] = -1
                        CommonWebviewFragment.newInstance().apply {
                            id = TabManager.INSTANCE.tabConfigInfoList[position].id
                            title = TabManager.INSTANCE.tabConfigInfoList[position].title
                            setUrl(TabManager.INSTANCE.tabConfigInfoList[position].url)
                        }
                    }
                } else {
                    CommonWebviewFragment.newInstance().apply {
                        id = TabManager.INSTANCE.tabConfigInfoList[position].id
                        title = TabManager.INSTANCE.tabConfigInfoList[position].title
                        setUrl(TabManager.INSTANCE.tabConfigInfoList[position].url)
                    }
                }
            }

            3, 4 -> Fragment()
            else -> Fragment()
        }
    }

    /**
     * Undoes the -1 marking for videoPosition. For position 2: -1 leaves createdIds, 2 goes back
     * in, and fragmentIdlist[2] = 2. notifyItemChanged then finds a new item id there, so
     * createFragment runs again for that page.
     */
    fun replaceVideoFragment() {
        if (videoPosition < 0) return
        TabManager.INSTANCE.createdIds.remove(-1)
        TabManager.INSTANCE.createdIds.add(videoPosition.toLong())
        TabManager.INSTANCE.fragmentIdlist[videoPosition] = videoPosition.toLong()
        notifyItemChanged(videoPosition)
    }
}
