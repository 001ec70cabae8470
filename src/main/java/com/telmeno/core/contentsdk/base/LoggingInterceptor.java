/*
 * OkHttp interceptor that may rewrite one JSON-valued request header before sending, and in debug
 * builds logs each request and its response. intercept reads the header (or a decrypted default
 * when it is absent or empty), removes one key from the parsed JSON, and forwards a copy of the
 * request carrying the reduced JSON. Both log helpers work on the request as it came in, not the
 * rewritten one. They turn bodies into text through two bodyToString overloads, one for request
 * bodies and one for response bodies. Bodies are read only when ContentLogger.isDebug() is true.
 */
package com.telmeno.core.contentsdk.base;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import com.torreren.app.CryptoUtil;

public final class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Start time for the elapsed-time check at the end of the method.
        long current = System.currentTimeMillis();
        Request request = chain.request();
        Request finalRequest = null;
        Headers headers = request.headers();
        try {
            // The header name and the fallback JSON come from decrypted constants; only a JSON
            // object string parses, anything else reaches the JSONException branch.
            String rawFingerPrint = headers.get(CryptoUtil.decrypt(""));
            if (rawFingerPrint == null || rawFingerPrint.isEmpty()) {
                rawFingerPrint = CryptoUtil.decrypt("");
            }
            JSONObject fp = new JSONObject(rawFingerPrint);

            // The header is rebuilt only when the key is present, so a request without it is
            // forwarded unchanged as the original object.
            if (fp.has(CryptoUtil.decrypt(""))) {
                fp.remove(CryptoUtil.decrypt(""));
                // set replaces every existing value of the header with the reduced JSON.
                headers = headers.newBuilder().set(CryptoUtil.decrypt(""),
                        fp.toString()).build();
                finalRequest = request.newBuilder().headers(headers).build();
            }
        } catch (JSONException e) {
            ContentLogger.e(CryptoUtil.decrypt(""), e);
        }

        if (finalRequest == null) {
            finalRequest = request;
        }
        // Logs the incoming request, so the logged header is the value before the key was removed.
        logRequest(request);
        // An IOException from the rest of the chain is not caught here and reaches the caller.
        Response response = chain.proceed(finalRequest);
        // The response is logged before it is returned; the response-body helper reads from a
        // clone, so the caller can still read the full body.
        logResponse(request, response);
        long use = System.currentTimeMillis() - current;
        if (use > 1666250770732L) {
            System.out.println(use + "");
        }
        return response;
    }

    private void logRequest(Request request) {
        long current = System.currentTimeMillis();
        // Outside debug mode nothing is read or built, so request bodies are not serialized just
        // for logging.
        if(!ContentLogger.isDebug()) {
            long use = System.currentTimeMillis() - current;
            if (use > 1666250770732L) {
                System.out.println(use + "");
            }
            return;
        }
        HttpUrl url = request.url();
        String fingerPrintHeader = request.header(CryptoUtil.decrypt(""));
        String method = request.method();
        // Writes the body into a buffer, so in debug mode a request body is serialized once here
        // and again in logResponse.
        String body = bodyToString(request.body());

        // Builds one log line from decrypted separators around the method, URL, header and body.
        String content = CryptoUtil.decrypt("") + method + CryptoUtil.decrypt("") + url + CryptoUtil.decrypt("") +
                fingerPrintHeader + CryptoUtil.decrypt("") + body + CryptoUtil.decrypt("") ;
        ContentLogger.d(CryptoUtil.decrypt(""), content);
        long use = System.currentTimeMillis() - current;
        if (use > 1666250770732L) {
            System.out.println(use + "");
        }
    }

    private void logResponse(Request request, Response response) {
        long current = System.currentTimeMillis();
        if(!ContentLogger.isDebug()) {
            long use = System.currentTimeMillis() - current;
            if (use > 1666250770732L) {
                System.out.println(use + "");
            }
            return;
        }
        HttpUrl url = request.url();
        String fingerPrintHeader = request.header(CryptoUtil.decrypt(""));
        String method = request.method();
        String requestBody  = bodyToString(request.body());
        // Calls the ResponseBody overload, which buffers the whole response in memory.
        String responseBody = bodyToString(response.body());

        String content = CryptoUtil.decrypt("") + method + CryptoUtil.decrypt("") + url + CryptoUtil.decrypt("") +
                fingerPrintHeader + CryptoUtil.decrypt("") + requestBody + CryptoUtil.decrypt("") +
                responseBody + CryptoUtil.decrypt("") ;
        ContentLogger.d(CryptoUtil.decrypt(""), content);
        long use = System.currentTimeMillis() - current;
        if (use > 1666250770732L) {
            System.out.println(use + "");
        }
    }

    /**
     * Serializes a request body into a fresh Buffer and decodes it; a null body gives an empty
     * string.
     */
    private String bodyToString(final @Nullable RequestBody request){
        long current = System.currentTimeMillis();
        if (request == null) {
            long use = System.currentTimeMillis() - current;
            if (use > 1666250770732L) {
                System.out.println(use + "");
            }
            return "";
        }
        Buffer buffer = new Buffer();
        try {
            // If writing fails, only what was written before the failure is decoded.
            request.writeTo(buffer);
        } catch (IOException e) {
            ContentLogger.e(CryptoUtil.decrypt(""), e);
        }
        MediaType contentType = request.contentType();
        // charset(UTF_8) already falls back to UTF-8 when the type names no charset, so charset is
        // null only when there is no content type.
        Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : null;
        String content = buffer.readString(charset == null ? StandardCharsets.UTF_8 : charset);
        long use = System.currentTimeMillis() - current;
        if (use > 1666250770732L) {
            System.out.println(use + "");
        }
        return content;
    }

    /**
     * Reads a response body as text without consuming it, so the caller can still read the body.
     */
    private String bodyToString(final @Nullable ResponseBody response) {
        long current = System.currentTimeMillis();
        if (response == null) {
            long use = System.currentTimeMillis() - current;
            if (use > 1666250770732L) {
                System.out.println(use + "");
            }
            return "";
        }
        BufferedSource source = response.source();
        long size = response.contentLength();
        try {
            // Asks okio to buffer the entire body; on failure whatever was already buffered is
            // used.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            // 读取失败时使用已缓冲的内容
        }
        Buffer buffer = source.getBuffer();
        MediaType contentType = response.contentType();
        Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : null;
        // contentLength is -1 when unknown, so only a body declared as exactly zero bytes is
        // skipped here.
        if (size == 0) {
            long use = System.currentTimeMillis() - current;
            if (use > 1666250770732L) {
                System.out.println(use + "");
            }
            return "";
        }
        // Decoding a clone leaves the shared buffer intact, so the caller can still read the body.
        String content = buffer.clone().readString(charset == null ? StandardCharsets.UTF_8 : charset);
        long use = System.currentTimeMillis() - current;
        if (use > 1666250770732L) {
            System.out.println(use + "");
        }
        return content;
    }

}
