package unnamed;

import android.app.Activity;

import com.telmeno.core.contentsdk.base.model.ContentConfig;

/**
 * A module that loads a novel for a configuration; the result goes to the params' {@link AdLoadListener}.
 */
public interface NovelLoader {

    void loadNovel(Activity activity, AdLoadParams params, ContentConfig contentConfig);
}
