package app.ui.selection;

/** String-joining helpers shared by the code that builds messages. */
public final class HashCombiner {
  private HashCombiner() {}

  public static String concat(String first, String second) {
    return first + second;
  }
}
