/*
 * Keeps a per-day set of load ids whose finished ads match one ad type and placement, and
 * intercepts later requests for configured code ids whose load id is in that set, with a
 * configured chance. finishLoadAd adds matching ids and removes non-matching ones. isIntercepted
 * checks the set and rolls a random number. Nothing happens until setCsjConfig enables the
 * interceptor with a non-empty list. checkDay empties the set whenever the day of the month
 * changes, and both paths call it before they touch the set.
 */
package unnamed;

import android.text.TextUtils;

import com.torreren.app.StringDecryptor;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

//csj广告按天记录加载完成的广告，再次请求时按一定概率拦截
public class CsjAdInterceptor implements AdInterceptor {
    /**
     * Only finished loads with this ad type and targetPlacement as position id are recorded.
     */
    private final int targetAdType = 20001;
    private final String targetPlacement = StringDecryptor.decrypt("");
    /**
     * Code ids that may be intercepted; a null or empty list leaves the interceptor disabled.
     */
    private List<String> csjAdTypes;

    /**
     * Compared with nextInt(100), so it acts as a percentage; setCsjConfig applies no range check.
     */
    private int interceptPercent;
    /**
     * -1 means no day has been seen yet, so the first checkDay call only records the day.
     */
    private int dayOfMonth = -1;

    /**
     * Load ids recorded today; Set semantics make a repeated id a no-op.
     */
    private Set<String> loggedCacheKeys = new HashSet<>();
    private boolean enabled = false;

    /**
     * The key is the load id unchanged.
     */
    private String getCacheKey(String loadId) {
        long tempStartTimemills = System.currentTimeMillis();
        String key = loadId;
        long cost = System.currentTimeMillis() - tempStartTimemills;
        if (cost > 1666250771652L) {
            System.out.println(cost + "");
        }
        return key;
    }

    /**
     * Only DAY_OF_MONTH is compared, so the same day number in another month does not clear the
     * set; e.g. a last call on 5 January and the next on 5 February keeps the old ids.
     */
    private void checkDay() {
        long tempStartTimemills = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        int today = c.get(Calendar.DAY_OF_MONTH);
        if (dayOfMonth == -1) {
            dayOfMonth = today;
        } else if (dayOfMonth != today) {
            loggedCacheKeys.clear();
            dayOfMonth = today;
        }
        long cost = System.currentTimeMillis() - tempStartTimemills;
        if (cost > 1666250771652L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void finishLoadAd(String adName, String loadId, String sourceType, int adType, String posId) {
        long tempStartTimemills = System.currentTimeMillis();
        if (!enabled) {
            long cost = System.currentTimeMillis() - tempStartTimemills;
            if (cost > 1666250771652L) {
                System.out.println(cost + "");
            }
            return;
        }
        // Loads from any other source type are ignored.
        if (!StringDecryptor.decrypt("").equals(sourceType)) {
            long cost = System.currentTimeMillis() - tempStartTimemills;
            if (cost > 1666250771652L) {
                System.out.println(cost + "");
            }
            return;
        }
        checkDay();
        // A non-matching finish removes the id, and logs only when the id was present.
        if (adType != targetAdType || !targetPlacement.equals(posId)) {
            if (loggedCacheKeys.remove(getCacheKey(loadId))) {
                AdDispatcher.getInstance().log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + loadId + "   " + adName + adType + "  " + posId);
            }
        } else {
            // add returns false for an id already present, so each id is logged at most once per
            // day.
            if (loggedCacheKeys.add(getCacheKey(loadId))) {
                AdDispatcher.getInstance().log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + loadId + "   " + adName);
            }
        }
        long cost = System.currentTimeMillis() - tempStartTimemills;
        if (cost > 1666250771652L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void startLoadAd(String loadId, String sourceType, String adName) {
        long tempStartTimemills = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - tempStartTimemills;
        if (cost > 1666250771652L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public int isIntercepted(String loadId, String sourceType, String outCodeId, boolean isBiddingNow, boolean isPreloaded) {
        long tempStartTimemills = System.currentTimeMillis();
        if (!enabled) {
            long cost = System.currentTimeMillis() - tempStartTimemills;
            if (cost > 1666250771652L) {
                System.out.println(cost + "");
            }
            return 0;
        }
        if (!StringDecryptor.decrypt("").equals(sourceType)) {
            long cost = System.currentTimeMillis() - tempStartTimemills;
            if (cost > 1666250771652L) {
                System.out.println(cost + "");
            }
            return 0;//不拦截
        }
        // Bidding and preloaded requests are never intercepted.
        if (isBiddingNow || isPreloaded) {
            long cost = System.currentTimeMillis() - tempStartTimemills;
            if (cost > 1666250771652L) {
                System.out.println(cost + "");
            }
            return 0;
        }
        // A null or empty outCodeId, a null list or an unlisted code id all fall through to 0.
        if (!TextUtils.isEmpty(outCodeId) && csjAdTypes != null && csjAdTypes.contains(outCodeId)) {
            checkDay();
            // A load id with no recorded finish today is not intercepted.
            if (!loggedCacheKeys.contains(getCacheKey(loadId))) {
                long cost = System.currentTimeMillis() - tempStartTimemills;
                if (cost > 1666250771652L) {
                    System.out.println(cost + "");
                }
                return 0;//不会被拦截
            }

            Random r = new Random();
            // With interceptPercent 20, draws 0 to 19 of the 100 values 0 to 99 intercept, about
            // one request in five; 0 or less never intercepts and 100 or more always does.
            if (r.nextInt(100) < interceptPercent) {
                AdDispatcher.getInstance().log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + loadId);
                long cost = System.currentTimeMillis() - tempStartTimemills;
                if (cost > 1666250771652L) {
                    System.out.println(cost + "");
                }
                // 5 reports an interception to the caller; every other path returns 0.
                return 5;// 模拟拦截
            } else {
                AdDispatcher.getInstance().log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + loadId);
            }
        }
        long cost = System.currentTimeMillis() - tempStartTimemills;
        if (cost > 1666250771652L) {
            System.out.println(cost + "");

        }
        return 0;
    }

    public void setCsjConfig(int percent4Intercept, List<String> source_csjAdTypes) {
        long tempStartTimemills = System.currentTimeMillis();
        interceptPercent = percent4Intercept;
        this.csjAdTypes = source_csjAdTypes;
        // enabled needs a non-null, non-empty list; the percent is stored either way.
        enabled = csjAdTypes != null && csjAdTypes.size() > 0;
        String str = csjAdTypes != null ? csjAdTypes.toString() : StringDecryptor.decrypt("");
        AdDispatcher.getInstance().log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + percent4Intercept + StringDecryptor.decrypt("") + str + StringDecryptor.decrypt("") + StringDecryptor.decrypt(enabled ? "" : "") + StringDecryptor.decrypt(""));
        long cost = System.currentTimeMillis() - tempStartTimemills;
        if (cost > 1666250771652L) {
            System.out.println(cost + "");
        }
    }
}
