/*
 * Routes launch requests that arrive as JSON strings. launch first reads an optional common
 * section to record where the launch came from, and opens the host's main activity when that
 * section carries a true error flag. It then tries two static methods found by reflection at class
 * load, in order, and falls back to LaunchDispatcher only if neither returns true. The other
 * helpers write launch type, package name and back-route values into an Intent, and makeLaunch
 * builds the JSON string that launch consumes.
 */
package com.telmeno.core.adcore.core.launch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.statistics.StatisticsManager;
import com.torreren.app.CryptoUtil;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchRouter {

    // Optional launch handlers resolved by reflection; tried before the built-in dispatcher
    private static Method launchMethod;
    private static Method fallbackLaunchMethod;
    static {
        // Each lookup has its own try block. A missing class or method leaves only that field
        // null, and launch then skips it.
        try {
            Class targetClass = Class.forName(CryptoUtil.decrypt(""));
            launchMethod = targetClass.getMethod(CryptoUtil.decrypt(""), Context.class, String.class);
        } catch (Exception e) {

        }

        try {
            Class targetClass = Class.forName(CryptoUtil.decrypt(""));
            fallbackLaunchMethod = targetClass.getMethod(CryptoUtil.decrypt(""), Context.class, String.class);
        } catch (Exception e) {

        }

    }

    public static void injectLaunchTypeToIntent(Intent intent, String launchType, String pkgName) {
        long startTime = System.currentTimeMillis();
        // Nothing is written unless both the intent and the launch type are present. The package
        // name is added only together with a launch type.
        if (intent != null && !TextUtils.isEmpty(launchType)) {
            intent.putExtra(CryptoUtil.decrypt(""), launchType);
            if (!TextUtils.isEmpty(pkgName)) {
                intent.putExtra(CryptoUtil.decrypt(""), pkgName);
            }
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1666250771770L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771770L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public static void injectBackRouteIntoIntent(Intent intent, JSONObject jo) {
        long startTime = System.currentTimeMillis();
        if (intent != null && jo != null) {
            // optString returns an empty string when the key is absent, so the extra is written
            // even then.
            intent.putExtra(CryptoUtil.decrypt(""), jo.optString(CryptoUtil.decrypt("")));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771770L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public static void launch(Context context, String extra) {
        long startTime = System.currentTimeMillis();
        try {
            // Any exception in this block, such as malformed JSON, is swallowed. It skips only the
            // common-section work, and the handlers below still receive the raw string.
            JSONObject jobj = new JSONObject(extra);
            JSONObject common = jobj.optJSONObject(CryptoUtil.decrypt(""));
            if (common != null){
                String launchFrom = common.optString(CryptoUtil.decrypt(""));
                if (!TextUtils.isEmpty(launchFrom)) {
                    AdConfigHolder.setStartFrom(launchFrom);
                }

                StatisticsManager.recordPageEnterFrom(common.optString(CryptoUtil.decrypt("")));
                boolean mError = common.optBoolean(CryptoUtil.decrypt(""), false);
                // The main activity opens only if the flag is true and both the params and their
                // main activity class are non-null. FLAG_ACTIVITY_NEW_TASK lets it start from a
                // context that is not an Activity.
                if (mError && AdConfigHolder.getParams() != null && AdConfigHolder.getParams().getMainActivityClass()!=null) {

                    Intent intent = new Intent(context, AdConfigHolder.getParams().getMainActivityClass());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {

        }
        boolean b = false;
        try {
            if (launchMethod != null) {
                // Invoking with a null receiver calls a static method. A null or non-Boolean
                // result throws during the cast or unboxing, is caught, and counts as not handled.
                b = (Boolean) launchMethod.invoke(null, context, extra);
            }
        } catch (Exception e) {
            b = false;
        }
        if (!b) {
            try {
                if (fallbackLaunchMethod != null) {
                    b = (Boolean) fallbackLaunchMethod.invoke(null, context, extra);
                }
            } catch (Exception e) {
                b = false;
            }
        }
        // The dispatcher runs only when both reflective handlers are absent, have thrown, or have
        // returned false.
        if (!b) {
            LaunchDispatcher.launch(context, extra);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771770L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * contentPrama must be JSON object text. For example, "{\"a\":1}" gives a two-key object whose
     * second value is that nested object. If the text does not parse, the exception is printed and
     * the result holds only the launch value, because the first put already succeeded.
     */
    public static String makeLaunch(String launchPrama, String contentPrama) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(CryptoUtil.decrypt(""), launchPrama);
            jsonObject.put(CryptoUtil.decrypt(""), new JSONObject(contentPrama));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = jsonObject.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771770L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }
}
