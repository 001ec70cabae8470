// Stand-in for RetrofitUrlManager's URL parser type (URL library): moves a call's URL onto a registered domain.
package unnamed;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.HttpUrl;

public interface UrlParser {

    void init(RetrofitUrlManager config);

    HttpUrl parseUrl(HttpUrl domainUrl, HttpUrl url);
}
