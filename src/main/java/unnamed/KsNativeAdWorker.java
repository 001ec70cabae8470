/*
 * Loads and shows a Kuaishou native ad for one ad position. loadAd runs requestAd through
 * runSafely, which asks KsAdSDK's load manager for native ads using the scene from
 * createSceneBuilder. On success the first ad is stored, wrapped in KsNativeAdData with the
 * listener, and reported through onAdLoaded. An SDK error, an empty or null list, or a null first
 * element calls loadNext and loadFailStat instead. doShow renders the stored ad, and
 * getAdvertisersInformation reads the ad's AdInfo by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdWorker extends BaseAdWorker{
    /**
     * Set only after a successful load. It stays null before that, and getAdvertisersInformation
     * depends on it.
     */
    private KsNativeAd ksNativeAd;
    public KsNativeAdWorker(Context ctx, AdSource loadInfo, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String preloadType) {
        super(ctx, loadInfo, positionConfigItem, adListener, adWorkerParams, preloadType);
    }

    private void requestAd() {
        long elapsedRealtime = System.currentTimeMillis();
        KsScene.Builder builder = createSceneBuilder();
        KsAdSDK.getLoadManager().loadNativeAd(builder.build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long elapsedRealtime = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                // loadNext is called before the failure is recorded. The failure text is the SDK
                // error code, a separator, then its message.
                loadNext();
                loadFailStat(i + CryptoUtil.decrypt("") + s);
                elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
                if (elapsedRealtime > 1666250769839L) {
                    System.out.println(elapsedRealtime + "");
                }

            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                long elapsedRealtime = System.currentTimeMillis();
                if (list != null && !list.isEmpty()) {

                    // Only the first ad is used, and any further ads in the list are ignored.
                    KsNativeAd m = list.get(0);
                    if(m != null){
                        ksNativeAd = m;
                        // nativeAdData is inherited. It is replaced only when a non-null ad
                        // arrives, so a failed load leaves the previous value.
                        nativeAdData = new KsNativeAdData(ksNativeAd, adListener);
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }else{

                        // A null first element is treated the same as an empty list.
                        loadNext();
                        loadFailStat(CryptoUtil.decrypt(""));
                    }
                } else {
                    loadNext();
                    loadFailStat(CryptoUtil.decrypt(""));
                }
                elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
                if (elapsedRealtime > 1666250769839L) {
                    System.out.println(elapsedRealtime + "");
                }
            }
        });
        elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime > 1666250769839L) {
            System.out.println(elapsedRealtime + "");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long elapsedRealtime = System.currentTimeMillis();
        // Showing goes entirely through the inherited renderNativeView, and the activity argument
        // is not used here.
        renderNativeView();
        elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime > 1666250769839L) {
            System.out.println(elapsedRealtime + "");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long elapsedRealtime = System.currentTimeMillis();
        // Reads the ad info from a private field of the SDK's ad object
        Field field = ksNativeAd.getClass().getDeclaredField(CryptoUtil.decrypt(""));
        // Needed because the field is private. Without it, field.get throws
        // IllegalAccessException.
        field.setAccessible(true);
        // Calling this before a successful load makes ksNativeAd.getClass() throw
        // NullPointerException. A missing field raises NoSuchFieldException, which the throws
        // Throwable clause passes to the caller.
        AdInfo adInfo = (AdInfo) field.get(ksNativeAd);
        elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime > 1666250769839L) {
            System.out.println(elapsedRealtime + "");
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long elapsedRealtime = System.currentTimeMillis();
        elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime > 1666250769839L) {
            System.out.println(elapsedRealtime + "");
        }
        // Always true, whatever the loaded ad.
        return true;
    }

    @Override
    protected void loadAd() {
        long elapsedRealtime = System.currentTimeMillis();
        runSafely(()->{
            requestAd();
        });
        elapsedRealtime = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime > 1666250769839L) {
            System.out.println(elapsedRealtime + "");
        }
    }
}
