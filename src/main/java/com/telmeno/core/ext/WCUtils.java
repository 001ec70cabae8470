/*
 * Each static method answers one yes/no question about the device from build properties, files,
 * system services or settings, and the methods can be called in any order. Only isPhoneEmulator
 * keeps state: its answer is cached in a static field under the class lock. isSimCardReady takes
 * its context from AdConfigHolder instead of a parameter, so it answers false before the
 * application is set there.
 */
package com.telmeno.core.ext;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityManager;

import com.telmeno.core.adcore.core.AdConfigHolder;

import java.io.File;

/**
 * The device's risk indicators: root, accessibility services, emulator, SIM card, VPN, Xposed, USB debugging and
 * USB charging.
 */
public final class WCUtils {

    /**
     * Checked in order; the first path that exists ends the search with true.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"};

    /**
     * Null until the first isPhoneEmulator call; after that the answer is reused unless
     * forceUpdate is true.
     */
    private static Boolean emulator;

    private WCUtils() {
    }

    public static boolean isRoot() {
        // A build signed with test keys counts as rooted without any file being checked.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Needs the manager enabled and at least one enabled service of any feedback type; an
        // enabled manager with an empty list answers false.
        return manager != null && manager.isEnabled()
                && !manager.getEnabledAccessibilityServiceList(android.accessibilityservice.AccessibilityServiceInfo.FEEDBACK_ALL_MASK).isEmpty();
    }

    /** Whether the device is an emulator; the answer is kept unless an update is forced. */
    public static synchronized boolean isPhoneEmulator(Context context, boolean forceUpdate) {
        if (emulator == null || forceUpdate) {
            // Null Build fields become "" so the string tests can't throw; a null FINGERPRINT
            // simply fails both fingerprint tests.
            String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
            String model = Build.MODEL == null ? "" : Build.MODEL;
            String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE;
            String product = Build.PRODUCT == null ? "" : Build.PRODUCT;
            // Any single match is enough: HARDWARE "ranchu" alone marks an emulator.
            emulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                    || model.contains("Emulator") || model.contains("Android SDK built for")
                    || hardware.equals("goldfish") || hardware.equals("ranchu")
                    || product.startsWith("sdk") || product.contains("emulator");
        }
        return emulator;
    }

    public static boolean isSimCardReady() {
        Context context = AdConfigHolder.getApplication();
        TelephonyManager manager = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Any SIM state other than ready, such as absent or locked, answers false.
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean isVpnConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Only the active network is checked, so a VPN on another network is not seen.
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** Whether the Xposed framework is loaded in this process. */
    public static boolean isXposedExist() {
        try {
            // Found through the system class loader means loaded; only ClassNotFoundException
            // answers false.
            ClassLoader.getSystemClassLoader().loadClass("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean isUSBDebugSetting(Context context) {
        // A missing setting reads as 0, meaning debugging off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    public static boolean isUSBCharged(Context context) {
        // A null receiver returns the sticky battery broadcast without keeping a registration; an
        // unknown plug state (-1), AC or wireless charging answers false.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null
                && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) == BatteryManager.BATTERY_PLUGGED_USB;
    }
}
