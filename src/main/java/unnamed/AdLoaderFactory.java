/*
 * Builds the ad worker for one ad request by matching the ad source's type string, then the
 * position config's numeric ad type, to a concrete worker class. Every worker gets the same six
 * arguments unchanged. The result is returned as an AdLoader, or null when nothing matches.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

public class AdLoaderFactory {

    /**
     * A null positionConfigItem leaves adType at -1, which no case matches, so the result is null.
     * A null adSource leaves sourceType as an empty string, so the equals call below cannot throw.
     */
    public static AdLoader createLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                                   IAdListener adListener, AdWorkerParams adWorkerParams, String loaderKey) {
        long start= System.currentTimeMillis();
        BaseAdWorker adWorker = null;
        String sourceType = "";
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        }
        int adType = -1;
        if(positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        // Only one source type is handled; for any other, no worker is built and null is returned.
        if (sourceType.equals(CryptoUtil.decrypt(""))) {
            // Ad types 1, 2, 3, 4, 5, 7, 9 and 10 have workers; 6, 8 or any other value leaves
            // adWorker null. For example, adType 2 builds a KsRewardVideoAdapter.
            switch (adType){
                case 1: {
                    adWorker = new KsFullScreenVideoAdapter(ctx, adSource, positionConfigItem, adListener,
                            adWorkerParams, loaderKey);
                    break;
                }
                case 2: {
                    adWorker = new KsRewardVideoAdapter(ctx, adSource, positionConfigItem, adListener,
                            adWorkerParams, loaderKey);
                    break;
                }
                case 3: {
                    adWorker = new KsInterstitialAdWorker(ctx, adSource, positionConfigItem, adListener,
                            adWorkerParams, loaderKey);
                    break;
                }
                case 4:{
                    adWorker = new KsNativeAdWorker(ctx, adSource, positionConfigItem, adListener,
                            adWorkerParams, loaderKey);
                    break;
                }
                case 5: {
                    adWorker = new KsFeedAdWorker(ctx, adSource, positionConfigItem, adListener,
                            adWorkerParams, loaderKey);
                    break;
                }
                case 7: {
                    adWorker = new AdLoaderType7(ctx,adSource, positionConfigItem, adListener,
                            adWorkerParams, loaderKey);
                    break;
                }
                case 9: {
                    adWorker = new DrawAdWorker(ctx,adSource, positionConfigItem, adListener,
                            adWorkerParams, loaderKey);
                    break;
                }
                case 10: {
                    adWorker = new AdLoaderType10(ctx,adSource, positionConfigItem, adListener,
                            adWorkerParams, loaderKey);
                    break;
                }
            }
        }

        // The elapsed time of the selection is printed only when it exceeds the fixed threshold;
        // the returned worker is unaffected.
        long start2= System.currentTimeMillis();
        long time = start2 - start;
        if (time > 1666250769843L) {
            System.out.println(time + "");
        }
        return adWorker;
    }
}
