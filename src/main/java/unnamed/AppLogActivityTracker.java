/*
 * Turns the Android activity lifecycle into AppLog page sessions. On resume it opens a session
 * with the previously paused page as referrer and sends it at once with duration -1; on pause it
 * sends a clone of that session stamped with the pause time and the elapsed duration, then clears
 * it. All state is static, so every registered instance shares it. A count of started activities
 * clears the referrer once the last started activity stops, and a set of created activity hashes
 * marks whether a resume is the first after creation.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.apm.applog.AppLog;

import applog.core.event.model.AppLogSession;

import java.util.HashMap;
import java.util.HashSet;

public class AppLogActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Set on each pause that has an open session, and reset to 0 when the last started activity
     * stops.
     */
    public static long pauseTimestamp;

    /**
     * Name of the last paused session, used as the referrer of the next resumed session.
     */
    public static String currentPage;
    public static int startedActivityCount;

    public static AppLogSession currentSession;

    public static AppLogSession latestSession;

    /**
     * Hashes of activities created but not yet resumed or destroyed; a resume removes its own
     * hash, so only the first resume after creation finds it.
     */
    public static final HashSet<Integer> createdActivityHashes;

    static {
        new HashMap<>();
        createdActivityHashes = new HashSet<>(8);
    }

    /**
     * Prefers currentSession and falls back to latestSession, which is null between a pause and
     * the next resume.
     */
    public static AppLogSession getCurrentSession() {
        AppLogSession session = latestSession;
        if (currentSession != null) {
            session = currentSession;
        } else if (session == null) {
            session = null;
        }
        return session;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        createdActivityHashes.remove(activity.hashCode());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        createdActivityHashes.add(activity.hashCode());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // latestSession is cleared below, so a second pause without a resume in between sends
        // nothing.
        final AppLogSession session = latestSession;
        if (session != null) {
            currentPage = session.name;
            final long now = System.currentTimeMillis();
            pauseTimestamp = now;

            // the last active session, we should set its time to now, and send it to AppLog
            final AppLogSession currentActivitySession = (AppLogSession) latestSession.clone();
            currentActivitySession.setTime(now);
            final long duration = now - session.startTime;
            // A non-positive elapsed time, such as after the clock moves back, is reported as
            // 1000.
            currentActivitySession.duration = (duration > 0) ? duration : 1000;
            AppLog.receive(currentActivitySession);
            latestSession = null;

            if (activity != null) {
                activity.isChild();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        final long currentTimestamp = System.currentTimeMillis();
        final String referrer = currentPage;

        latestSession = createSession(activity.getClass().getName(),
                "", currentTimestamp, referrer);

        // 0 when this resume follows onActivityCreated for the same instance; a later resume of
        // that instance finds no hash and gets 1.
        latestSession.stateFlag = createdActivityHashes.remove(activity.hashCode()) ? 0 : 1;

        if (!activity.isChild()) {
            final Window window = activity.getWindow();
            if (window != null) {
                final View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.hashCode();
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++startedActivityCount;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Because of short-circuit evaluation, the count is decremented only while currentPage is
        // set.
        if (currentPage != null && --startedActivityCount <= 0) {
            currentPage = null;
            pauseTimestamp = 0L;
        }
    }

    /**
     * Same steps as onActivityResumed for callers that have only a class name and an activity
     * hash.
     */
    public void onActivityResumedByName(final String name, final int activityHash) {
        final long currentTimestamp = System.currentTimeMillis();
        final String referrer = currentPage;

        latestSession = createSession(name,
                "", currentTimestamp, referrer);

        final HashSet<Integer> activitySet = createdActivityHashes;
        latestSession.stateFlag = activitySet.remove(activityHash) ? 0 : 1;
    }

    /**
     * The name joins both parts with a colon when subName is non-empty, e.g. "Main" and "tab" give
     * "Main:tab". Duration -1 marks the session as open, and a null referrer becomes an empty
     * string. The session is sent to AppLog before it is returned.
     */
    public static AppLogSession createSession(String activityName, String subName, long time, String referrer) {
        final AppLogSession session = new AppLogSession();
        if (!TextUtils.isEmpty(subName)) {
            session.name = activityName + ":" + subName;
        } else {
            session.name = activityName;
        }
        session.setTime(time);
        session.duration = -1;
        session.referrer = (referrer == null) ? "" : referrer;
        AppLog.receive(session);
        return session;
    }
}
