package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * The Kuaishou step of ad type 10, a format the tree holds no worker for either: like {@link AdLoaderType7}, it hands
 * over to the next.
 */
public class AdLoaderType10 extends AdLoaderType7 {

    public AdLoaderType10(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener listener, AdWorkerParams params, String cyvoFenId) {
        super(context, adSource, positionConfigItem, listener, params, cyvoFenId);
    }
}
