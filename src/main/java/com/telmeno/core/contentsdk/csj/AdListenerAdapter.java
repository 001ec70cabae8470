/*
 * Adapts the content SDK's ad callbacks to a VideoAdExpandListener supplied by the app. Each
 * override writes a developer debug log through ContentLogger. Then, if a listener was given, it
 * calls the matching listener method with the same arguments it received, unchanged. No state is
 * kept besides the listener, so callbacks can arrive in any order the SDK chooses and each is
 * handled on its own.
 */
package com.telmeno.core.contentsdk.csj;

import com.bytedance.sdk.dp.IDPAdListener;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.torreren.app.CryptoUtil;

import java.util.Map;

import unnamed.VideoAdExpandListener;

/**
 * CsjGridFragmentProvider passes an instance to the grid widget's ad settings, so the SDK calls
 * these methods as ads are requested, filled, shown, clicked and played.
 */
public class AdListenerAdapter extends IDPAdListener {

    /**
     * May be null. Every callback checks it and then only logs, so a caller that ignores ad events
     * can pass null and the adapter acts as a plain logger.
     */
    private final VideoAdExpandListener listener;

    public AdListenerAdapter(VideoAdExpandListener listener) {
        this.listener = listener;
    }

    /**
     * Called when the SDK starts an ad request. The map is handed on as is, including null, since
     * nothing here reads it.
     */
    @Override
    public void onDPAdRequest(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (listener != null) {
            listener.onAdRequest(map);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771292L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onDPAdRequestSuccess(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (listener != null) {
            listener.onAdRequestSuccess(map);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771292L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * A failed request carries the SDK's error code and message. They are forwarded with the map
     * without being checked or translated.
     */
    @Override
    public void onDPAdRequestFail(int code, String message, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (listener != null) {
            listener.onAdRequestFail(code, message, map);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771292L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * A fill failure is reported apart from a request failure and has no error code, so it goes to
     * onAdFillFail rather than onAdRequestFail.
     */
    @Override
    public void onDPAdFillFail(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (listener != null) {
            listener.onAdFillFail(map);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771292L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Show and click are forwarded one to one. The listener gets exactly one call per SDK call,
     * with no de-duplication.
     */
    @Override
    public void onDPAdShow(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (listener != null) {
            listener.onAdShow(map);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771292L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onDPAdClicked(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (listener != null) {
            listener.onAdClicked(map);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771292L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Each play callback (start, pause, continue, complete) goes to the listener method for the
     * same stage. The listener therefore sees the playback sequence in the order the SDK reports
     * it.
     */
    @Override
    public void onDPAdPlayStart(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (listener != null) {
            listener.onAdPlayStart(map);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771292L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onDPAdPlayPause(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (listener != null) {
            listener.onAdPlayPause(map);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771292L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onDPAdPlayContinue(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (listener != null) {
            listener.onAdPlayContinue(map);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771292L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onDPAdPlayComplete(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (listener != null) {
            listener.onAdPlayComplete(map);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771292L) {
            System.out.println(elapsed + "");
        }
    }
}
