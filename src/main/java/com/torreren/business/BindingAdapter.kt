/*
 * Data-binding adapters that copy bound values from layouts into tab layouts, view pagers,
 * progress bars, check boxes and views, and connect view callbacks to BindingCommand objects.
 * Every value-setting adapter skips a null argument and leaves the view's current state as it is,
 * so an unset binding never resets a view. The callback adapters pass the position the view
 * reports straight to the bound command.
 */
package com.torreren.business

import android.view.View
import android.widget.CheckBox
import androidx.databinding.BindingAdapter
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar
import com.flyco.tablayout.CommonTabLayout
import com.torreren.business.customize.GuideView
import com.torreren.common.bindingadapter.BindingCommand
import unnamed.OnTabSelectListener
import unnamed.TabEntity

/**
 *bindCurrentTab
 */
@BindingAdapter("bindCurrentTab")
fun CommonTabLayout.bindCurrentTab(currentTab: Int?) {
    // A null tab index leaves the current selection unchanged.
    if (currentTab != null) {
        this.currentTab = currentTab
    }
}

/**
 * CommonTabLayout
 */
@BindingAdapter("bindTabData")
fun CommonTabLayout.bindTabData(tabData: ArrayList<TabEntity>?) {
    // An empty list is skipped as well as null, so binding an empty list leaves the previous tabs
    // in place.
    if (!tabData.isNullOrEmpty()) {
        this.setTabData(tabData)
    }
}

@BindingAdapter("bind_check_sate")
fun CheckBox.checkState(state: Boolean?) {
    if (state != null) {
        this.isChecked = state
    }
}

@BindingAdapter(value = ["onHighLightClick"], requireAll = true)
fun GuideView.onHighLightClickListener(command: BindingCommand<View?>?) {
    this.setHighLightOnClickListener(object : GuideView.GuideClickListener {
        override fun onHighLightClick() {
        }

        override fun onCoverClick() {
            //do nothing
        }
    })
}

@BindingAdapter("onPageSelected")
fun ViewPager2.onPageChangeListener(command: BindingCommand<Int?>?) {
    // ViewPager2 adds callbacks rather than replacing them, so every time this binding runs,
    // another callback is registered alongside the earlier ones.
    this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            command?.execute(position)
        }
    })
}

/**
 * With requireAll false, either attribute may be bound on its own; the unbound one arrives as null
 * and its event is then ignored.
 */
@BindingAdapter(value = ["onTabSelect", "onTabReselect"], requireAll = false)
fun CommonTabLayout.onTabSelectListener(
        tabSelectCommand: BindingCommand<Int?>?,
        tabReselectCommand: BindingCommand<Int?>?,
) {
    setOnTabSelectListener(object : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            if (tabSelectCommand != null) {
                tabSelectCommand.execute(position)
            }
        }

        override fun onTabReselect(position: Int) {
            if (tabReselectCommand != null) {
                tabReselectCommand.execute(position)
            }
        }
    })
}

@BindingAdapter(value = ["round_progress_value", "round_progress_max"], requireAll = false)
fun RoundCornerProgressBar.progressValue(progressValue: Int?, progressMax: Int?) {
    // The max is applied before the progress, so a bound progress is set against the newly bound
    // max rather than the old one.
    progressMax?.let {
        this.setMax(progressMax.toFloat())
    }
    progressValue?.let {
        this.progress = progressValue.toFloat()
    }
}

@BindingAdapter(
        value = ["round_progress_value", "round_progress_max", "round_progress_text_value"],
        requireAll = false
)
fun TextRoundCornerProgressBar.progressValueText(
        progressValue: Int?,
        progressMax: Int?,
        progressValueText: String?,
) {
    // The order matches the plain progress adapter: max first, then progress, then the text, each
    // applied only when bound.
    progressMax?.let {
        this.setMax(progressMax.toFloat())
    }
    progressValue?.let {
        this.progress = progressValue.toFloat()
    }
    progressValueText?.let {
        this.setProgressText(progressValueText)
    }
}

@BindingAdapter("bind_select_sate")
fun View.selectState(state: Boolean?) {
    if (state != null) {
        this.isSelected = state
    }
}

/**
 * viewpager2 adapter
 */
@BindingAdapter("bind_adapter")
fun ViewPager2.viewpagerAdapter(adapter: FragmentStateAdapter?) {
    if (adapter != null) {
        // Both the adapter and the offscreen limit are applied only when an adapter is bound.
        this.adapter = adapter
        // A limit of 1 keeps one page on each side of the current page created, so neighbours are
        // ready before a swipe.
        this.offscreenPageLimit = 1
    }
}

/**
 * viewpager2 currentItem
 */
@BindingAdapter(
        value = ["bind_isUserInputEnabled", "bind_currentItem"],
        requireAll = false
)
fun ViewPager2.viewpagerCurrentItem(bindInputEnabled: Boolean?, bindCurrentItem: Int?) {
    if (bindInputEnabled != null) {
        // Setting this to false blocks swiping, while setCurrentItem calls, such as the one below,
        // still move the pager.
        this.isUserInputEnabled = bindInputEnabled
    }
    bindCurrentItem?.let {
        // Passing false jumps straight to the page without a scroll animation.
        this.setCurrentItem(it, false)
    }
}
