/*
 * Resolves a reward-unit string and the app name and substitutes them into text wherever their
 * placeholder keys appear. getRewardUnit takes the unit from the ad config params first, then
 * falls back to a prdid-dependent or default decrypted value. It stores the result in
 * rewardUnitCache so later calls return it directly, and both replaceRewardUnit overloads go
 * through it. getMainPrdid maps a numeric group id to one of the group constants by range, isQzx
 * tests the configured prdid against a single range, and replaceAppName keeps the looked-up app
 * name in a static field for reuse.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.torreren.app.CryptoUtil;

/**
 * 奖励单位帮助类，用于替换占位符
 */
public class RewardHelper {
    /**
     * 奖励单位占位key
     */
    public final static String rewardPlaceholder = CryptoUtil.decrypt("");

    /**
     * 应用名称占位key
     */
    public final static String appNamePlaceholder = CryptoUtil.decrypt("");

    /**
     * Group values returned by getMainPrdid; they are public and not final, so any code can
     * reassign them.
     */
    public static String prdidGroup15100 =  CryptoUtil.decrypt("") ;

    public static String prdidGroup14000= CryptoUtil.decrypt("") ;


    public static String prdidGroup15000 = CryptoUtil.decrypt("") ;

    public static String prdidGroup0 =  CryptoUtil.decrypt("") ;


    public static String prdidGroup17400 =  CryptoUtil.decrypt("") ;

    /**
     * Lazily filled by replaceAppName; while it is null or empty, every call repeats the lookup.
     */
    private static String appName;

    /**
     * 根据prdid所在区间获取主包ID
     */
    public static String getMainPrdid(String groupId){
         long start = System.currentTimeMillis();
        // Null, empty or whitespace-only input skips the mapping and is returned unchanged.
        if(!StringUtils.isTrimEmpty(groupId)){
            try{
                // Input that is not a plain integer, such as " 14000" with a leading space, throws
                // here; the exception is caught below and the original string is returned.
                int groupIdInteger = Integer.parseInt(groupId);
                // The five inclusive ranges are 14000-14499, 15100-15999, -1-1499, 15000-15099 and
                // 17400-17499, and they do not overlap. For example, "15250" returns
                // prdidGroup15100, while "1500" matches no range and comes back as "1500".
                if (14000<=groupIdInteger && groupIdInteger<=14499){
                    groupId=prdidGroup14000;
                }else if (15100<=groupIdInteger && groupIdInteger<=15100+899){
                    groupId=prdidGroup15100;
                }else if (-1<=groupIdInteger && groupIdInteger<=0+1499){
                    groupId=prdidGroup0;
                }else if (15000<=groupIdInteger && groupIdInteger<=15000+99){
                    groupId=prdidGroup15000;
                }else if (17400<=groupIdInteger && groupIdInteger<=17400+99){
                    groupId=prdidGroup17400;
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
        long end = System.currentTimeMillis();
        long cost = end-start;
        if(cost > 1666250771790L){
            System.out.println(cost + "");
        }
        return groupId;
    }

    //RewardUnit 缓存
    public static String rewardUnitCache;

    /**
     * 获取RU
     */
    public static String getRewardUnit() {
        long start = System.currentTimeMillis();
        // A cached value is returned only when it is non-empty, so an empty resolved unit is
        // worked out again on every call.
        if (!TextUtils.isEmpty(rewardUnitCache)) {
            String rewardUnit = rewardUnitCache;
            long end = System.currentTimeMillis();
            long cost = end-start;
            if(cost > 1666250771790L){
                System.out.println(cost + "");
            }
            return rewardUnit;
        }

        String mainPrdid = AdConfigHolder.getPrdid();
        String rewardUnit = CryptoUtil.decrypt("");

        // Params from the ad config take priority; when there are no params the unit counts as
        // empty and the fallbacks below apply.
        String unit = AdConfigHolder.getParams() != null ? AdConfigHolder.getParams().getRewardUnit() : "";
        if (!TextUtils.isEmpty(unit)) {
            rewardUnit = unit;
        } else if (CryptoUtil.decrypt("").equals(mainPrdid)) {
            rewardUnit = CryptoUtil.decrypt("");
        }
        // The cache is never cleared here, so config changes made after the first successful call
        // are not picked up.
        rewardUnitCache = rewardUnit;
        long end = System.currentTimeMillis();
        long cost = end-start;
        if(cost > 1666250771790L){
            System.out.println(cost + "");
        }
        return rewardUnit;
    }

    /**
     * prdid 是否在 14000-14499 区间内
     */
    public static boolean isQzx() {
        long start = System.currentTimeMillis();
        int prdid = 0;
        try {
            // Integer.valueOf throws NumberFormatException for both null and non-numeric prdids,
            // so either case yields false.
            prdid = Integer.valueOf(AdConfigHolder.getPrdid());
        }catch (NumberFormatException e){
            long end = System.currentTimeMillis();
            long cost = end-start;
            if(cost > 1666250771790L){
                System.out.println(cost + "");
            }
            return false;
        }
        // Both bounds are inclusive: 14499 gives true and 14500 gives false.
        boolean r14000 = 14000<=prdid && prdid<=14499;
        long end = System.currentTimeMillis();
        long cost = end-start;
        if(cost > 1666250771790L){
            System.out.println(cost + "");
        }
        return r14000;
    }

    /**
     * 应用名称占位符替换
     */
    public static String replaceAppName(Context context, String str) {
        long start = System.currentTimeMillis();
        // A null context or an empty string is returned as it is, with no app-name lookup.
        if (context == null || TextUtils.isEmpty(str)) {
            long end = System.currentTimeMillis();
            long cost = end-start;
            if(cost > 1666250771790L){
                System.out.println(cost + "");
            }
            return str;
        }
        if (TextUtils.isEmpty(appName)) {
            appName = AppUtils2.getAppName(context, context.getPackageName());
        }
        // replaceAll treats the placeholder as a regular expression rather than as literal text.
        String replaceStr = str.replaceAll(appNamePlaceholder, appName);
        long end = System.currentTimeMillis();
        long cost = end-start;
        if(cost > 1666250771790L){
            System.out.println(cost + "");
        }
        return replaceStr;
    }

    /**
     * 替换TextView 文字内容里面的奖励单位
     */
    public static void replaceRewardUnit(TextView tv) {
        long start = System.currentTimeMillis();
        if (tv == null) {
            long end = System.currentTimeMillis();
            long cost = end-start;
            if(cost > 1666250771790L){
                System.out.println(cost + "");
            }
            return;
        }
        CharSequence chars = tv.getText();
        // Only plain String text is rewritten; styled CharSequence content such as spans is left
        // untouched.
        if (chars instanceof String) {
            tv.setText(((String) chars).replaceAll(rewardPlaceholder, getRewardUnit()));
        }
        long end = System.currentTimeMillis();
        long cost = end-start;
        if(cost > 1666250771790L){
            System.out.println(cost + "");
        }
    }

    /**
     * 替换字符串中的奖励单位
     */
    public static String replaceRewardUnit(String tv) {
        long start = System.currentTimeMillis();
        // Null or empty input is returned unchanged without resolving the reward unit.
        if (TextUtils.isEmpty(tv)) {
            long end = System.currentTimeMillis();
            long cost = end-start;
            if(cost > 1666250771790L){
                System.out.println(cost + "");
            }
            return tv;
        }
        // Uses the same regex-based replacement as the TextView overload, with the unit resolved
        // once per call and then cached.
        String s = tv.replaceAll(rewardPlaceholder, getRewardUnit());
        long end = System.currentTimeMillis();
        long cost = end-start;
        if(cost > 1666250771790L){
            System.out.println(cost + "");
        }
        return s;
    }
}
