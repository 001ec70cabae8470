/*
 * Adapts a hudong ad data object to the NativeAdData interface read by the rest of the ad code.
 * Registering a view hands it to the ad data and then reports the show through notifyAdShow. The
 * getters map the data's image to both the icon and a one-item image list, and its label to both
 * title and source. Button text, description and advanced view are null, the tag is 0 and isIsApp
 * is false. Each overridden method wraps its work in the same start and elapsed time measurement.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The type argument fixes the inherited adData field to the hudong data class, so getters call its
 * methods directly.
 */
public class HudongAdWrapper extends NativeAdData<com.telmeno.core.adcore.ad.adsources.hudong_ad.data.u13b5> {
    public HudongAdWrapper(com.telmeno.core.adcore.ad.adsources.hudong_ad.data.u13b5 adData, @Nullable IAdListener listener) {
        super(adData, listener);
    }

    @Override
    public void doRegister(@NonNull ViewGroup group, @NonNull View view) {
        long startTime = System.currentTimeMillis();

        // The view is handed to the ad data first and the show is reported after. Both steps run
        // on every call, so registering twice reports the show twice.
        adData.regView(view);
        notifyAdShow();

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666250771648L) System.out.println(elapsed + "");
    }

    @Override
    public int getAdTag() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666250771648L) System.out.println(elapsed + "");

        return 0;
    }

    @Override
    public View getAdvancedView() {
        long startTime = System.currentTimeMillis();

        View advancedView = null;

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666250771648L) System.out.println(elapsed + "");

        return advancedView;
    }

    @Override
    public String getBtnText() {
        long startTime = System.currentTimeMillis();

        String btnText = null;

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666250771648L) System.out.println(elapsed + "");

        return btnText;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();

        String description = null;

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666250771648L) System.out.println(elapsed + "");

        return description;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();

        // The icon and the image list below share the single image from getImage.
        String iconUrl = adData.getImage();

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666250771648L) System.out.println(elapsed + "");

        return iconUrl;
    }

    @Override
    public List<String> getImageUrlList() {
        long startTime = System.currentTimeMillis();

        // A new mutable list with exactly one entry is built on each call. If getImage returns
        // null, the list holds one null rather than being empty.
        List<String> imageUrls = new ArrayList<>();
        imageUrls.add(adData.getImage());

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666250771648L) System.out.println(elapsed + "");

        return imageUrls;
    }

    @Override
    public String getSource() {
        long startTime = System.currentTimeMillis();

        // Source and title both come from getLabel, so the two getters return the same value.
        String source = adData.getLabel();

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666250771648L) System.out.println(elapsed + "");

        return source;
    }

    @Override
    public String getSourceType() {
        long startTime = System.currentTimeMillis();

        // The source type does not depend on adData; it comes only from CryptoUtil.
        String sourceType = CryptoUtil.decrypt("");

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666250771648L) System.out.println(elapsed + "");

        return sourceType;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();

        String title = adData.getLabel();

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666250771648L) System.out.println(elapsed + "");

        return title;
    }

    @Override
    public boolean isIsApp() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666250771648L) System.out.println(elapsed + "");

        return false;
    }

    @Override
    public void unRegisterView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666250771648L) System.out.println(elapsed + "");
    }
}
