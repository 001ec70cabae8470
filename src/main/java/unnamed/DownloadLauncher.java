/*
 * Handles a launch request given as a JSON string. When its action field matches the expected
 * value, it reads a nested CommonAdDownloadInfo and picks one outcome. An installed package is
 * launched and a statistics event recorded. Otherwise, if jumpMarket is set, a view intent for a
 * URI built from the package name is started. Otherwise, or if that start throws, downloadApk
 * either downloads directly or shows ConfirmDownloadActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.view.ConfirmDownloadActivity;
import com.telmeno.core.common.CommonAdDownloadInfo;
import com.torreren.app.CryptoUtil;

import org.json.JSONObject;

public class DownloadLauncher extends AbstractLaunchHandler{

    /**
     * Status checks here are keyed by the download URL.
     */
    private void downloadApk(Context context, CommonAdDownloadInfo downloadInfo) {
        long startTime=System.currentTimeMillis();
        try {
        // A finished download, or one that needs no notification, skips the confirmation screen.
        if (AppDownloadManager.isDownloadFinish(downloadInfo.getDownloadUrl()) || !downloadInfo.isNeedNotify()) {
            AdDownloadManager.getInstance(context).download(downloadInfo.getDownloadUrl(),downloadInfo.getAppName(),downloadInfo.getPackageName(),downloadInfo.isNeedNotify());
        } else {
            // While the same URL is already downloading nothing is done, so repeated launches do
            // not stack confirmation screens.
            if(!AppDownloadManager.isDownloadIng(downloadInfo.getDownloadUrl())){
                Intent intent = new Intent();
                intent.setClass(context, ConfirmDownloadActivity.class);
                intent.putExtra(CryptoUtil.decrypt(""), downloadInfo);
                // NEW_TASK lets the activity start from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtils2.startActivitySafely(context,intent);
            }
        }} finally {
            long endTime = System.currentTimeMillis() - startTime; if (endTime>1666250771771L) {  System.out.println(endTime+""); }
        }
    }

    @Override
    public boolean doLaunchSelf(Context context,  String dp) {
        boolean success = false;
        long startTime=System.currentTimeMillis();
        try {
            // Malformed JSON throws here and is caught below, so the method returns false.
            JSONObject jsonObject = new JSONObject(dp);
            String action = jsonObject.optString(CryptoUtil.decrypt(""));
            if(!TextUtils.isEmpty(action) && action.equals(CryptoUtil.decrypt(""))){
                CommonAdDownloadInfo downloadInfo = JSON.parseObject(jsonObject.optString(CryptoUtil.decrypt("")), CommonAdDownloadInfo.class);
                if(downloadInfo != null){
                    // An installed app wins over both the market path and the download path.
                    if(AppUtils2.isAppInstall(context,downloadInfo.getPackageName())){
                        AppUtils2.launchApp(context,downloadInfo.getPackageName());
                        AdDownloadManager.getInstance(context).downloadStatistics(CryptoUtil.decrypt(""),downloadInfo.getPackageName());
                    }else if(downloadInfo.isJumpMarket()){
                        Uri uri;
                        try {
                            uri = Uri.parse(CryptoUtil.decrypt("")+downloadInfo.getPackageName());
                            Intent intent= new Intent(CryptoUtil.decrypt(""),uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }catch (Exception e){
                            e.printStackTrace();
                            downloadApk(context,downloadInfo);
                        }
                    }else{
                        downloadApk(context,downloadInfo);
                    }
                }
                // Set for any matching action, even when downloadInfo was null or the chosen
                // branch did nothing.
                success = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis() - startTime; if (endTime>1666250771771L) {  System.out.println(endTime+""); }
        }
        return success;
    }
}
