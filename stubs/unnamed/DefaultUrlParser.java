// Stand-in for RetrofitUrlManager's domain parser (URL library): takes the domain's scheme, host and port, and puts its path before the call's.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.HttpUrl;

public class DefaultUrlParser implements UrlParser {

    @Override
    public void init(RetrofitUrlManager config) {
    }

    /**
     * "http://h:1/pay/" with "http://base/api/wx" gives "http://h:1/pay/api/wx"; query and
     * fragment stay.
     */
    @Override
    public HttpUrl parseUrl(HttpUrl domainUrl, HttpUrl url) {
        return parseUrl(domainUrl, url, 0);
    }

    /**
     * Drops the first {@code skip} path segments of the call's URL before the domain's path goes
     * in front of it.
     */
    protected HttpUrl parseUrl(HttpUrl domainUrl, HttpUrl url, int skip) {
        List<String> segments = new ArrayList<>();
        for (String segment : domainUrl.encodedPathSegments()) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        List<String> own = url.encodedPathSegments();
        segments.addAll(own.subList(Math.min(skip, own.size()), own.size()));
        HttpUrl.Builder builder = url.newBuilder()
                .scheme(domainUrl.scheme())
                .host(domainUrl.host())
                .port(domainUrl.port())
                .encodedPath("/");
        for (String segment : segments) {
            builder.addEncodedPathSegment(segment);
        }
        return builder.build();
    }
}
