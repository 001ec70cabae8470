/*
 * Declares the contract every registered module fulfils: a name, a numeric code, an init step and
 * access to the application context. It also supplies BaseModuleDefault, a fallback base that
 * takes its name from CryptoUtil.decrypt and adds storage and init through AbstractModule.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Application;
import android.content.Context;

import com.telmeno.core.contentsdk.base.SdkConfig;
import com.torreren.app.CryptoUtil;

public interface BaseModule {
    String codeName();
    Context getApplicationContent();
    void init(Application application, SdkConfig contentParams);
    int getCode();

    class BaseModuleDefault extends AbstractModule {

        @Override
        public String codeName() {
            long startTime = System.currentTimeMillis();
            String name = CryptoUtil.decrypt("");
            long elapsed = System.currentTimeMillis() - startTime   ;
            if(elapsed >   1666250770735L) {
                String p = "";
                System.out.println(elapsed +   p);
            }
            return name;
        }

        @Override
        public int getCode() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime   ;
            if(elapsed >   1666250770735L) {
                String p = "";
                System.out.println(elapsed +   p);
            }
            // Fixed code shared by every subclass that does not override getCode.
            return Integer.MAX_VALUE;
        }
    }
}
