/*
 * Helpers that choose a server host and path from the network mode of a located service, and that
 * turn failures into Volley errors. wrapVolleyError replaces null, no-connection and network
 * errors with new errors that hold messages from the application's string resources, and returns
 * other errors unchanged. toServerError maps each kind of exception to a StarbabaServerError with
 * a fixed negative code, or to null.
 */
package com.telmeno.core.contentsdk.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.base.services.IModuleCyvoFenService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.module.PlaceholderModule;
import com.torreren.app.CryptoUtil;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

public final class ContentErrors {
    /**
     * The constructor throws, so even a reflective instantiation fails and the class can only be
     * used through its static methods.
     */
    private ContentErrors() {
        throw new RuntimeException(ContentErrors.class.getSimpleName() + CryptoUtil.decrypt(""));
    }

    public static String getServerHost() {
        long start = System.currentTimeMillis();
        // A net mode of exactly 0 picks the first value and every other mode picks the second; the
        // mode is read again on each call, so a change shows up on the next call.
        String result = ServiceLocator.getService(IModuleCyvoFenService.class).getNetMode() == 0 ? CryptoUtil.decrypt("") : CryptoUtil.decrypt("");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770750L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getServerPath() {
        long start = System.currentTimeMillis();
        String result = ServiceLocator.getService(IModuleCyvoFenService.class).getNetMode() == 0 ? CryptoUtil.decrypt("") : CryptoUtil.decrypt("");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770750L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @NonNull
    public static VolleyError wrapVolleyError(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        // The context is looked up on every call, before the input is examined, even when the
        // error ends up returned unchanged.
        Context applicationContent = ModuleRegistry.get(PlaceholderModule.class).getApplicationContent();
        if (volleyError == null) {
            // A replacement error holds only the message, so the original cause and any network
            // response are dropped.
            volleyError = new VolleyError(applicationContent.getString(R.string.content_sdk_error_message));
        } else if (volleyError instanceof NoConnectionError) {
            volleyError = new VolleyError(applicationContent.getString(R.string.content_sdk_error_message_no_network));
        } else if (volleyError instanceof NetworkError) {
            volleyError = new VolleyError(applicationContent.getString(R.string.content_sdk_error_message_network_error));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770750L) {
            System.out.println(elapsed + "");
        }
        // Any other type, such as a TimeoutError or ServerError, comes back as the same object.
        return volleyError;
    }

    /**
     * Maps an exception to a server error with a fixed error code; a cancelled request yields null.
     */
    @Nullable
    public static VolleyError toServerError(Exception exception) {
        long start = System.currentTimeMillis();
        VolleyError result;
        if (exception instanceof StarbabaServerError) {
            result = (VolleyError) exception;
        } else if (exception instanceof JSONException) {
            StarbabaServerError serverError = new StarbabaServerError();
            result = serverError;
            serverError.setErrorCode(-11110002);
            serverError.setMessage(CryptoUtil.decrypt(""));
        } else if (exception instanceof ConnectException) {
            // ConnectException is a SocketException subclass, so testing it here, ahead of the
            // socket check below, gives it -11110003 instead of -11110005.
            StarbabaServerError serverError = new StarbabaServerError();
            result = serverError;
            serverError.setErrorCode(-11110003);
            serverError.setMessage(CryptoUtil.decrypt(""));
        } else if (exception instanceof SocketTimeoutException) {
            // SocketTimeoutException is an InterruptedIOException, not a SocketException, so
            // without this branch it would fall into the -11110001 group.
            StarbabaServerError serverError = new StarbabaServerError();
            result = serverError;
            serverError.setErrorCode(-11110004);
            serverError.setMessage(CryptoUtil.decrypt(""));
        } else if (exception instanceof CancellationException) {
            result = null;
        } else if (!(exception instanceof UnknownHostException) && !(exception instanceof UnknownServiceException)
                && !(exception instanceof SocketException)) {
            // Reached by anything outside the listed types, including a null exception, since
            // instanceof is false for null; for example, a plain IOException gets -11110001.
            StarbabaServerError serverError = new StarbabaServerError();
            result = serverError;
            serverError.setErrorCode(-11110001);
            serverError.setMessage(CryptoUtil.decrypt(""));
        } else {
            // Unknown host, unknown service and socket failures other than ConnectException end
            // here; an UnknownHostException fails every earlier test and gets -11110005.
            StarbabaServerError serverError = new StarbabaServerError();
            result = serverError;
            serverError.setErrorCode(-11110005);
            serverError.setMessage(CryptoUtil.decrypt(""));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250770750L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
