package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmeno.core.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A loaded self-rendered (native) ad of an ad source: its texts and images for the app's own views, the binding of
 * those views to the source's ad, and its show and click told to the loader's listener.
 */
public abstract class NativeAdData<T> {

    protected final T adData;
    protected List<String> imageUrls;
    private IAdListener adListener;

    protected NativeAdData(T adData, @Nullable IAdListener adListener) {
        this.adData = adData;
        this.adListener = adListener;
    }

    public void setAdListener(@Nullable IAdListener adListener) {
        this.adListener = adListener;
    }

    /** Binds the app's views to the ad: the container it shows in, and the view whose tap is a click. */
    public void registerView(@NonNull ViewGroup container, @NonNull View clickView) {
        doRegister(container, clickView);
    }

    /** Binds the container, with the click view as the one view whose tap is a click. */
    protected void doRegister(@NonNull ViewGroup container, @NonNull View clickView) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(clickView);
        registerViews(container, clickViews);
    }

    /** Binds the container and its click views to the source's ad; each source does its own. */
    protected void registerViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
    }

    /** The ad was shown. */
    protected void notifyAdShow() {
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }

    /** The ad was clicked. */
    protected void notifyAdClick() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    /** The drawable of the source's ad mark, 0 for none. */
    public abstract int getAdTag();

    /** The source's own view of the ad (its video), or null. */
    public abstract View getAdvancedView();

    public abstract String getBtnText();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrlList();

    public abstract String getSource();

    public abstract String getSourceType();

    public abstract String getTitle();

    /** Whether the ad installs an app. */
    public abstract boolean isIsApp();

    /** Lets the ad go: it is no longer bound to the app's views. */
    public abstract void unRegisterView();
}
