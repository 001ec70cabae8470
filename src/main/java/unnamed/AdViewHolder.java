/*
 * Contract for an ad view holder that takes a title, description and callback, reports readiness
 * and exposes its View.
 */
package unnamed;

import android.view.View;

public interface AdViewHolder {

    void setTitle(String title);

    void setDescription(String description);

    void setCallback(AdViewCallback callback);

    boolean isReady();

    View getView();

    interface AdViewCallback {}
}
