package unnamed;

import com.telmeno.core.contentsdk.base.OnLoadedErrorListener;

/**
 * Hears the novel a load gave, or why it failed.
 */
public interface AdLoadListener extends OnLoadedErrorListener {

    void onLoaded(ContentHolder holder);
}
