/*
 * Static helpers: checkNotNull throws a NullPointerException carrying the given message, and
 * parseUrl turns an unparseable string into a thrown InvalidUrlException.
 */
package me.jessyan.retrofiturlmanager;

import java.util.Objects;

import okhttp3.HttpUrl;

class UrlUtils {

    private UrlUtils() {
        throw new IllegalStateException("do not instantiation me");
    }

    static <T> T checkNotNull(final T reference, final String message) {
        Objects.requireNonNull(reference, message);
        return reference;
    }

    static HttpUrl parseUrl(final String url) {
        final HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for invalid input, so callers of parseUrl never receive null.
        if (httpUrl == null) {
            throw new InvalidUrlException(url);
        }
        return httpUrl;
    }
}
