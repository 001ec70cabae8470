/*
 * Holds one BannerAdController per placement, created on first use and cached in a map. Each
 * setItemData sets every child except that controller's banner view to INVISIBLE and asks the
 * controller to load an ad. release shuts down every controller and drops the map and listener.
 */
package com.telmeno.core.contentsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义的RelativeLayout, 每个位置对应一个控制器，只显示当前控制器的视图
 */
public final class ContentListView extends RelativeLayout {
    private ItemListener listener;
    /**
     * Keyed by the placement passed to setItemData; entries live until release.
     */
    private Map<LoadCallback, BannerAdController> itemViews = new HashMap<>();
    public ContentListView(Context context) {
        this(context, null);
    }

    public ContentListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void release(){
        // Calls release on each controller, then clears and nulls the map so the controllers can
        // be collected.
        if (itemViews != null) {
            for (LoadCallback key : itemViews.keySet()) {
                BannerAdController controller = itemViews.get(key);
                if (controller != null) {
                    controller.release();
                }
            }
            itemViews.clear();
            itemViews = null;
        }
        listener = null;

    }

    public void setItemData(ContentPlacement placement) {
        if (placement == null) {
            return;
        }
        BannerAdController controller = itemViews.get(placement);
        // The current listener is handed over only when a controller is created, so setListener
        // has to precede the first setItemData for a placement.
        if (controller == null) {
            controller = new BannerAdController(this, placement);
            controller.setListener(listener);
            itemViews.put(placement, controller);
        }
        // 只保留当前控制器的视图，其他子视图都隐藏
        View bannerView = controller.getBannerView();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Other children become INVISIBLE rather than GONE, so they keep their layout space.
            if (bannerView != view && view != null && view.getVisibility() != View.INVISIBLE) {
                view.setVisibility(View.INVISIBLE);
            }
        }
        // 请求广告
        controller.loadAd();
    }

    public interface ItemListener {
        void onItemAction(LoadCallback item);
    }

    /**
     * Affects only controllers created after this call.
     */
    public void setListener(ItemListener listener) {
        this.listener = listener;
    }
}
