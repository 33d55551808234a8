package app.codec;

public abstract class Base64Variants {
  public static final Base64Variant MIME = new Base64Variant("MIME", "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", true, '=', 76);
  public static final Base64Variant MIME_NO_LINEFEEDS;
  public static final Base64Variant PEM;
  public static final Base64Variant MODIFIED_FOR_URL;

  static {
    MIME_NO_LINEFEEDS = new Base64Variant(MIME, "MIME-NO-LINEFEEDS", true, '=', MIME.paddingStep, 0x7FFFFFFF);
    int paddingStep = MIME.paddingStep;
    PEM = new Base64Variant(MIME, "PEM", true, '=', paddingStep, 0x40);
    StringBuilder builder = new StringBuilder("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
    builder.setCharAt(builder.indexOf("+"), '-');
    builder.setCharAt(builder.indexOf("/"), '_');
    MODIFIED_FOR_URL = new Base64Variant("MODIFIED-FOR-URL", builder.toString(), false, '\u0000', 0x7FFFFFFF);
  }
}
