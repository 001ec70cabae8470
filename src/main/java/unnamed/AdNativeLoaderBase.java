/*
 * Base for loaders that request ads through the TTObSdk ad manager. The constructor creates the
 * native ad client from the SDK's inner context, and loadAd goes on to the parent load path only
 * when that client exists. Subclasses supply doLoad.
 */
package unnamed;

import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.config.TTObSdk;
import com.ttshell.sdk.api.model.TTObSlot;

abstract class AdNativeLoaderBase extends AdCallbacks {
    protected TTObNative adNative;

    public AdNativeLoaderBase(AdContext loadParam) {
        super(loadParam);
        adNative = TTObSdk.getAdManager().createObNative(InnerManager.getContext());
    }

    @Override
    public void loadAd() {
        // With no client, the load logs and returns before super.loadAd(), so the parent load path
        // never runs.
        if (adNative == null) {
            LG.d("AdLog-ObLoaderAbs", "ob ad load error: ttAdNative = null");
            return;
        }
        super.loadAd();
    }

    @Override
    protected void onAdResult(ConfigBuilder conf, AdLoadListener listener) {

    }

    @Override
    protected abstract void doLoad();

    /**
     * Returns null on this base class, so a caller must handle a null builder unless a subclass
     * overrides it.
     */
    protected TTObSlot.Builder createSlotBuilder() {
        return null;
    }
}
