package app.codec;

/* Stand-in for the table of standard Base64 variants of the Jackson copy that the app bundles
   (renamed; the served jackson-core holds it only under other names): MIME (RFC 2045, lines of 76),
   MIME without line feeds, PEM (lines of 64) and the URL-safe alphabet of RFC 4648 without padding. */
public final class Base64Variants {
  static final String STD_BASE64_ALPHABET =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

  public static final Base64Variant MIME =
      new Base64Variant("MIME", STD_BASE64_ALPHABET, true, '=', 76);
  public static final Base64Variant MIME_NO_LINEFEEDS =
      new Base64Variant(MIME, "MIME-NO-LINEFEEDS", true, '=', 2, Integer.MAX_VALUE);
  public static final Base64Variant PEM = new Base64Variant(MIME, "PEM", true, '=', 2, 64);
  public static final Base64Variant MODIFIED_FOR_URL = new Base64Variant("MODIFIED-FOR-URL",
      STD_BASE64_ALPHABET.replace('+', '-').replace('/', '_'), false, '\0', Integer.MAX_VALUE);

  private Base64Variants() {}
}
