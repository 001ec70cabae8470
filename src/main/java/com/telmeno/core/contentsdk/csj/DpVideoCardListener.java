/*
 * Handles the content SDK's video-card callbacks in two ways. Sixteen draw-style events are
 * forwarded unchanged to a DrawListener built from a ContentDisplayConfig: request start, success
 * and fail; refresh; page change; video play, pause, continue, over and completion; report result;
 * the four click events; and close. The three card-specific events (client show, item click and
 * swipe enter) only write a ContentLogger development log. The delegate is the single field and is
 * created in the constructor, so every forwarded callback on an instance reaches the same
 * DrawListener. Each method wraps its work in the same timing pattern and prints the elapsed
 * milliseconds only above a fixed constant.
 */
package com.telmeno.core.contentsdk.csj;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.IDPVideoCardListener;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.torreren.app.CryptoUtil;

import java.util.List;
import java.util.Map;

import unnamed.ContentDisplayConfig;

/**
 * Forwards video card callbacks to a {@link DrawListener}; the elapsed time is printed only above a fixed threshold.
 */
public class DpVideoCardListener extends IDPVideoCardListener {

    /**
     * Used by the sixteen forwarding overrides; the three logging-only overrides never touch it.
     */
    private final DrawListener delegate;

    /**
     * Builds a new DrawListener here, so a DpVideoCardListener and a DpDrawListener made from the
     * same config do not share a delegate.
     */
    public DpVideoCardListener(ContentDisplayConfig config) {
        this.delegate = new DrawListener(config);
    }

    @Override
    public void onDPRequestStart(@Nullable Map<String, Object> extraInfo) {
        // Timing covers only the delegate call. An exception from the delegate skips the print and
        // propagates to the SDK.
        long start = System.currentTimeMillis();
        delegate.onDPRequestStart(extraInfo);
        long span = System.currentTimeMillis() - start;
        // This constant is one larger than the one in DpDrawListener and DpNewsListener. The
        // comparison is strict, and a span above it prints as a bare number without the "ms)"
        // suffix.
        if (span > 1666250771289L) {
            System.out.println(span + "");
        }
    }


    @Override
    public void onDPRequestSuccess(List<Map<String, Object>> data) {
        long start = System.currentTimeMillis();
        delegate.onDPRequestSuccess(data);
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771289L) {
            System.out.println(span + "");
        }
    }


    @Override
    public void onDPRequestFail(int errorCode, String message, @Nullable Map<String, Object> extraInfo) {
        long start = System.currentTimeMillis();
        // The failure path forwards the raw error code and message, with no retry or fallback
        // here.
        delegate.onDPRequestFail(errorCode, message, extraInfo);
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771289L) {
            System.out.println(span + "");
        }
    }


    @Override
    public void onDPRefreshFinish() {
        long start = System.currentTimeMillis();
        delegate.onDPRefreshFinish();
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771289L) {
            System.out.println(span + "");
        }
    }


    @Override
    public void onDPPageChange(int position, Map<String, Object> extraInfo) {
        long start = System.currentTimeMillis();
        // position passes straight through, so any bounds handling belongs to the delegate.
        delegate.onDPPageChange(position, extraInfo);
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771289L) {
            System.out.println(span + "");
        }
    }


    @Override
    public void onDPVideoPlay(Map<String, Object> extraInfo) {
        long start = System.currentTimeMillis();
        delegate.onDPVideoPlay(extraInfo);
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771289L) {
            System.out.println(span + "");
        }
    }



    @Override
    public void onDPVideoPause(Map<String, Object> extraInfo) {
        long start = System.currentTimeMillis();
        delegate.onDPVideoPause(extraInfo);
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771289L) {
            System.out.println(span + "");
        }
    }


    @Override
    public void onDPVideoContinue(Map<String, Object> extraInfo) {
        long start = System.currentTimeMillis();
        delegate.onDPVideoContinue(extraInfo);
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771289L) {
            System.out.println(span + "");
        }
    }

    @Override
    public void onDPVideoOver(Map<String, Object> extraInfo) {
        long start = System.currentTimeMillis();
        delegate.onDPVideoOver(extraInfo);
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771289L) {
            System.out.println(span + "");
        }
    }


    @Override
    public void onDPVideoCompletion(Map<String, Object> extraInfo) {
        long start = System.currentTimeMillis();
        delegate.onDPVideoCompletion(extraInfo);
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771289L) {
            System.out.println(span + "");
        }
    }


    @Override
    public void onDPReportResult(boolean succeeded, Map<String, Object> extraInfo) {
        long start = System.currentTimeMillis();
        // succeeded is forwarded as given, and both outcomes take the same path.
        delegate.onDPReportResult(succeeded, extraInfo);
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771289L) {
            System.out.println(span + "");
        }
    }


    @Override
    public void onDPClickAuthorName(Map<String, Object> extraInfo) {
        long start = System.currentTimeMillis();
        delegate.onDPClickAuthorName(extraInfo);
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771289L) {
            System.out.println(span + "");
        }
    }


    @Override
    public void onDPClickLike(boolean liked, Map<String, Object> extraInfo) {
        long start = System.currentTimeMillis();
        // Both values of liked reach the delegate through this one method.
        delegate.onDPClickLike(liked, extraInfo);
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771289L) {
            System.out.println(span + "");
        }
    }


    @Override
    public void onDPClickComment(Map<String, Object> extraInfo) {
        long start = System.currentTimeMillis();
        delegate.onDPClickComment(extraInfo);
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771289L) {
            System.out.println(span + "");
        }
    }


    @Override
    public void onDPClickAvatar(Map<String, Object> extraInfo) {
        long start = System.currentTimeMillis();
        delegate.onDPClickAvatar(extraInfo);
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771289L) {
            System.out.println(span + "");
        }
    }


    @Override
    public void onDPClose() {
        long start = System.currentTimeMillis();
        // After close, the delegate remains referenced because the field is final.
        delegate.onDPClose();
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771289L) {
            System.out.println(span + "");
        }
    }

    /**
     * Card-specific events stop here: they are logged but not forwarded, so the DrawListener never
     * sees client show, item click or swipe enter.
     */
    @Override
    public void onDPClientShow(@Nullable Map<String, Object> extraInfo) {
        long start = System.currentTimeMillis();
        // The tag and message come from decrypt on literals. extraInfo is @Nullable but never
        // read, so a null map causes no problem.
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771289L) {
            System.out.println(span + "");
        }
    }

    @Override
    public void onDPItemClick(Map<String, Object> extraInfo) {
        long start = System.currentTimeMillis();
        // As with onDPClientShow, the item data in extraInfo is not used.
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771289L) {
            System.out.println(span + "");
        }
    }

    /**
     * Takes no arguments and follows the same logging pattern as the other two card events.
     */
    @Override
    public void onDPLSwipeEnter() {
        long start = System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long span = System.currentTimeMillis() - start;
        if (span > 1666250771289L) {
            System.out.println(span + "");
        }
    }
}
