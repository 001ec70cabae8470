package unnamed;

/**
 * A rule the ad dispatcher asks before an ad source loads, and tells of each load's start and end.
 */
public interface AdInterceptor {

    void startLoadAd(String codeId, String adType, String platform);

    void finishLoadAd(String codeId, String adType, String platform, int errCode, String errMsg);

    /** Why the load is refused, 0 when it may go. */
    int isIntercepted(String codeId, String adType, String platform, boolean isCached, boolean isReady);
}
