/*
 * Parses a JSON launch command and, when its launch type matches a fixed decoded value and it
 * carries a params object, builds an Intent from params and starts one of two web view activities.
 * Most params values are copied into extras with defaults. The URL is rewritten by AdUrlHelper
 * with an ad path built from two params values and stored next to the raw URL. The method returns
 * true only after startActivity is reached, and false for input that doesn't match or for any
 * exception, which is caught and printed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telmeno.core.adcore.core.launch.LaunchRouter;
import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.adcore.web.CommonWebViewStyle1Activity;
import com.telmeno.core.base.common.ad.CyvoFenPath;
import com.telmeno.core.statistics.AdUrlHelper;
import com.torreren.app.CryptoUtil;

import org.json.JSONObject;

public class WebLauncher extends AbstractLaunchHandler  {

    @Override
    public boolean doLaunchSelf(Context context, String jsonObject) {
        long startTime = System.currentTimeMillis();
        try {
            // Malformed JSON throws here and is caught below, so the method returns false.
            JSONObject object = new JSONObject(jsonObject);
            String launchType = object.optString(CryptoUtil.decrypt(""));
            JSONObject params = object.optJSONObject(CryptoUtil.decrypt(""));
            // The launch type must be non-empty and equal the expected value, and params must be
            // an object; if any check fails, nothing is launched and false is returned.
            if (!TextUtils.isEmpty(launchType) && launchType.equals(CryptoUtil.decrypt("")) && params != null) {
                // optInt gives 0 when the key is missing or not numeric, which later selects
                // CommonWebViewActivity.
                int type = params.optInt(CryptoUtil.decrypt(""));
                Intent intent = new Intent();
                intent.putExtra(CryptoUtil.decrypt(""), type);
                intent.putExtra(CryptoUtil.decrypt(""), params.optString(CryptoUtil.decrypt("")));
                String url = params.optString(CryptoUtil.decrypt(""));
                intent.putExtra(CryptoUtil.decrypt(""), url);
                // optBoolean returns the given fallback when the key is absent or not a boolean,
                // so each extra below has an explicit default of true or false.
                intent.putExtra(CryptoUtil.decrypt(""), params.optBoolean(CryptoUtil.decrypt(""), true));
                intent.putExtra(CryptoUtil.decrypt(""), params.optBoolean(CryptoUtil.decrypt(""), false));
                intent.putExtra(CryptoUtil.decrypt(""), params.optBoolean(CryptoUtil.decrypt(""), false));
                intent.putExtra(CryptoUtil.decrypt(""), params.optString(CryptoUtil.decrypt("")));
                intent.putExtra(CryptoUtil.decrypt(""), params.optBoolean(CryptoUtil.decrypt(""), false));
                intent.putExtra(CryptoUtil.decrypt(""), params.optBoolean(CryptoUtil.decrypt(""), false));
                intent.putExtra(CryptoUtil.decrypt(""), params.optBoolean(CryptoUtil.decrypt(""), false));
                intent.putExtra(CryptoUtil.decrypt(""), params.optBoolean(CryptoUtil.decrypt(""), true));
                intent.putExtra(CryptoUtil.decrypt(""), params.optString(CryptoUtil.decrypt("")));
                intent.putExtra(CryptoUtil.decrypt(""), params.optBoolean(CryptoUtil.decrypt(""), false));
                intent.putExtra(CryptoUtil.decrypt(""), params.optString(CryptoUtil.decrypt("")));
                intent.putExtra(CryptoUtil.decrypt(""), params.optString(CryptoUtil.decrypt("")));
                intent.putExtra(CryptoUtil.decrypt(""), params.optString(CryptoUtil.decrypt("")));
                intent.putExtra(CryptoUtil.decrypt(""), params.optString(CryptoUtil.decrypt("")));
                intent.putExtra(CryptoUtil.decrypt(""), params.optString(CryptoUtil.decrypt("")));
                intent.putExtra(CryptoUtil.decrypt(""), params.optString(CryptoUtil.decrypt("")));
                intent.putExtra(CryptoUtil.decrypt(""), params.optBoolean(CryptoUtil.decrypt(""), true));
                intent.putExtra(CryptoUtil.decrypt(""), params.optBoolean(CryptoUtil.decrypt(""), true));
                // optString gives an empty string for missing keys, so the ad path parts are never
                // null here.
                String adPathFirst = params.optString(CryptoUtil.decrypt(""));
                String adPathSecond = params.optString(CryptoUtil.decrypt(""));
                intent.putExtra(CryptoUtil.decrypt(""), adPathFirst);
                intent.putExtra(CryptoUtil.decrypt(""), adPathSecond);
                // The rewritten URL goes in its own extra, while the unmodified url stays in the
                // earlier one.
                String finalUrl = AdUrlHelper.insertAdPathToUrl(url, new CyvoFenPath(adPathFirst, adPathSecond));
                intent.putExtra(CryptoUtil.decrypt(""), finalUrl);
                // Needed because context may not be an Activity, and starting an activity from a
                // non-Activity context without this flag throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	

                // optBoolean without a fallback yields false when the key is missing.
                intent.putExtra(CryptoUtil.decrypt(""), params.optBoolean(CryptoUtil.decrypt("")));
                // LaunchRouter adds further extras built from params and the raw url before the
                // target activity is chosen.
                LaunchRouter.injectBackRouteIntoIntent(intent, params);
                LaunchRouter.injectLaunchTypeToIntent(intent, CryptoUtil.decrypt(""), url);

								// Type 1 opens CommonWebViewStyle1Activity and sets two extras to
								// false. Any other value, including 0 from a missing key, opens
								// CommonWebViewActivity.
								if(type == 1)
                {
                    intent.setClass(context, CommonWebViewStyle1Activity.class);
                    intent.putExtra(CryptoUtil.decrypt(""), false);
                    intent.putExtra(CryptoUtil.decrypt(""), false);
                }
                else
                {
                    params.optString(CryptoUtil.decrypt(""));
                    intent.setClass(context, CommonWebViewActivity.class);
                }
                // If this throws, for example because the activity can't be resolved, the catch
                // below makes the method return false.
                context.startActivity(intent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666250771771L)System.out.println(elapsed +  "");
                return true;
            }
        } catch (Exception e) {
            // Every exception is printed and swallowed, so callers see only the false result.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771771L)System.out.println(elapsed +  "");
        return false;
    }
}
