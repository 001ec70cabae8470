package unnamed;

import androidx.fragment.app.Fragment;

import com.telmeno.core.contentsdk.base.ContentController;

/**
 * A loaded novel: its page as a fragment, or opened in the novel SDK's own activity.
 */
public interface ContentHolder extends ContentController {

    Fragment loadFragment();

    void startActivity();
}
