package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.BaseAdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * The Baidu workers' base: a Baidu step loads as soon as its source has started ({@link #loadAfterInit}); in an
 * auction its price is the ad's eCPM level, and a lost auction is told to the SDK with the winner's price.
 */
public abstract class BaseBaiduAdWorker extends BaseAdLoader {

    /** The style a self-rendered ad shows in: the step's, unless the worker sets its own; kept in the statistics. */
    protected int adStyle;

    protected BaseBaiduAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                IAdListener listener, AdWorkerParams params, String cyvoFenId) {
        super(context, adSource, positionConfigItem, listener, params, cyvoFenId);
        adStyle = positionConfigItem == null ? 0 : positionConfigItem.getAdStyle();
    }

    /** Loads the step's ad; each Baidu worker does, once the source has started. */
    @Override
    protected abstract void loadAfterInit();

    @Override
    protected void loadAd() {
        loadAfterInit();
    }

    /** The SDK tells the ad's price only to a bidding step. */
    @Override
    public boolean isSupportCalculateECPM() {
        return isBiddingMode();
    }

    /** The price, in yuan, of an eCPM level the SDK gives in cents; 0 when it gives none. */
    protected double convertEcpm(String ecpmLevel) {
        try {
            return Double.parseDouble(ecpmLevel) / 100;
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** What the SDK is told when this step lost an auction: the winning step's price, in cents. */
    protected String getBiddingFailReason() {
        return String.valueOf(ecpm);
    }

    protected void loadFailStat(int code, String message) {
        loadFailStat(code + " " + message);
    }

    /** The loaded ad could not be shown. */
    protected void reportFail(int code, String message) {
        showFailStat(code + " " + message);
        adListener.onAdShowFailed();
    }

    @Override
    protected void renderNativeView() {
        mStatisticsAdBean.setAdStyle(adStyle);
        super.renderNativeView();
    }

    /** A note for the developer: logged, and shown when the ad core runs in debug mode. */
    protected void debugToast(String message) {
        Logger.logw(AD_LOG_TAG, message);
        if (AdConfigHolder.getParams() != null && AdConfigHolder.getParams().isDebug()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
