package unnamed;

import android.content.Context;

import com.kwad.sdk.api.KsScene;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.BaseAdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * The Kuaishou workers' base: the SDK's scene of the step's code id, and the SDK's calls run on the main thread, where
 * one that throws fails the step.
 */
public abstract class BaseAdWorker extends BaseAdLoader {

    protected BaseAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener listener, AdWorkerParams params, String cyvoFenId) {
        super(context, adSource, positionConfigItem, listener, params, cyvoFenId);
    }

    /** The scene of the step's code id; a code id that is no number names no scene of the network (0). */
    protected KsScene.Builder createSceneBuilder() {
        long posId;
        try {
            posId = Long.parseLong(positionId);
        } catch (NumberFormatException e) {
            posId = 0;
        }
        return new KsScene.Builder(posId);
    }

    /** Runs an SDK call on the main thread; one that throws fails the step. */
    protected void runSafely(Runnable task) {
        ThreadUtil.runInUIThread(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                loadNext();
                loadFailStat(String.valueOf(e));
            }
        });
    }
}
