/*
 * Works as a process-wide activity lifecycle callback that times how long the SDK's
 * FragmentActivity5 and FragmentActivity7 screens stay started. onActivityStarted stamps a start
 * time for the matching kind, and onActivityStopped sends an event carrying the elapsed
 * milliseconds and the config stored for that kind. Content pages store their config through the
 * setters before those screens open. KsModule registers the single instance with the application.
 */
package com.telmeno.core.contentsdk.kuaishou;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.proxy.app.BaseFragmentActivity;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.torreren.app.CryptoUtil;

import unnamed.EventTracker;

public final class KsLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static KsLifecycleTracker instance;

    /**
     * Lazily creates the one instance, with a second check inside the class lock so that
     * concurrent first calls create only one.
     */
    public static KsLifecycleTracker getInstance() {
        if (instance == null) {
            synchronized (KsLifecycleTracker.class) {
                if (instance == null) {
                    instance = new KsLifecycleTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Wall-clock milliseconds, which stay 0 until the matching activity first starts.
     */
    private long activity7StartTime;
    private long activity5StartTime;

    /**
     * There is one slot per activity kind, so the most recent setter call wins. Every later stop
     * event of that kind reports that config.
     */
    private ContentConfig activity7Config;
    private ContentConfig activity5Config;
    
    private KsLifecycleTracker() {
    
    }
    
    public void setActivity7Config(ContentConfig config) {
        this.activity7Config=config;
    }

    public void setActivity5Config(ContentConfig config) {
        this.activity5Config=config;
    }
    
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        
    }
    
    @Override
    public void onActivityStarted(Activity activity) {
        // Activities of any other class are ignored.
        if (activity instanceof BaseFragmentActivity.FragmentActivity5) {
            activity5StartTime=System.currentTimeMillis();
        } else if (activity instanceof BaseFragmentActivity.FragmentActivity7) {
            activity7StartTime = System.currentTimeMillis();
        }
    }
    
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    
    }
    
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    
    }
    
    @Override
    public void onActivityStopped(Activity activity) {
        if (activity instanceof BaseFragmentActivity.FragmentActivity5) {
            // The duration is the stop time minus the start time, for example a start at 1000 and
            // a stop at 6000 send 5000.
            EventTracker.newRequest(CryptoUtil.decrypt("")).config(activity5Config).put(CryptoUtil.decrypt(""), System.currentTimeMillis()-activity5StartTime).request23();
        } else if (activity instanceof BaseFragmentActivity.FragmentActivity7) {
            EventTracker.newRequest(CryptoUtil.decrypt("")).config(activity7Config).put(CryptoUtil.decrypt(""), System.currentTimeMillis()-activity7StartTime).request23();
        }
    }
    
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    
    }
    
    @Override
    public void onActivityDestroyed(Activity activity) {
        
    }
}
