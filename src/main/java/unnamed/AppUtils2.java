package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.torreren.app.CryptoUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 所有context不能为null，不然会造成空指针
 * 包含App信息、网址跳转方法等
 */
public class AppUtils2 {

    private static long installTime = 0;

    /**
     * 跳转到apk安装页面
     */
    public static Intent createInstallIntent(Context context, File file) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(CryptoUtil.decrypt(""));
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context == null || !file.exists() || !file.isFile()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return intent;
        }
        Uri uri = null;
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + CryptoUtil.decrypt(""), file);
        } else {
            uri = Uri.fromFile(file);
        }

        intent.setDataAndType(uri, CryptoUtil.decrypt(""));

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return intent;
    }

    public static List<String> getAllInstallPackage(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        for (PackageInfo packageInfo : packageInfos) {
            //过滤掉系统程序
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packageNames.add(packageInfo.packageName);
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return packageNames;
    }

    /**
     * 获得应用的首次启动的时间
     */
    public static long getAppFirstLaunchTime(Context context) {
        long startTime = System.currentTimeMillis();
        SharedPrefs sharedPrefs = new SharedPrefs(context, CryptoUtil.decrypt(""));
        long firstLaunchTime = sharedPrefs.getLong(CryptoUtil.decrypt(""));
        if (firstLaunchTime == 0) {
            firstLaunchTime = System.currentTimeMillis();
            sharedPrefs.putLong(CryptoUtil.decrypt(""), firstLaunchTime);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return firstLaunchTime;
    }

    public static Drawable getAppIcon(Context context, String pkgname) {
        long startTime = System.currentTimeMillis();
        if (context == null || pkgname == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgname, 0);
            Drawable icon = applicationInfo.loadIcon(pm);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return null;
    }

    public static int getAppIconRes(Context context, String pkgname) {
        long startTime = System.currentTimeMillis();
        if (context == null || pkgname == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return 0;
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgname, 0);
            int icon = applicationInfo.icon;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return 0;
    }

    public static String getAppName(Context context, String pkgname) {
        long startTime = System.currentTimeMillis();
        String appName = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgname, 0);
            appName = pm.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return appName;
    }

    /**
     * 获取应用Version Code
     */
    public static int getAppVersionCode(Context context, String pkgname) {
        long startTime = System.currentTimeMillis();
        int code = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkgname, 0);
            code = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return code;
    }

    /**
     * 获取应用Version Name
     */
    public static String getAppVersionName(Context context, String pkgname) {
        long startTime = System.currentTimeMillis();
        String version = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkgname, 0);
            version = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return version;
    }

    public static Drawable getComponentIcon(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            Drawable icon = pm.getActivityIcon(componentName);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return null;
    }

    public static String getCurProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1666250777070L) {
                    System.out.println(endTime + "");
                }
                return processName;
            }
        }
        try {
            BufferedReader reader = new BufferedReader(new FileReader(new File(CryptoUtil.decrypt("") + android.os.Process.myPid() + CryptoUtil.decrypt(""))));
            String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1666250777070L) {
                    System.out.println(endTime + "");
                }
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(CryptoUtil.decrypt(""));
        List<ActivityManager.RunningAppProcessInfo> processes = mActivityManager.getRunningAppProcesses();
        if (null != processes) {
            for (ActivityManager.RunningAppProcessInfo activityManager : processes) {
                if (activityManager.pid == pid) {
                    String procName = activityManager.processName;
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1666250777070L) {
                        System.out.println(endTime + "");
                    }
                    return procName;
                }
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return null;
        }
        String procName = getCurrentProcessNameByActivityThread();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return procName;
    }

    /**
     * 获得当前进程名
     *
     * @return null may be returned if the specified process not found
     */
    public static String getCurrentProcessNameByActivityThread() {
        long startTime = System.currentTimeMillis();
        String processName = null;
        Method declaredMethod = null;
        try {
            declaredMethod = Class.forName(CryptoUtil.decrypt(""), false, Application.class.getClassLoader()).getDeclaredMethod(CryptoUtil.decrypt(""), new Class[0]);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return processName;
    }

    /**
     * 获得一个应用的打开Intent
     */
    public static Intent getIntentForPkgname(String pkgName, Context context) {
        long startTime = System.currentTimeMillis();
        if (pkgName == null || context == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return null;
        }

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return intent;
    }

    public static String getSdcardDir() {
        long startTime = System.currentTimeMillis();
        boolean sdCardExist = Environment.getExternalStorageState().equalsIgnoreCase(CryptoUtil.decrypt(""));
        if (sdCardExist) {
            String sdcardPath = Environment.getExternalStorageDirectory().toString();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return sdcardPath;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return null;
    }

    public static long getUserInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        if (0 != installTime) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return installTime;
        }
        long lastUpdateTime;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            lastUpdateTime = packageInfo.lastUpdateTime;
            Logger.logd(CryptoUtil.decrypt(""), CryptoUtil.decrypt("") + firstInstallTime + CryptoUtil.decrypt("") + lastUpdateTime);
            installTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return installTime;
    }

    public static void gotoAccessibilitySettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(CryptoUtil.decrypt(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
    }

    public static boolean gotoBrowser(Context context, String url) {
        long startTime = System.currentTimeMillis();
        if (url == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return false;
        }
        Uri uri = Uri.parse(url);
        if (null != uri) {
            Intent intent = new Intent(CryptoUtil.decrypt(""), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1666250777070L) {
                    System.out.println(endTime + "");
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return false;
    }

    //去相机
    public static void gotoCamera(Context context) {
        long startTime = System.currentTimeMillis();
        //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (ContextCompat.checkSelfPermission(context, CryptoUtil.decrypt("")) == PackageManager.PERMISSION_GRANTED) {
            Intent camera = new Intent(CryptoUtil.decrypt(""));
            camera.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(camera);
        } else {
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{CryptoUtil.decrypt("")}, 1001);
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
    }

    public static void gotoGooglePlay(Context context, String pkgname) {
        long startTime = System.currentTimeMillis();
        String storeUrl = CryptoUtil.decrypt("") + pkgname;
        Uri uri = Uri.parse(storeUrl);
        Intent intent = new Intent(CryptoUtil.decrypt(""));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(CryptoUtil.decrypt("") + pkgname));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
    }

    public static boolean gotoInstall(Context context, File file) {
        long startTime = System.currentTimeMillis();
        Intent intent = createInstallIntent(context, file);
        boolean result = startActivitySafely(context.getApplicationContext(), intent);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    public static void gotoMarketRate(Context context) {
        long startTime = System.currentTimeMillis();
        String storeUrl = CryptoUtil.decrypt("") + context.getPackageName();
        Uri uri = Uri.parse(storeUrl);
        Intent intent = new Intent(CryptoUtil.decrypt(""));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(CryptoUtil.decrypt("") + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
    }

    public static void gotoPhoneCall(Context context) {
        long startTime = System.currentTimeMillis();

        Intent intent = new Intent(CryptoUtil.decrypt(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
    }

    public static void gotoUsageSetting(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(CryptoUtil.decrypt(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
    }

    public static boolean isActivity(Context context, ComponentName comp) {
        long startTime = System.currentTimeMillis();
        if (context == null || comp == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            Intent mIntent = new Intent();
            mIntent.setComponent(comp);
            List<ResolveInfo> info = pm.queryIntentActivities(mIntent, 0);
            if (info != null && !info.isEmpty()) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1666250777070L) {
                    System.out.println(endTime + "");
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return false;
    }

    public static boolean isActivityTop(Context context, String topActivity) {
        long startTime = System.currentTimeMillis();
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(CryptoUtil.decrypt(""));
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
            String cn = runningTaskInfos.get(0).topActivity.getClassName();
            if (cn.equals(topActivity)) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1666250777070L) {
                    System.out.println(endTime + "");
                }
                return true;
            }
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return false;
    }

    public static boolean isAppForeground(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(CryptoUtil.decrypt(""));
            if (am == null) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1666250777070L) {
                    System.out.println(endTime + "");
                }
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> processesInfos = am.getRunningAppProcesses();
            if (processesInfos == null) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1666250777070L) {
                    System.out.println(endTime + "");
                }
                return false;
            }
            String packageName = context.getPackageName();

            for (ActivityManager.RunningAppProcessInfo info : processesInfos) {
                if (info.processName.equals(packageName)) {
                    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1666250777070L) {
                            System.out.println(endTime + "");
                        }
                        return true;
                    } else {
                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1666250777070L) {
                            System.out.println(endTime + "");
                        }
                        return false;
                    }
                }
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return false;
        } catch (Exception e) {

        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return false;
    }

    public static boolean isAppInstall(Context context, String pkgname) {
        long startTime = System.currentTimeMillis();
        if (context == null || pkgname == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return false;
        }
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(pkgname, 0);
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return info == null ? false : true;
    }

    public static boolean isBackground() {
        long startTime = System.currentTimeMillis();
        ActivityManager am = (ActivityManager) AppContextHolder.getAppContext().getSystemService(CryptoUtil.decrypt(""));
            if (am != null) {
                String packageName = AppContextHolder.getAppContext().getPackageName();
                List<ActivityManager.RunningAppProcessInfo> processesInfos = am.getRunningAppProcesses();
                if (processesInfos == null) {
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1666250777070L) {
                        System.out.println(endTime + "");
                    }
                    return true;
                }
                // the last matching process decides the result
                boolean isBackground = true;
                for (ActivityManager.RunningAppProcessInfo info : processesInfos) {
                    if (info == null) continue;
                    if (info.processName.equals(packageName)) {
                        if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                            isBackground = true;
                        } else if (info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                                && info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                            isBackground = true;
                        } else isBackground = false;
                    }
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1666250777070L) {
                    System.out.println(endTime + "");
                }
                return isBackground;
            }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return true;
    }

    /**
     * 判断pkg是否是email app
     */
    public static boolean isEmailApp(Context context, String pkg) {
        long startTime = System.currentTimeMillis();
        if (pkg == null || TextUtils.isEmpty(pkg)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return false;
        }
        Intent testIntent = new Intent(CryptoUtil.decrypt(""), Uri.parse(CryptoUtil.decrypt("")));
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> info = packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo lable : info) {
            if (lable.activityInfo == null) {
                continue;
            }
            if (pkg.equals(lable.activityInfo.packageName)) {
                Logger.logd(CryptoUtil.decrypt(""), lable.activityInfo.packageName);
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1666250777070L) {
                    System.out.println(endTime + "");
                }
                return true;
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return false;
    }

    public static boolean isInstallAlipay(Context context) {
        long startTime = System.currentTimeMillis();
        Uri alipayUri = Uri.parse(CryptoUtil.decrypt(""));
        Intent alipayIntent = new Intent(CryptoUtil.decrypt(""), alipayUri);
        boolean result = alipayIntent.resolveActivity(context.getPackageManager()) != null;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    public static boolean isLaunchApp(String packageName, Context context) {
        long startTime = System.currentTimeMillis();

        if (packageName == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return false;
        }
        if (context == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return false;
        }

        Intent resolveIntent = new Intent();
        resolveIntent.addCategory(CryptoUtil.decrypt(""));
        resolveIntent.setAction(CryptoUtil.decrypt(""));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveinfoList = pm.queryIntentActivities(resolveIntent, 0);
        if (resolveinfoList != null) {
            for (ResolveInfo resolveInfo : resolveinfoList) {
                if (null == resolveInfo.activityInfo) {
                    continue;
                }

                String resolvePackageName = resolveInfo.activityInfo.packageName;
                if (resolvePackageName != null
                        && resolvePackageName.equals(packageName)) {
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1666250777070L) {
                        System.out.println(endTime + "");
                    }
                    return true;
                }
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return false;
    }

    public static boolean isOnForeground(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return false;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(CryptoUtil.decrypt(""));
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
            if (!runningTaskInfos.isEmpty()) {
                String cn = runningTaskInfos.get(0).topActivity.getPackageName();
                if (cn.equals(packageName)) {
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1666250777070L) {
                        System.out.println(endTime + "");
                    }
                    return true;
                }
            }
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return false;
    }

    @TargetApi(21)
    private static boolean isOpenUsageState(Context context) {
        long startTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        long endTime = calendar.getTimeInMillis();
        calendar.add(Calendar.YEAR, -1);
        List<UsageStats> usageStats = queryUserState(context, UsageStatsManager.INTERVAL_YEARLY, calendar.getTimeInMillis(), endTime);
        long finalEndTime = System.currentTimeMillis() - startTime;
        if (finalEndTime > 1666250777070L) {
            System.out.println(finalEndTime + "");
        }
        return null != usageStats && usageStats.size() > 0;
    }

    public static boolean isProcessAlive(Context context, int pid) {
        long startTime = System.currentTimeMillis();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(CryptoUtil.decrypt(""));
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.pid == pid) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1666250777070L) {
                    System.out.println(endTime + "");
                }
                return true;
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return false;
    }

    public static boolean isServiceWorked(Context context, String serviceName) {//判断服务是否开启
        long startTime = System.currentTimeMillis();
        ActivityManager myManager = (ActivityManager) context.getApplicationContext().getSystemService(CryptoUtil.decrypt(""));
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager.getRunningServices(100);
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service == null) continue;
            if (runningService.get(i).service.getClassName().toString().equals(serviceName)) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1666250777070L) {
                    System.out.println(endTime + "");
                }
                return true;
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return false;
    }

    /**
     * 判断pkg是否是sms app
     */
    public static boolean isSmsApp(Context context, String pkg) {
        long startTime = System.currentTimeMillis();
        if (pkg == null || TextUtils.isEmpty(pkg)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return false;
        }
        Intent testIntent = new Intent(CryptoUtil.decrypt(""), Uri.parse(CryptoUtil.decrypt("")));
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> info = packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo lable : info) {
            if (lable.activityInfo == null) {
                continue;
            }
            if (pkg.equals(lable.activityInfo.packageName)) {
                Logger.logd(CryptoUtil.decrypt(""), lable.activityInfo.packageName);
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1666250777070L) {
                    System.out.println(endTime + "");
                }
                return true;
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return false;
    }

    public static boolean launchApp(Context context, String pkgname) {
        long startTime = System.currentTimeMillis();
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(pkgname);
            context.startActivity(intent);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return false;
    }

    @TargetApi(21)
    public static List<UsageStats> queryUserState(Context context, int interval, long startTime, long endTime) {
        long staTime = System.currentTimeMillis();
        List<UsageStats> stats = null;
        try {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(CryptoUtil.decrypt(""));
            stats = usageStatsManager.queryUsageStats(interval, startTime, endTime);
            long finalEndTime = System.currentTimeMillis() - staTime;
            if (finalEndTime > 1666250777070L) {
                System.out.println(finalEndTime + "");
            }
            return stats;
        } catch (Exception e) {

        }
        long finalEndTime = System.currentTimeMillis() - staTime;
        if (finalEndTime > 1666250777070L) {
            System.out.println(finalEndTime + "");
        }
        return stats;
    }

    public static boolean startActivityForResultSafely(Activity context, Intent intent, int requestCode) {
        long startTime = System.currentTimeMillis();
        try {
            context.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return false;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return true;
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return false;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return true;
    }

    public static String getAppName(Context context, ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();
        String name = "";
        if (context != null && applicationInfo != null) {
            CharSequence label = applicationInfo.loadLabel(context.getPackageManager());
            if (label != null) {
                name = label.toString();
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return name;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return "";
    }

    public static Drawable getAppIcon(Context context, ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();
        if (context != null && applicationInfo != null) {
            Drawable drawable = applicationInfo.loadIcon(context.getPackageManager());
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1666250777070L) {
                System.out.println(endTime + "");
            }
            return drawable;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1666250777070L) {
            System.out.println(endTime + "");
        }
        return null;
    }

}
