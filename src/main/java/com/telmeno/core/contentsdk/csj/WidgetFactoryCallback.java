/*
 * Bridges the SDK's widget-factory result to a VideoLoadCallback. onSuccess wraps a non-null
 * IDPElement in a DPElementWrapper and reports it as loaded, while onError and a null element both
 * report an error message. release drops the listener reference, so results arriving afterwards
 * notify no one. Each method times itself and prints only above a fixed constant.
 */
package com.telmeno.core.contentsdk.csj;

import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.torreren.app.CryptoUtil;

import unnamed.VideoLoadCallback;

/**
 * Passes the widget factory result on to a {@link VideoLoadCallback}; the elapsed time is printed only above a fixed threshold.
 */
public final class WidgetFactoryCallback implements IDPWidgetFactory.Callback {

    /**
     * Not final, because release sets it to null; each callback checks it before use.
     */
    private VideoLoadCallback listener;

    public WidgetFactoryCallback(VideoLoadCallback listener) {
        this.listener = listener;
    }

    /**
     * Calling release more than once does no harm, since a second call finds listener already
     * null.
     */
    public void release() {
        long start =System.currentTimeMillis();
        if (listener != null) {
            listener = null;
        }
        long span = System.currentTimeMillis()-start;
        if(span > 1666250771292L){
            System.out.println(span + "");
        }
    }

    @Override
    public void onError(int i, String s) {
        long start =System.currentTimeMillis();
        if (null != listener) {
            // Only the message s is passed on; the error code i is dropped.
            listener.onLoadedVideoError(s);
        }
        long span = System.currentTimeMillis()-start;
        if(span > 1666250771292L){
            System.out.println(span + "");
        }
    }

    @Override
    public void onSuccess(IDPElement idpElement) {
        long start =System.currentTimeMillis();
        // After release, the method returns early, and this exit is timed the same way as the main
        // path.
        if(listener ==null){
            long span = System.currentTimeMillis()-start;
            if(span > 1666250771292L){
                System.out.println(span + "");
            }
            return;
        }
        if(idpElement == null){
            // A success callback with a null element is turned into an error report carrying a
            // decrypted message.
            listener.onLoadedVideoError(CryptoUtil.decrypt(""));
        }else{
            listener.onLoadedVideo(new DPElementWrapper(idpElement));
        }
        long span = System.currentTimeMillis()-start;
        if(span > 1666250771292L){
            System.out.println(span + "");
        }
    }
}
