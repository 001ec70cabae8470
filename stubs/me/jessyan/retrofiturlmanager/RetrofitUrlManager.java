// Stand-in for RetrofitUrlManager (me.jessyan, URL library): sends each call that names a domain in its Domain-Name header to the URL registered for that name.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.DispatchUrlParser;
import unnamed.UrlParser;

public final class RetrofitUrlManager {

    private static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();

    private final UrlParser parser = new DispatchUrlParser();

    private RetrofitUrlManager() {
        parser.init(this);
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the interceptor that rewrites the URL; it runs before the interceptors added after it.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        UrlUtils.checkNotNull(builder, "builder cannot be null");
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    public void putDomain(String domainName, String domainUrl) {
        UrlUtils.checkNotNull(domainName, "domainName cannot be null");
        UrlUtils.checkNotNull(domainUrl, "domainUrl cannot be null");
        domains.put(domainName, UrlUtils.parseUrl(domainUrl));
    }

    /**
     * Only the default model runs here: nothing in the app starts the advanced one.
     */
    public boolean isAdvancedModel() {
        return false;
    }

    /**
     * The header is dropped before the call goes out. A name that was never registered leaves the
     * URL as Retrofit built it.
     */
    private Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domainUrl = domains.get(domainName);
        if (domainUrl != null) {
            builder.url(parser.parseUrl(domainUrl, request.url()));
        }
        return builder.build();
    }
}
