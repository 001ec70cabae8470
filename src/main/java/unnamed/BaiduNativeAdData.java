/*
 * Wraps one Baidu NativeResponse as the ad core's native ad data. The text and image getters read
 * straight from the response. registerViews binds the container and click views through the SDK,
 * and the SDK's exposure and click callbacks become the base class's show and click notifications
 * to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.BaiduSource;

import java.util.List;

/**
 * A Baidu self-rendered ad, image or video, shown in the ad core's native style: bound to the style's views, its show
 * and clicks reach the loader's listener.
 */
public class BaiduNativeAdData extends NativeAdData<NativeResponse> {

    public BaiduNativeAdData(Context context, NativeResponse response, @Nullable IAdListener adListener) {
        super(response, adListener);
    }

    @Override
    protected void registerViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // The SDK's exposure, not the view being added, counts as the show; each callback only
        // forwards to the matching base notifier.
        adData.registerViewForInteraction(container, clickViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                notifyAdShow();
            }

            @Override
            public void onAdClick() {
                notifyAdClick();
            }
        });
    }

    @Override
    public int getAdTag() {
        // Baidu ads carry no tag (0) and no advanced view.
        return 0;
    }

    @Override
    public View getAdvancedView() {
        return null;
    }

    @Override
    public String getBtnText() {
        return adData.getButtonText();
    }

    @Override
    public String getDescription() {
        return adData.getDesc();
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        return adData.getImageUrls();
    }

    @Override
    public String getSource() {
        return adData.getBrandName();
    }

    /**
     * Always the Baidu source constant, while getSource gives the advertiser's brand name.
     */
    @Override
    public String getSourceType() {
        return BaiduSource.SOURCE_TYPE;
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    /**
     * True when a click on the ad leads to an app download.
     */
    @Override
    public boolean isIsApp() {
        return adData.isDownloadApp();
    }

    @Override
    public void unRegisterView() {
    }
}
