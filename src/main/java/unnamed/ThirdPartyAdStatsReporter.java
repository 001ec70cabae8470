/*
 * Builds one JSON event for each ad show, click, download, install, video or pre-download and
 * uploads it through ThirdPartyStatistics; ad errors go to an AdEventSender instead. Each of the
 * other event methods fixes an event type (show 0, click 1, install 2, video 3, download 4,
 * pre-download 5) and calls sendData. sendData fills in the id, names, type, sequence and request
 * fields, then the infoMap entries, a nested object holding the city and any extra params, and the
 * show and click counts when they are positive. uploadAdEventToYingzhong then picks a versionCode
 * by type, flattens a nested object into the top level and uploads the event. One instance, made
 * on the first getInstance call, holds the application context and the sender.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telmeno.core.base.common.ad.CyvoFenRequest;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;
import com.torreren.app.CryptoUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyAdStatsReporter {

    /**
     * This is the application context, which is used for the show and click counts and for the
     * upload.
     */
    private Context appContext;
    /**
     * Used only by adErrorStat; every other event goes through ThirdPartyStatistics.
     */
    private AdEventSender sender;

    private ThirdPartyAdStatsReporter(Context context) {
        // Both the reporter and its sender take the application context of whatever context the
        // first getInstance call passes.
        appContext = context.getApplicationContext();
        // 这里并不是泄漏 更何况也是applicationContext
        sender = new AdEventSender(context.getApplicationContext());
    }

    private static volatile ThirdPartyAdStatsReporter instance;
    public static ThirdPartyAdStatsReporter getInstance(Context context) {
        long start = System.currentTimeMillis();
        // Double-checked locking on the volatile field builds a single instance. The first
        // caller's context is the one kept, and later contexts are ignored.
        if (instance == null) {
            synchronized (ThirdPartyAdStatsReporter.class) {
                if (instance == null) {
                    instance = new ThirdPartyAdStatsReporter(context);
                }
            }
        }
        // As in every method here, the elapsed time is printed only past a fixed threshold, and
        // this never changes what the method does.
        long time = System.currentTimeMillis() - start;
        if(time > 1666250766542L){
            System.out.println(time+"");
        }
        return instance;
    }

    /**
     * 发送数据
     *
     * @param adId         广告 ID
     * @param adSourceName 广告源名称
     * @param adStyleName  广告位置
     * @param sequence     序号，大于 0 时才上报
     * @param type         事件类型
     * @param cyvoFenRequest CyvoFenRequest 对象，可为空
     */
    private void sendData(String adId,  String adSourceName, String adStyleName, int sequence, int type, CyvoFenRequest cyvoFenRequest, Map<String, Object> infoMap) {
        long start = System.currentTimeMillis();
        // Passes a null otherParam, so the nested object holds only the city.
        sendData(adId, adSourceName, adStyleName, sequence, type, cyvoFenRequest, infoMap, null);
        long time = System.currentTimeMillis() - start;
        if(time > 1666250766542L){
            System.out.println(time+"");
        }
    }



    private void uploadAdEventToYingzhong(@NonNull JSONObject jsonObject, int adType) {
        long start = System.currentTimeMillis();
        String versionCode = "";
        // Only types 0, 1, 3, 4 and 5 select a versionCode. Any other type leaves it empty and
        // returns below without uploading.
        switch (adType) {
            case 1:
                versionCode = CryptoUtil.decrypt("");
                break;
            case 5:
                versionCode = (CryptoUtil.decrypt(""));
                break;
            case 3:
                versionCode = CryptoUtil.decrypt("");
                break;
            case 0:
                versionCode = (CryptoUtil.decrypt(""));
                break;
            case 4:
                versionCode = (CryptoUtil.decrypt(""));
                break;
        }
        if(TextUtils.isEmpty(versionCode)){
            long time = System.currentTimeMillis() - start;
            if(time > 1666250766542L){
                System.out.println(time+"");
            }
            return;
        }
        // 将嵌套的对象展开到顶层
        JSONObject extra = jsonObject.optJSONObject(CryptoUtil.decrypt(""));
        // If the event holds a nested object under the key CryptoUtil.decrypt gives, that key is
        // removed and its entries are copied to the top level. A nested key that equals a
        // top-level key overwrites it.
        if (extra != null) {
            jsonObject.remove(CryptoUtil.decrypt(""));
            try {
                Iterator<String> iterator = extra.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    jsonObject.put(key,extra.opt(key));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The upload uses the shared ThirdPartyStatistics with the application context and the
        // chosen versionCode.
        ThirdPartyStatistics.getStatistics().execUpload(appContext,versionCode, jsonObject);

        long time = System.currentTimeMillis() - start;
        if(time > 1666250766542L){
            System.out.println(time+"");
        }

    }

    public void adClicked(CyvoFenRequest sra, String adSourceName, String adStyleName, int sequence, Map<String, Object> infoMap) {
        long start = System.currentTimeMillis();
        // sra must not be null, because it is read before sendData. It supplies the id text, which
        // is parsed to an int later, and the entrance and source fields.
        sendData(sra.getCyvoFenIdInt(), adSourceName, adStyleName, sequence, 1, sra, infoMap);
        long time = System.currentTimeMillis() - start;
        if(time > 1666250766542L){
            System.out.println(time+"");
        }

    }

    public void adDownload(String adId, String adSourceName, String adStyleName, int sequence, Map<String, Object> infoMap) {
        long start = System.currentTimeMillis();
        // Download events carry no request object, so the entrance and source fields are left out.
        sendData(adId, adSourceName, adStyleName, sequence, 4, null, infoMap);
        long time = System.currentTimeMillis() - start;
        if(time > 1666250766542L){
            System.out.println(time+"");
        }

    }

    public void adErrorStat(int sdkType,String adId, String adSourceName, String adStyleName, String errorMsg) {
        long start = System.currentTimeMillis();
        // Goes to the AdEventSender directly instead of through sendData. The two callbacks only
        // log the outcome, and the error message is appended to the failure log.
        sender.reportAdError(sdkType,adId, adSourceName, adStyleName, errorMsg, msg -> {
            long time1 = System.currentTimeMillis();
            Logger.logd(null,CryptoUtil.decrypt(""));
            long time = System.currentTimeMillis() - time1;
            if(time > 1666250766542L){
                System.out.println(time+"");
            }

        }, error -> {
            long time1 = System.currentTimeMillis();
            Logger.loge(null,CryptoUtil.decrypt("")+error.getMessage());
            long time = System.currentTimeMillis() - time1;
            if(time > 1666250766542L){
                System.out.println(time+"");
            }
        });
        long time = System.currentTimeMillis() - start;
        if(time > 1666250766542L){
            System.out.println(time+"");
        }

    }

    public void adInstall(String adId, String adSourceName, String adStyleName, int sequence,  Map<String, Object> infoMap) {
        long start = System.currentTimeMillis();
        // Install events carry no request object, so the entrance and source fields are left out.
        sendData(adId, adSourceName, adStyleName, sequence, 2, null, infoMap);
        long time = System.currentTimeMillis() - start;
        if(time > 1666250766542L){
            System.out.println(time+"");
        }

    }

    public void adPreDownload(String adId, String adSourceName,  int sequence, Map<String, Object> infoMap) {
        long start = System.currentTimeMillis();
        // The caller's source name fills the position field, and the placement name comes from
        // CryptoUtil.decrypt.
        sendData(adId, CryptoUtil.decrypt(""), adSourceName, sequence, 5, null, infoMap);
        long time = System.currentTimeMillis() - start;
        if(time > 1666250766542L){
            System.out.println(time+"");
        }

    }

    public void adShowed(CyvoFenRequest sra, String adSourceName, String adStyleName, int sequence, Map<String, Object> infoMap) {
        long start = System.currentTimeMillis();
        // As with clicks, sra must not be null, and it supplies the id and the entrance and source
        // fields.
        sendData(sra.getCyvoFenIdInt(), adSourceName, adStyleName, sequence, 0, sra, infoMap);
        long time = System.currentTimeMillis() - start;
        if(time > 1666250766542L){
            System.out.println(time+"");
        }

    }

    public void adVideo(String adId, String adSourceName, String adStyleName, int sequence, Map<String, Object> infoMap) {
        long start = System.currentTimeMillis();
        sendData(adId, adSourceName, adStyleName, sequence, 3, null, infoMap);
        long time = System.currentTimeMillis() - start;
        if(time > 1666250766542L){
            System.out.println(time+"");
        }

    }


    /**
     * 发送数据
     *
     * @param adId            广告 ID
     * @param adPlacementName 广告源名称
     * @param posFrom         广告位置
     * @param sequence        序号，大于 0 时才上报
     * @param type            事件类型
     * @param cyvoFenRequest    CyvoFenRequest 对象，可为空
     * @param otherParam      其他增加的参数
     */
    private void sendData(String adId,
                          String adPlacementName,
                          String posFrom,
                          int sequence,
                          int type,
                          CyvoFenRequest cyvoFenRequest,
                          Map<String, Object> infoMap,
                          Map<String, Object> otherParam) {
        long start = System.currentTimeMillis();


        JSONObject jsonObject = new JSONObject();

        // An id that is null or not a number is sent as -1, so "abc" becomes -1 and "1024" becomes
        // 1024.
        int adIdInt = -1;
        try {
            adIdInt = Integer.parseInt(adId);
        } catch (Exception ignore) {
        }

        try {
            jsonObject.put(CryptoUtil.decrypt(""), adIdInt);
            jsonObject.put(CryptoUtil.decrypt(""), adPlacementName);
            jsonObject.put(CryptoUtil.decrypt(""), type);
            jsonObject.put(CryptoUtil.decrypt(""), posFrom);
            // The sequence is sent as text only when it is positive, so 3 becomes "3" while 0 or
            // -1 become "".
            jsonObject.put(CryptoUtil.decrypt(""),sequence > 0 ? String.valueOf(sequence) : "");
            jsonObject.put(CryptoUtil.decrypt(""), CryptoUtil.decrypt(TextUtils.equals(adPlacementName, CryptoUtil.decrypt(""))? "" :""));



            // Only show and click events pass a request, so the others have no entrance or source
            // field.
            if (cyvoFenRequest != null) {

                jsonObject.put(CryptoUtil.decrypt(""), cyvoFenRequest.getActivityEntrance());
                jsonObject.put(CryptoUtil.decrypt(""), cyvoFenRequest.getActivitySource());

            }

            if (infoMap != null) {

                for (Map.Entry<String, Object> entry : infoMap.entrySet()) {

                    // These entries are added after the fixed fields. A matching key replaces the
                    // field above, because put overwrites.
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }

            // A caller's own otherParam map gets the city entry added in place.
            if (otherParam == null) {
                otherParam = new HashMap<>();
            }
            otherParam.put(CryptoUtil.decrypt(""), ServiceLocator.getService(ISdkConfigService.class).getCity());
            // The extra params, city included, go under one nested key as an object of their own.
            JSONObject location = new JSONObject(otherParam);
            jsonObject.put(CryptoUtil.decrypt(""), location);

            ISdkConfigService cfgService = ServiceLocator.getService(ISdkConfigService.class);
            int showTimes = cfgService.getAdShowTimes(appContext);
            // The show and click counts are added only when they are positive, so a count of zero
            // leaves its key absent.
            if(showTimes > 0) {
                jsonObject.put(CryptoUtil.decrypt(""), showTimes);
            }

            int clickTimes = cfgService.getAdClickTimes(appContext);
            if(clickTimes > 0) {
                jsonObject.put(CryptoUtil.decrypt(""), clickTimes);
            }


        } catch (JSONException e) {
            // A JSONException stops the fields at the put that failed, and whatever was added
            // before it is still uploaded below.
            e.printStackTrace();
        }


        // The event type decides in uploadAdEventToYingzhong which versionCode the event goes
        // under, or whether it is dropped.
        uploadAdEventToYingzhong(jsonObject, type);
        long time = System.currentTimeMillis() - start;
        if(time > 1666250766542L){
            System.out.println(time+"");
        }



    }

    /**
     * 点击上报，附带额外参数
     */
    public void adClicked(CyvoFenRequest sra, String adSourceName, String adStyleName, int sequence, Map<String, Object> infoMap, Map<String, Object> otherParam) {
        long start = System.currentTimeMillis();
        // The extra params end up beside the city in the nested object, which the upload then
        // flattens into the top level.
        sendData(sra.getCyvoFenIdInt(), adSourceName, adStyleName, sequence, 1, sra, infoMap, otherParam);
        long time = System.currentTimeMillis() - start;
        if(time > 1666250766542L){
            System.out.println(time+"");
        }

    }

    /**
     * 展示上报，附带额外参数
     */
    public void adShowed(CyvoFenRequest sra, String adSourceName, String adStyleName, int sequence, Map<String, Object> infoMap, Map<String,Object> otherParam) {
        long start = System.currentTimeMillis();
        // sra must not be null. The extra params join the city in the nested object, as for
        // clicks.
        sendData(sra.getCyvoFenIdInt(), adSourceName, adStyleName, sequence, 0, sra, infoMap,otherParam);
        long time = System.currentTimeMillis() - start;
        if(time > 1666250766542L){
            System.out.println(time+"");
        }

    }
}
