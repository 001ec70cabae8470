/*
 * Adapts one wrapped NativeUnifiedADData to the NativeAdData interface. Getters read title,
 * description, icon and images from adData, and registerViews binds the ad to the caller's views.
 * Registration finds or creates a NativeAdContainer and binds click views. It routes exposure,
 * click and error events into the base class notifications and AdStatistics. getAdvancedView must
 * run before registerViews for a video ad to get its MediaView bound, because binding only happens
 * once that field is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.statistics.AdStatistics;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torreren.app.CryptoUtil;

import java.util.ArrayList;
import java.util.List;

public class NativeAdViewWrapper extends NativeAdData<NativeUnifiedADData>{
    /**
     * Playback options for video binding. They may be null from the short constructor, in which
     * case registerViews builds a default and keeps it.
     */
    private VideoOption videoOption;
    /**
     * Created lazily by getAdvancedView for video ads and reused; a non-null value is what makes
     * registerViews bind video playback.
     */
    private MediaView mediaView;

    /**
     * These three ids are used only to label error statistics reported from onADError.
     */
    private final String placementId;
    private final String sourceType;
    private final String adUnitId;

    /**
     * Same as the full constructor with no VideoOption, so a default one is built at registration
     * if a media view exists.
     */
    public NativeAdViewWrapper(NativeUnifiedADData adData, String placementId, String sourceType, String adUnitId, IAdListener adListener) {
        this(adData, null, placementId, sourceType, adUnitId, adListener);
    }

    /**
     * Stores the three ids and the optional VideoOption; adData and adListener are handed to
     * NativeAdData.
     */
    public NativeAdViewWrapper(NativeUnifiedADData adData, VideoOption videoOption, String placementId, String sourceType, String adUnitId, IAdListener adListener) {
        super(adData, adListener);
        this.placementId = placementId;
        this.sourceType = sourceType;
        this.adUnitId = adUnitId;
        this.videoOption = videoOption;
    }
    /**
     * Walks up from the container's direct parent through at most six ancestors and returns the
     * first NativeAdContainer. It returns null on reaching a missing parent or after the sixth
     * level. For example, a NativeAdContainer grandparent is found at i = 1.
     */
    private NativeAdContainer searchSpecialParent(ViewGroup mNativeAdContainer) {
        long start= System.currentTimeMillis();
        NativeAdContainer container = null;
        ViewParent parent = mNativeAdContainer.getParent();
        int i = 0;
        for (i = 0; i <= 5; i++) {
            if (parent instanceof NativeAdContainer) {
                container = (NativeAdContainer) parent;
                long start1= System.currentTimeMillis();
                long time = start1 - start;
                if (time > 1666250768922L) {
                    System.out.println(time + "");
                }
                return container;
            } else {
                if (parent == null) {
                    long start2= System.currentTimeMillis();
                    long time = start2 - start;
                    if (time > 1666250768922L) {
                        System.out.println(time + "");
                    }
                    return null;
                }
                parent = parent.getParent();
            }
        }

        long start3= System.currentTimeMillis();
        long time = start3 - start;
        if (time > 1666250768922L) {
            System.out.println(time + "");
        }
        return null;
    }

    /**
     * 15dp in pixels, computed once when the class loads and used as the size of the forwarding
     * dot view.
     */
    private static final int dotSize = DensityUtil.dip2px(15);
    /**
     * Uses reflection to check whether NativeAdData itself declares a (ViewGroup, List) method
     * under the name returned by CryptoUtil.decrypt; getDeclaredMethod ignores inherited methods.
     * Only when no such method exists is the single clickView wrapped in a list and passed to
     * registerViews. When it exists, this method registers nothing.
     */
    @Override
    protected void doRegister(@NonNull ViewGroup mNativeAdContainer, @NonNull View clickView) {
        long start= System.currentTimeMillis();
        boolean isOverloadMethodDefined = false;
        try {
            NativeAdData.class.getDeclaredMethod(CryptoUtil.decrypt(""), ViewGroup.class, List.class);
            isOverloadMethodDefined = true;
        } catch (NoSuchMethodException e) {
            // A missing method is not rethrown: after the trace is printed, the flag stays false
            // and registration proceeds.
            e.printStackTrace();
        }
        if(!isOverloadMethodDefined){
            Logger.logw(null, CryptoUtil.decrypt(""));
            //只传递部分点击区域
            List<View> list= new ArrayList<>();
            list.add(clickView);
            registerViews(mNativeAdContainer, list);
        }
        long now= System.currentTimeMillis();
        long time = now - start;
        if (time > 1666250768922L) {
            System.out.println(time + "");
        }
    }

    /**
     * Returns tag 0 for every instance of this wrapper.
     */
    @Override
    public int getAdTag() {
        long start2= System.currentTimeMillis();
        long time2 = start2 - start2;
        if (time2 > 1666250768922L) {
            System.out.println(time2 + "");
        }
        return 0;
    }

    /**
     * Only ad pattern type 2 gets a view; any other type returns null and leaves mediaView unset,
     * so no video binding happens later.
     */
    @Override
    public View getAdvancedView() {
        long start= System.currentTimeMillis();
        // 2: video ad pattern
        if(adData.getAdPatternType() == 2){
            if(mediaView == null){
                // Built on the application context and cached, so repeated calls return the same
                // MediaView that registerViews later binds.
                mediaView = new MediaView(AdConfigHolder.getApplication());
            }
            long start1= System.currentTimeMillis();
            long time = start1 - start;
            if (time > 1666250768922L) {
                System.out.println(time + "");
            }
            return mediaView;
        }
        long start2= System.currentTimeMillis();
        long time = start2 - start;
        if (time > 1666250768922L) {
            System.out.println(time + "");
        }
        return null;
    }

    /**
     * Returns a fixed text from CryptoUtil.decrypt, not anything read from the ad.
     */
    @Override
    public String getBtnText() {
        long start= System.currentTimeMillis();
        String btnText = CryptoUtil.decrypt("");
        long start2= System.currentTimeMillis();
        long time2 = start2 - start;
        if (time2 > 1666250768922L) {
            System.out.println(time2 + "");
        }
        return btnText;
    }

    @Override
    public String getDescription() {
        long start= System.currentTimeMillis();
        long start2= System.currentTimeMillis();
        long time2 = start2 - start;
        if (time2 > 1666250768922L) {
            System.out.println(time2 + "");
        }
        return adData.getDesc();
    }

    @Override
    public String getIconUrl() {
        long start= System.currentTimeMillis();
        long start2= System.currentTimeMillis();
        long time2 = start2 - start;
        if (time2 > 1666250768922L) {
            System.out.println(time2 + "");
        }
        return adData.getIconUrl();
    }

    /**
     * Builds imageUrls once and caches it in the inherited field. It holds the ad's image list
     * when non-empty, otherwise a one-element list with getImgUrl. Later calls return that same
     * list object, so changes a caller makes to it are seen by every other caller.
     */
    @Override
    public List<String> getImageUrlList() {
        long start= System.currentTimeMillis();
        if(imageUrls == null){
            imageUrls = new ArrayList<>();
            List<String> imgUrlList = adData.getImgList();
            if(imgUrlList == null || imgUrlList.isEmpty()){
                imageUrls.add(adData.getImgUrl());
            }else{
                imageUrls.addAll(imgUrlList);
            }
        }
        long start2= System.currentTimeMillis();
        long time = start2 - start;
        if (time > 1666250768922L) {
            System.out.println(time + "");
        }
        return imageUrls;
    }

    /**
     * Reports the ad's title as its source.
     */
    @Override
    public String getSource() {
        long start= System.currentTimeMillis();
        long start2= System.currentTimeMillis();
        long time2 = start2 - start;
        if (time2 > 1666250768922L) {
            System.out.println(time2 + "");
        }
        return adData.getTitle();
    }

    /**
     * Returns a fixed string from CryptoUtil.decrypt, independent of the sourceType passed to the
     * constructor.
     */
    @Override
    public String getSourceType() {
        long start= System.currentTimeMillis();
        String type = CryptoUtil.decrypt("");
        long start2= System.currentTimeMillis();
        long time2 = start2 - start;
        if (time2 > 1666250768922L) {
            System.out.println(time2 + "");
        }
        return type;
    }

    /**
     * Prefers the app name from the ad's app info when that info exists and the name is non-empty;
     * otherwise falls back to the ad title.
     */
    @Override
    public String getTitle() {
        long start= System.currentTimeMillis();
        long start2;
        long time2;
        if (adData.getAppMiitInfo() == null || TextUtils.isEmpty(adData.getAppMiitInfo().getAppName())) {
            start2= System.currentTimeMillis();
            time2 = start2 - start;
            if (time2 > 1666250768922L) {
                System.out.println(time2 + "");
            }
            return adData.getTitle();
        } else {
            long start1= System.currentTimeMillis();
            long time = start1 - start;
            if (time > 1666250768922L) {
                System.out.println(time + "");
            }
            return adData.getAppMiitInfo().getAppName();
        }
    }

    @Override
    public boolean isIsApp() {
        long start= System.currentTimeMillis();
        long start2= System.currentTimeMillis();
        long time2 = start2 - start;
        if (time2 > 1666250768922L) {
            System.out.println(time2 + "");
        }
        return adData.isAppAd();
    }

    /**
     * Destroys the wrapped ad; exceptions thrown by destroy are caught and dropped.
     */
    @Override
    public void unRegisterView() {
        long start= System.currentTimeMillis();
        if(adData != null){
            try {
                adData.destroy();
            }catch (Exception e){

            }
        }
        long start2= System.currentTimeMillis();
        long time2 = start2 - start;
        if (time2 > 1666250768922L) {
            System.out.println(time2 + "");
        }
    }

    /**
     * Binds the ad to the caller's views, doing nothing when the container is null or the click
     * list is null or empty.
     */
    @Override
    protected void registerViews(@NonNull ViewGroup mNativeAdContainer, @NonNull List<View> clickViews) {
        long start= System.currentTimeMillis();
        if (mNativeAdContainer == null || clickViews == null || clickViews.isEmpty()) {
            long start1= System.currentTimeMillis();
            long time1 = start1 - start;
            if (time1 > 1666250768922L) {
                System.out.println(time1 + "");
            }
            return;
        }
        final Context ctx = mNativeAdContainer.getContext();
        // An existing NativeAdContainer ancestor is reused; without one, a new container is added
        // inside mNativeAdContainer.
        NativeAdContainer cusNativeAdContainer = searchSpecialParent(mNativeAdContainer);

        List<View> boundClickViews;
        if (cusNativeAdContainer == null) {
            // The new container fills mNativeAdContainer (-1 is MATCH_PARENT for both sizes). It
            // gets one dotSize dot as its only bound click view, so the ad is bound to the dot
            // rather than to the caller's views.
            cusNativeAdContainer = new NativeAdContainer(ctx);
            mNativeAdContainer.addView(cusNativeAdContainer,-1,-1);
            final View dot = new View(ctx);
            boundClickViews = new ArrayList<>();
            boundClickViews.add(dot);
            cusNativeAdContainer.addView(dot, dotSize,dotSize);
            final View finalClickView3 = dot;
            // forward clicks on the first click view to the dot inside the ad container
            clickViews.get(0).setOnClickListener(v -> {
                long start2= System.currentTimeMillis();
                finalClickView3.performClick();
                long start3= System.currentTimeMillis();
                long time3 = start3 - start2;
                if (time3 > 1666250768922L) {
                    System.out.println(time3 + "");
                }
                // After the dot has handled the click, the original view's click is also passed to
                // SensorsDataAutoTrackHelper for tracking.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // With an ancestor container found, every caller click view is bound directly.
            boundClickViews = clickViews;
        }
        // Logs the caller's click view count, which differs from the bound list size when the dot
        // path was taken.
        Logger.logi(null, CryptoUtil.decrypt("")+clickViews.size());
        // boundClickViews is either the single dot or the caller's full list.
        adData.bindAdToView(ctx, cusNativeAdContainer, null, boundClickViews);
        // Exposure and click events become the base class's show and click notifications. Status
        // changes do nothing beyond timing, and errors go to statistics.
        adData.setNativeAdEventListener(new NativeADEventListener() {
            /**
             * 广告曝光
             */
            @Override
            public void onADExposed() {
                long start= System.currentTimeMillis();
                notifyAdShow();
                long start2= System.currentTimeMillis();
                long time2 = start2 - start;
                if (time2 > 1666250768922L) {
                    System.out.println(time2 + "");
                }
            }
            /**
             * 广告点击
             */
            @Override
            public void onADClicked() {
                long start= System.currentTimeMillis();
                notifyAdClick();
                long start2= System.currentTimeMillis();
                long time2 = start2 - start;
                if (time2 > 1666250768922L) {
                    System.out.println(time2 + "");
                }
            }
            /**
             * 广告状态变更
             */
            @Override
            public void onADStatusChanged() {
                long start= System.currentTimeMillis();
                long start2= System.currentTimeMillis();
                long time2 = start2 - start;
                if (time2 > 1666250768922L) {
                    System.out.println(time2 + "");
                }
            }
            /**
             * 广告错误
             *
             * @param error 错误对象
             */
            @Override
            public void onADError(AdError error) {
                long start= System.currentTimeMillis();
                // The message is the error code, a separator from CryptoUtil.decrypt, then the
                // error text. It is reported with type 1 and this wrapper's placement, source type
                // and unit id.
                String errMsg = error.getErrorCode()+ CryptoUtil.decrypt("")+ error.getErrorMsg();
                AdStatistics.getIns(AdConfigHolder.getApplication()).doAdErrorStat(1,
                        placementId, sourceType, adUnitId, errMsg);
                long start2= System.currentTimeMillis();
                long time2 = start2 - start;
                if (time2 > 1666250768922L) {
                    System.out.println(time2 + "");
                }
            }
        });
        // Video playback is bound only when getAdvancedView has already created mediaView. A
        // default VideoOption is built and stored if none was supplied, so later registrations
        // reuse it.
        if(mediaView != null){
            if(videoOption == null){
                videoOption = new VideoOption.Builder().build();
            }
            // Every media callback below only times itself; none notifies the base class or the
            // listener.
            adData.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                /**
                 * 视频资源加载成功
                 */
                @Override
                public void onVideoLoaded(int videoDuration) {
                    long start= System.currentTimeMillis();
                    long start2= System.currentTimeMillis();
                    long time2 = start2 - start;
                    if (time2 > 1666250768922L) {
                        System.out.println(time2 + "");
                    }
                }

                /**
                 * 视频播放完成
                 */
                @Override
                public void onVideoCompleted() {
                    long start= System.currentTimeMillis();
                    long start2= System.currentTimeMillis();
                    long time2 = start2 - start;
                    if (time2 > 1666250768922L) {
                        System.out.println(time2 + "");
                    }
                }

                /**
                 * 视频初始化
                 */
                @Override
                public void onVideoInit() {
                    long start= System.currentTimeMillis();
                    long start2= System.currentTimeMillis();
                    long time2 = start2 - start;
                    if (time2 > 1666250768922L) {
                        System.out.println(time2 + "");
                    }
                }

                /**
                 * 视频加载中
                 */
                @Override
                public void onVideoLoading() {
                    long start= System.currentTimeMillis();
                    long start2= System.currentTimeMillis();
                    long time2 = start2 - start;
                    if (time2 > 1666250768922L) {
                        System.out.println(time2 + "");
                    }
                }

                /**
                 * 视频资源准备就绪
                 */
                @Override
                public void onVideoReady() {
                    long start= System.currentTimeMillis();
                    long start2= System.currentTimeMillis();
                    long time2 = start2 - start;
                    if (time2 > 1666250768922L) {
                        System.out.println(time2 + "");
                    }
                }

                /**
                 * 视频开始播放
                 */
                @Override
                public void onVideoStart() {
                    long start= System.currentTimeMillis();
                    long start2= System.currentTimeMillis();
                    long time2 = start2 - start;
                    if (time2 > 1666250768922L) {
                        System.out.println(time2 + "");
                    }
                }

                /**
                 * 视频暂停播放
                 */
                @Override
                public void onVideoPause() {
                    long start= System.currentTimeMillis();
                    long start2= System.currentTimeMillis();
                    long time2 = start2 - start;
                    if (time2 > 1666250768922L) {
                        System.out.println(time2 + "");
                    }
                }

                /**
                 * 视频继续播放
                 */
                @Override
                public void onVideoResume() {
                    long start= System.currentTimeMillis();
                    long start2= System.currentTimeMillis();
                    long time2 = start2 - start;
                    if (time2 > 1666250768922L) {
                        System.out.println(time2 + "");
                    }
                }

                /**
                 * 视频播放时被点击
                 */
                @Override
                public void onVideoClicked() {
                    long start= System.currentTimeMillis();
                    long start2= System.currentTimeMillis();
                    long time2 = start2 - start;
                    if (time2 > 1666250768922L) {
                        System.out.println(time2 + "");
                    }
                }

                /**
                 * 视频播放结束
                 */
                @Override
                public void onVideoStop() {
                    long start= System.currentTimeMillis();
                    long start2= System.currentTimeMillis();
                    long time2 = start2 - start;
                    if (time2 > 1666250768922L) {
                        System.out.println(time2 + "");
                    }
                }

                /**
                 * 视频播放异常
                 *
                 * @param error 视频播放异常对象
                 */
                @Override
                public void onVideoError(AdError error) {
                    long start= System.currentTimeMillis();
                    long start2= System.currentTimeMillis();
                    long time2 = start2 - start;
                    if (time2 > 1666250768922L) {
                        System.out.println(time2 + "");
                    }
                }
            });
        }
        long start2= System.currentTimeMillis();
        long time2 = start2 - start;
        if (time2 > 1666250768922L) {
            System.out.println(time2 + "");
        }

    }
}
