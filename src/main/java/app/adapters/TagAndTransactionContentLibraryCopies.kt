package app.adapters

import android.view.autofill.AutofillManager
import nodes.AutofillNode

// Compose's autofill bounds request (id 0 of the minified TagAndTransactionContent): it reaches
// Compose's internal autofill node and holder, so this file stays out of the build.
internal fun autofillBoundsCase(list: Any?, mThemeObject: Any?, first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
    when (0) {
      0 -> {
        val left = (first as Number).toInt()
        val top = (second as Number).toInt()
        val right = (third as Number).toInt()
        val bottom = (fourth as Number).toInt()
        val holder = list as AutofillHolder
        // The holder's shared rect is overwritten on each call, so the bounds passed to
        // requestAutofill are always the latest ones.
        holder.rect.set(
          left,
          top,
          right,
          bottom,
        )
        (mThemeObject as AutofillNode).let { node ->
          (holder.holder.manager as AutofillManager).requestAutofill(holder.view, node.viewId, holder.rect)
        }
        return Unit
      }
    }
    return Unit
}
