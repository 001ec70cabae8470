/*
 * Reports whether this app may post notifications and starts a system activity for this app.
 * openNotification picks the shape of its Intent from isJumpCommonSetting and the SDK level, and
 * fills the action, data URI and extras from CryptoUtil.decrypt at run time. isNotificationEnabled
 * answers per SDK band: true below KitKat, a reflective AppOpsManager check below Nougat, and
 * NotificationManagerCompat from Nougat on. The two names used for reflection are static fields,
 * decrypted once when the class loads.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.torreren.app.CryptoUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper {

    /**
     * Compares Build.MODEL with a decrypted model name using exact, case-sensitive equals; only a
     * matching device takes the special branch in openNotification.
     */
    public static boolean isJumpCommonSetting() {
        long currentTimeMillis = System.currentTimeMillis();
        String model = Build.MODEL;
        boolean isMatch = CryptoUtil.decrypt("").equals(model);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771791L) {
            System.out.println(elapsed + "");
        }
        return isMatch;
    }

    //跳转系统设置页面
    public static void openNotification(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Intent intent = new Intent();
        // startActivity may be called with a non-Activity context, and such a context needs a new
        // task to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //特殊机型
        if (isJumpCommonSetting()) {
            intent.setAction(CryptoUtil.decrypt(""));
            // The URI scheme comes from decrypt and the scheme-specific part is this app's package
            // name, so the Intent targets this app; the fragment is null.
            Uri uri = Uri.fromParts(CryptoUtil.decrypt(""), context.getPackageName(), null);
            intent.setData(uri);

        } else {
            //8.0以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On SDK 26 and up, the package name and uid go in extras instead of a data URI.
                intent.setAction(CryptoUtil.decrypt(""));
                intent.putExtra(CryptoUtil.decrypt(""), context.getPackageName());
                intent.putExtra(CryptoUtil.decrypt(""), context.getApplicationInfo().uid);

                //高于 5.0
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // This branch runs only on SDK 22 to 25 because the test is strictly greater than
                // LOLLIPOP (21); SDK 21 itself falls through to the data-URI branch below.
                intent.setAction(CryptoUtil.decrypt(""));
                intent.putExtra(CryptoUtil.decrypt(""), context.getPackageName());
                intent.putExtra(CryptoUtil.decrypt(""), context.getApplicationInfo().uid);

            } else {
                //其他
                intent.setAction(CryptoUtil.decrypt(""));
                Uri uri = Uri.fromParts(CryptoUtil.decrypt(""), context.getPackageName(), null);
                intent.setData(uri);
            }
        }

        // Throws ActivityNotFoundException if no activity handles the built Intent; nothing here
        // catches it.
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771791L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 反射用的字段名
     */
    private static final String opFieldName = CryptoUtil.decrypt("");

    /**
     * 反射用的方法名
     */
    private static final String checkOpMethodName = CryptoUtil.decrypt("");

    /**
     * NewApi lint is suppressed because AppOpsManager is used only inside the KitKat-or-later
     * path.
     */
    @SuppressLint("NewApi")
    /**
     * 是否启用通知权限 或者 允许通知
     * Returns true if notifications are enabled.
     *
     * <p>This method will always return {@code true} on devices running SDKs less than 19 (KitKat)
     */
    public static boolean isNotificationEnabled(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        //低于 19 默认都是启用
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1666250771791L) {
                System.out.println(elapsed + "");
            }
            return true;
        }

        //低于 24
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(CryptoUtil.decrypt(""));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;

            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                // Looks up a public method by its decrypted name with the signature (int, int,
                // String); the op value, uid and package are passed to it in that order below.
                Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(opFieldName);

                // The reflected field value is cast to int; a value of any other type throws and
                // ends in the catch.
                int value = (int) opPostNotificationValue.get(Integer.class);

                Integer code = (Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1666250771791L) {
                    System.out.println(elapsed + "");
                }
                // The Integer is unboxed for the comparison, so a null result throws
                // NullPointerException and the catch turns it into false; any mode other than
                // MODE_ALLOWED also gives false.
                return (code == AppOpsManager.MODE_ALLOWED);

            } catch (Exception e) {
                // Any reflection failure (missing method or field, access or invocation error) is
                // printed, and the method then reports notifications as disabled.
                e.printStackTrace();
            }

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1666250771791L) {
                System.out.println(elapsed + "");
            }
            return false;
        } else {
            // From Nougat on, the support library answers directly without reflection.
            boolean areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1666250771791L) {
                System.out.println(elapsed + "");
            }
            return areNotificationsEnabled;
        }
    }
}
