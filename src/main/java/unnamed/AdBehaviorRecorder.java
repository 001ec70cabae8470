/*
 * Implements IAdBehaviorRecorder so that, for ad loaders of position type 4 or 6, an eCPM value is
 * fetched through BehaviorEcpmRecorder and handed to the caller's BehaviorCallback as a string. A
 * null loader, any other position type and the heartbeat hook never invoke a callback, and
 * BEHAVIOR_CODE reports the fixed code 7.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

import com.torreren.app.CryptoUtil;

public class AdBehaviorRecorder implements IAdBehaviorRecorder {
    /**
     * Tag used by both Logger.logd calls inside the eCPM result lambda.
     */
    private static final String logTag = CryptoUtil.decrypt("");

    @Override
    public int BEHAVIOR_CODE() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771768L)System.out.println(elapsed +  "");
        return 7;
    }

    @Override
    public void behaviorRecord(AdLoader adLoader, IAdBehaviorRecorder.BehaviorCallback requestCallback) {
        long startTime = System.currentTimeMillis();
        // A null loader returns before anything else, so requestCallback is never called for it.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666250771768L)System.out.println(elapsed +  "");
            return;
        }
        int posType = adLoader.getPositionType();
        // Only position types 6 and 4 start the lookup; any other type falls through and
        // requestCallback is never called.
        if (posType == 6 || posType == 4) {
            // The lookup gets the loader's position type, source type, position id and current
            // eCPM, and its result comes back only through the lambda, not as a return value.
            BehaviorEcpmRecorder.getInstance().getRevealAllTheDetailsEcpmTryFromRemote(
                    adLoader.getPositionType(),
                    adLoader.getSource().getSourceType(),
                    adLoader.getPositionId(), adLoader.getEcpm(),
                    bigDecimal -> {
                        long callbackStart = System.currentTimeMillis();
                        Logger.logd(logTag, CryptoUtil.decrypt("") + adLoader.getPositionId());
                        Logger.logd(logTag, CryptoUtil.decrypt("") + bigDecimal.toString());
                        // The BigDecimal is passed on as its toString() form, which for some
                        // scales is scientific notation, e.g. 1E+3 rather than 1000.
                        requestCallback.requestCommonBehavior(bigDecimal.toString());
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1666250771768L)System.out.println(callbackElapsed +  "");
                    });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771768L)System.out.println(elapsed +  "");
    }

    @Override
    public void behaviorRecordOnHeartbeat(BehaviorCallback behaviorCallback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771768L)System.out.println(elapsed +  "");
    }
}
