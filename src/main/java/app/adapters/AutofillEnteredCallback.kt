package app.adapters

import android.graphics.Rect
import android.view.autofill.AutofillManager

/**
 * Calls notifyViewEntered on the system autofill service with the given bounds.
 */
class AutofillEnteredCallback(val holder: AutofillHolder, val viewId: Int) :
  (Any?, Any?, Any?, Any?) -> Any? {

  /**
   * The four bounds arrive untyped and are cast to Number, so a null or non-numeric argument
   * throws before autofill is notified.
   */
  override fun invoke(
    left: Any?,
    top: Any?,
    right: Any?,
    bottom: Any?,
  ): Any? {
    val bounds = Rect(
      (left as Number).toInt(),
      (top as Number).toInt(),
      (right as Number).toInt(),
      (bottom as Number).toInt(),
    )
    (holder.holder.manager as AutofillManager).notifyViewEntered(
      holder.view,
      viewId,
      bounds,
    )

    // Returns Unit because the function type requires a value.
    return Unit
  }
}
