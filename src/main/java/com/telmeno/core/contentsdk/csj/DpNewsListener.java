/*
 * Implements the content SDK's news-feed callbacks by writing one development log line per event
 * through ContentLogger.developD. Each of the fifteen overrides builds both the tag and the
 * message by calling CryptoUtil.decrypt on string literals at call time. None of the arguments the
 * SDK passes, whether extra maps or IDPNativeData, are read or logged. The class has no fields, so
 * instances share no state, and callbacks may arrive in any order without affecting each other.
 * Every method times its log call and prints the span only above a fixed constant.
 */
package com.telmeno.core.contentsdk.csj;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.torreren.app.CryptoUtil;

import java.util.Map;

/**
 * Logs every news callback; the elapsed time is printed only above a fixed threshold.
 */
public class DpNewsListener extends IDPNewsListener {


    @Override
    public void onDPNewsDetailEnter(Map<String, Object> extra) {
        // start is read before the log call, so span measures both decrypt calls plus developD
        // together.
        long start = System.currentTimeMillis();
        // Both arguments come from literals, not from extra, so the map's contents never reach the
        // log. decrypt runs anew on every callback.
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long span = System.currentTimeMillis() - start;
        // The comparison is strict, so a span equal to the constant is not printed. Unlike
        // DpDrawListener, this prints the bare number with no suffix.
        if (span > 1666250771288L) {
            System.out.println(span + "");
        }
    }


    @Override
    public void onDPNewsDetailExit(Map<String, Object> extra) {
        long start = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771288L) {
            System.out.println(span + "");
        }
    }

    @Override
    public void onDPNewsDetailExitOnce(Map<String, Object> extra) {
        long start = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771288L) {
            System.out.println(span + "");
        }
    }

    @Override
    public void onDPNewsFavor(@Nullable Map<String, Object> extra, @Nullable IDPNativeData data) {
        long start = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771288L) {
            System.out.println(span + "");
        }
    }


    @Override
    public void onDPNewsItemClick(Map<String, Object> extra) {
        long start = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771288L) {
            System.out.println(span + "");
        }
    }

    /**
     * Handled like onDPNewsFavor: the nullable arguments are ignored, so a like event without data
     * is logged the same way as one with data.
     */
    @Override
    public void onDPNewsLike(@Nullable Map<String, Object> extra, @Nullable IDPNativeData data) {
        long start = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771288L) {
            System.out.println(span + "");
        }
    }

    /**
     * OtherA, OtherB and OtherC each use the same call shape as every other event here and read
     * nothing from extra.
     */
    @Override
    public void onDPNewsOtherA(Map<String, Object> extra) {
        long start = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771288L) {
            System.out.println(span + "");
        }
    }

    @Override
    public void onDPNewsOtherB(Map<String, Object> extra) {
        long start = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771288L) {
            System.out.println(span + "");
        }
    }

    @Override
    public void onDPNewsOtherC(Map<String, Object> extra) {
        long start = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771288L) {
            System.out.println(span + "");
        }
    }

    /**
     * extra may be null here, which is harmless because it is never read.
     */
    @Override
    public void onDPNewsScrollTop(@Nullable Map<String, Object> extra) {
        long start = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771288L) {
            System.out.println(span + "");
        }
    }

    /**
     * Takes no arguments but is logged exactly like the map-carrying events.
     */
    @Override
    public void onDPRefreshFinish() {
        long start = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771288L) {
            System.out.println(span + "");
        }
    }


    /**
     * The video callbacks in this class only log. Unlike DpVideoCardListener, nothing is forwarded
     * to a DrawListener.
     */
    @Override
    public void onDPVideoContinue(Map<String, Object> extra) {
        long start = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771288L) {
            System.out.println(span + "");
        }
    }


    @Override
    public void onDPVideoOver(Map<String, Object> extra) {
        long start = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771288L) {
            System.out.println(span + "");
        }
    }


    @Override
    public void onDPVideoPause(Map<String, Object> extra) {
        long start = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771288L) {
            System.out.println(span + "");
        }
    }

    @Override
    public void onDPVideoPlay(Map<String, Object> extra) {
        long start = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771288L) {
            System.out.println(span + "");
        }
    }
}
