/*
 * Holds a fixed set of trusted certificates grouped by subject name, and finds which of them
 * signed a given certificate. The constructor fills the map once; lookups and equality only read
 * it.
 */
package app.net.certs;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustedCertificateIndex implements TrustRootIndex {
    public final LinkedHashMap certsBySubject = new LinkedHashMap();

    /**
     * Certificates that share a subject share one insertion-ordered set, and an equal certificate
     * passed twice is kept once. With no arguments the index is empty, and every lookup returns
     * null.
     */
    public TrustedCertificateIndex(X509Certificate... x509CertificateArr) {
        int length = x509CertificateArr.length;
        for (int i = 0; i < length; i++) {
            X509Certificate x509Certificate = x509CertificateArr[i];
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Set set = (Set) this.certsBySubject.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet(1);
                this.certsBySubject.put(subjectX500Principal, set);
            }
            set.add(x509Certificate);
        }
    }

    @Override // app.net.certs.TrustRootIndex
    public final X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate) {
        // Candidates are the certificates whose subject equals the given certificate's issuer. The
        // first one, in insertion order, whose public key verifies the signature is returned, and
        // any exception from verify just rejects that candidate.
        Set<X509Certificate> set = (Set) this.certsBySubject.get(x509Certificate.getIssuerX500Principal());
        if (set == null) {
            return null;
        }
        for (X509Certificate candidate : set) {
            PublicKey publicKey = candidate.getPublicKey();
            try {
                x509Certificate.verify(publicKey);
                return candidate;
            } catch (Exception e) {
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof TrustedCertificateIndex) && ((TrustedCertificateIndex) obj).certsBySubject.equals(this.certsBySubject);
    }

    @Override
    public final int hashCode() {
        return this.certsBySubject.hashCode();
    }
}
