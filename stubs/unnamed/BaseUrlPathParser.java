// Stand-in for RetrofitUrlManager's base-path parser (URL library): a URL marked "#baseurl_path_size=N" loses its first N path segments to the domain's path.
package unnamed;

import okhttp3.HttpUrl;

public class BaseUrlPathParser extends DefaultUrlParser {

    private static final String MARK = "baseurl_path_size=";

    @Override
    public HttpUrl parseUrl(HttpUrl domainUrl, HttpUrl url) {
        String fragment = url.fragment();
        int skip = fragment != null && fragment.startsWith(MARK) ? Integer.parseInt(fragment.substring(MARK.length())) : 0;
        return parseUrl(domainUrl, url.newBuilder().fragment(null).build(), skip);
    }
}
