/*
 * Acts as the periodic "sender" worker that uploads stored packs. Each send() may first emit a
 * play_session event, and it stops early unless the header is ready. It then stamps the network
 * access type into the header, lets a custom callback adjust a copy, and builds new packs from the
 * store. A DowngradeStrategy limiter caps send rounds per window; a refused round resaves the new
 * packs. Each pack then passes an AppConfig window limit and a random discard before it is sent. A
 * busy server raises the downgrade level and stops the round, while enough successes lower it, and
 * the outcome is saved through savePacks.
 */
package unnamed;

import android.os.Bundle;

import applog.internal.core.HeaderCustomCallback;
import applog.internal.core.config.AppConfig;
import applog.internal.core.config.HeaderManager;
import applog.internal.core.limit.DowngradeStrategy;
import applog.internal.core.store.DbStore;
import applog.internal.core.store.Pack;
import applog.internal.core.util.Logger;
import applog.internal.core.util.NetworkParams;

import com.apm.applog.AppLog;
import com.bytedance.common.utility.NetworkUtils;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

public class SenderTask extends BaseWorker {
    /**
     * A single retry interval of 10000 ms.
     */
    public static final long[] defaultDelays = {10000L};

    /**
     * Shares engine.rateLimiter's config; its "sender_" prefix keys the downgrade state it
     * persists to shared preferences.
     */
    public DowngradeStrategy limiter;

    public SenderTask(Engine engine) {
        super(engine);
        this.limiter = new DowngradeStrategy("sender_", engine.rateLimiter);
    }

    @Override
    public boolean send() {
        long t = System.currentTimeMillis();
        SessionObserver session = owner.playSession;
        if (session != null) {
            // If no session bundle is built, no event is logged or flushed.
            Bundle bundle = session.buildPlaySession(t, 50000L);
            if (bundle != null) {
                AppLog.getInstance(owner.config.getAppId()).onEventV3("play_session", bundle);
                AppLog.getInstance(owner.config.getAppId()).flush();
            }
        }
        DbStore pack = owner.getDbStore();
        HeaderManager conf = owner.config;
        // Returns false while the header is not ready, before any pack is created or read.
        if (conf.getReadyState() == 0) {
            return false;
        }
        // The access type is set before the header is copied, so the copy and the packs built from
        // it carry the current value.
        conf.setHeaderValue("access", NetworkUtils.getNetworkAccessType(conf.context));
        JSONObject headerCustom = NetworkParams.copyHeader(conf.getHeader());
        if (headerCustom == null) {
            Logger.error(null);
            return false;
        }
        HeaderCustomCallback customCallback = AppLog.getHeaderCustomCallback();
        if (customCallback != null) {
            customCallback.updateHeader(headerCustom);
        }
        // all holds the packs created in this round; only these are resaved when they are ignored
        // or hit a busy server.
        ArrayList<Pack> all = pack.createPacks(headerCustom);
        pack = owner.getDbStore();
        ArrayList<Pack> toSent = new ArrayList<Pack>();
        ArrayList<Pack> toResave = new ArrayList<>();
        // Limit the number of sends per window according to the current downgrade level
        boolean allow;
        // levels[index] holds the window length at [0], the success count needed to step back at
        // [1] and the rounds allowed per window at [2]. Example: with a 60000 ms window and a
        // limit of 3, a fourth round within that window is refused, and the first round after
        // 60000 ms resets the count to 1.
        if (limiter.isActive()) {
            long now = System.currentTimeMillis();
            long[][] levels = DowngradeStrategy.downgradeLevels;
            int index = limiter.downgradeIndex;
            if (now - limiter.windowStartTime >= levels[index][0]) {
                limiter.requestCount = 1;
                limiter.windowStartTime = now;
                allow = true;
            } else if (limiter.requestCount >= levels[index][2]) {
                allow = false;
            } else {
                limiter.requestCount++;
                allow = true;
            }
        } else {
            allow = true;
        }
        if (!allow) {
            // A refused round resaves every new pack and sends nothing, yet still returns true.
            toResave.addAll(all);
            pack.savePacks(toSent, toResave, all);
            return true;
        }
        AppConfig rateLimiter = owner.rateLimiter;
        HeaderManager config = owner.config;
        ArrayList<Pack> toSend = new ArrayList<Pack>();
        if (!all.isEmpty()) {
            toSend.addAll(all);
        }
        // Previously stored packs are appended after the new ones, so new packs are tried first.
        ArrayList<Pack> morePack = pack.queryPacks();
        if (!morePack.isEmpty()) {
            toSend.addAll(morePack);
        }
        if (toSend.size() <= 0) {
            return true;
        }
        String[] urls = UrlResolver.getSendUrls(owner, config.getHeader(), false);
        for (Pack p : toSend) {
            // Packs with no data go straight to toSent without any request.
            if (p.data != null && p.data.length > 0) {
                // Per-window send limit, then random discarding by rate out of 10000
                boolean ignore = false;
                // The per-window count applies only while discardRate is positive.
                if (rateLimiter.discardRate > 0) {
                    long window = rateLimiter.getWindow();
                    long now = System.currentTimeMillis();
                    long start = rateLimiter.windowStart;
                    if (now < start + window) {
                        if (rateLimiter.windowCount >= rateLimiter.windowLimit) {
                            ignore = true;
                        } else {
                            rateLimiter.windowCount++;
                        }
                    } else {
                        // The window start jumps forward by whole windows. For example, with start
                        // 0, window 1000 and now 3500, the new start is 3000 and the count
                        // restarts at 1.
                        rateLimiter.windowStart = start + (now - start) / window * window;
                        rateLimiter.windowCount = 1;
                    }
                }
                if (!ignore) {
                    int rate = rateLimiter.discardRate;
                    // A rate of 10000 or more discards every pack and a rate of 0 or less keeps
                    // all of them. Otherwise a pack is kept when a random value in 0-9999 is at
                    // least the rate, so a rate of 2500 drops about a quarter of the packs.
                    ignore = !(rate < 10000
                            && (rate <= 0 || rate >= 10000 || new Random().nextInt(10000) >= rateLimiter.discardRate));
                }
                if (ignore) {
                    // Ignored packs from this round are resaved; ignored older packs are added to
                    // neither list.
                    if (all.contains(p)) {
                        toResave.add(p);
                    }
                    continue;
                }
                int code;
                // Packs without launch data are not transmitted but are counted as a 200 success.
                if (p.launch != null) {
                    code = NetApi.send(urls, p.data, rateLimiter);
                } else {
                    Logger.debug("no launch pack:" + new String(p.data), null);
                    code = 200;
                }
                if (NetApi.isServerBusy(code)) {
                    // Move to the next downgrade level
                    if (limiter.isActive()) {
                        if (limiter.downgradeIndex < DowngradeStrategy.downgradeLevels.length - 1) {
                            long now = System.currentTimeMillis();
                            limiter.downgradeIndex++;
                            limiter.requestCount = 1;
                            limiter.successCount = 0;
                            limiter.windowStartTime = now;
                            limiter.downgradeTime = now;
                            limiter.config.sharedPreferences.edit()
                                    .putLong(limiter.prefix + "downgrade_time", now)
                                    .putInt(limiter.prefix + "downgrade_index", limiter.downgradeIndex).apply();
                        } else {
                            limiter.successCount = 0;
                        }
                    }
                    if (all.contains(p)) {
                        p.failCode = code;
                        toResave.add(p);
                    }
                    // break skips every remaining pack in this round, so none of them is recorded
                    // in either list.
                    break;
                }
                // Other non-200 codes resave the pack, old or new, with its failCode and move on
                // to the next pack.
                if (code != 200) {
                    p.failCode = code;
                    toResave.add(p);
                    continue;
                }
                // Count successes; step one downgrade level back once enough have passed
                if (limiter.isActive()) {
                    long now = System.currentTimeMillis();
                    long[][] levels = DowngradeStrategy.downgradeLevels;
                    int index = limiter.downgradeIndex;
                    // Successes are counted until levels[index][1] is reached, within 30 minutes
                    // of the last level change. After that the limiter steps back one level and
                    // persists the change, unless it is already at level 0.
                    if (limiter.successCount < levels[index][1] && now - limiter.downgradeTime <= 1800000L) {
                        limiter.successCount++;
                    } else if (index > 0) {
                        long changeTime = System.currentTimeMillis();
                        limiter.downgradeIndex--;
                        limiter.requestCount = 1;
                        limiter.successCount = 1;
                        limiter.windowStartTime = changeTime;
                        limiter.downgradeTime = changeTime;
                        limiter.config.sharedPreferences.edit()
                                .putLong(limiter.prefix + "downgrade_time", changeTime)
                                .putInt(limiter.prefix + "downgrade_index", limiter.downgradeIndex).apply();
                    }
                }
                toSent.add(p);
            } else {
                toSent.add(p);
            }
        }
        // savePacks is skipped when nothing was sent or needs resaving.
        if (toSent.size() > 0 || toResave.size() > 0) {
            pack.savePacks(toSent, toResave, all);
        }
        Logger.debug("sender " + toSent.size() + " " + toSend.size(), null);
        return true;
    }

    @Override
    public long[] getRetryIntervals() {
        return defaultDelays;
    }

    @Override
    public long getDelay() {
        // The delay between runs equals the rate limiter's current window.
        return owner.rateLimiter.getWindow();
    }

    @Override
    public String getName() {
        return "sender";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
