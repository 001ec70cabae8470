package unnamed;

import android.app.Activity;

import com.telmeno.core.contentsdk.base.model.ContentConfig;

/**
 * A module that loads a video page for a configuration; the result goes to the display config's
 * {@link ContentLoadListener}.
 */
public interface VideoLoader {

    void loadVideo(Activity activity, ContentDisplayConfig config, ContentConfig contentConfig);
}
