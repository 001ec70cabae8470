/*
 * Loads template-rendered express ads through vfNative using the key from the ConfigBuilder, wraps
 * each result in an AdWrapper2 carrying the builder's callback, and returns the list to the
 * AdLoadListener. For each ad it attaches interaction and video listeners that report show, click
 * and playback events to AdEventReporter and pass a map of ad_id, request_id and extras to the
 * IDPAdListener registered under adConfig.getKey() in AdManager2's listenerMap. Failures go
 * through notifyLoadFailed, which informs the caller, the reporter and that same listener.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模板渲染广告加载器
 */
public class NativeExpressAdLoader extends AdLoaderBase {

    public NativeExpressAdLoader(AdContext adContext) {
        super(adContext);
    }

    @Override
    protected void doLoad(ConfigBuilder builder, final AdLoader.AdLoadListener listener) {
        // A null builder or empty key fails at once with code 0, and no SDK request is made.
        if (builder == null || TextUtils.isEmpty(builder.key)) {
            notifyLoadFailed(listener, 0, "adm is null");
            LG.d("AdLog-LoaderMix4VfNativeExpress", "load ad error rit: " + adConfig.getId() + ", code = 0, msg = adm is null");
            return;
        }
        // The slot comes from the base builder with the key passed as its bid.
        VfSlot slot = createBuilder().withBid(builder.key).build();

        vfNative.loadNtExpressVn(slot, new TTVfNative.NtExpressVfListener() {
            @Override
            public void onError(int code, String msg) {
                // SDK errors take the same path as the early failure, carrying the SDK's code and
                // message.
                notifyLoadFailed(listener, code, msg);
                LG.d("AdLog-LoaderMix4VfNativeExpress", "load ad error rit: " + adConfig.getId() + ", code = " + code + ", msg = " + msg);

            }

            @Override
            public void onNtExpressVnLoad(List<TTNtExpressObject> ads) {
                // A null list is reported as zero loaded and returns without calling onLoadSuccess
                // or onLoadFail, so the caller gets no answer.
                if (ads == null) {
                    AdEventReporter.getInstance().reportLoad(adConfig, 0);
                    return;
                }
                AdEventReporter.getInstance().reportLoad(adConfig, ads.size());
                LG.d("AdLog-LoaderMix4VfNativeExpress", "load ad rit: " + adConfig.getId() + ", size = " + ads.size());
                // An empty list goes on: onLoadSuccess gets an empty list, and the request-success
                // map carries ad_count 0 and an empty request_id.
                List<AdCallbackHolder> list = new ArrayList<>();
                String requestId = "";
                for (final TTNtExpressObject ad : ads) {
                    final AdWrapper2 adWrapper = new AdWrapper2(ad, System.currentTimeMillis());
                    adWrapper.setCallback(builder.callback);
                    list.add(adWrapper);

                    // Overwritten on each pass, so the request-success map sent at the end carries
                    // the last ad's request id; three ads give the third ad's id.
                    requestId = AdUtils.getRequestId(ad);
                    // Read once per ad at load time and reused by every event map below, while
                    // request_id is read again each time an event fires.
                    final Map<String, Object> extras = AdUtils.getExtras(ad);

                    ad.setExpressInteractionListener(new TTNtExpressObject.ExpressNtInteractionListener() {
                        @Override
                        public void onShow(View view, int i) {
                            AdEventReporter.getInstance().reportShow(adConfig);
                            LG.d("AdLog-LoaderMix4VfNativeExpress", "native ad show");
                            // The wrapper's listener is read when the event fires and skipped if
                            // none is set.
                            if (adWrapper != null && adWrapper.getListener() != null) {
                                adWrapper.getListener().onShow(adWrapper);
                            }
                            // The DP listener is only called when listenerMap exists and holds an
                            // entry for this config's key; extras are added after ad_id and
                            // request_id, so an extras entry of either name replaces it.
                            if (AdManager2.getInstance().listenerMap != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("ad_id", adConfig.getId());
                                map.put("request_id", AdUtils.getRequestId(ad));
                                if (extras != null) map.putAll(extras);
                                IDPAdListener listener = AdManager2.getInstance().listenerMap.get(adConfig.getKey());
                                if (listener != null) {
                                    listener.onDPAdShow(map);
                                }
                            }
                        }

                        @Override
                        public void onClicked(View view, int i) {
                            AdEventReporter.getInstance().reportClick(adConfig);
                            LG.d("AdLog-LoaderMix4VfNativeExpress", "native ad clicked");
                            if (adWrapper != null && adWrapper.getListener() != null) {
                                adWrapper.getListener().onClicked(view, adWrapper);
                            }
                            if (AdManager2.getInstance().listenerMap != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("ad_id", adConfig.getId());
                                map.put("request_id", AdUtils.getRequestId(ad));
                                if (extras != null) map.putAll(extras);
                                IDPAdListener listener = AdManager2.getInstance().listenerMap.get(adConfig.getKey());
                                if (listener != null) {
                                    listener.onDPAdClicked(map);
                                }
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            // Render results go only to the wrapper's listener, not to the
                            // reporter or the DP listener.
                            LG.d("AdLog-LoaderMix4VfNativeExpress", "native ad render fail code = " + code + ", msg = " + msg);
                            if (adWrapper != null && adWrapper.getListener() != null) {
                                adWrapper.getListener().onRenderFail(adWrapper, msg, code);
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            LG.d("AdLog-LoaderMix4VfNativeExpress", "native ad render success");
                            if (adWrapper != null && adWrapper.getListener() != null) {
                                adWrapper.getListener().onRenderSuccess(adWrapper, width, height);
                            }
                        }
                    });
                    // Rendering starts after the interaction listener is attached, so
                    // onRenderSuccess or onRenderFail above receives the outcome.
                    ad.render();
                    // Only start, continue, pause and complete are reported; load, error, retry
                    // and progress callbacks do nothing.
                    ad.setVideoListener(new TTNtExpressObject.ExpressVideoListener() {

                        @Override
                        public void onVideoLoad() {

                        }

                        @Override
                        public void onVideoError(int i, int i1) {

                        }

                        @Override
                        public void onVideoStartPlay() {
                            // Each reported playback event builds the same map as onShow and calls
                            // the matching onDPAdPlay method.
                            AdEventReporter.getInstance().reportVideoStart(adConfig);
                            if (AdManager2.getInstance().listenerMap != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("ad_id", adConfig.getId());
                                map.put("request_id", AdUtils.getRequestId(ad));
                                if (extras != null) map.putAll(extras);
                                IDPAdListener listener = AdManager2.getInstance().listenerMap.get(adConfig.getKey());
                                if (listener != null) {
                                    listener.onDPAdPlayStart(map);
                                }
                            }
                        }

                        @Override
                        public void onVideoContinuePlay() {
                            AdEventReporter.getInstance().reportVideoContinue(adConfig);
                            if (AdManager2.getInstance().listenerMap != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("ad_id", adConfig.getId());
                                map.put("request_id", AdUtils.getRequestId(ad));
                                if (extras != null) map.putAll(extras);
                                IDPAdListener listener = AdManager2.getInstance().listenerMap.get(adConfig.getKey());
                                if (listener != null) {
                                    listener.onDPAdPlayContinue(map);
                                }
                            }
                        }

                        @Override
                        public void onVideoPaused() {
                            AdEventReporter.getInstance().reportVideoPause(adConfig);
                            if (AdManager2.getInstance().listenerMap != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("ad_id", adConfig.getId());
                                map.put("request_id", AdUtils.getRequestId(ad));
                                if (extras != null) map.putAll(extras);
                                IDPAdListener listener = AdManager2.getInstance().listenerMap.get(adConfig.getKey());
                                if (listener != null) {
                                    listener.onDPAdPlayPause(map);
                                }
                            }
                        }

                        @Override
                        public void onClickRetry() {

                        }

                        @Override
                        public void onVideoComplete() {
                            AdEventReporter.getInstance().reportVideoComplete(adConfig);
                            if (AdManager2.getInstance().listenerMap != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("ad_id", adConfig.getId());
                                map.put("request_id", AdUtils.getRequestId(ad));
                                if (extras != null) map.putAll(extras);
                                IDPAdListener listener = AdManager2.getInstance().listenerMap.get(adConfig.getKey());
                                if (listener != null) {
                                    listener.onDPAdPlayComplete(map);
                                }
                            }
                        }

                        @Override
                        public void onProgressUpdate(long l, long l1) {

                        }
                    });
                }
                // The wrappers reach the caller before the request-success event goes to the DP
                // listener.
                if (listener != null) {
                    listener.onLoadSuccess(list);
                }
                if (AdManager2.getInstance().listenerMap != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("ad_id", adConfig.getId());
                    map.put("ad_count", ads.size());
                    map.put("request_id", requestId);
                    IDPAdListener listener = AdManager2.getInstance().listenerMap.get(adConfig.getKey());
                    if (listener != null) {
                        listener.onDPAdRequestSuccess(map);
                    }
                }
            }
        });
    }

    private void notifyLoadFailed(AdLoader.AdLoadListener listener, int errCode, String errMsg) {
        // Order: the caller first, then the event reporter, then the DP listener, whose map holds
        // only ad_id.
        if (listener != null) {
            listener.onLoadFail(errCode, errMsg);
        }
        AdEventReporter.getInstance().reportFail(adConfig, errCode, errMsg);
        if (AdManager2.getInstance().listenerMap != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adConfig.getId());
            IDPAdListener listener2 = AdManager2.getInstance().listenerMap.get(adConfig.getKey());
            if (listener2 != null) {
                listener2.onDPAdRequestFail(errCode, errMsg, map);
            }
        }
    }

    @Override
    public String getBiddingToken2() {
        // prepare() runs first; the token is then requested from TTVfSdk's manager for a base slot
        // without the bid key that doLoad sets.
        prepare();
        return TTVfSdk.getVfManager().getBiddingToken(createBuilder().build(), true, 5);
    }

    @Override
    public void release() {

    }

    @Override
    protected void onReset() {

    }
}
