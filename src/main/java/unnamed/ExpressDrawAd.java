/*
 * Requests a single express draw-feed ad through the ad SDK, renders it, and later attaches its
 * view to the caller's banner container. loadAd builds an AdSlot sized to the container or the
 * screen. On success it keeps the first returned ad in expressAd, wires the download and
 * interaction listeners, then calls render. A load error, an empty result or a render failure
 * moves on through loadNext. The owner hears onAdLoaded only on render success, which is when
 * doShow has a view to attach; getBiddingToken builds the same slot for bidding, and destroy
 * releases expressAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class ExpressDrawAd extends BiddingAdLoader {

  public  ExpressDrawAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams requestInfo,String configPositionId) {
    super(context, adSource, positionConfigItem, listener, requestInfo, configPositionId);
  }

  /**
   * Holds the first ad from the last successful load; null before loading and after destroy, and
   * read by doShow, destroy and readAdvertiserInfo.
   */
  TTNativeExpressAd expressAd;

  @Override
  protected void loadAd() {
    long start = System.currentTimeMillis();
    AdSlot adSlot = creatAdSlot();
    createAdNative2().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
      @Override
      public void onError(int code, String message) {
        long start = System.currentTimeMillis();
        Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + code + CryptoUtil.decrypt("") + message);
        // The failure is recorded with code and message joined, then the next source is tried.
        loadFailStat(code + CryptoUtil.decrypt("") + message);
        loadNext();
        long end = System.currentTimeMillis();
        if (end - start > 1666250766103L) {
          System.out.println(end - start + "");
        }
      }

      @Override
      public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        long start = System.currentTimeMillis();
        // A null or empty list moves on to the next source like an error, but records no failure
        // stat.
        if(ads == null ||  ads.size()  == 0) {
          loadNext();
          long end = System.currentTimeMillis();
          if (end - start > 1666250766103L) {
            System.out.println(end - start + "");
          }
          return;
        }
        // Only the first ad is used, which matches the slot's ad count of 1.
        expressAd = ads.get(0);
        // Request ids are taken from the ad's media extra info and stored through the base class.
        setRequestIds(expressAd.getMediaExtraInfo());
        expressAd.setCanInterruptVideoPlay(true);
        // Passes this loader so the download listener can copy its placement, position and source
        // into the install record.
        expressAd.setDownloadListener(new AdDownloadListener(ExpressDrawAd.this));
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
          @Override
          public void onAdClicked(View view, int i) {
            long start = System.currentTimeMillis();
            if(adListener != null) {
              adListener.onAdClicked();
            }
            long end = System.currentTimeMillis();
            if (end - start > 1666250766102L) {
              System.out.println(end - start + "");
            }
          }

          @Override
          public void onAdShow(View view, int i) {
            long start = System.currentTimeMillis();
            if(adListener != null) {
              adListener.onAdShowed();
            }
            long end = System.currentTimeMillis();
            if (end - start > 1666250766102L) {
              System.out.println(end - start + "");
            }
          }

          @Override
          public void onRenderFail(View view, String message, int code) {
            long start = System.currentTimeMillis();
            Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + message);
            // Here the next source is tried before the failure is recorded, the reverse of the
            // order in onError.
            loadNext();
            loadFailStat(code + CryptoUtil.decrypt("") + message);
            long end = System.currentTimeMillis();
            if (end - start > 1666250766102L) {
              System.out.println(end - start + "");
            }
          }

          @Override
          public void onRenderSuccess(View view, float v, float v1) {
            long start = System.currentTimeMillis();
            if(adListener != null) {
              // Loaded is reported only after rendering succeeds, so a later doShow has a ready
              // view.
              adListener.onAdLoaded();
            }
            long end = System.currentTimeMillis();
            if (end - start > 1666250766102L) {
              System.out.println(end - start + "");
            }
          }
        });
        // The result of rendering arrives through onRenderSuccess or onRenderFail above, not
        // through this call.
        expressAd.render();
        long end = System.currentTimeMillis();
        if (end - start > 1666250766103L) {
          System.out.println(end - start + "");
        }
      }
    });
    long end = System.currentTimeMillis();
    if (end - start > 1666250766103L) {
      System.out.println(end - start + "");
    }
  }

  private AdSlot creatAdSlot() {
    long start = System.currentTimeMillis();
    // Defaults to the full app screen size in pixels, replaced only when the banner container is
    // laid out with both sides positive. Example: a 1080x600 container gives an express size of
    // px2dip(1080) by px2dip(600), while a container that reports 0 for either side keeps the
    // screen size.
    int expressViewWidth = ScreenUtils.getAppScreenWidth();
    int expressViewHeight = ScreenUtils.getAppScreenHeight();
    if(params != null) {
      ViewGroup bannerContainer = params.getBannerContainer();
      if(bannerContainer != null) {
        int containerWidth = bannerContainer.getWidth();
        int containerHeight = bannerContainer.getHeight();
        if(containerWidth > 0 && containerHeight > 0) {
          expressViewHeight = containerHeight;
          expressViewWidth = containerWidth;
        }
      }
    }

    // The express size is given in dp while the image size stays in raw pixels; one ad is
    // requested, with deep links allowed.
    AdSlot.Builder builder = new AdSlot.Builder()
        .setCodeId(this.positionId)
        .setSupportDeepLink(true)
        .setAdCount(1)
        .setExpressViewAcceptedSize(DensityUtil.px2dip(expressViewWidth), DensityUtil.px2dip(expressViewHeight))
        .setImageAcceptedSize(expressViewWidth, expressViewHeight)
        .setOrientation(1);
    // When a bid response is present, it is attached so the slot loads that bid.
    if (!TextUtils.isEmpty(bidAdm)) {
      builder.withBid(bidAdm);
    }
    // Base-class extra parameters are added after the fixed settings and before the slot is built.
    applyExtraParams(builder);
    AdSlot adSlot = builder.build();
    long end = System.currentTimeMillis();
    if (end - start > 1666250766103L) {
      System.out.println(end - start + "");
    }
    return adSlot;
  }

  @Override
  protected void doShow(Activity activity) {
    long start = System.currentTimeMillis();
    // The view is added only when it has no parent, since adding a view that already has a parent
    // throws and a second call must not attach it twice.
    if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
      if(params != null && params.getBannerContainer() != null) {
        params.getBannerContainer().addView(expressAd.getExpressAdView());
      }
    }
    long end = System.currentTimeMillis();
    if (end - start > 1666250766103L) {
      System.out.println(end - start + "");
    }
  }

  @Override
  public void destroy() {
    long start = System.currentTimeMillis();
    // Base cleanup runs first, then the SDK ad is destroyed and dropped so later doShow calls do
    // nothing.
    super.destroy();
    if (expressAd != null) {
      expressAd.destroy();
      expressAd = null;
    }
    long end = System.currentTimeMillis();
    if (end - start > 1666250766103L) {
      System.out.println(end - start + "");
    }
  }

  @Override
  protected String getBiddingToken() {
    long start = System.currentTimeMillis();
    AdSlot adSlot = creatAdSlot();
    // The token is computed from the same slot a real load would use; true and 9 are fixed
    // arguments to the SDK.
    String res = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 9);
    long end = System.currentTimeMillis();
    if (end - start > 1666250766103L) {
      System.out.println(end - start + "");
    }
    return res;
  }

  @Override
  protected Object getAdvertisersInformation() throws Throwable {
    long start = System.currentTimeMillis();
    JSONObject res = readAdvertiserInfo();
    long end = System.currentTimeMillis();
    if (end - start > 1666250766103L) {
      System.out.println(end - start + "");
    }
    return res;
  }


  // Reads the advertiser JSON from the SDK's internal ad object via reflection
  protected JSONObject readAdvertiserInfo() throws Throwable {
    long start = System.currentTimeMillis();
    // Walks two superclasses up from the ad's runtime class to a declared field, reads its value,
    // then calls a no-argument declared method on that value to get the JSON. A null expressAd, a
    // missing field or method, or a result that is not a JSONObject throws, which is why the
    // method declares Throwable.
    Field field1 = expressAd.getClass().getSuperclass().getSuperclass().getDeclaredField(CryptoUtil.decrypt(""));
    // The field is declared in an SDK superclass and must be made accessible before it can be
    // read.
    field1.setAccessible(true);

    Object o = field1.get(expressAd);
    Method method = o.getClass().getDeclaredMethod(CryptoUtil.decrypt(""));
    JSONObject jsonObject = (JSONObject) method.invoke(o);
    long end = System.currentTimeMillis();
    if (end - start > 1666250766103L) {
      System.out.println(end - start + "");
    }
    return jsonObject;
  }
}
