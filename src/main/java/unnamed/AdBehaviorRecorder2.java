/*
 * Reports an ad loader's ecpm when a behavior fires. behaviorRecord keeps only loaders with
 * position type 5, passes their position and source data to BehaviorEcpmRecorder, and sends the
 * result's string form to the callback; heartbeat triggers do nothing.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.torreren.app.CryptoUtil;

/**
 * 行为触发 - 上报ecpm
 */
public class AdBehaviorRecorder2 implements IAdBehaviorRecorder {
    private static final String TAG = CryptoUtil.decrypt("");

    @Override
    public int BEHAVIOR_CODE() {
        // Fixed code 6 identifies this recorder and is returned on every call.
        return 6;
    }

    @Override
    public void behaviorRecord(AdLoader loader, BehaviorCallback callback) {
        if (loader == null) {
            // A null loader is ignored, so the callback is never invoked for it.
            return;
        }
        // 广告位类型为 5 时上报ecpm
        if (loader.getPositionType() == 5) {
            String positionId = loader.getPositionId();
            BehaviorEcpmRecorder.getInstance()
                    .getRevealAllTheDetailsEcpmTryFromRemote(loader.getPositionType(),
                            loader.getSource()
                                    .getSourceType(), positionId, loader.getEcpm(), res -> {
                        Logger.logd(TAG, CryptoUtil.decrypt("") + positionId);
                        Logger.logd(TAG, CryptoUtil.decrypt("") + res.toString());
                        // The callback is called only inside the result lambda, so it runs only if
                        // and when BehaviorEcpmRecorder delivers a result.
                        callback.requestCommonBehavior(res.toString());
                    });
        }
    }

    @Override
    public void behaviorRecordOnHeartbeat(BehaviorCallback callback) {

    }
}
