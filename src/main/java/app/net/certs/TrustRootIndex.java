/*
 * Finds the trusted certificate that issued and signed a given certificate.
 */
package app.net.certs;

import java.security.cert.X509Certificate;

public interface TrustRootIndex {
    X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate);
}
