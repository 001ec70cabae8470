/*
 * Declares lookups of a channel info string, by key name or from a Context.
 */
package unnamed;

import android.content.Context;

public interface ChannelInfoSource {
    String getChannelInfo(String keyname);

    String getChannelInfo(Context context);
}
