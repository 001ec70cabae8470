/*
 * Abstract native-ad base that hands its selected item and optional listener to NativeAdData and
 * makes doRegister do nothing, so subclasses need not bind views.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmeno.core.adcore.core.IAdListener;

public abstract class BaseRegisterAd<T> extends NativeAdData<T> {

    public BaseRegisterAd(T select, @Nullable IAdListener callback) {
        super(select, callback);
    }

    @Override
    public void doRegister(@NonNull ViewGroup viewGroup, @NonNull View nativeView) {
    }
}
