package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * The Kuaishou step of ad type 7, a format the tree holds no worker for: the step has no ad and hands over to the next.
 */
public class AdLoaderType7 extends BaseAdWorker {

    public AdLoaderType7(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                         IAdListener listener, AdWorkerParams params, String cyvoFenId) {
        super(context, adSource, positionConfigItem, listener, params, cyvoFenId);
    }

    @Override
    protected void loadAd() {
        loadNext();
        loadFailStat("ad type " + getAdType() + " not served");
    }

    @Override
    protected void doShow(Activity activity) {
    }
}
