/*
 * Reads the ad id items that the AdIdConfigRepository singleton holds for a position and filters
 * them by flag. It can return every enabled item, or the id of the first item marked primary or
 * secondary. Null entries in the repository list are skipped by every method.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class AdItemFilter {
    /**
     * Never returns null: a null or empty repository list gives an empty list. Enabled items keep
     * repository order. The position id is passed on without the empty check the other two methods
     * make.
     */
    @NonNull
    public static List<AdPositionConfig.AdIdItem> listEnabledItems(@Nullable String positionId) {
        List<AdPositionConfig.AdIdItem> ucnList = new ArrayList<>();
        List<AdPositionConfig.AdIdItem> configAdIdList = AdIdConfigRepository.getInstance().getAdIdItems(positionId);
        if (configAdIdList != null && !configAdIdList.isEmpty()) {
            for (AdPositionConfig.AdIdItem icfAdId : configAdIdList) {
                if (icfAdId != null && icfAdId.isEnabled()) {
                    ucnList.add(icfAdId);
                }
            }
        }

        return ucnList;
    }

    /**
     * Returns null for a null or empty position, a missing list, or no primary item. Otherwise the
     * first match in list order wins: for [secondary A, primary B, primary C] the result is B's
     * id.
     */
    public static String findFirstPrimaryId(@Nullable String positionId) {
        if (!TextUtils.isEmpty(positionId)) {
            List<AdPositionConfig.AdIdItem> configAdIdList = AdIdConfigRepository.getInstance().getAdIdItems(positionId);
            if (configAdIdList != null && !configAdIdList.isEmpty()) {
                for (AdPositionConfig.AdIdItem icfAdId : configAdIdList) {
                    if (icfAdId != null && icfAdId.isPrimary()) {
                        return icfAdId.getAdId();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Mirrors findFirstPrimaryId but tests isSecondary. For [primary A, secondary B] the result is
     * B's id.
     */
    public static String findFirstSecondaryId(@Nullable String positionId) {
        if (!TextUtils.isEmpty(positionId)) {
            List<AdPositionConfig.AdIdItem> configAdIdList = AdIdConfigRepository.getInstance().getAdIdItems(positionId);
            if (configAdIdList != null && !configAdIdList.isEmpty()) {
                for (AdPositionConfig.AdIdItem icfAdId : configAdIdList) {
                    if (icfAdId != null && icfAdId.isSecondary()) {
                        return icfAdId.getAdId();
                    }
                }
            }
        }
        return null;
    }
}
