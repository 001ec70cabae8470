/*
 * Adds an onLoaded callback that receives a ContentPage to OnLoadedErrorListener.
 */
package unnamed;

import com.telmeno.core.contentsdk.base.OnLoadedErrorListener;

public interface ContentLoadListener extends OnLoadedErrorListener {
   void onLoaded(ContentPage page);
}
