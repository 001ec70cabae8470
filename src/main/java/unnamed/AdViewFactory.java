/*
 * Maps an ad stub id to a draw-ad view built from the given context: ids 1, 2, 3 and 5 each pick
 * one class, and any other id, including 4, returns null.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

public class AdViewFactory implements DrawAdLoader {
    @Override
    public AdCallbacks loadAd(boolean isDramaAd, int adStubId, AdContext adContext, IDPAdListener listener) {
        if (adStubId == 1) {
            return new AdViewImpl(adContext);
        }
        if (adStubId == 2) {
            return new AdViewImplTwo(adContext);
        }
        if (adStubId == 3) {
            return new AdViewImplThree(adContext);
        }
        if (adStubId == 5) {
            return new AdViewImplFour(adContext);
        }
        return null;
    }
}
