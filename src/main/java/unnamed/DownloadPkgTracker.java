package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The packages whose apps the ad core downloaded, so that their install can open them.
 */
public final class DownloadPkgTracker {

    private static final DownloadPkgTracker INSTANCE = new DownloadPkgTracker();

    private final Set<String> packages = ConcurrentHashMap.newKeySet();

    private DownloadPkgTracker() {
    }

    public static DownloadPkgTracker getInstance() {
        return INSTANCE;
    }

    public void addDownloadPkgName(String packageName) {
        if (packageName != null && !packageName.isEmpty()) {
            packages.add(packageName);
        }
    }

    public boolean containDownload(String packageName) {
        return packageName != null && packages.contains(packageName);
    }
}
