/*
 * Decides whether a server certificate covers a requested host name, acting as a HostnameVerifier
 * with no state that is shared through INSTANCE. verify takes the peer's first certificate from
 * the TLS session and passes it to verifyHostname. verifyHostname asks getSubjectAltNamesOfType
 * for the subject alternative names of one X.509 type and compares the host against each.
 * getSubjectAltNames merges the IP and DNS entries into one list.
 */
package app.net.certs;

import okhttp3.internal.Util;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertHostnameMatcher implements HostnameVerifier {
    public static final CertHostnameMatcher INSTANCE = new CertHostnameMatcher();

    /**
     * IP entries come first, followed by DNS entries.
     */
    public static ArrayList getSubjectAltNames(X509Certificate x509Certificate) {
        List subjectAltNamesOfType = getSubjectAltNamesOfType(x509Certificate, 7);
        List dnsAltNames = getSubjectAltNamesOfType(x509Certificate, 2);
        ArrayList arrayList = new ArrayList(subjectAltNamesOfType.size() + dnsAltNames.size());
        arrayList.addAll(subjectAltNamesOfType);
        arrayList.addAll(dnsAltNames);
        return arrayList;
    }

    /**
     * Collects the string values of entries whose type tag equals i; in X.509, 2 is dNSName and 7
     * is iPAddress. Entries with fewer than two elements, or with a null tag or value, are
     * skipped. A certificate with no such extension, or one that fails to parse, gives an empty
     * list.
     */
    public static List getSubjectAltNamesOfType(X509Certificate x509Certificate, int i) {
        ArrayList arrayList = new ArrayList();
        try {
            Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (List<?> list : subjectAlternativeNames) {
                if (list != null && list.size() >= 2) {
                    Integer num = (Integer) list.get(0);
                    if (num != null && num.intValue() == i) {
                        String str = (String) list.get(1);
                        if (str != null) {
                            arrayList.add(str);
                        }
                    }
                }
            }
            return arrayList;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    // IP hosts are compared with IP address entries (type 7), others with DNS entries (type 2), allowing one leading wildcard label.
    public static boolean verifyHostname(String str, X509Certificate x509Certificate) {
        if (Util.canParseAsIpAddress(str)) {
            List subjectAltNamesOfType = getSubjectAltNamesOfType(x509Certificate, 7);
            int size = subjectAltNamesOfType.size();
            for (int i = 0; i < size; i++) {
                if (str.equalsIgnoreCase((String) subjectAltNamesOfType.get(i))) {
                    return true;
                }
            }
            return false;
        }
        // Locale.US keeps the lowercasing independent of the device locale.
        String lowerCase = str.toLowerCase(Locale.US);
        Iterator it = getSubjectAltNamesOfType(x509Certificate, 2).iterator();
        while (it.hasNext()) {
            boolean matches = false;
            String sanName = (String) it.next();
            // A name that is empty, starts with a dot or ends with two dots makes this entry a
            // non-match. lowerCase keeps its added dot across iterations, so the dot is appended
            // only once.
            if (lowerCase != null && lowerCase.length() != 0 && !lowerCase.startsWith(".") && !lowerCase.endsWith("..") && sanName != null && sanName.length() != 0 && !sanName.startsWith(".") && !sanName.endsWith("..")) {
                if (!lowerCase.endsWith(".")) {
                    lowerCase = lowerCase + '.';
                }
                if (!sanName.endsWith(".")) {
                    sanName = sanName + '.';
                }
                String pattern = sanName.toLowerCase(Locale.US);
                if (!pattern.contains("*")) {
                    matches = lowerCase.equals(pattern);
                } else if (pattern.startsWith("*.") && pattern.indexOf(42, 1) == -1 && lowerCase.length() >= pattern.length() && !"*.".equals(pattern)) {
                    String substring = pattern.substring(1);
                    if (lowerCase.endsWith(substring)) {
                        // The part of the host before the suffix must hold no dot, so the wildcard
                        // spans exactly one label. For example, "a.example.com." fits
                        // "*.example.com." (prefix "a"), but "b.a.example.com." (prefix "b.a")
                        // does not.
                        int length = lowerCase.length() - substring.length();
                        matches = length <= 0 || lowerCase.lastIndexOf(46, length + (-1)) == -1;
                    }
                }
            }
            if (matches) {
                return true;
            }
        }
        return false;
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String str, SSLSession sSLSession) {
        // An SSLException, such as an unverified peer, yields false.
        try {
            return verifyHostname(str, (X509Certificate) sSLSession.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }
}
