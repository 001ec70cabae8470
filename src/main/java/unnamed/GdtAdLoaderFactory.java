/*
 * Picks the loader class for one ad position. A loader is built only when the source type equals
 * the decrypted constant; the position's ad type number then selects one of eleven loader classes.
 * Any other source type or an unlisted ad type returns null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

public class GdtAdLoaderFactory {


    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String requestId){
        long s = System.currentTimeMillis();
        // A null source or item becomes an empty type and -1, so the comparisons below need no
        // null checks; -1 matches no branch.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType(): -1;
        AdLoader re =null;
        if (sourceType.equals(CryptoUtil.decrypt("fnBt"))) {
                // Each ad type number maps to exactly one loader class, e.g. 11 builds
                // GdtNativeInteractionAd and 23 builds GdtRewardVideoAd; a number that is not
                // listed leaves re null.
                if (adType == 22) {
                    re = new AdType22Loader(context, adSource, positionConfigItem, listener, params, requestId);
                }else if (adType == 7){
                    re = new GdtNativeAd(context, adSource, positionConfigItem, listener, params, requestId);
                }else if (adType == 11){
                    re =  new GdtNativeInteractionAd(context, adSource, positionConfigItem, listener, params, requestId);
                }else if (adType == 3){
                    re = new ExpressBannerAd(context, adSource, positionConfigItem, listener, params, requestId);
                }else  if (adType == 10){
                    re =  new GdtBannerAd(context, adSource, positionConfigItem, listener, params, requestId);
                }else  if (adType == 6) {
                    re =  new GdtRewardVideoAdWorker(context, adSource, positionConfigItem, listener, params, requestId);
                }else  if (adType == 13) {
                    re =  new RewardVideoWorker(context, adSource, positionConfigItem, listener, params, requestId);
                }else  if (adType == 9) {
                    re =  new InterstitialAdWorker(context, adSource, positionConfigItem, listener, params, requestId);
                }else  if (adType == 12) {
                    re = new InterstitialAdAdapter(context, adSource, positionConfigItem, listener, params, requestId);
                }else  if (adType == 8) {
                    re = new SplashAdLoader(context, adSource, positionConfigItem, listener, params, requestId);
                }else  if (adType == 23) {
                    re = new GdtRewardVideoAd(context, adSource, positionConfigItem, listener, params, requestId);
                }
        }
            // This timing block prints only when the elapsed time exceeds the fixed bound, and it
            // never changes the returned loader.
            long diff = System.currentTimeMillis() - s;
        if (diff > 1666250768940L) {
            System.out.println(diff + "ms)");
        }
        return re;
    }
}
