/*
 * Reward-video ad worker that passes every constructor argument unchanged to
 * GdtRewardVideoAdWorker and only overrides the reported ad source type.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class RewardVideoWorker extends GdtRewardVideoAdWorker {
    public RewardVideoWorker(Context context, AdSource sdkConfig,
                             PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String showScene) {
        super(context, sdkConfig, positionConfigItem, adListener, params, showScene);

    }

    /**
     * Always reports REWARD_VIDEO for this worker. The surrounding timing prints the elapsed
     * milliseconds, followed by "ms)", only when they exceed a fixed constant.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long timeStamp = System.currentTimeMillis();
        AdSourceType result = AdSourceType.REWARD_VIDEO;
        long cost = System.currentTimeMillis() - timeStamp;
        if (cost > 1666250768931L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }
}
