/*
 * Picks the parser that rewrites a request URL against a base URL. init must run first, because it
 * stores the config and builds the default parser. parseUrl sends URLs that carry the
 * "#baseurl_path_size=" marker to a path parser. Otherwise it uses an advanced parser when the
 * config enables advanced mode, and the default parser in all other cases. The path and advanced
 * parsers are created only on first use.
 */
package unnamed;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.HttpUrl;

public class DispatchUrlParser implements UrlParser {
    private RetrofitUrlManager config;
    private UrlParser defaultParser;
    private volatile UrlParser advancedParser;
    private volatile UrlParser baseUrlPathParser;

    public DispatchUrlParser() {
    }

    @Override
    public void init(RetrofitUrlManager config) {
        this.config = config;
        this.defaultParser = new DefaultUrlParser();
        this.defaultParser.init(config);
    }

    @Override
    public HttpUrl parseUrl(HttpUrl baseUrl, HttpUrl url) {
        // With no base URL there is nothing to rewrite against, so the URL comes back unchanged.
        if (baseUrl == null) {
            return url;
        } else {
            if (url.toString().contains("#baseurl_path_size=")) {
                if (this.baseUrlPathParser == null) {
                    // The second null check inside the lock stops two threads from each creating
                    // and initialising a parser.
                    synchronized(this) {
                        if (this.baseUrlPathParser == null) {
                            this.baseUrlPathParser = new BaseUrlPathParser();
                            this.baseUrlPathParser.init(this.config);
                        }
                    }
                }

                return this.baseUrlPathParser.parseUrl(baseUrl, url);
            } else if (this.config.isAdvancedModel()) {
                if (this.advancedParser == null) {
                    synchronized(this) {
                        if (this.advancedParser == null) {
                            this.advancedParser = new AdvancedUrlParser();
                            this.advancedParser.init(this.config);
                        }
                    }
                }

                return this.advancedParser.parseUrl(baseUrl, url);
            } else {
                return this.defaultParser.parseUrl(baseUrl, url);
            }
        }
    }
}
