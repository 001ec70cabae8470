/*
 * Reports a video load result: either the loaded VideoAd or an error string.
 */
package unnamed;

public interface VideoLoadCallback {
    void onLoadedVideo( VideoAd videoAd);
    void onLoadedVideoError(String error);
}
