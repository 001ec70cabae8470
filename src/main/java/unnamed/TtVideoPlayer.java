/*
 * Adapts a TTVideoEngine to the VideoPlayer contract by forwarding calls to the engine and turning
 * engine callbacks into negative state codes for callback. A play request made before setSurface
 * waits in a DelayedTaskRunner. While playing, message 1001 on handler polls the position every 60
 * ms, and playback events start and stop that loop. The callbacksSuppressed flag silences most
 * engine callbacks from playback state 3 until rendering starts again, an error arrives or a new
 * source is set.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import com.bytedance.sdk.dp.host.vod.ub8a;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.u3695;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.utils.Error;

import java.util.Map;

class TtVideoPlayer extends VideoPlayer {

    private TTVideoEngine videoEngine;
    private PlaybackParams playbackParams;
    private Context context;
    /**
     * Holds play requests made before a surface exists; setSurface resumes it and release cancels
     * what is queued.
     */
    private DelayedTaskRunner delayedTaskRunner;

    /**
     * Set by setSurface and cleared by release; decides whether play runs at once or is deferred.
     */
    private boolean surfaceReady = false;
    /**
     * Set when the engine reports playback state 3; while true, most listener methods return
     * early. onRenderStart, onError, onVideoStatusException and both setDataSource methods clear
     * it.
     */
    private boolean callbacksSuppressed = false;

    /**
     * Width over height from onSARChanged, used to correct the reported video height; -1 disables
     * the correction.
     */
    private float pixelAspectRatio = -1;

    /**
     * Keeps the application context, falling back to InnerManager's when none is given. The engine
     * starts at speed 1.0, so getSpeed has a value before setSpeed is called.
     */
    TtVideoPlayer(Context context) {
        this.context = context != null? context.getApplicationContext() : InnerManager.getContext();
        delayedTaskRunner = new DelayedTaskRunner();
        videoEngine = ub8a.c();
        playbackParams = new PlaybackParams();
        playbackParams.setSpeed(1.0f);
        videoEngine.setPlaybackParams(playbackParams);
    }

    @Override
    public void bindListeners() {
        if (videoEngine != null) {
            videoEngine.setListener(playerListener);
            videoEngine.setSARChangeListener(playerListener);
        }
    }

    /**
     * Without a surface, earlier queued tasks are cancelled first, so only the latest play request
     * waits in the runner.
     */
    @Override
    public void play() {
        if (surfaceReady) {
            playTask.run();
        } else if (delayedTaskRunner != null) {
            delayedTaskRunner.cancelAll();
            delayedTaskRunner.post(playTask);
        }
    }

    /**
     * Stops the progress loop, then pauses only when the engine reports state 1, the state
     * isPlaying treats as playing. Engine exceptions are swallowed.
     */
    @Override
    public void pause() {
        handler.removeMessages(1001);

        if (videoEngine != null) {
            int playState = videoEngine.getPlaybackState();
            if (playState == 1) {
                try {
                    videoEngine.pause();
                } catch (Throwable igored) {
                }
            }
        }
    }

    /**
     * Clearing surfaceReady makes a later play wait again. Queued play tasks and every handler
     * message, progress ticks included, are dropped before the engine is released asynchronously.
     */
    @Override
    public void release() {
        surfaceReady = false;

        if (delayedTaskRunner != null) {
            delayedTaskRunner.cancelAll();
        }
        handler.removeCallbacksAndMessages(null);

        if (videoEngine != null) {
            try {
                videoEngine.releaseAsync();
            } catch (Throwable igored) {
            }
        }
    }

    /**
     * Passes engine states 1 to 3 through unchanged and maps any other state, or a missing engine,
     * to 0.
     */
    @Override
    public int getPlayState() {
        if (videoEngine != null) {
            int playbackState = videoEngine.getPlaybackState();
            switch (playbackState) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                default:
                    return 0;
            }
        }

        return 0;
    }

    @Override
    public boolean isPlaying() {
        return getPlayState() == 1;
    }

    @Override
    public long getCurrentPosition() {
        if (videoEngine != null) {
            return videoEngine.getCurrentPlaybackTime();
        }

        return 0;
    }

    @Override
    public long getWatchedDuration() {
        if (videoEngine != null) {
            return videoEngine.getWatchedDuration();
        }

        return 0;
    }

    @Override
    public long getDuration() {
        if (videoEngine != null) {
            return videoEngine.getDuration();
        }

        return 0;
    }

    @Override
    public int getBufferedProgress() {
        if (videoEngine != null) {
            return videoEngine.getLoadedProgress();
        }

        return 0;
    }

    @Override
    public float getSpeed() {
        return playbackParams.getSpeed();
    }

    /**
     * extras must be non-null. Its file_hash entry keys the data loader; when that entry is empty,
     * a key is derived from url with u3695.b.
     */
    @Override
    public void setDataSource(String url, Map<String, String> extras) {
        callbacksSuppressed = false;
        if (videoEngine != null) {
            String hash = extras.get("file_hash");
            if (TextUtils.isEmpty(hash)) {
                hash = u3695.b(url);
            }
            videoEngine.setDirectUrlUseDataLoader(url, hash);
        }
    }

    /**
     * Failures while building the VideoModel from info or setting it are logged, not thrown.
     */
    @Override
    public void setDataSource(EcpmInfo info) {
        callbacksSuppressed = false;
        if (videoEngine != null) {
            try {
                VideoModel videoModel = ub8a.a(info);
                videoEngine.setVideoModel(videoModel);
            } catch (Throwable tr1) {
                LG.e("TTPlayer", "setDataSource1", tr1);
            }
        }
    }

    /**
     * The engine takes an int, so pos is narrowed with intValue; the seek result is ignored.
     */
    @Override
    public void seekTo(long pos) {
        if (videoEngine != null) {
            videoEngine.seekTo(Long.valueOf(pos).intValue(), new SeekCompletionListener() {
                @Override
                public void onCompletion(boolean i) {
                }
            });
        }
    }

    /**
     * Marks the surface ready before giving it to the engine, then resumes the runner that play
     * posted to while no surface was set.
     */
    @Override
    public void setSurface(Surface surface) {
        surfaceReady = true;
        if (videoEngine != null) {
            videoEngine.setSurface(surface);
        }
        if (delayedTaskRunner != null) {
            delayedTaskRunner.resume();
        }
    }

    /**
     * Both values are scaled by the engine's maximum volume, so 0.5 with a maximum of 15 sets 7.5.
     */
    @Override
    public void setVolume(float v1, float v2) {
        if (videoEngine != null) {
            float maxVolume = videoEngine.getMaxVolume();
            videoEngine.setVolume(v1 * maxVolume, v2 * maxVolume);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        if (videoEngine != null) {
            videoEngine.setLooping(looping);
        }
    }

    /**
     * Without an engine the stored speed stays unchanged, so getSpeed keeps returning the previous
     * value.
     */
    @Override
    public void setSpeed(float speed) {
        if (videoEngine != null) {
            playbackParams.setSpeed(speed);
            videoEngine.setPlaybackParams(playbackParams);
        }
    }

    // Message 1001 reports the playback position and reschedules itself every 60 ms
    @Override
    public void onProgressTick(Message message) {
        if (message.what == 1001) {
            if (callback != null) {
                callback.a(getCurrentPosition());
            }
            handler.sendEmptyMessageDelayed(1001, 60L);
        }
    }

    private final VideoEngineListener playerListener = new VideoEngineListener() {
        @Override
        public void onBufferingUpdate(TTVideoEngine engine, int percent) {
            if (callbacksSuppressed) {
                return;
            }

            LG.d("TTPlayer", "onBufferingUpdate: " + percent);
        }

        @Override
        public void onCompletion(TTVideoEngine engine) {
            if (callbacksSuppressed) {
                return;
            }

            LG.d("TTPlayer", "onCompletion");
            if (callback != null) {
                callback.c();
            }
        }

        // Errors are reported even while suppressed, and they clear the flag so later events flow
        // again.
        @Override
        public void onError(Error error) {
            LG.d("TTPlayer", "onError: " + error.toString());
            callbacksSuppressed = false;
            if (callback != null) {
                callback.a(error.code, error.toString(), null);
            }
        }

        // Maps load states 1, 2 and 3 to -31, -32 and -33, and any other state to -30.
        @Override
        public void onLoadStateChanged(TTVideoEngine engine, int state) {
            if (callbacksSuppressed) {
                return;
            }

            LG.d("TTPlayer", "onLoadStateChanged: " + state);
            if (callback != null) {
                int innerState = -30;
                if (state == 1) {
                    innerState = -31;
                } else if (state == 2) {
                    innerState = -32;
                } else if (state == 3) {
                    innerState = -33;
                }

                callback.a(innerState, 0);
            }
        }

        // Maps playback states 0 to 3 onto -40 to -43; only state 1 starts the progress loop, and
        // 0, 2 and 3 stop it. State 3 also sets callbacksSuppressed, so -43 is the last report
        // until rendering restarts. Unknown states report -40 and leave the loop alone.
        @Override
        public void onPlaybackStateChanged(TTVideoEngine engine, int state) {
            if (callbacksSuppressed) {
                return;
            }

            LG.d("TTPlayer", "onPlaybackStateChanged: " + state);
            int innerState = -40;
            if (state == 0) {
                handler.removeMessages(1001);
            } else if (state == 1) {
                innerState = -41;
                handler.sendEmptyMessageDelayed(1001, 60L);
            } else if (state == 2) {
                innerState = -42;
                handler.removeMessages(1001);
            } else if (state == 3) {
                callbacksSuppressed = true;
                innerState = -43;
                handler.removeMessages(1001);
            }

            if (callback != null) {
                callback.a(innerState, 0);
            }
        }

        @Override
        public void onPrepare(TTVideoEngine engine) {
            if (callbacksSuppressed) {
                return;
            }

            LG.d("TTPlayer", "onPrepare");
        }

        @Override
        public void onPrepared(TTVideoEngine engine) {
            if (callbacksSuppressed) {
                return;
            }

            LG.d("TTPlayer", "onPrepared");
            if (callback != null) {
                callback.a();
                callback.b(engine.getVideoWidth(), engine.getVideoHeight());
            }
        }

        // The first render after suppression clears the flag and restarts the progress loop
        // without calling callback.b.
        @Override
        public void onRenderStart(TTVideoEngine engine) {
            if (callbacksSuppressed) {
                callbacksSuppressed = false;
                handler.sendEmptyMessageDelayed(1001, 60L);
                return;
            }

            LG.d("TTPlayer", "onRenderStart");
            handler.sendEmptyMessageDelayed(1001, 60L);
            if (callback != null) {
                callback.b();
            }
        }

        @Override
        public void onSARChanged(int w, int h) {
            LG.d("TTPlayer", "onSARChanged: " + w + "， " + h);
            try {
                // Float division, so 4 over 3 gives about 1.333.
                pixelAspectRatio = (float) w / h;
            } catch (Throwable tr) {
                pixelAspectRatio = -1;
            }
        }

        @Override
        public void onStreamChanged(TTVideoEngine engine, int type) {
            if (callbacksSuppressed) {
                return;
            }

            LG.d("TTPlayer", "onStreamChanged: " + type);
        }

        @Override
        public void onVideoSizeChanged(TTVideoEngine engine, int w, int h) {
            if (callbacksSuppressed) {
                return;
            }

            LG.d("TTPlayer", "onVideoSizeChanged: " + w + ", " + h);
            // The height is divided by the ratio: 1280 by 720 with a ratio of 1.333 is reported as
            // 1280 by 540.
            if (pixelAspectRatio > 0) {
                h = Math.round(h / pixelAspectRatio);
                LG.d("TTPlayer", "onVideoSizeChanged2: " + w + ", " + h);
            }

            if (callback != null) {
                callback.b(w, h);
            }
        }

        @Override
        public void onVideoStatusException(int status) {
            LG.d("TTPlayer", "onVideoStatusException: " + status);
            callbacksSuppressed = false;
            if (callback != null) {
                callback.a(status, "video status error", null);
            }
        }
    };

    /**
     * Schedules the first progress tick before starting the engine; exceptions from play are
     * swallowed.
     */
    private Runnable playTask = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessageDelayed(1001, 60L);
            if (videoEngine != null) {
                try {
                    videoEngine.play();
                } catch (Throwable ignored) {
                }
            }
        }
    };
}
