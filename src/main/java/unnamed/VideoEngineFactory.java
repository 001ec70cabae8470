/*
 * Creates a new TtVideoPlayer on every call, and reports the version of the underlying
 * TTVideoEngine.
 */
package unnamed;

import android.content.Context;

import com.ss.ttvideoengine.TTVideoEngine;

public class VideoEngineFactory {

    public static VideoPlayer createPlayer(Context context){
        return new TtVideoPlayer(context);
    }

    public static String getEngineVersion(){
        return TTVideoEngine.getEngineVersion();
    }
}
