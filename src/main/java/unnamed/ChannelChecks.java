/*
 * Static gatekeeping helpers for feed features, based on AppSettings flags, the NativeAdController
 * service and FollowManager. Other helpers copy a follow or author-info lookup result onto an
 * AdItem or ListItem. Every check reads the current settings on each call, so results follow
 * runtime changes without caching.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.bp.u15b2;
import com.bytedance.sdk.dp.utils.service.ServiceManager;

public class ChannelChecks {

    /**
     * All three conditions must hold; an empty or null URL or material id yields false even when
     * the feature flag is on.
     */
    public static boolean isValidPair(String downloadUrl, String materialId) {
        return AppSettings.getInstance().isPairEnabled() &&
                !TextUtils.isEmpty(downloadUrl) &&
                !TextUtils.isEmpty(materialId);
    }

    public static boolean canPreload(int sdkType) {
        return isEnabledFor(sdkType) && !AppSettings.getInstance().isPreloadDisabled();
    }

    public static boolean canDownload(int sdkType) {
        // sdkType 100 is always refused, whatever the settings say; any other type also needs the
        // NativeAdController service to be ready and downloads to be enabled.
        return (
                sdkType != 100 &&
                        ServiceManager.getInstance().getService(NativeAdController.class).isReady() &&
                        AppSettings.getInstance().isDownloadEnabled()
        );
    }

    /**
     * sdkType is not consulted, so this returns the same value as isAvailable.
     */
    public static boolean isEnabledFor(int sdkType) {
        return AppSettings.getInstance().isEnabled();
    }

    public static boolean isAvailable() {
        return AppSettings.getInstance().isEnabled();
    }

    public static boolean isAllChannel(String channel) {
        // True only for the exact string "__all__" with the all-channel flag on; for example
        // "__ALL__" returns false.
        return !TextUtils.isEmpty(channel) && channel.equals("__all__") && AppSettings.getInstance().isAllChannelEnabled();
    }

    public static void applyResult(AdItem ad, u15b2 result) {
        // Null inputs are a no-op. Full info from d() wins. Otherwise, when a() is false, the
        // followed flag becomes the negation of b(); when a() is true, nothing changes.
        if (ad != null && result != null) {
            if (result.d() != null) {
                ad.setMaterialInfo(result.d());
            } else {
                if (!result.a()) {
                    ad.getMaterialInfo().setFollowed(!result.b());
                }
            }
        }
    }

    /**
     * Same decision rule as applyResult, but the individual counts and the follow flag are copied
     * field by field onto the list item.
     */
    public static void applyResultTo(ListItem item, u15b2 result) {
        if (item != null && result != null) {
            if (result.d() != null) {
                item.setFansCount(result.d().m());
                item.setFollowed(result.d().d());
                item.setFollowingCount(result.d().i());
                item.setLikeCount(result.d().b());
                item.setWorksCount(result.d().h());
            } else {
                if (!result.a()) {
                    item.setFollowed(!result.b());
                }
            }
        }
    }

    public static boolean isDone(ListItem item) {
        if (item == null) return false;
        // True if either the item's own flag or FollowManager's record for that user id says
        // followed.
        return item.isFollowed() || FollowManager.getInstance().isFollowed(item.getUserId());
    }
}
