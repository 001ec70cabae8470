package unnamed;

import java.util.Map;

/**
 * Hears the ads inside a content page, with the content SDK's data on each.
 */
public interface VideoAdExpandListener {

    void onAdRequest(Map<String, Object> map);

    void onAdRequestSuccess(Map<String, Object> map);

    void onAdRequestFail(int code, String message, Map<String, Object> map);

    void onAdFillFail(Map<String, Object> map);

    void onAdShow(Map<String, Object> map);

    void onAdClicked(Map<String, Object> map);

    void onAdPlayStart(Map<String, Object> map);

    void onAdPlayPause(Map<String, Object> map);

    void onAdPlayContinue(Map<String, Object> map);

    void onAdPlayComplete(Map<String, Object> map);
}
