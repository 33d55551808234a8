package io.sentry;

/* Stand-in for string-building helpers that the minified build placed in the Sentry SDK's package
   (io.sentry, not served in the form the code reaches). */
public final class JsonTokenUtils {
  private JsonTokenUtils() {}

  public static String concatWithInt(int value, String prefix, String suffix) {
    return prefix + value + suffix;
  }

  public static String concatThree(String first, String second, String third) {
    return first + second + third;
  }
}
