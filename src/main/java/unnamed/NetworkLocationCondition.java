/*
 * Condition check that passes when the network location provider is among the enabled providers,
 * or when the device lacks the network-location feature. Otherwise it returns whether that
 * provider is disabled.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import java.util.List;

/**
 * 检测是否生效
 * 1、检测设备是否有network服务（例如：支持gps、wifi计算地理位置）
 * 2、检测设备network是否开启地理位置功能。
 *
 */
class NetworkLocationCondition implements ConditionCheck {

    private Context context;

    NetworkLocationCondition(Context context) {
        this.context = context;
    }

    @Override
    public boolean test() throws Throwable {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers, so a match here means the network
        // provider is on.
        List<String> allProvider = locationManager.getProviders(true);
        //有network地理位置服务能力
        if (allProvider.contains(LocationManager.NETWORK_PROVIDER)) {
            return true;
        }
        //无network地理位置服务能力
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_NETWORK)) {
            return true;
        }
        //无network开启地理位置功能
        return !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

}
