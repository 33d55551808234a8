package app.attentive;

/** Log level options for the Attentive SDK. */
public enum LogLevel {
  /**
   * The level values run from 1 to 3, one above each ordinal.
   */
  VERBOSE(1),
  STANDARD(2),
  LIGHT(3);

  public final int level;

  LogLevel(int i) {
    this.level = i;
  }
}
