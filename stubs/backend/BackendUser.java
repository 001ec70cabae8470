// Stand-in for the app's backend (server): one user's balances, quiz counts, new-user flag and WeChat profile, and the rules that change them.
package backend;

import static backend.TorreRenBackend.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Amounts are kept in units of 1/10000 yuan: the integral the app shows, the yuan it shows
 * beside it.
 */
final class BackendUser {

    private static final double UNITS_PER_YUAN = 10000.0;
    private static final int RIGHT_ANSWER_AWARD = 1000;
    private static final int REWARD_VIDEO_AWARD = 5000;
    private static final int NEW_USER_RED_PACK = 3000;
    private static final int CASH_RED_PACK = 500;
    private static final int CASH_RED_PACK_WAIT_SECONDS = 60;
    /** Every so many right answers, the app plays a reward video. */
    private static final int NEED_VIDEO_NUM = 3;

    final int id;
    final String deviceId;
    int coins;
    int redpacket;
    private int particNum;
    private int correctNum;
    private int userVideoNum;
    private boolean newUser = true;
    /** The last award a double may repeat, once. */
    private int lastAward;
    private long cashRedPackReadyAt;
    private Map<String, Object> wxProfile;

    BackendUser(int id, String deviceId) {
        this.id = id;
        this.deviceId = deviceId;
    }

    static Map<String, Object> balance(int units) {
        return map("userIntegral", units, "userMoney", units / UNITS_PER_YUAN);
    }

    Map<String, Object> indexInfo(long now) {
        return map("correctNum", correctNum, "countDownTime", secondsToCashRedPack(now), "needVideoNum", NEED_VIDEO_NUM,
                "newUser", newUser ? 0 : 1, "particNum", particNum, "showRedpacket", 0, "userVideoNum", userVideoNum);
    }

    /**
     * awardType 0 is a right answer, 4 a right answer whose reward video was watched, 3 a wrong
     * answer (nothing: answered without an awardCoin), 1 the double of the last award.
     */
    Map<String, Object> awardVideoCoin(int awardType) {
        int award;
        switch (awardType) {
            case 0:
                award = RIGHT_ANSWER_AWARD;
                break;
            case 4:
                award = REWARD_VIDEO_AWARD;
                userVideoNum++;
                break;
            case 3:
                award = 0;
                break;
            case 1:
                award = lastAward;
                break;
            default:
                throw new IllegalArgumentException("unknown awardType " + awardType);
        }
        if (awardType != 1) {
            particNum++;
            correctNum += awardType == 3 ? 0 : 1;
        }
        lastAward = awardType == 1 ? 0 : award;
        coins += award;
        return awardType == 3 ? map("userBalance", coins / UNITS_PER_YUAN)
                : map("awardCoin", award / UNITS_PER_YUAN, "userBalance", coins / UNITS_PER_YUAN);
    }

    /**
     * awardType 0 is the new user's red pack, given once; 1 the cash red pack, given again once its
     * countdown has run out.
     */
    Map<String, Object> awardRedpacket(int awardType, long now) {
        int award;
        if (awardType == 0) {
            award = newUser ? NEW_USER_RED_PACK : 0;
            newUser = false;
        } else if (awardType == 1) {
            award = secondsToCashRedPack(now) == 0 ? CASH_RED_PACK : 0;
            if (award > 0) {
                cashRedPackReadyAt = now + CASH_RED_PACK_WAIT_SECONDS * 1000L;
            }
        } else {
            throw new IllegalArgumentException("unknown awardType " + awardType);
        }
        redpacket += award;
        return map("awardMoeny", award / UNITS_PER_YUAN, "userRedpacket", redpacket / UNITS_PER_YUAN);
    }

    /** withdrawKind 1 takes the red-pack cash, 2 the coins; code 0 only when the balance covers it. */
    Map<String, Object> withdraw(double amount, int withdrawKind) {
        if (withdrawKind != 1 && withdrawKind != 2) {
            return map("code", 2, "msg", "unknown withdrawKind " + withdrawKind);
        }
        int units = (int) Math.round(amount * UNITS_PER_YUAN);
        int balance = withdrawKind == 1 ? redpacket : coins;
        if (units <= 0 || units > balance) {
            return map("code", 1, "msg", "balance too low");
        }
        if (withdrawKind == 1) {
            redpacket -= units;
        } else {
            coins -= units;
        }
        return map("code", 0, "msg", "success");
    }

    /** Null until a profile was stored. */
    Map<String, Object> wxProfile() {
        return wxProfile;
    }

    /** Stores the profile the app sends and answers a new token for it. */
    String updateWxProfile(JsonObject request, int appVersion, long now) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(now));
        if (wxProfile == null) {
            wxProfile = map("id", id, "deviceId", deviceId, "ctime", time, "updateNum", 0);
        }
        wxProfile.put("appVersion", appVersion);
        wxProfile.put("wxOpenid", text(request, "wxopenid"));
        wxProfile.put("wxUnionid", text(request, "wxUnionid"));
        wxProfile.put("nickname", text(request, "nickname"));
        wxProfile.put("headImg", text(request, "headImg"));
        wxProfile.put("sex", request.has("sex") ? request.get("sex").getAsInt() : 0);
        wxProfile.put("utime", time);
        wxProfile.put("updateNum", (Integer) wxProfile.get("updateNum") + 1);
        return UUID.randomUUID().toString();
    }

    private int secondsToCashRedPack(long now) {
        return (int) Math.max(0, (cashRedPackReadyAt - now + 999) / 1000);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
