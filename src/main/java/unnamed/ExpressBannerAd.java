/*
 * Loads one native express banner ad sized to fit the banner container, then shows it inside that
 * container when asked. loadAd builds a listener that keeps the first returned view in adView,
 * records its eCPM, and passes load, exposure, click and close events to the outer listener. When
 * nothing arrives, it moves on to loadNext. doShow, the bidding reports and readAdvertiserJson all
 * read adView, so they only do something after a load has filled it. The controller destroys the
 * view through destroyAdView when it reclaims the wrapper frame.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.telmeno.core.adcore.ad.controller.AdViewController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.torreren.app.CryptoUtil;

import java.util.List;

import org.json.JSONObject;

public class ExpressBannerAd extends RewardVideoLoader {
	/**
	 * Only onADLoaded sets this, so it stays null until a load succeeds.
	 */
	private NativeExpressADView adView;

	public ExpressBannerAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String positionId) {
		super(ctx,adSource,positionConfigItem,adListener,params,positionId);
	}

	@Override
	protected void loadAd() {

		NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
			/**
			 * 广告加载成功的回调
			 */
			@Override
			public void onADLoaded(List<NativeExpressADView> adList) {
				Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
				// A null or empty list is treated as no fill and hands control to the next source,
				// the same as onNoAD.
				if (adList != null && !adList.isEmpty()) {
					// Only one ad is requested (loadAD(1)), so the first entry is the whole
					// result.
					adView = adList.get(0);
					AdData adData = adView.getBoundData();
					if (adData != null) {
						// Passes the bound data's price and level into the parent's eCPM
						// bookkeeping, which bidding uses later.
						updateCurEcpmPrice(adData.getECPM(), adData.getECPMLevel());
					}
					loadSucceed = true;

					if(ExpressBannerAd.this.adListener != null) {
						ExpressBannerAd.this.adListener.onAdLoaded();
					}

				} else {
					loadNext();
				}
			}

			/**
			 * 广告加载失败的回调
			 */
			@Override
			public void onNoAD(AdError error) {
				Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
				// Sends the tracking request, moves on to the next source, and then records the
				// SDK's error code and message for statistics.
				requestTrackingUrl("", 0, 3);
				loadNext();
				loadFailStat(error.getErrorCode() + CryptoUtil.decrypt("") + error.getErrorMsg());
			}

			/**
			 * 广告关闭的回调
			 */
			@Override
			public void onADClosed(NativeExpressADView adView) {
				Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));

				if(ExpressBannerAd.this.adListener != null) {
					ExpressBannerAd.this.adListener.onAdClosed();
				}

			}

			/**
			 * 模板广告渲染结束回调
			 */
			@Override
			public void onRenderSuccess(NativeExpressADView adView) {
				Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
			}

			/**
			 * 模板广告渲染失败回调
			 */
			@Override
			public void onRenderFail(NativeExpressADView adView) {
				Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
			}

			/**
			 * 广告曝光时的回调
			 */
			@Override
			public void onADExposure(NativeExpressADView adView) {
				Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
				if(ExpressBannerAd.this.adListener != null) {
					ExpressBannerAd.this.adListener.onAdShowed();
				}

			}

			/**
			 * 广告点击时的回调
			 */
			@Override
			public void onADClicked(NativeExpressADView adView) {
				Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
				if(ExpressBannerAd.this.adListener != null) {
					ExpressBannerAd.this.adListener.onAdClicked();
				}

			}

			/**
			 * 广告点击离开应用时的回调
			 */
			@Override
			public void onADLeftApplication(NativeExpressADView adView) {
				Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
			}
		};
		NativeExpressAD nativeExpressAD;
		// Uses the activity as the context when one is set, and otherwise the application.
		Context ctx = application;
		if(activity != null)
			ctx = activity;
		// Width is in dp. 320 is the fallback when there is no container or it has not been laid
		// out yet.
		int width = 320;

		if(this.params != null && this.params.getBannerContainer() != null) {
			//需要计算实际可用宽度，并转换为dp
			ViewGroup container = this.params.getBannerContainer();
			// Horizontal padding is subtracted from the width. For example, a 1080 px container
			// with 24 px padding on each side gives 1032 px, which is about 344 dp at density 3. A
			// width of zero before layout keeps the 320 default.
			int realPx = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
			if(realPx > 0) {
				width =  SizeUtils.px2dp(realPx);
			}
		}

		// extraParam goes to the SDK only when it is non-empty.
		if(TextUtils.isEmpty(extraParam)) {
			// The SDK picks the height because of AUTO_HEIGHT.
			nativeExpressAD = new NativeExpressAD(ctx, new ADSize(width, ADSize.AUTO_HEIGHT), positionId, adListener);
		} else {
			nativeExpressAD = new NativeExpressAD(ctx, new ADSize(width, ADSize.AUTO_HEIGHT), positionId, adListener, extraParam);
		}
		//视频仅在WiFi下自动播放，且静音
		nativeExpressAD.setVideoOption(new VideoOption.Builder()
				.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
				.setAutoPlayMuted(true)
				.build());
		nativeExpressAD.loadAD(1);

	}

	@Override
	public boolean isSupportCalculateECPM() {
		// Returns true because onADLoaded supplies the eCPM from the ad's bound data.
		return true;
	}

	@Override
	protected Object getAdvertisersInformation() throws Throwable {
		return readAdvertiserJson();
	}

	/**
	 * Follows three levels of fields inside adView by reflection, reads the last one from the
	 * superclass, and casts it to JSONObject. It throws if adView is null or any field is missing.
	 */
	protected JSONObject readAdvertiserJson() throws Throwable {
		//获得反射对象
		Object adViewRef = FieldReflector.getField(adView, adView.getClass(),CryptoUtil.decrypt(""));
		Object nativeViewRef = FieldReflector.getField(adViewRef, adViewRef.getClass(),CryptoUtil.decrypt(""));
		Object aData = FieldReflector.getField(nativeViewRef, nativeViewRef.getClass(),CryptoUtil.decrypt(""));
		JSONObject advertiserInformation = (JSONObject) FieldReflector.getField(aData, aData.getClass().getSuperclass(),CryptoUtil.decrypt(""));
		return advertiserInformation;
	}


	private void destroyAdView() {
		if(adView != null) {
			adView.destroy();
		}
	}

	@Override
	protected void doShow(Activity activity) {
		// Only shows a loaded view that is not already attached, so repeated calls never add it
		// twice.
		if(adView != null && adView.getParent() == null && params != null) {
			ViewGroup container = params.getBannerContainer();
			if(container != null) {
				FrameLayout outFrame;
				adView.render();
				// The wrapper frame fills the container's width and wraps its height. The ad
				// inside is centered at its own size.
				FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
				outFrame = new FrameLayout(activity);
				flp.gravity = Gravity.CENTER;
				container.addView(outFrame, flp);
				flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
				flp.gravity = Gravity.CENTER;
				outFrame.addView(adView, flp);
				//注册广告视图，回收时销毁广告
				AdViewController.regAdView(outFrame, adView, ()->{
					destroyAdView();
				});
			}
		}

	}

	@Override
	protected void reportBiddingWin() {
		if(adView != null) {
			// winPrice comes from the parent. Nothing is sent if no ad has loaded.
			adView.sendWinNotification(winPrice);
		}
	}


	@Override
	protected void reportBiddingLoss(String lossAdnId, int lossEcpm) {
		if(adView != null) {
			Logger.logd(AD_LOG_TAG,CryptoUtil.decrypt("")+getSource().getSourceType()+CryptoUtil.decrypt("")+positionId+CryptoUtil.decrypt("")+lossAdnId+CryptoUtil.decrypt("")+lossEcpm);
			// Sends the losing price and the competing source id to the SDK. It is skipped when no
			// ad has loaded.
			adView.sendLossNotification(lossEcpm, 1, lossAdnId);
		}

	}
}
