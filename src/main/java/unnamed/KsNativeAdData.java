/*
 * Most getters read straight from the wrapped KsNativeAd. registerViews hands the container and
 * click views to the SDK, whose callbacks become notifyAdClick and notifyAdShow on the base class.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsNativeAd;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.kuaishoucore.KuaishouSource;

import java.util.List;

/**
 * A Kuaishou self-rendered ad, shown in the ad core's native style: bound to the style's views, its show and clicks
 * reach the loader's listener.
 */
public class KsNativeAdData extends NativeAdData<KsNativeAd> {

    public KsNativeAdData(KsNativeAd ad, @Nullable IAdListener adListener) {
        super(ad, adListener);
    }

    @Override
    protected void registerViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // Every click view reports through this one listener. The clicked view and ad passed back
        // are not used.
        adData.registerViewForInteraction(container, clickViews, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ad) {
                notifyAdClick();
            }

            @Override
            public void onAdShow(KsNativeAd ad) {
                notifyAdShow();
            }
        });
    }

    @Override
    public int getAdTag() {
        // Always 0 and never read from the ad.
        return 0;
    }

    @Override
    public View getAdvancedView() {
        // No advanced view is offered, so callers get null.
        return null;
    }

    @Override
    public String getBtnText() {
        return adData.getActionDescription();
    }

    @Override
    public String getDescription() {
        return adData.getAdDescription();
    }

    @Override
    public String getIconUrl() {
        return adData.getAppIconUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        return adData.getImageUrls();
    }

    @Override
    public String getSource() {
        return adData.getAdSource();
    }

    @Override
    public String getSourceType() {
        return KuaishouSource.SOURCE_TYPE;
    }

    @Override
    public String getTitle() {
        // The title is the app name taken from the ad.
        return adData.getAppName();
    }

    @Override
    public boolean isIsApp() {
        // Download ads count as app ads.
        return adData.isDownloadAd();
    }

    @Override
    public void unRegisterView() {
    }
}
