package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * The GDT step of ad type 22, a format the tree holds no worker for: the step has no ad and hands over to the next.
 */
public class AdType22Loader extends RewardVideoLoader {

    public AdType22Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener listener, AdWorkerParams params, String cyvoFenId) {
        super(context, adSource, positionConfigItem, listener, params, cyvoFenId);
    }

    @Override
    protected void loadAd() {
        loadNext();
        loadFailStat("ad type 22 not served");
    }

    @Override
    protected void doShow(Activity activity) {
    }

    @Override
    protected void reportBiddingWin() {
    }

    @Override
    protected void reportBiddingLoss(String lossReason, int price) {
    }
}
