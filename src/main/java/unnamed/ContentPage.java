/*
 * Contract a content page meets on top of ContentController: provide its content as a Fragment or
 * load it into a view through a VideoLoadCallback, and receive visibility hints passed on from the
 * host fragment. The nested EmptyContentPage is a null-object implementation. It reports
 * ContentType.UNKNOWN, returns a bare Fragment and ignores every other call.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.telmeno.core.contentsdk.base.ContentController;
import com.telmeno.core.contentsdk.base.ContentType;

/**
 * @Description: 内容页面需要实现的基础接口
 */
public interface ContentPage extends ContentController {


    /**
     * 加载fragment
     */
    Fragment loadFragment();

    /**
     * 加载view
     */
    void loadView(VideoLoadCallback mCallback);



    /**
     * 代理fragment中的setUserVisibleHint方法
     */
    void setUserVisibleHint(boolean isVisibleToUser);


    /**
     * Holds no state, so any two instances behave the same and can be swapped freely.
     */
    final class EmptyContentPage implements ContentPage {

        @Override
        public ContentType getType() {
            long startTime = System.currentTimeMillis();
            ContentType unknown = ContentType.UNKNOWN;
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1666250770746L + 1) {
                System.out.println(useTime + "ms)");
            }
            return unknown;
        }

        @Override
        public Fragment loadFragment() {
            // Each call builds a new, empty Fragment, so callers get a different instance every
            // time and none of them shows content.
            long startTime = System.currentTimeMillis();
            Fragment emptyContainer = new Fragment();
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1666250770747L) {
                System.out.println(useTime + "ms)");
            }
            return emptyContainer;
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            long startTime = System.currentTimeMillis();
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1666250770747L) {
                System.out.println(useTime + "ms)");
            }
        }

        @Override
        public void onDestroy() {
            long startTime = System.currentTimeMillis();
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1666250770747L) {
                System.out.println(useTime + "ms)");
            }
        }

        @Override
        public void loadView(VideoLoadCallback mCallback) {
            // The callback is never invoked, so a caller that waits on it for a load result will
            // not be notified.
            long startTime = System.currentTimeMillis();
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1666250770747L) {
                System.out.println(useTime + "ms)");
            }
        }
    }
}
