/*
 * Ties a network request helper to the lifetime of the screen it was created from, so its
 * resources are released when that screen is destroyed. The constructor resolves the activity
 * behind the given context and, for a ComponentActivity, registers this object as a lifecycle
 * observer. An ON_DESTROY event then calls destroy, which unregisters the observer before the base
 * class cleans up. Subclasses get request builders from createRequest and hand each built request,
 * with a mapper that turns the JSON response into a result, to execute.
 */
package com.telmeno.core.contentsdk.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.contentsdk.base.ContentRequestBuilder;
import com.telmeno.core.contentsdk.base.ResponseMapper;

import org.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;

public abstract class BaseContentNetworkController extends BaseNetRequest implements LifecycleEventObserver {

    /**
     * Non-null only while this object is registered as an observer; it stays null when the context
     * does not lead to a ComponentActivity, and destroy sets it back to null.
     */
    private Lifecycle lifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);
        // When the context does not resolve to a ComponentActivity (for example an application
        // context), nothing is registered and the owner must call destroy itself.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity instanceof ComponentActivity) {
            lifecycle = ((ComponentActivity) activity).getLifecycle();
            lifecycle.addObserver(this);
        }
    }

    public ContentRequestBuilder createRequest() {

        long currentTimeMillis = System.currentTimeMillis();
        // A fresh builder is created on every call, bound to this controller's context.
        ContentRequestBuilder requestBuilder = ContentRequestBuilder.create(context);

        long currentTimeMillis_ = System.currentTimeMillis();
        long j_ = (currentTimeMillis_ - currentTimeMillis);

        if (j_ > 1666250770733L)
            System.out.println(j_ + "ms)");

        return requestBuilder;
    }



    @CallSuper
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The null check makes repeated destroy calls harmless, so an explicit call followed by
        // the ON_DESTROY callback does not remove the observer twice.
        if (lifecycle != null) {
            lifecycle.removeObserver(this);

            lifecycle = null;
        }
        super.destroy();

        long currentTimeMillis_ = System.currentTimeMillis();
        long j_ = (currentTimeMillis_ - currentTimeMillis);

        if (j_ > 1666250770733L)
            System.out.println(j_ + "ms)");

    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {

        long currentTimeMillis = System.currentTimeMillis();

        // Only ON_DESTROY triggers cleanup; all other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }


        long currentTimeMillis_ = System.currentTimeMillis();
        long j_ = (currentTimeMillis_ - currentTimeMillis);

        if (j_ > 1666250770733L)
            System.out.println(j_ + "ms)");

    }

    /**
     * Only attaches the mapper as the request's parser; the request is not sent here, so the
     * caller still has to dispatch it.
     */
    public <T> void execute(ContentRequest<T> request, ResponseMapper<T, JSONObject> mapper) {
        long currentTimeMillis = System.currentTimeMillis();
        request.setParser(mapper);

        long currentTimeMillis_ = System.currentTimeMillis();

        long j_ = (currentTimeMillis_ - currentTimeMillis);
        if (j_ > 1666250770733L) {
            System.out.println(j_ + "ms)");
        }

    }
}
