/*
 * Lazily builds one shared OkHttpClient with a LoggingInterceptor, repeating the null test under a
 * lock on the class so a thread that waited for the lock reuses the client built before it.
 */
package com.telmeno.core.contentsdk.base;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {
    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        long start=System.currentTimeMillis();
        if(client==null){
        synchronized(HttpClientHolder.class){
        if(client==null){
        // The write, read and connect timeouts are each 15000 ms, or 15 seconds.
        client=new OkHttpClient.Builder().writeTimeout(15000,TimeUnit.MILLISECONDS).readTimeout(15000,TimeUnit.MILLISECONDS).connectTimeout(15000,TimeUnit.MILLISECONDS).addInterceptor(new LoggingInterceptor()).build();
        }
        }
        }
        OkHttpClient result=client;
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770742L){
        System.out.println(elapsed+"ms)");
        }
        return result;
    }
}
