/*
 * Picks an AdLoader for an ad source and position config. Only one source type combined with ad
 * type 1 yields a SourceAdLoader; every other combination returns null, so callers must handle
 * null.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

public class LoaderFactory {

    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionCode, IAdListener listener, AdWorkerParams adWorkerParams, String from) {

        long startTime = System.currentTimeMillis();
        try {
        // Defaults let a null adSource or positionCode fall through to the null return instead of
        // throwing.
        String sourceType = "";
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        }

        int adType = -1;
        if (positionCode != null) {
            adType = positionCode.getAdType();
        }



        if (sourceType.equals(CryptoUtil.decrypt(""))) {
            switch (adType) {
                // Other ad types have no case and fall through to the null return.
                case 1:
                    return new SourceAdLoader(context, adSource, positionCode, listener, adWorkerParams, from);
            }
        }
        return null;
        }finally {
            long costTime = System.currentTimeMillis() - startTime; if (costTime>1666250771761L) {  System.out.println(costTime+""); }
        }

    }

}
