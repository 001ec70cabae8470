/*
 * Loads an interaction ad through the TTAdNative SDK as a bidding-capable ad loader, keeps the
 * returned ad and shows it on request. loadAd starts an asynchronous request. On error it calls
 * loadNext and records the failure. On success it stores the ad and its request ids and attaches a
 * download listener. It also attaches an interaction listener that relays dismiss, click and show
 * events to adListener, then reports onAdLoaded. doShow acts only after a successful load has set
 * interactionAd. getBiddingToken asks the SDK's ad manager for a token built from an ad slot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

public class TtInteractionAdWorker extends BiddingAdLoader {
    /**
     * Set only in the load callback; it stays null until a load succeeds, which makes doShow do
     * nothing before then.
     */
    private TTInteractionAd interactionAd;
    /**
     * Kept in a field so doShow can re-attach the same listener right before each show.
     */
    private TTInteractionAd.AdInteractionListener interactionListener;
    public TtInteractionAdWorker(final Context ctx, final AdSource source, final PositionConfigBean.PositionConfigItem positionItem,
                                 IAdListener adListener, final AdWorkerParams params,final String cyvoFenId) {
        super(ctx, source, positionItem, adListener, params,cyvoFenId);
    }

    @Override
    protected void loadAd() {
        long startTs=System.currentTimeMillis();
        createAdNative2().loadInteractionAd(buildAdSlot(), new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTs=System.currentTimeMillis();
                Logger.loge(TtInteractionAdWorker.this.AD_LOG_TAG, CryptoUtil.decrypt("")  +  cyvoFenId + CryptoUtil.decrypt("")+positionId  + CryptoUtil.decrypt("") + i + CryptoUtil.decrypt("") + s);
                // loadNext is called first; the failure statistic is then recorded from the SDK's
                // error code and message joined into one string.
                loadNext();
                loadFailStat(i+CryptoUtil.decrypt("")+s);
                long useSec=(System.currentTimeMillis()-startTs);
                if (useSec>1666250766097L){
                    System.out.println(useSec+"");
                }
            }
            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                long startTs=System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt("")  +  cyvoFenId + CryptoUtil.decrypt("")+positionId );

                interactionAd = ad;
                // Request ids are taken from the ad's media extra info as soon as the ad is
                // stored.
                setRequestIds(interactionAd.getMediaExtraInfo());
                interactionAd.setDownloadListener(new AdDownloadListener(TtInteractionAdWorker.this));
                // Each event is forwarded to adListener only when one was supplied, so a null
                // adListener silences the events instead of throwing.
                interactionListener = new TTInteractionAd.AdInteractionListener() {

                    @Override
                    public void onAdDismiss() {
                        long startTime=System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long useTs=(System.currentTimeMillis()-startTime);
                        if (useTs>1666250766097L){
                            System.out.println(useTs+"");
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        long startTime=System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG,CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long useTs=(System.currentTimeMillis()-startTime);
                        if (useTs>1666250766097L){
                            System.out.println(useTs+"");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTs=System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG,  CryptoUtil.decrypt("")  + cyvoFenId + CryptoUtil.decrypt("")+positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long useTs=(System.currentTimeMillis()-startTs);
                        if (useTs>1666250766097L){
                            System.out.println(useTs+"");
                        }
                    }

                };

                // The listener is attached before onAdLoaded is reported, so a show started from
                // that callback already has its events wired.
                ad.setAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long useTs=(System.currentTimeMillis()-startTs);
                if (useTs>1666250766097L){
                    System.out.println(useTs+"");
                }
            }
        });
        long useTs=(System.currentTimeMillis()-startTs);
        if (useTs>1666250766097L){
            System.out.println(useTs+"");
        }
    }
    @Override
    protected void doShow(Activity activity) {
        long startTs=System.currentTimeMillis();
        // Needs both a loaded ad and an activity; with either one null, nothing is shown and no
        // listener is set.
        if (interactionAd != null && activity != null) {
            interactionAd.setAdInteractionListener(interactionListener);
            interactionAd.showInteractionAd(activity);
        }
        long useTs=(System.currentTimeMillis()-startTs);
        if (useTs>1666250766097L){
            System.out.println(useTs+"");
        }
    }


    @Override
    protected String getBiddingToken() {
        long startTs=System.currentTimeMillis();
        // Builds a fresh slot through the same buildAdSlot that loadAd uses; the true flag and the
        // 2 are passed unchanged to the SDK's getBiddingToken.
        String result=TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(),true,2);
        long useTs=(System.currentTimeMillis()-startTs);
        if (useTs>1666250766097L){
            System.out.println(useTs+"");
        }
        return result;
    }
}
