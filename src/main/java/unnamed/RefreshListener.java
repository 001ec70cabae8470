/*
 * A callback that receives the refreshed AdConfig, which is annotated as never null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface RefreshListener {
    void onRefresh(@NonNull AdConfig adConfig);
}
