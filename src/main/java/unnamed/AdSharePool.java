/*
 * Declares a cache of AdLoader objects keyed by ad code, extending AdLoaderSource, with lookup,
 * store, removal and presence checks.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.torreren.app.CryptoUtil;

public interface AdSharePool extends AdLoaderSource {
  /**
   * As an interface field it is implicitly public static final, computed once when the interface
   * is initialized.
   */
  String poolKey = CryptoUtil.decrypt("");
  AdLoader getADCodeSharePoolCache(String adCode);
  void putADCodeSharePoolCache(String adCode, AdLoader adLoader) ;
  void ADCodeSharePoolClearCache(String adCode);
  boolean ADCodeSharePoolHasCache(String adCode);
  void removeADCodeSharePoolCache(String adCode, AdLoader adLoader);
  AdLoader getADCodeSharePoolJustReadNoShow(String adCode);
  boolean hasAdCacheInSharePool(String adClientCode, String poolCode);
}
