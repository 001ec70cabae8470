/*
 * Adapts a TTNativeAd from the ad SDK to the NativeAdData base. The getters read source, title,
 * description, icon, images, view, interaction type and button text straight from the wrapped
 * adData. Registration hands the host's views to the SDK and turns its click and show callbacks
 * into notifyAdClick and notifyAdShow on the base class. The AdLoader passed in is used only to
 * build the download listener attached during registration. unRegisterView destroys the wrapped
 * SDK ad and discards any exception this raises.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.csjcore.R;
import com.torreren.app.CryptoUtil;

import java.util.ArrayList;
import java.util.List;

public class CsjNativeAd extends NativeAdData<TTNativeAd> {
    /**
     * Given to every AdDownloadListener created in registerViews, and not read anywhere else in
     * this class.
     */
    private AdLoader adLoader;

    public CsjNativeAd(TTNativeAd ad, IAdListener iAdListener, AdLoader adLoader) {
        super(ad, iAdListener);
        this.adLoader = adLoader;
    }

    /**
     * 注册View
     *
     * @param parentView
     * @param clickView
     */
    @Override
    public void doRegister(@NonNull ViewGroup parentView, @NonNull View clickView) {
        // doRegister registers views itself only when the base class lacks a method with the
        // decrypted name and a (ViewGroup, List) signature. In that case it logs a warning and
        // calls registerViews with the single click view wrapped in a list. When the method is
        // found, nothing is registered here.
        long startTime = System.currentTimeMillis();

        //检查基类中是否声明了对应的方法，没有则直接调用 registerViews 注册。
        boolean haveNewMethod = true;
        try {
            // getDeclaredMethod sees only methods declared directly in NativeAdData, not inherited
            // ones, so a method that exists only in a superclass still counts as missing.
            NativeAdData.class.getDeclaredMethod(CryptoUtil.decrypt(""), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            haveNewMethod = false;
        }

        if (!haveNewMethod) {
            Logger.logw(null, CryptoUtil.decrypt(""));
            // registerViews takes a list, so the one click view becomes a list of size one.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            registerViews(parentView, clickViews);
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1666250766090L + 1) {
            System.out.println(useTime + "");
        }
    }

    @Override
    public int getAdTag() {
        long startTime = System.currentTimeMillis();

        int tag = R.drawable.sceneadsdk_module_csj_ad_tag;

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1666250766090L + 1) {
            System.out.println(useTime + "");
        }
        return tag;

    }

    /**
     * 注册View
     *
     * @param viewGroup
     * @param clickViews
     */
    @Override
    protected void registerViews(@NonNull ViewGroup viewGroup, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();


        // Registration happens only with a non-null adData and at least one click view; with an
        // empty or null list the whole call does nothing.
        if (adData != null && clickViews != null && clickViews.size() > 0) {
            // With no parent given, the first click view stands in for it: that view itself if it
            // is a ViewGroup, otherwise its parent, and null when it has neither.
            if (viewGroup == null) {
                View childView = clickViews.get(0);
                if (childView instanceof ViewGroup) {
                    viewGroup = (ViewGroup) childView;
                } else if (childView.getParent() != null) {
                    viewGroup = (ViewGroup) childView.getParent();
                } else {
                    viewGroup = null;
                }
            }
            // Two separate copies of the caller's list are made, so every click view is also
            // passed as a creative view, and later edits to the caller's list do not reach the
            // SDK.
            List<View> creativeViews = new ArrayList<>(clickViews);
            List<View> clickViews1 = new ArrayList<>(clickViews);
            // The download listener is attached before registerViewForInteraction, so it is
            // already in place when the first interaction arrives.
            adData.setDownloadListener(new AdDownloadListener(adLoader));
            // The plain click and creative click callbacks both lead to the same notifyAdClick, so
            // the base class cannot tell them apart; onAdShow leads to notifyAdShow.
            adData.registerViewForInteraction(viewGroup, clickViews1, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    notifyAdClick();

                    long useTime = System.currentTimeMillis() - startTime;
                    if (useTime > 1666250766090L) {
                        System.out.println(useTime + "");
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    notifyAdClick();
                    long useTime = System.currentTimeMillis() - startTime;
                    if (useTime > 1666250766090L) {
                        System.out.println(useTime + "");
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    notifyAdShow();

                    long useTime = System.currentTimeMillis() - startTime;
                    if (useTime > 1666250766090L) {
                        System.out.println(useTime + "");
                    }
                }
            });
        }

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1666250766091L) {
            System.out.println(useTime + "");
        }
    }

    @Override
    public String getSourceType() {
        long startTime = System.currentTimeMillis();

        // The same decrypted constant for every instance; it does not depend on adData.
        String st = CryptoUtil.decrypt("");

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1666250766091L) {
            System.out.println(useTime + "");
        }
        return st;
    }

    @Override
    public String getSource() {
        long startTime = System.currentTimeMillis();

        // Passes the SDK value through unchanged. Like the other getters that read adData, this
        // throws NullPointerException when adData is null.
        String s = adData.getSource();

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1666250766091L) {
            System.out.println(useTime + "");
        }
        return s;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();

        String s = adData.getTitle();

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1666250766091L) {
            System.out.println(useTime + "");
        }
        return s;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();

        String s = adData.getDescription();

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1666250766091L) {
            System.out.println(useTime + "");
        }
        return s;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();

        TTImage icon = adData.getIcon();
        // When the SDK gives no icon, the method returns null rather than an empty string, so
        // callers must handle a missing URL.
        if (icon != null) {
            String iconUrl = icon.getImageUrl();

            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1666250766091L) {
                System.out.println(useTime + "");
            }
            return iconUrl;
        }

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1666250766091L) {
            System.out.println(useTime + "");
        }
        return null;
    }

    @Override
    public List<String> getImageUrlList() {
        long startTime = System.currentTimeMillis();

        // The list is built once and cached in imageUrls, so later changes to the SDK's image list
        // are not seen. A null image list gives an empty list, not null, and the cached list
        // itself is returned, so a caller's edits change what later calls see.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<TTImage> images = adData.getImageList();
            if (images != null) {
                for (TTImage image : images) {
                    imageUrls.add(image.getImageUrl());
                }
            }
        }
        List<String> urls = imageUrls;

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1666250766091L) {
            System.out.println(useTime + "");
        }
        return urls;
    }

    @Override
    public View getAdvancedView() {
        long startTime = System.currentTimeMillis();

        View v = adData.getAdView();

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1666250766091L) {
            System.out.println(useTime + "");
        }
        return v;
    }

    @Override
    public boolean isIsApp() {
        long startTime = System.currentTimeMillis();

        // 4 为下载类交互
        boolean isApp = adData.getInteractionType() == 4;

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1666250766091L) {
            System.out.println(useTime + "");
        }
        return isApp;
    }

    @Override
    public String getBtnText() {
        long startTime = System.currentTimeMillis();

        String btnTxt = adData.getButtonText();
        // A null or empty SDK button text is replaced by the decrypted fallback string, so an
        // empty SDK value is never returned.
        if (TextUtils.isEmpty(btnTxt)) {
            btnTxt = CryptoUtil.decrypt("");
        }

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1666250766091L) {
            System.out.println(useTime + "");
        }
        return btnTxt;
    }

    @Override
    public void unRegisterView() {
        long startTime = System.currentTimeMillis();

        // Any exception from destroy is discarded, so unRegisterView never throws, even when
        // adData is null or already destroyed.
        try {
            adData.destroy();
        } catch (Exception e) {
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1666250766091L) {
            System.out.println(useTime + "");
        }
    }
}
