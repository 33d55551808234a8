package app.ui.selection;

/** String-joining helpers shared by the code that builds messages. */
public final class HashCombiner {
  private HashCombiner() {}

  public static String concat(String first, String second) {
    return first + second;
  }

  public static String concatFive(String a, String b, String c, String d, String e) {
    return a + b + c + d + e;
  }
}
