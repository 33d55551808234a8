package app.adapters

// Compose UI's autofill callback (AndroidAutofill's notifyViewEntered with the node's bounds),
// which the minifier kept as AutofillEnteredCallback: it reads the library's autofill holder, so
// this file stays out of the build. Nothing in the project builds the class. The body is kept as
// it stood in `AutofillEnteredCallback.invoke`.

import android.graphics.Rect
import android.view.autofill.AutofillManager

internal fun AutofillEnteredCallback.libraryInvoke(
    left: Any?,
    top: Any?,
    right: Any?,
    bottom: Any?,
): Any? {
    val holder = this.holder as AutofillHolder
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
