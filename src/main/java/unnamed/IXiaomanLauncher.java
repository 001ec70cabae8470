package unnamed;

import android.content.Context;

import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanEntranceListener;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;

/**
 * One Xiaoman scene: its entrance (material), its page as a fragment, or its page in an activity of its own.
 */
public interface IXiaomanLauncher {

    void getEntrance(Context context, XiaomanEntranceListener listener);

    XiaomanFragment getFragment();

    void startActivity(Context context);

    /** What the SDK hands out before it is started: no entrance, an empty page, no activity. */
    final class StubXiaomanLauncher implements IXiaomanLauncher {

        @Override
        public void getEntrance(Context context, XiaomanEntranceListener listener) {
        }

        @Override
        public XiaomanFragment getFragment() {
            return new XiaomanFragment.SimpleXiaomanFragment();
        }

        @Override
        public void startActivity(Context context) {
        }
    }
}
