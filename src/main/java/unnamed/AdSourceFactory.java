package unnamed;

/**
 * Makes the {@link AdSourceManager} that checks and starts one of the ad core's sources for a content module.
 */
public final class AdSourceFactory {

    private AdSourceFactory() {
    }

    public static AdSourceManager targetPlatform(String sourceName) {
        return new AdSourceManager(sourceName);
    }
}
