/*
 * Deprecated Baidu banner worker built on BaseBaiduAdWorker. Its post-init load reports a failure
 * with code -100 and hands control to the next source through loadNext, without requesting a
 * banner. startLoad hides the params' banner container and attaches bannerView to fill it; doShow
 * makes that container visible, so the attach has to come before the show. Caching is reported as
 * unsupported. Most methods time their body and print the elapsed value when it passes a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.AdView;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BaiduBannerLoader extends BaseBaiduAdWorker {
    private final AtomicBoolean loadStarted = new AtomicBoolean(false);
    private AdView bannerView;

    public BaiduBannerLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener finalHandler, AdWorkerParams params, String appId) {
        super(context, adSource, positionConfigItem, finalHandler, params, appId);
    }

    private void startLoad() {
        // Despite its name, nanoTime holds wall-clock milliseconds, so gapTime is the elapsed time
        // of the body in milliseconds.
        long nanoTime = System.currentTimeMillis();
        // The container is hidden before the view is added so nothing appears until doShow; the
        // -1, -1 sizes are MATCH_PARENT for width and height.
        params.getBannerContainer().setVisibility(View.GONE);
        params.getBannerContainer().addView(bannerView, -1, -1);
        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1666250775316L) {
            System.out.println(gapTime + "");
        }
    }

    @Override
    public void destroy() {
        long nanoTime = System.currentTimeMillis();
        super.destroy();
        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1666250775316L) {
            System.out.println(gapTime + "");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long nanoTime = System.currentTimeMillis();
        params.getBannerContainer().setVisibility(View.VISIBLE);
        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1666250775316L) {
            System.out.println(gapTime + "");
        }
    }

    @Override
    public boolean isSupportCache() {
        long nanoTime = System.currentTimeMillis();
        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1666250775316L) {
            System.out.println(gapTime + "");
        }
        return false;
    }

    @Override
    protected void loadAfterInit() {
        long nanoTime = System.currentTimeMillis();
        String text = CryptoUtil.decrypt("");
        // The failure is recorded before loadNext runs, so the stat is logged before the next
        // source starts.
        loadFailStat(-100, text);
        loadNext();
        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1666250775316L) {
            System.out.println(gapTime + "");
        }
    }
}
