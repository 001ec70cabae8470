/*
 * Wraps a native express ad so that it can be shown as an interaction ad and so that its dialog
 * can be closed. Closing works by reflection, because the ad exposes no dialog accessor. Both
 * methods do nothing when the wrapped ad is null.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.bytedance.sdk.dp.utils.Reflector;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.reflect.Field;

public class AdWrapperImpl extends AdWrapper {

    public AdWrapperImpl(TTNativeExpressAd ad, long cacheTimeMillis) {
        super(ad, cacheTimeMillis);
    }

    @Override
    public void showInteractionAd(Context activity) {
        // The ad is shown only when the context is really an Activity; any other context is
        // silently ignored.
        if (activity instanceof Activity && nativeAd != null)
            nativeAd.showInteractionExpressAd((Activity) activity);
    }

    @Override
    public void dismissDialog() {
        if (nativeAd != null) {
            try {
                // Only fields declared on the ad's runtime class are scanned, not inherited ones.
                Field[] fields = nativeAd.getClass().getDeclaredFields();
                if (fields != null) {
                    for (final Field field : fields) {
                        if (field.getGenericType().toString()
                                .contains("android.app.Dialog")) {
                            Dialog mDislikeDialog = Reflector.with(nativeAd).field(field.getName()).get(nativeAd);
                            if (mDislikeDialog != null) {
                                mDislikeDialog.dismiss();
                            }
                            // The scan stops at the first Dialog-typed field, even when its value
                            // is null.
                            break;
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
