/*
 * Supplies a log message lazily as a zero-argument function, so the string is produced only when
 * invoke runs; kind selects the branch.
 */
package app.logging2

import app.payload.PayloadBuilder
import kotlin.jvm.internal.Lambda

class PayloadLogMessage(
  private val builder: PayloadBuilder, private val kind: Int,
) : Lambda<String?>(0), Function0<String?> {
  override fun invoke() = when (kind) {
    Response -> {
      "Core__PayloadBuilder remoteLogToJson() : "
    }
    else -> {
      "Core__PayloadBuilder remoteLogToJson() : "
    }
  }

  companion object {
    private const val Response = 0
  }
}
