/*
 * Callbacks for an ad and content reading flow: load, show and failure events per ContentAdType, a
 * login hook that returns a string, and reading and load results.
 */
package unnamed;

import com.telmeno.core.contentsdk.base.ContentAdType;

public interface AdDetailListener {
    String onLogin();

    void onAdLoaded(ContentAdType adType);

    void onAdFailed(ContentAdType adType, String message);

    void onAdShow(ContentAdType adType);

    void onAdShowFailed(ContentAdType adType);



    void onReading();

    void onLoaded();

    void onLoadedError(String message);
}
