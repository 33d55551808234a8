package app.store.locations

// A copy of a library internal that the minifier merged into StoreLocationCallbacks' dispatch: a
// forking-point search that runs each item's check until one marks the scope handled. Nothing in
// the project constructs this kind; it reaches the library's non-public parts, so this file stays
// out of the build. The branch is kept as it stood in `StoreLocationCallbacks.invoke`'s `when`.

import app.forking.Owner
import app.forking.SearchScope
import app.search.ui.CategoryLambda
import app.forking.items.Item
import app.forking.model.Store
import java.util.AbstractCollection

internal fun storeLocationCallbacksForking(first: Any?, second: Any?, third: Any?, fourth: Any?, arg: Any?) {
    val scope = arg as SearchScope
    // Every item gets a CategoryLambda, but the first one returning true marks the scope
    // handled.
    for (item in first as AbstractCollection<Item>) {
      val cond =
        CategoryLambda(second as Owner?, third as Store?, item, fourth as Item?, 2)
      // Once a branch has handled the forking point, the remaining ones are skipped.
      if (scope.handled) {
        continue
      }
      scope.handled = cond.invoke() as Boolean
    }
}
