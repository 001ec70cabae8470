// Stand-in for FlycoTabLayout (UI, tab bar library, the fork that takes unnamed.TabEntity): a row of equal tabs, icon over title, that tells a listener of taps.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.torreren.thirdparty.databinding.LayoutTabTopBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnTabSelectListener;
import unnamed.TabEntity;

/**
 * Unlike the real CommonTabLayout, this stub has no indicator, underline or badge methods such as
 * showMsg and showDot; a tab only changes its title color and icon.
 */
public class CommonTabLayout extends LinearLayout {
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#FF999999");

    private final List<TabEntity> tabEntities = new ArrayList<>();
    private final List<LayoutTabTopBinding> tabs = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The attrs reach only LinearLayout here, whereas the real view reads its tl_ styling
     * attributes from them, and this stub supports none of those.
     */
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Replaces the tabs; the current tab stays where it was when the new list is long enough. */
    public void setTabData(ArrayList<TabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < tabEntities.size(); i++) {
            LayoutTabTopBinding tab = LayoutTabTopBinding.inflate(LayoutInflater.from(getContext()), this, false);
            tab.tvTabTitle.setText(tabEntities.get(i).getTabTitle());
            final int position = i;
            tab.getRoot().setOnClickListener(v -> {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            addView(tab.getRoot(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        if (currentTab >= tabs.size()) {
            currentTab = 0;
        }
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == currentTab;
            TabEntity entity = tabEntities.get(i);
            LayoutTabTopBinding tab = tabs.get(i);
            tab.tvTabTitle.setTextColor(selected ? entity.getNetTabTabSelectedTextColor() : TEXT_UNSELECT_COLOR);
            String netIcon = selected ? entity.getNetTabSelectedIcon() : entity.getNetTabUnselectedIcon();
            ImageView icon = tab.ivTabIcon;
            if (netIcon != null && !netIcon.isEmpty()) {
                Glide.with(icon).load(netIcon).into(icon);
            } else {
                icon.setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            }
        }
    }
}
