/*
 * Abstract cleaner for TLS certificate chains. get takes the implementation from the current
 * TlsPlatform for the given trust manager. clean takes a presented chain and a hostname and
 * returns a list of certificates, or throws SSLPeerUnverifiedException.
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateChainCleaner {
  public static CertificateChainCleaner get(X509TrustManager trustManager) {
    TlsPlatform c = TlsPlatform.current();
    return c.createChainCleaner(trustManager);
  }

  public abstract List<Certificate> clean(List<Certificate> chain, String hostname)
      throws SSLPeerUnverifiedException;
}
