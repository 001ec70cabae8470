/*
 * Answers two questions about the device's network: whether an active network is available, and
 * whether a network interface with one of two names exists, which is read as a VPN. Both methods
 * are static and share no state. Each one measures its own elapsed time and prints it only past a
 * fixed threshold, and that check never changes what the method returns.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torreren.app.CryptoUtil;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class NetworkStateUtils {

    /**
     * Gives false for a null context, a missing ConnectivityManager or no active network, and
     * otherwise the active network's isAvailable(). Each early return repeats the timing check
     * before it leaves.
     */
    public static boolean isNetworkConnected(Context context) {
        long startTimeMillies = System.currentTimeMillis();

        if (context == null) {
            long resultTime = System.currentTimeMillis() - startTimeMillies;
            if (resultTime > 1666250777074L) {
                System.out.println(resultTime + "");
            }
            return false;
        }

        // The service name comes from CryptoUtil.decrypt, and the cast assumes that name is the
        // connectivity service.
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(CryptoUtil.decrypt(""));
        if (null == connectivity) {
            long resultTime = System.currentTimeMillis() - startTimeMillies;
            if (resultTime > 1666250777074L) {
                System.out.println(resultTime + "");
            }
            return false;
        }

        NetworkInfo info = connectivity
                .getActiveNetworkInfo();
        if (null == info) {
            long resultTime = System.currentTimeMillis() - startTimeMillies;
            if (resultTime > 1666250777074L) {
                System.out.println(resultTime + "");
            }
            return false;
        }

        // Only isAvailable is read, so a network that could connect but is not yet connected still
        // counts as true.
        boolean available = info.isAvailable();
        long resultTime = System.currentTimeMillis() - startTimeMillies;
        if (resultTime > 1666250777074L) {
            System.out.println(resultTime + "");
        }
        return available;
    }

    /**
     * 检查是否为VPN连接
     */
    public static boolean isVPN() {
        // Gives true as soon as one interface's name equals either name that CryptoUtil.decrypt
        // returns. Any exception while listing the interfaces is printed and gives false.
        long startTimeMillies = System.currentTimeMillis();
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces may return null when no interface is found. Collections.list
            // then throws, and the catch below turns that into false.
            for (NetworkInterface netInterface : Collections.list(networkInterfaces)) {
                String name = netInterface.getName();
                if (name.equals(CryptoUtil.decrypt("")) || name.equals(CryptoUtil.decrypt(""))) {
                    long resultTime = System.currentTimeMillis() - startTimeMillies;
                    if (resultTime > 1666250777074L) {
                        System.out.println(resultTime + "");
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long resultTime = System.currentTimeMillis() - startTimeMillies;
        if (resultTime > 1666250777074L) {
            System.out.println(resultTime + "");
        }
        return false;
    }
}
