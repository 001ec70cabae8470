/*
 * Adapts the grid widget's IDPGridListener callbacks onto a DrawListener built from the same
 * display config, so the grid and draw styles share one event handler. Most callbacks pass their
 * arguments to the delegate unchanged. onDPClientShow and onDPGridItemClick are the exceptions:
 * they only write a developer debug log and never reach the delegate. The adapter's only state is
 * that delegate, and each handler wraps its work in the same elapsed-time check.
 */
package com.telmeno.core.contentsdk.csj;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.IDPGridListener;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.torreren.app.CryptoUtil;

import java.util.List;
import java.util.Map;

import unnamed.ContentDisplayConfig;

public class GridListenerAdapter extends IDPGridListener{
    /**
     * Set once in the constructor; every forwarded event goes to this one instance.
     */
    private final DrawListener delegate;

    public GridListenerAdapter(ContentDisplayConfig config) {
        // Each adapter builds its own DrawListener, so two grids never share a delegate instance.
        delegate = new DrawListener(config);
    }

    /**
     * The author-name click map is handed over as received.
     */
    @Override
    public void onDPClickAuthorName(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.onDPClickAuthorName(map);
        // Elapsed time is printed only when it exceeds the fixed constant; every handler below
        // ends with the same check.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void onDPClickAvatar(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.onDPClickAvatar(map);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void onDPClickComment(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.onDPClickComment(map);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
    }

    /**
     * The liked flag and its map are passed through as they are.
     */
    @Override
    public void onDPClickLike(boolean isLiked, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.onDPClickLike(isLiked, map);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
    }

    /**
     * Not forwarded, so the delegate's show handling never runs for grid shows; only a debug log
     * is written.
     */
    @Override
    public void onDPClientShow(@Nullable Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void onDPClose() {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.onDPClose();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
    }

    /**
     * Grid item clicks are likewise only logged and never reach the delegate.
     */
    @Override
    public void onDPGridItemClick(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
    }

    /**
     * The new page position is forwarded together with its map.
     */
    @Override
    public void onDPPageChange(int position, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.onDPPageChange(position, map);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
    }

    /**
     * Refresh completion carries no data and is forwarded as is.
     */
    @Override
    public void onDPRefreshFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.onDPRefreshFinish();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
    }

    /**
     * The report outcome flag is passed through with its map.
     */
    @Override
    public void onDPReportResult(boolean isSucceed, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.onDPReportResult(isSucceed, map);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
    }

    /**
     * The map may be null according to the annotation, so the delegate must accept a null map
     * here.
     */
    @Override
    public void onDPRequestFail(int code, String msg, @Nullable Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.onDPRequestFail(code, msg, map);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
    }

    /**
     * A request start may arrive with a null map, which is forwarded unchanged.
     */
    @Override
    public void onDPRequestStart(@Nullable Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.onDPRequestStart(map);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
    }

    /**
     * The whole list of loaded items goes to the delegate in a single call.
     */
    @Override
    public void onDPRequestSuccess(List<Map<String, Object>> list) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.onDPRequestSuccess(list);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
    }

    /**
     * The video lifecycle events from here down are each forwarded one-to-one.
     */
    @Override
    public void onDPVideoCompletion(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.onDPVideoCompletion(map);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void onDPVideoContinue(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.onDPVideoContinue(map);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void onDPVideoOver(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.onDPVideoOver(map);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void onDPVideoPause(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.onDPVideoPause(map);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void onDPVideoPlay(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.onDPVideoPlay(map);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771295L) {
            System.out.println(l + "");
        }
    }
}
