/*
 * Contract for loading content info from a Context, an InfoConfig named positionId and a
 * ContentConfig.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

public interface ContentInfoLoader {
   void loadInfo(Context context,InfoConfig positionId, ContentConfig config);
}
