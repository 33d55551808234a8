/*
 * Keeps two lookup tables between the six log level names and the numbers 0 to 5. Both are filled
 * once in the static initializer, and each table is the reverse of the other.
 */
package app.logging;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class LogLevels {
  public static final HashMap<Integer, String> namesByLevel;
  /**
   * This is a raw type, so a value read from it comes back as Object.
   */
  public static final HashMap levelsByName;

  static {
    Pair noLogByName = new Pair("no_log", 0);
    Pair errorByName = new Pair("error", 1);
    Pair warnByName = new Pair("warn", 2);
    Pair infoByName = new Pair("info", 3);
    Pair debugByName = new Pair("debug", 4);
    Pair verboseByName = new Pair("verbose", 5);
    levelsByName = MapsKt.hashMapOf(noLogByName, errorByName, warnByName, infoByName, debugByName, verboseByName);

    Pair noLogByLevel = new Pair(0, "no_log");
    Pair errorByLevel = new Pair(1, "error");
    Pair warnByLevel = new Pair(2, "warn");
    Pair infoByLevel = new Pair(3, "info");
    Pair debugByLevel = new Pair(4, "debug");
    Pair verboseByLevel = new Pair(5, "verbose");
    namesByLevel = MapsKt.hashMapOf(noLogByLevel, errorByLevel, warnByLevel, infoByLevel, debugByLevel, verboseByLevel);
  }
}
