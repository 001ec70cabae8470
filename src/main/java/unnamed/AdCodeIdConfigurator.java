/*
 * Copies ad slot ids from the code-id configuration held by the AdCodeIdManager singleton onto the
 * parameter objects of the draw, grid, news, video-card and single video-card widgets. Each apply
 * method does nothing when the manager returns no configuration. It calls a setter only when that
 * configured id is non-empty, so any value already on the params stays in place for blank entries.
 * For news params flagged outside, ids from the manager's outside getters replace the general
 * ones. Callers run the apply method that matches their params object.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;

/**
 * Holds no state: each method reads the configuration through AdCodeIdManager.getInstance() at
 * call time, so the ids applied are whatever the manager holds when the widget params are
 * prepared.
 */
public class AdCodeIdConfigurator {
    /**
     * The regular and native draw slots are checked independently; with drawCodeId set and
     * drawNativeCodeId empty, only adCodeId is called.
     */
    public static void applyDrawParams(@NonNull DPWidgetDrawParams params) {
        if (AdCodeIdManager.getInstance().getCodeIdConfig() != null) {
            if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().drawCodeId)) {
                params.adCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().drawCodeId);
            }
            if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().drawNativeCodeId)) {
                params.nativeAdCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().drawNativeCodeId);
            }
        }

    }

    /**
     * Fills three grid slots (grid, draw and native draw), taking all three from one of two id
     * sets chosen by the params' card style.
     */
    public static void applyGridParams(@NonNull DPWidgetGridParams params) {
        if (AdCodeIdManager.getInstance().getCodeIdConfig() != null) {
            // Card style 2 takes the cardStyle2 ids; any other value, such as 1, falls to the
            // gridCodeId, gridDrawCodeId and gridNativeDrawCodeId entries.
            if (params.mCardStyle == 2) {
                if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().cardStyle2GridCodeId)) {
                    params.adGridCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().cardStyle2GridCodeId);
                }
                if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().cardStyle2DrawCodeId)) {
                    params.adDrawCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().cardStyle2DrawCodeId);
                }
                if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().cardStyle2NativeDrawCodeId)) {
                    params.nativeAdDrawCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().cardStyle2NativeDrawCodeId);
                }
            } else {
                if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().gridCodeId)) {
                    params.adGridCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().gridCodeId);
                }
                if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().gridDrawCodeId)) {
                    params.adDrawCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().gridDrawCodeId);
                }
                if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().gridNativeDrawCodeId)) {
                    params.nativeAdDrawCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().gridNativeDrawCodeId);
                }
            }
        }

    }

    /**
     * Each news slot first gets the general configured id, and outside params may then overwrite
     * it with the matching outside id.
     */
    public static void applyNewsParams(@NonNull DPWidgetNewsParams params) {
        if (AdCodeIdManager.getInstance().getCodeIdConfig() != null) {
            if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().newsListCodeId)) {
                // The outside id is looked at only inside this branch, so with newsListCodeId
                // empty the outside list id is never applied, even when it is set.
                params.adNewsListCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().newsListCodeId);
                // For outside params with both ids present, the second call wins. Example: general
                // "A" and outside "B" leave the params holding "B".
                if (params.mIsOutside && !TextUtils.isEmpty(AdCodeIdManager.getInstance().getOutsideNewsListCodeId())) {
                    params.adNewsListCodeId(AdCodeIdManager.getInstance().getOutsideNewsListCodeId());
                }
            }
            if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().relatedCodeId)) {
                params.adRelatedCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().relatedCodeId);
                if (params.mIsOutside && !TextUtils.isEmpty(AdCodeIdManager.getInstance().getOutsideRelatedCodeId())) {
                    params.adRelatedCodeId(AdCodeIdManager.getInstance().getOutsideRelatedCodeId());
                }
            }
            if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().newsFirstCodeId)) {
                params.adNewsFirstCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().newsFirstCodeId);
                if (params.mIsOutside && !TextUtils.isEmpty(AdCodeIdManager.getInstance().getOutsideNewsFirstCodeId())) {
                    params.adNewsFirstCodeId(AdCodeIdManager.getInstance().getOutsideNewsFirstCodeId());
                }
            }
            if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().newsSecondCodeId)) {
                params.adNewsSecondCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().newsSecondCodeId);
                if (params.mIsOutside && !TextUtils.isEmpty(AdCodeIdManager.getInstance().getOutsideNewsSecondCodeId())) {
                    params.adNewsSecondCodeId(AdCodeIdManager.getInstance().getOutsideNewsSecondCodeId());
                }
            }
            // Unlike the other news slots, the first video slot has no outside override and always
            // uses the general id.
            if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().videoFirstCodeId)) {
                params.adVideoFirstCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().videoFirstCodeId);
            }
            if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().videoSecondCodeId)) {
                params.adVideoSecondCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().videoSecondCodeId);
                if (params.mIsOutside && !TextUtils.isEmpty(AdCodeIdManager.getInstance().getOutsideVideoSecondCodeId())) {
                    params.adVideoSecondCodeId(AdCodeIdManager.getInstance().getOutsideVideoSecondCodeId());
                }
            }
            if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().newsDrawCodeId)) {
                params.adNewsDrawCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().newsDrawCodeId);
                if (params.mIsOutside && !TextUtils.isEmpty(AdCodeIdManager.getInstance().getOutsideNewsDrawCodeId())) {
                    params.adNewsDrawCodeId(AdCodeIdManager.getInstance().getOutsideNewsDrawCodeId());
                }
            }
            if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().newsDrawNativeCodeId)) {
                params.adNewsDrawNativeCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().newsDrawNativeCodeId);
                if (params.mIsOutside && !TextUtils.isEmpty(AdCodeIdManager.getInstance().getOutsideNewsDrawNativeCodeId())) {
                    params.adNewsDrawNativeCodeId(AdCodeIdManager.getInstance().getOutsideNewsDrawNativeCodeId());
                }
            }
            // The interstitial slot follows the same pattern: the general id is applied first, and
            // for outside params an outside id is applied over it.
            if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().newsInterstitialCodeId)) {
                params.adNewsInterstitialAdCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().newsInterstitialCodeId);
                if (params.mIsOutside && !TextUtils.isEmpty(AdCodeIdManager.getInstance().getOutsideNewsInterstitialCodeId())) {
                    params.adNewsInterstitialAdCodeId(AdCodeIdManager.getInstance().getOutsideNewsInterstitialCodeId());
                }
            }
        }

    }

    /**
     * Sets three independent slots: the card itself, the inner slot and the native inner slot.
     */
    public static void applyVideoCardParams(@NonNull DPWidgetVideoCardParams params) {
        if (AdCodeIdManager.getInstance().getCodeIdConfig() != null) {
            if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().videoCardCodeId)) {
                params.adVideoCardCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().videoCardCodeId);
            }
            if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().videoCardInnerCodeId)) {
                params.adVideoCardInnerCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().videoCardInnerCodeId);
            }
            if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().nativeVideoCardInnerCodeId)) {
                params.nativeAdVideoCardInnerCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().nativeVideoCardInnerCodeId);
            }
        }

    }

    /**
     * Reuses the inner and native inner ids from applyVideoCardParams, so both widgets share the
     * same inner slots; no card-level id is set here.
     */
    public static void applyVideoSingleCardParams(@NonNull DPWidgetVideoSingleCardParams params) {
        if (AdCodeIdManager.getInstance().getCodeIdConfig() != null) {
            if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().videoCardInnerCodeId)) {
                params.adVideoCardInnerCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().videoCardInnerCodeId);
            }
            if (!TextUtils.isEmpty(AdCodeIdManager.getInstance().getCodeIdConfig().nativeVideoCardInnerCodeId)) {
                params.nativeAdVideoCardInnerCodeId(AdCodeIdManager.getInstance().getCodeIdConfig().nativeVideoCardInnerCodeId);
            }
        }

    }
}
