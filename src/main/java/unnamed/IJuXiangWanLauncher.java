package unnamed;

import android.app.Activity;

import com.telmeno.core.contentsdk.base.scene.integral.jxw.JuXiangWanLabel;
import com.telmeno.core.contentsdk.base.scene.integral.jxw.ResultCallback;

/**
 * One JuXiangWan (TooMee) game-wall scene: opens the wall with the lists of a label, or opens it as last set up.
 */
public interface IJuXiangWanLauncher {

    void startActivity(Activity activity, JuXiangWanLabel label, ResultCallback callback);

    void getEntrance(Activity activity, ResultCallback callback);

    /** What the SDK hands out before it is started: it opens nothing. */
    final class StubJuXiangWanLauncher implements IJuXiangWanLauncher {

        @Override
        public void startActivity(Activity activity, JuXiangWanLabel label, ResultCallback callback) {
        }

        @Override
        public void getEntrance(Activity activity, ResultCallback callback) {
        }
    }
}
