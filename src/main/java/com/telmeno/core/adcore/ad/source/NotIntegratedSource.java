/*
 * Stands in for a source that has no SDK behind it. Starting it always fails, and it never makes a
 * loader.
 */
package com.telmeno.core.adcore.ad.source;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * A source the app names but does not integrate: it never starts and makes no loader.
 */
public class NotIntegratedSource extends AdSource {

    public NotIntegratedSource(String sourceType) {
        super(sourceType);
    }

    @Override
    protected void doInit(Context context, AdCoreParams params) {
        // Reports failure synchronously, inside the base class's init. The callback hears false
        // with "<type> is not integrated", ready stays false and the initializing flag is cleared,
        // so every later init call repeats the attempt.
        onInitDone(false, getSourceType() + " is not integrated");
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener listener, AdWorkerParams params, String cyvoFenId) {
        // Returns null for every ad type, the same answer a real source gives for a type it does
        // not serve.
        return null;
    }
}
