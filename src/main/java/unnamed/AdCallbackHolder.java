/*
 * Declares the contract for a loaded ad: getters expose its creative text, image, icon, media view
 * and extras, while the setters and registerView attach the callbacks through which a rendering
 * layer learns about shown views, clicks, playback and impressions. The nested interfaces are the
 * types those setters accept. VideoController, returned by getVideoController, runs the other way
 * and lets callers drive playback. The interface itself defines no shared state or required call
 * order; implementations decide those.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface AdCallbackHolder {

    String getImageUrl();
    String getAppName();
    String getDescription();
    String getPackageName();
    String getTitle();
    String getSource();

    /**
     * Takes one list of views that act as click targets and a separate list of creative views, and
     * reports their visibility through the given ViewListener.
     */
    void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                      ViewListener listener);

    View getMediaView();
    Bitmap getIcon();
    void attach(Context ctx);
    void setInteractionListener(InteractionListener listener);
    void setFullVideoListener(FullVideoAdListener listener);
    void setImpressionListener(ImpressionListener listener);

    void setPlayCallback(PlayCallback callback);

    long getDuration();
    long getElapsed();

    /**
     * Counterpart to PlayCallback: PlayCallback reports playback events, and this controller is
     * how callers resize, seek, play and pause the video.
     */
    VideoController getVideoController();

    /**
     * Both dialog calls report their outcome through ErrorCallback's start, error, pause and
     * resume methods.
     */
    void hideDialog(Activity ctx, ErrorCallback callback);
    void showDialog(Activity ctx, ErrorCallback callback);

    void setClickListener(ClickListener listener);

    AdItem getDialog();
    Map<String, Object> getExtras();
    void release();

    interface ViewListener {
        void onViewShown(View view, AdCallbackHolder holder);
        void onAdViewed(AdCallbackHolder holder);
        void onViewHidden(View view, AdCallbackHolder holder);
    }

    interface InteractionListener {
        void onTouch(int action, int type);
        void onDurationChanged(long low, long deltaElapsed);
        void onAdStart(AdCallbackHolder holder);
        void onAdPlay(AdCallbackHolder holder, long elapsed);
        void onAdProgress(AdCallbackHolder holder, long current, long total);
        void onAdPause(AdCallbackHolder holder);
        void onAdResume(AdCallbackHolder holder);
    }

    interface PlayCallback {
        void onPlayStart();
        void onVideoSizeChanged(int width, int height);
        void onPlayProgress(long deltaElapsed);
        void onBufferProgress(long low, long deltaElapsed);
        void onPlayPause();
        void onSeek(long prev, long current);
        void onPlayComplete();
        void onPlayError();
    }

    /**
     * Extends ViewListener, so any object passed to setClickListener must also implement the
     * shown, viewed and hidden callbacks.
     */
    interface ClickListener extends ViewListener {
        void onClick();
        void onClickAt(AdCallbackHolder holder, float x, float y);
        void onClickPart(AdCallbackHolder holder, String part, int type);
    }

    interface FullVideoAdListener {
        void onAdShow(AdCallbackHolder holder);
        void onAdVideoBarClick(AdCallbackHolder holder);
        void onAdClose(AdCallbackHolder holder);
        void onVideoComplete(AdCallbackHolder holder);
        void onSkipped(AdCallbackHolder holder);
    }

    interface ErrorCallback {
        void onStart();
        void onError(int code, String message);
        void onPause();
        void onResume();
    }

    interface NamedItem {
        String getName();
    }

    interface ImpressionListener {
        void onShown();
        void onHidden();
    }

    interface VideoController {

        void setSize(int width, int height);
        void seekTo(long current);
        void seekTo(long current, int width, int height);
        void play();
        void play(long currentTime);
        void pause();
        void pause(long currentTime);
        String getVideoId();

    }
}
