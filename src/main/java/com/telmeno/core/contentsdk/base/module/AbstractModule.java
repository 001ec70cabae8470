/*
 * Base implementation of the module contract that stores the application and config passed to init
 * and runs a one-time subclass hook on demand. Callers should call init first, so that checkInit
 * has the stored values to hand to nativeInit. checkInit keeps a true result in mInit, so the hook
 * runs again only while it keeps returning false.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

import com.telmeno.core.contentsdk.base.SdkConfig;

public abstract class AbstractModule implements BaseModule {
    /**
     * Set by init, then returned by getApplicationContent and passed to nativeInit.
     */
    public Application mApplication;
    public SdkConfig mContentParams;
    /**
     * Becomes true only after nativeInit reports success; a false result leaves it false, so the
     * next checkInit call retries.
     */
    public boolean mInit;

    public boolean checkInit() {
        long startTime = System.currentTimeMillis();
        if(mInit) {
            long elapsed = System.currentTimeMillis() - startTime   ;
            if(elapsed >   1666250770731L) {
                String p = "ms)";
                System.out.println(elapsed +   p);
            }
            return true;
        }
        // If init has not been called yet, both arguments here are null.
        mInit = nativeInit(mApplication, mContentParams);
        long elapsed = System.currentTimeMillis() - startTime   ;
        if(elapsed >   1666250770731L) {
            String p = "ms)";
            System.out.println(elapsed +   p);
        }
        return mInit;
    }

    /**
     * 给子类初始化设置属性
     * @return true 代表初始化成功
     */
    public   boolean nativeInit(Application application, SdkConfig contentParams) {
        // This default hook returns false, so a subclass that does not override it makes checkInit
        // return false and retry on every call.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime   ;
        if(elapsed >   1666250770731L) {
            String p = "ms)";
            System.out.println(elapsed +   p);
        }
        return false;
    }

    @Override
    public Context getApplicationContent() {
        long startTime = System.currentTimeMillis();
        Application mApplication = this.mApplication;
        long elapsed = System.currentTimeMillis() - startTime   ;
        if(elapsed >   1666250770731L) {
            String p = "ms)";
            System.out.println(elapsed +   p);
        }
        return mApplication;
    }

    /**
     * Overriding subclasses must call this, or checkInit and getApplicationContent see null
     * fields.
     */
    @CallSuper
    @Override
    public void init(Application mApplication, SdkConfig mContentParams) {
        long startTime = System.currentTimeMillis();
        this.mApplication = mApplication;
        this.mContentParams = mContentParams;
        long elapsed = System.currentTimeMillis() - startTime   ;
        if(elapsed >   1666250770731L) {
            String p = "ms)";
            System.out.println(elapsed +   p);
        }
    }

}
