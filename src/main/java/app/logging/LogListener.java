/*
 * Contract for a log sink: log passes one entry, and isLoggable filters by level.
 */
package app.logging;

import debug.config.LogData;
import java.util.List;

public interface LogListener {
  void log(
      int logLevel,
      String tag,
      String message,
      List<LogData> args,
      Throwable throwable);

  boolean isLoggable(int level);
}
