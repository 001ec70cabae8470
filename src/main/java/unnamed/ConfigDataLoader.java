/*
 * Provides one shared loader that fetches a ConfigData object over the network and hands it to a
 * caller's callback. getIns creates the single instance lazily and keeps only the application
 * context. getConfigData joins the base host from NetUtils with a fixed path and sends a request
 * through BaseNetRequest with method code 0. On success, the JSON body is parsed with fastjson
 * into ConfigData and passed to NetCallbackHelper.success; on failure, the error message goes to
 * NetCallbackHelper.error.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.installReminder.data.ConfigData;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.NetCallbackHelper;
import com.telmeno.core.base.net.NetUtils;
import com.telmeno.core.base.net.RequestCallback;
import com.torreren.app.CryptoUtil;

import org.json.JSONObject;

public class ConfigDataLoader {
    /**
     * Path appended to the base host in getConfigData; it is resolved once, when the class is
     * initialised.
     */
    private static final String configPath = CryptoUtil.decrypt("");
    /**
     * volatile so that a thread passing the unlocked null check in getIns sees a fully constructed
     * instance.
     */
    private static volatile ConfigDataLoader instance;
    private final Context appContext;
    
    private ConfigDataLoader(Context appContext) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold on to an Activity.
        this.appContext = appContext.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; every later call returns the same instance whatever
     * context it passes.
     */
    public static ConfigDataLoader getIns(Context context) {
        long action = System.currentTimeMillis();
        if(instance == null){
            synchronized (ConfigDataLoader.class){
                // Second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if(instance == null){
                    instance = new ConfigDataLoader(context);
                }
            }
        }
        long ms = System.currentTimeMillis() - action;
        if(ms > 1666250771783L){
            System.out.println(ms+"");
        }
        return instance;
    }

    public void getConfigData(RequestCallback<ConfigData> sta){
        final long action = System.currentTimeMillis();
        // Plain concatenation adds no separator, so the host or the path must supply the slash.
        String url = NetUtils.getBaseHost()+configPath;
        BaseNetRequest.requestBuilder(appContext)
                .Url(url)
                .Success(new Response.Listener() {
                    @Override
                    public void onResponse(Object orgResp) {
                        long action = System.currentTimeMillis();
                        // The untyped listener casts the response and delegates to the typed
                        // overload below; a response that is not a JSONObject throws
                        // ClassCastException here.
                        onResponse((JSONObject) orgResp);
                        long ms = System.currentTimeMillis() - action;

                        if( ms > 1666250771782L){
                            System.out.println(ms+"");
                        }

                    }
                    public void onResponse(JSONObject resp) {
                        long action = System.currentTimeMillis();
                        // The org.json object is turned back into text so fastjson can map it onto
                        // ConfigData.
                        ConfigData configData = JSON.parseObject(resp.toString(),ConfigData.class);
                        NetCallbackHelper.success(sta,configData);
                        long ms = System.currentTimeMillis() - action;

                        if( ms > 1666250771782L){
                            System.out.println(ms+"");
                        }

                    }
                })
                .Fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long action = System.currentTimeMillis();
                        // Only the message is forwarded, and Throwable.getMessage may return null.
                        NetCallbackHelper.error(sta,error.getMessage());
                        long ms = System.currentTimeMillis() - action;

                        if( ms > 1666250771782L){
                            System.out.println(ms+"");
                        }

                    }
                }).Method(0)
                .build()
                .request();
        long ms = System.currentTimeMillis() - action;
        if(ms > 1666250771783L){
            System.out.println(ms+"");
        }

    }

}
