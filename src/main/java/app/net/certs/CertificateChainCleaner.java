/*
 * Subclasses OkHttp's CertificateChainCleaner and reorders the presented certificates into a chain
 * that ends at a certificate found in the supplied TrustRootIndex. Equality and hashing rest
 * solely on that index. clean prefers a trusted signer from the index over the server's other
 * certificates, and either returns the chain or throws SSLPeerUnverifiedException.
 */
package app.net.certs;

import io.sentry.d_2;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainCleaner extends okhttp3.internal.tls.CertificateChainCleaner {
    public final TrustRootIndex trustIndex;

    public CertificateChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustIndex = trustRootIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof CertificateChainCleaner) && ((CertificateChainCleaner) obj).trustIndex.equals(this.trustIndex);
    }

    @Override
    public final int hashCode() {
        return this.trustIndex.hashCode();
    }

    // Builds the chain up to a trusted self-signed root, following at most 9 links.
    @Override
    public final List clean(List list, String str) throws SSLPeerUnverifiedException {
        boolean foundIssuer;
        // list must not be empty, since removeFirst throws NoSuchElementException on an empty
        // deque. A presented certificate used as an issuer is removed from the deque, so it cannot
        // appear twice.
        ArrayDeque arrayDeque = new ArrayDeque(list);
        ArrayList arrayList = new ArrayList();
        arrayList.add(arrayDeque.removeFirst());
        boolean foundTrustedCert = false;
        for (int i = 0; i < 9; i++) {
            X509Certificate x509Certificate = (X509Certificate) d_2.c(1, arrayList);
            X509Certificate findByIssuerAndSignature = this.trustIndex.findByIssuerAndSignature(x509Certificate);
            if (findByIssuerAndSignature != null) {
                // The trusted certificate is skipped only when the chain holds a single
                // certificate equal to it, so a leaf that is itself trusted is not listed twice.
                if (arrayList.size() > 1 || !x509Certificate.equals(findByIssuerAndSignature)) {
                    arrayList.add(findByIssuerAndSignature);
                }
                // Only a trusted certificate that is self-signed and verifies against its own key
                // ends the walk. Otherwise foundTrustedCert records that trust was reached, and
                // the loop goes on.
                if (findByIssuerAndSignature.getIssuerDN().equals(findByIssuerAndSignature.getSubjectDN())) {
                    try {
                        findByIssuerAndSignature.verify(findByIssuerAndSignature.getPublicKey());
                        return arrayList;
                    } catch (GeneralSecurityException e) {
                    }
                }
                foundTrustedCert = true;
            } else {
                Iterator it = arrayDeque.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        foundIssuer = false;
                        break;
                    }
                    X509Certificate issuerCandidate = (X509Certificate) it.next();
                    // A candidate needs both a matching subject and a key that verifies the
                    // signature. A name match whose signature check fails moves on to the next
                    // candidate.
                    if (x509Certificate.getIssuerDN().equals(issuerCandidate.getSubjectDN())) {
                        try {
                            x509Certificate.verify(issuerCandidate.getPublicKey());
                        } catch (GeneralSecurityException e) {
                            continue;
                        }
                        it.remove();
                        arrayList.add(issuerCandidate);
                        foundIssuer = true;
                        break;
                    }
                }
                if (!foundIssuer) {
                    if (foundTrustedCert) {
                        return arrayList;
                    }
                    throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + x509Certificate);
                }
            }
        }
        // Reached after 9 passes that did not end at a self-signed trusted root.
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + arrayList);
    }
}
