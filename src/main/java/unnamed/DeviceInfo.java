/*
 * Gathers device, network, app-package, locale and settings facts from Android system services and
 * returns them from static methods as strings, numbers or flags. Several results are kept in
 * static fields after the first usable read (IMEI, MAC, Android ID, location, tablet flag, install
 * time), so later calls return that value without asking the system again. These fields are not
 * synchronized. The two user-agent strings are filled on a worker thread started by initUserAgent,
 * and their getters return null until that work has run. A module service found through
 * ServiceLocator can supply a debug Android ID, switch Android ID reads off, or hold back IMEI
 * reads. Each method measures its own run time and prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.telmeno.core.base.net.NetDeviceUtils;
import com.telmeno.core.base.services.IModuleCyvoFenService;
import com.telmeno.core.base.services.ServiceLocator;
import com.torreren.app.CryptoUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceInfo {
    /**
     * Evaluated once when the class loads; true on API 19 and later.
     */
    public static final boolean kitKatOrLater = Build.VERSION.SDK_INT >= 19;
    /**
     * Null means getIMEI has nothing stored, so the next call queries the system again; on API 29
     * and later the stored result is the empty string, which ends all further lookups.
     */
    private static String imei = null;
    /**
     * Set only when a lookup returned non-null, so a null lookup is retried on the next call,
     * while an empty string is kept for good.
     */
    private static String mac = null;
    /**
     * Written by the worker task in initUserAgent; it stays null until that task has run, or for
     * good if the task threw before reaching it.
     */
    private static String userAgentHttp = null;
    private static String userAgentWeb = null;
    /**
     * Set on the calling thread right after the task is scheduled, so a task that later fails is
     * never scheduled again.
     */
    private static boolean userAgentInitStarted = false;
    /**
     * Shared by getAndroidId and getDeviceAndroidId; whichever of them reads the setting first
     * fills it for both.
     */
    private static String deviceAndroidId = null;
    /**
     * Two elements, longitude first and then latitude. The same array object is returned to every
     * caller, so writing into it changes the stored value.
     */
    private static double[] cachedLocation = null;
    /**
     * Meaningful only once tabletChecked is true.
     */
    private static boolean cachedTablet = false;
    private static boolean tabletChecked = false;
    /**
     * Zero means unknown and causes a fresh read; any positive value is kept for good.
     */
    private static long installTime = 0;


    /**
     * Returns a label for the active network. Wi-Fi gets one label. Mobile gets one of four labels
     * by subtype group: GPRS and EDGE, the long list of CDMA, EVDO, HSPA and similar subtypes,
     * LTE, and everything else. Any other network type gets its own label. With no active network,
     * or when any step throws, the result is the empty string.
     */
    public static String buildNetworkState(Context context){
        long t1 = System.currentTimeMillis();
        String networkType = "";
        try {
            ConnectivityManager manager = (ConnectivityManager)context.getSystemService(CryptoUtil.decrypt(""));
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = CryptoUtil.decrypt("");
                } else if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Subtypes not listed here, such as NETWORK_TYPE_NR and NETWORK_TYPE_UNKNOWN,
                    // fall through to the default label.
                    switch(activeNetwork.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            networkType =  CryptoUtil.decrypt("");
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            networkType = CryptoUtil.decrypt("");
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            networkType = CryptoUtil.decrypt("");
                            break;
                        default:
                            networkType = CryptoUtil.decrypt("");
                            break;
                    }
                } else {
                    networkType = CryptoUtil.decrypt("");
                }
            }
        } catch (Exception e){

        }
        long t2 = System.currentTimeMillis();
        // Same timing check as in every other method: the elapsed time is printed only when it
        // exceeds the threshold constant.
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return networkType;
    }
    /**
     * Reads this app's own versionName from PackageManager. The result is "" when the lookup
     * throws, and can be null when the package declares no version name.
     */
    public static String buildVersion(Context context){
        long t1 = System.currentTimeMillis();
        String version = "";
        try {
            PackageManager pkg=context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = pkg.getPackageInfo(packageName, 0);
            version = packageInfo.versionName;
        } catch (Exception e){
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return version;
    }

    /**
     * Reads the int versionCode field of this app's package, returning 0 when the lookup throws.
     * On newer platforms this field carries only the lower 32 bits of the long version code.
     */
    public static int buildVersionCode(Context context){
        long t1 = System.currentTimeMillis();
        int versionCode = 0;
        try {
            PackageManager pkg=context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = pkg.getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e){
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return versionCode;
    }

    /**
     * Checks sources in a fixed order. First, a non-empty debug ID from DeviceIdentifiers when the
     * module service reports debug mode; this value is never stored. Next, the stored device ID.
     * Next, the service's disable switch, which gives "". Last, a system read. The stored value is
     * checked before the disable switch, so an ID read earlier is still returned after the switch
     * turns on.
     */
    public static String getAndroidId(Context context){
        long t1 = System.currentTimeMillis();
        IModuleCyvoFenService iModuleCyvoFenService = ServiceLocator.getService(IModuleCyvoFenService.class);
        if(iModuleCyvoFenService != null && iModuleCyvoFenService.isDebug()) {
            String debugAndroidId = DeviceIdentifiers.getAndroidId(context, iModuleCyvoFenService.getPrdId());
            if (!TextUtils.isEmpty(debugAndroidId)){
                long t3 = System.currentTimeMillis();
                if(t3 - t1 > 1666250777072L){
                    System.out.println(t3 - t1+"");
                }
                return debugAndroidId;
            }
        }
        if (deviceAndroidId != null){
            long t3 = System.currentTimeMillis();
            if(t3 - t1 > 1666250777072L){
                System.out.println(t3 - t1+"");
            }
            return deviceAndroidId;
        }
        if (iModuleCyvoFenService != null && iModuleCyvoFenService.isDisableAndroidId()){
            long t3 = System.currentTimeMillis();
            if(t3 - t1 > 1666250777072L){
                System.out.println(t3 - t1+"");
            }
            return "";
        }
        String androidId = getDeviceAndroidId(context);
        // Storing only non-empty values here does not stop getDeviceAndroidId, which has already
        // stored whatever the setting returned.
        if (!TextUtils.isEmpty(androidId)){
            deviceAndroidId = androidId;
        }
        long t3 = System.currentTimeMillis();
        if(t3 - t1 > 1666250777072L){
            System.out.println(t3 - t1+"");
        }
        return androidId;
    }


    /**
     * Returns the SIM operator code from TelephonyManager. When the context is null or the call
     * throws, the preset default from CryptoUtil is returned instead. An absent SIM can turn the
     * result into an empty string rather than the default.
     */
    public static String getCnUser(Context context) {
        long t1 = System.currentTimeMillis();
        String result = CryptoUtil.decrypt("");
        try {
            if (context != null) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(CryptoUtil.decrypt(""));
                result = telephonyManager.getSimOperator();
            }
        } catch (Throwable e) {
        }
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return result;
    }

    /**
     * Reads the Android ID from Settings.Secure using the setting key that CryptoUtil returns. The
     * read result, even null or empty, goes into the shared field. A null result is therefore
     * retried on the next call, while an empty one is kept. A null context gives null and stores
     * nothing.
     */
    public static String getDeviceAndroidId(Context context){
        long t1 = System.currentTimeMillis();
        if (deviceAndroidId != null) {
            long t2 = System.currentTimeMillis();
            if(t2 - t1 > 1666250777072L){
                System.out.println(t2 - t1+"");
            }
            return deviceAndroidId;
        }
        IModuleCyvoFenService iModuleCyvoFenService = ServiceLocator.getService(IModuleCyvoFenService.class);
        if (iModuleCyvoFenService != null && iModuleCyvoFenService.isDisableAndroidId()){
            long t2 = System.currentTimeMillis();
            if(t2 - t1 > 1666250777072L){
                System.out.println(t2 - t1+"");
            }
            return "";
        }
        String ret = null;
        if(context != null)
        {
            ret = Settings.Secure.getString(context.getContentResolver(), CryptoUtil.decrypt(""));
            deviceAndroidId = ret;
        }
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return ret;
    }

    /**
     * Builds a string of width, a separator from CryptoUtil, and height, in pixels of the default
     * display. getMetrics reports the area available to the app, which can be smaller than the
     * physical panel. There is no null check, so a null context throws.
     */
    public static String getDisplay(Context context) {
        long t1 = System.currentTimeMillis();
        String ret = "";
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(CryptoUtil.decrypt(""));
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        ret = width + CryptoUtil.decrypt("") + height;
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return ret;
    }

    /**
     * Queries the window manager afresh on every call and returns the height from the same metrics
     * that getDisplay uses.
     */
    public static int getDisplayHeight(Context context) {
        long t1 = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(CryptoUtil.decrypt(""));
        wm.getDefaultDisplay().getMetrics(dm);
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return dm.heightPixels;
    }

    /**
     * Queries the window manager afresh on every call and returns the width from the same metrics
     * that getDisplay uses.
     */
    public static int getDisplayWidth(Context context) {
        long t1 = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(CryptoUtil.decrypt(""));
        wm.getDefaultDisplay().getMetrics(dm);
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return dm.widthPixels;
    }

    /**
     * A non-null stored value is returned at once. On API 29 and later the ID is not read and ""
     * is returned. Below that, the read is skipped with a warning when the module service is in
     * pre-init-only mode or the permission is missing. Otherwise the ID comes from getImei on API
     * 26 and later, or from getDeviceId on older versions.
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {
        long t1 = System.currentTimeMillis();
        if (imei != null) {
            // The stored value is logged only when it is non-empty.
            if (!TextUtils.isEmpty(imei)) {
                Logger.logi(CryptoUtil.decrypt(""), CryptoUtil.decrypt("") + imei);
            }
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1666250777072L) {
                System.out.println(t2 - t1 + "");
            }
            return imei;
        }
        String ret = null;
        IModuleCyvoFenService iModuleCyvoFenService = ServiceLocator.getService(IModuleCyvoFenService.class);
        int version = Build.VERSION.SDK_INT;
        if(version >= Build.VERSION_CODES.Q) {
            Logger.logw(CryptoUtil.decrypt(""),CryptoUtil.decrypt(""));
            ret = "";
        } else {
            // When either condition holds, ret stays null, so the assignment below stores null and
            // a later call, for example after the permission is granted, tries again.
            if((iModuleCyvoFenService != null && iModuleCyvoFenService.isOnlyPreInit()) || ContextCompat.checkSelfPermission(context,CryptoUtil.decrypt("")) != PackageManager.PERMISSION_GRANTED){
                Logger.logw(CryptoUtil.decrypt(""),CryptoUtil.decrypt(""));
            }else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(CryptoUtil.decrypt(""));
                if(version >= Build.VERSION_CODES.O) {
                    ret = tm.getImei();
                } else {
                    ret = tm.getDeviceId();
                }

                if(ret == null) {
                    imei = "";
                    Logger.logw(CryptoUtil.decrypt(""),CryptoUtil.decrypt(""));
                } else {
                    Logger.logi(CryptoUtil.decrypt(""), CryptoUtil.decrypt("") + ret);
                }
            }
        }
        // The value just computed replaces whatever was stored above.
        imei = ret;
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return ret;
    }
    /**
     * Nothing is stored here, so every call queries the system. Below API 29, and only when the
     * permission named by the CryptoUtil string is granted, the subscriber ID is returned, which
     * can be null. In every other case the CryptoUtil default string is returned.
     */
    public static String getIMSI(Context context) {
        long t1 = System.currentTimeMillis();
        String ret;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(context,CryptoUtil.decrypt("")) == PackageManager.PERMISSION_GRANTED){
            TelephonyManager tm = (TelephonyManager) context.getSystemService(CryptoUtil.decrypt(""));
            ret = tm.getSubscriberId();
        } else {
            ret = CryptoUtil.decrypt("");
        }
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return ret;
    }

    /**
     * Returns this package's firstInstallTime in milliseconds since the epoch. A positive value is
     * kept and returned on later calls. If the package lookup fails, the value stays 0 and the
     * next call tries again.
     */
    public static long getInstallTime(Context context) {
        long t1 = System.currentTimeMillis();
        if(installTime > 0){
            long t2 = System.currentTimeMillis();
            if(t2 - t1 > 1666250777072L){
                System.out.println(t2 - t1+"");
            }
            return installTime;
        }
        PackageManager packageManager = context.getPackageManager();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            installTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            installTime = 0;
        }
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return installTime;
    }

    /**
     * Returns the stored {longitude, latitude} pair if there is one. Otherwise it returns null
     * when permission is missing or both checked providers are off. If neither applies, it picks
     * the most accurate last-known fix across the enabled providers. No new fix is requested. When
     * no provider has a cached fix, null is returned and nothing is stored, so later calls look
     * again.
     */
    public static double[] getLocation(Context context) {
        long t1 = System.currentTimeMillis();
        if (cachedLocation != null) {
            long t2 = System.currentTimeMillis();
            if(t2 - t1 > 1666250777072L){
                System.out.println(t2 - t1+"");
            }
            return cachedLocation;
        }

        // From API 23 on, null is returned only when both permissions are refused; either one
        // alone is enough to go on. Below API 23 the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, CryptoUtil.decrypt("")) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, CryptoUtil.decrypt("")) != PackageManager.PERMISSION_GRANTED) {
            long t2 = System.currentTimeMillis();
            if(t2 - t1 > 1666250777072L){
                System.out.println(t2 - t1+"");
            }
            return null;
        }
        if (!isLocationServiceOpen(context)) {
            long t2 = System.currentTimeMillis();
            if(t2 - t1 > 1666250777072L){
                System.out.println(t2 - t1+"");
            }
            return null;
        }
        LocationManager mLocationManager = (LocationManager) context.getSystemService(CryptoUtil.decrypt(""));
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location location = mLocationManager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            // Accuracy is a radius in metres, so smaller wins. For example, fixes of 12 m and 40 m
            // keep the 12 m fix whichever provider is listed first.
            if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = location;
            }
        }
        if (bestLocation != null) {
            cachedLocation = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
            long t2 = System.currentTimeMillis();
            if(t2 - t1 > 1666250777072L){
                System.out.println(t2 - t1+"");
            }
            return cachedLocation;
        }

        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return null;
    }

    /**
     * Chooses the source by API level: WifiManager below 23, the output of a shell command on 23,
     * and the network interface list on 24 and later. On 24 and later the lookup returns "" rather
     * than null, so even an empty first result is kept.
     */
    public static String getMac(Context context) {
        long t1 = System.currentTimeMillis();
        if(mac != null){
            long t2 = System.currentTimeMillis();
            if(t2 - t1 > 1666250777072L){
                System.out.println(t2 - t1+"");
            }
            return mac;
        }
        String strMac = null;
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            strMac = getMacDefault(context);
        } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            strMac = getMacAddress();
        } else {
            strMac = getMacFromHardware();
        }
        if (strMac != null) {
            mac = strMac;
        }
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return strMac;
    }

    /**
     * Runs the command string from CryptoUtil and returns the first output line, trimmed. It
     * returns null when the command prints nothing or an IOException is thrown.
     */
    private static String getMacAddress() {
        long t1 = System.currentTimeMillis();
        String strMacAddr = null;
        try {
            Process p = Runtime.getRuntime().exec(CryptoUtil.decrypt(""));
            InputStreamReader ir = new InputStreamReader(p.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String str = "";
            // The loop ends either at the first line that is not null or at end of stream, so at
            // most one line is used.
            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    strMacAddr = str.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return strMacAddr;
    }

    /**
     * Returns "" for a null context and null when getConnectionInfo throws or returns null.
     * Otherwise it returns the address upper-cased, for example "ac:de:48:00:11:22" becomes
     * "AC:DE:48:00:11:22". The English locale keeps the case mapping the same on devices with
     * other default languages.
     */
    private static String getMacDefault(Context context) {
        long t1 = System.currentTimeMillis();
        String mac = "";
        if (context == null) {
            long t2 = System.currentTimeMillis();
            if(t2 - t1 > 1666250777072L){
                System.out.println(t2 - t1+"");
            }
            return mac;
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(CryptoUtil.decrypt(""));
        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            long t2 = System.currentTimeMillis();
            if(t2 - t1 > 1666250777072L){
                System.out.println(t2 - t1+"");
            }
            return null;
        }
        mac = info.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return mac;
    }

    /**
     * Walks the network interfaces until it finds the one whose name matches the CryptoUtil
     * string, ignoring case. Each byte of that interface's hardware address is formatted with a
     * CryptoUtil pattern, the pieces are joined, and the final character is dropped. A null
     * interface list, or running out of interfaces, lands in the catch and gives "".
     */
    private static String getMacFromHardware() {
        long t1 = System.currentTimeMillis();
        String result = "";

        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // Every path through this loop body returns, so it runs once; only the inner do-while
            // repeats.
            for(;;)
            {
                NetworkInterface networkInterface;
                // an exhausted enumeration throws here and ends in the catch below
                do {
                    networkInterface = networkInterfaces.nextElement();
                    if(networkInterface == null){
                        long t2 = System.currentTimeMillis();
                        if(t2 - t1 > 1666250777072L){
                            System.out.println(t2 - t1+"");
                        }
                        return result;
                    }
                } while (!networkInterface.getName().equalsIgnoreCase(CryptoUtil.decrypt("")));

                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                // A matching interface with no hardware address still ends the search and gives
                // "", even if a later interface also matches.
                if (hardwareAddress != null) {
                    StringBuilder builder = new StringBuilder();
                    for (Byte b : hardwareAddress) {
                        builder.append(String.format(CryptoUtil.decrypt(""), b));
                    }
                    if (!TextUtils.isEmpty(builder)) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    result = builder.toString();
                    long t2 = System.currentTimeMillis();
                    if(t2 - t1 > 1666250777072L){
                        System.out.println(t2 - t1+"");
                    }
                    return result;
                }
                long t2 = System.currentTimeMillis();
                if(t2 - t1 > 1666250777072L){
                    System.out.println(t2 - t1+"");
                }
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return result;
    }

    /**
     * Returns the processor count the JVM reports at this moment. This can change while the
     * process runs, and can be lower than the number of physical cores.
     */
    public static int getNumberOfCPUCores() {
        long t1 = System.currentTimeMillis();
        int n = Runtime.getRuntime().availableProcessors();
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return n;
    }

    /**
     * Returns the stored string as it stands, with no lookup. It is null until initUserAgent's
     * task has run.
     */
    public static String getUserAgentHttp() {
        long t1 = System.currentTimeMillis();
        String ret = userAgentHttp;
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return ret;
    }

    /**
     * Returns the stored string as it stands, with no lookup. It is null until initUserAgent's
     * task has run, or if WebSettings threw.
     */
    public static String getUserAgentWeb(){
        long t1 = System.currentTimeMillis();
        String ret = userAgentWeb;
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return ret;
    }

    /**
     * Schedules at most one background read of both user-agent strings. It returns early if a read
     * was already scheduled, or if either string is already set. The Runnable holds the given
     * context until it runs, so an Activity passed here stays referenced until then.
     */
    public static void initUserAgent(final Context context){
        long t1 = System.currentTimeMillis();
        if(userAgentInitStarted){
            long t2 = System.currentTimeMillis();
            if(t2 - t1 > 1666250777072L){
                System.out.println(t2 - t1+"");
            }
            return;
        }
        if(userAgentWeb != null || userAgentHttp != null){
            long t2 = System.currentTimeMillis();
            if(t2 - t1 > 1666250777072L){
                System.out.println(t2 - t1+"");
            }
            return;
        }
        ThreadUtil.runInGlobalWorkThread(new Runnable() {
            @Override
            public void run() {
                long t1 = System.currentTimeMillis();
                // Both reads share one try block, so if the system property read throws, the
                // WebSettings string is not read either.
                try{
                    userAgentHttp = System.getProperty(CryptoUtil.decrypt(""));
                    userAgentWeb = WebSettings.getDefaultUserAgent(context);
                }catch (Throwable e){
                    e.printStackTrace();
                }
                long t2 = System.currentTimeMillis();
                if(t2 - t1 > 1666250777071L){
                    System.out.println(t2 - t1+"");
                }
            }
        });
        userAgentInitStarted = true;
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
    }

    /**
     * Trims Build.MANUFACTURER, or uses a CryptoUtil default when it is null. It then returns true
     * when the result matches either of two CryptoUtil names, ignoring case.
     */
    public static boolean isHwPhone() {
        long t1 = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER ;
        if (manufacturer == null){
            manufacturer = CryptoUtil.decrypt("");
        }else {
            manufacturer = manufacturer.trim();
        }
        boolean result = CryptoUtil.decrypt("").equalsIgnoreCase(manufacturer) || CryptoUtil.decrypt("").equalsIgnoreCase(manufacturer);
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return result;
    }

    /**
     * Returns true when at least one of the two providers named by CryptoUtil strings is enabled.
     * Only these two providers are checked.
     */
    private static boolean isLocationServiceOpen(Context context) {
        long t1 = System.currentTimeMillis();
        LocationManager mLocationManager = (LocationManager) context.getSystemService(CryptoUtil.decrypt(""));
        boolean firstProviderEnabled = mLocationManager.isProviderEnabled(CryptoUtil.decrypt(""));
        boolean secondProviderEnabled = mLocationManager.isProviderEnabled(CryptoUtil.decrypt(""));
        boolean ret = firstProviderEnabled || secondProviderEnabled;
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return ret;
    }

    /**
     * Returns false for a null context, a missing ConnectivityManager, no active network, a
     * network that is not connected, or any exception; otherwise true.
     */
    public static boolean isNetworkOK(Context context) {
        long t1 = System.currentTimeMillis();
        boolean ret = true;
        try {
            ConnectivityManager cm = null;
            if(context == null) {
                ret = false;
            } else if((cm = (ConnectivityManager)context.getSystemService(CryptoUtil.decrypt(""))) == null) {
                ret = false;
            } else {
                NetworkInfo netinfo = cm.getActiveNetworkInfo();
                ret = netinfo != null && netinfo.isConnected();
            }
        } catch(Exception e) {
            ret = false;
            e.printStackTrace();
        }

        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return ret;
    }

    /**
     * Reads a Settings.Secure integer with default 0, so a missing setting counts as off and any
     * non-zero value counts as on. There is no null check, so a null context throws.
     */
    public static boolean isOpenDevelopmentSettings(Context context) {
        long t1 = System.currentTimeMillis();
        ContentResolver cv = context.getContentResolver();
        boolean ret = Settings.Secure.getInt(cv, CryptoUtil.decrypt(""), 0)!=0;
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return ret;
    }

    /**
     * Returns false at once unless isHwPhone matches. The global setting is read without a
     * default, so a missing setting throws SettingNotFoundException and gives false. Only the
     * value 1 counts as on: 0 or 2 both give false.
     */
    public static boolean isOpenHwShare(Context context) {
        long t1 = System.currentTimeMillis();
        if(!isHwPhone()) {
            long t2 = System.currentTimeMillis();
            if(t2 - t1 > 1666250777072L){
                System.out.println(t2 - t1+"");
            }
            return false;
        }else {
            int state = 0;
            try {
                state = Settings.Global.getInt(context.getContentResolver(), CryptoUtil.decrypt(""));
            }catch (Settings.SettingNotFoundException e){
                e.printStackTrace();
                long t2 = System.currentTimeMillis();
                if(t2 - t1 > 1666250777072L){
                    System.out.println(t2 - t1+"");
                }
                return false;
            }
            boolean result = state == 1;
            long t2 = System.currentTimeMillis();
            if(t2 - t1 > 1666250777072L){
                System.out.println(t2 - t1+"");
            }
            return result;
        }
    }

    /**
     * Same pattern as isOpenDevelopmentSettings with a different Settings.Secure key: a missing
     * setting is 0, which means off.
     */
    public static boolean isOpenUsbDebug(Context context) {
        long t1 = System.currentTimeMillis();
        ContentResolver cv = context.getContentResolver();
        boolean ret = Settings.Secure.getInt(cv, CryptoUtil.decrypt(""), 0)!=0;
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return ret;
    }

    /**
     * Compares only the screen-size bits of screenLayout. SIZE_NORMAL (2) gives false, while
     * SIZE_LARGE (3) and SIZE_XLARGE (4) both give true.
     */
    private static boolean isPad(Context context) {
        long t1 = System.currentTimeMillis();
        boolean result = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return result;
    }

    /**
     * Returns true below API 19, where this app-op check does not exist. From 19 on, it checks the
     * app-op named by the CryptoUtil string for this app's own uid. Only MODE_ALLOWED counts, so
     * MODE_DEFAULT or MODE_IGNORED give false, as does any exception.
     */
    public static boolean isStatAccessPermissionSet(Context context) {
        long t1 = System.currentTimeMillis();
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            long t2 = System.currentTimeMillis();
            if(t2 - t1 > 1666250777072L){
                System.out.println(t2 - t1+"");
            }
            return true;
        } else {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService(CryptoUtil.decrypt(""));
                appOpsManager.checkOpNoThrow(CryptoUtil.decrypt(""), appInfo.uid, appInfo.packageName);
                int mode = appOpsManager.checkOpNoThrow(CryptoUtil.decrypt(""), appInfo.uid, appInfo.packageName);
                boolean status = mode == AppOpsManager.MODE_ALLOWED;
                long t2 = System.currentTimeMillis();
                if(t2 - t1 > 1666250777072L){
                    System.out.println(t2 - t1+"");
                }
                return status;
            } catch (Exception e) {
                e.printStackTrace();
                long t2 = System.currentTimeMillis();
                if(t2 - t1 > 1666250777072L){
                    System.out.println(t2 - t1+"");
                }
                return false;
            }
        }
    }

    /**
     * Works out the tablet flag once per process. The checked flag is set before isPad runs, so if
     * isPad throws, later calls return the default false without trying again.
     */
    public static boolean isTablet(Context context) {
        long t1 = System.currentTimeMillis();
        if (tabletChecked) {
            long t2 = System.currentTimeMillis();
            if(t2 - t1 > 1666250777072L){
                System.out.println(t2 - t1+"");
            }
            return cachedTablet;
        }
        tabletChecked = true;
        cachedTablet = isPad(context);
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return cachedTablet;
    }

    /**
     * Returns true only when the active network exists, is connected and is of type Wi-Fi. A null
     * context, a missing service or any exception gives false.
     */
    public static boolean isWifiEnable(Context context) {
        boolean result = false;
        long t1 = System.currentTimeMillis();
        try {
            if(context != null) {
                ConnectivityManager cm = (ConnectivityManager)context.getSystemService(CryptoUtil.decrypt(""));
                if(cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    result = info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return result;
    }

    /**
     * Prefers the SIM country: when TelephonyManager gives a non-empty SIM country ISO, the result
     * is the device language and that country, both lower-cased, combined with a CryptoUtil
     * pattern. Otherwise the same pattern is filled with the default locale's language and
     * country. Any Throwable from telephony falls through to that locale fallback.
     */
    public static String language(Context context) {
        long t1 = System.currentTimeMillis();
        String result = null;

        Locale locale = Locale.getDefault();
        try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(CryptoUtil.decrypt(""));
            if(tm != null) {
                result = tm.getSimCountryIso();
                if(result != null && !result.equals("")) {
                    result = String.format(CryptoUtil.decrypt(""), locale.getLanguage().toLowerCase(), result.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }

        // Locale fallback: for a default locale of en_US, the pattern gets "en" and "us".
        if(result == null || result.equals("")) {
            result = String.format(CryptoUtil.decrypt(""), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }

        if(result == null) {
            result = CryptoUtil.decrypt("");
        }

        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return result;
    }

    /**
     * Returns the SIM country ISO code when one is available. Otherwise it returns the default
     * locale's country, lower-cased, which is "" when the locale has no country.
     */
    public static String local(Context context) {
        long t1 = System.currentTimeMillis();
        String result = null;

        try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(CryptoUtil.decrypt(""));
            if(tm != null) {
                result = tm.getSimCountryIso();
            }
        } catch (Throwable e) {
        }

        if(result == null || result.equals("")) {
            result = Locale.getDefault().getCountry().toLowerCase();
        }

        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return result;
    }

    /**
     * Same as userA(true): true when the last character of the Android ID has an odd code, false
     * when it is even or the ID is empty.
     */
    public static boolean singularUserA() {
        long t1 = System.currentTimeMillis();
        boolean ret = userA(true);
        long t2 = System.currentTimeMillis();
        if(t2 - t1 > 1666250777072L){
            System.out.println(t2 - t1+"");
        }
        return ret;
    }

    /**
     * Looks at the last character of the Android ID that NetDeviceUtils reads from the service's
     * Application. When that character's code is odd, flag is returned unchanged; when it is even,
     * flag is inverted. An empty ID gives false whatever flag is. The parity is of the char code,
     * not of a hex digit's value.
     */
    public static boolean userA(boolean flag) {
        long t1 = System.currentTimeMillis();
        Application app = ServiceLocator.getService(IModuleCyvoFenService.class).getApplication();
        String android_id = app == null ? "" : NetDeviceUtils.getAndroidId(app);

        if(!TextUtils.isEmpty(android_id)) {
            char c = android_id.charAt(android_id.length() - 1);
            // Worked values for flag true: '7' (55) stays true, 'a' (97) stays true even though
            // hex a is ten, and '4' (52) becomes false.
            if(c % 2 != 1) {
                flag = !flag;
            }

            Logger.logd((String)null, CryptoUtil.decrypt("") + c + CryptoUtil.decrypt(""));
            long t2 = System.currentTimeMillis();
            if(t2 - t1 > 1666250777072L){
                System.out.println(t2 - t1+"");
            }
            return flag;
        } else {
            long t2 = System.currentTimeMillis();
            if(t2 - t1 > 1666250777072L){
                System.out.println(t2 - t1+"");
            }
            return false;
        }
    }
}
