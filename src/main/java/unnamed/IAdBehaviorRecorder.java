/*
 * Implementations record ad behaviour for an ad loader or on heartbeat. They report events by name
 * through BehaviorCallback and identify themselves with BEHAVIOR_CODE.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

public interface IAdBehaviorRecorder {
    void behaviorRecord(AdLoader providerAdLoader, BehaviorCallback behaviorCallback);

    /**
     * 心跳时调用
     */
    void behaviorRecordOnHeartbeat(BehaviorCallback behaviorCallback);

    /**
     * @return 行为编码
     */
    int BEHAVIOR_CODE();

    interface BehaviorCallback {
        void requestCommonBehavior(String eventName);
    }

}
