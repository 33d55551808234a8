/*
 * One four-argument composable body switches on kind. Kind 0 passes target through unchanged,
 * unless the flag in filter is false and items' d value differs from style; in that case target is
 * kept only if onClick's list contains it. A non-null result is composed through Bo.I_2.e with a
 * body wrapping DispatchLambda. Any other kind renders the FilterGroupValueState at the given
 * index. It remembers a StoreLocationCallbacks built from the row state, the view model, the
 * callback and the group, and passes that with style to FilterOptionRow.
 */
package app.ui.screen

import androidx.compose.runtime.Composer
import app.compose.lambda.DispatchLambda
import app.filter.FilterGroupValueState
import app.filter.FilterViewModel
import app.filter.sheet.FilterBottomSheets
import app.store.locations.StoreLocationCallbacks
import com.dorravex.model.theme.plp.BottomSheetStyle

class SheetContentLambda(
    val items: Any?,
    val style: Any?,
    val list: Any?,
    val filter: Any?,
    val onClick: Any?,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(4), uo.l {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val uiState = p1 as H.n_2
                val target = p2 as U3.m?
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val active = style as U3.m?
                val isCurrent = (items as I.i0).d.value == active
                var selected = target
                if (!((filter as n0.Z_2).value as Boolean) && !isCurrent) {
                    val list = (onClick as n0.W0_2).value as List<U3.m?>
                    var match: U3.m? = null
                    // The search from the end returns an element equal to target, so selected
                    // becomes either target or null.
                    for (i in list.indices.reversed()) {
                        val entry = list[i]
                        if (target == entry) {
                            match = entry
                            break
                        }
                    }
                    selected = match
                }
                if (selected != null) {
                    val body = v0.c_2.d(
                        -1263531443,
                        DispatchLambda(19, selected, uiState),
                        composer
                    )
                    Bo.I_2.e(selected, list as x0.f_2, body, composer, 0x180)
                }
                return Unit
            }
            else -> {
                val columnScope = p1 as androidx.compose.foundation.lazy.a_2
                val itemIndex = (p2 as Number).toInt()
                val composer = p3 as Composer
                val bitField = (p4 as Number).toInt()
                // When bits 1 and 2 of bitField are clear, they are filled from
                // composer.g(columnScope): 4 if true, else 2. Bits 4 and 5 are filled the same way
                // from composer.e(itemIndex): 32 or 16. Example: bitField 0 with both checks true
                // gives 36.
                val flags = if ((bitField and 6) == 0) {
                    (if ((composer as n0.o_2).g(columnScope)) 4 else 2) or bitField
                } else {
                    bitField
                }
                val scoped = if ((flags and 0x30) == 0) {
                    flags or (if ((composer as n0.o_2).e(itemIndex)) 32 else 16)
                } else {
                    flags
                }
                val composerImpl = composer as n0.o_2
                // P receives bit 0 and whether scoped masked with 0x93 differs from 146. Example:
                // 36 masked gives 0, so true is passed. When P returns false, S() is called
                // instead of the body.
                if (composerImpl.P(scoped and 1, (scoped and 0x93) != 146)) {
                    val filterGroup = (items as ArrayList<*>)[itemIndex] as FilterGroupValueState
                    composerImpl.Y(-1065534402)
                    composerImpl.Y(-1224400529)
                    val rowState = list as List<*>
                    val rowChanged = composerImpl.i(rowState)
                    val filterVm = filter as FilterViewModel
                    val vmChanged = composerImpl.i(filterVm)
                    val across = rowChanged or vmChanged
                    val sheetCallback = onClick as Function2<Any?, Any?, Unit>
                    val callbackChanged = composerImpl.g(sheetCallback) or across
                    val composedChanged = composerImpl.g(filterGroup) or callbackChanged
                    val cacheExisting = composerImpl.M()
                    // The callback object is rebuilt and stored through j0 when any input reports
                    // a change or the slot holds n0.k_2.a; otherwise the stored object is reused.
                    val sink: Any? = if (composedChanged || cacheExisting === n0.k_2.a) {
                        val saved = StoreLocationCallbacks(rowState, filterVm, sheetCallback, filterGroup, 1)
                        composerImpl.j0(saved)
                        saved
                    } else {
                        cacheExisting
                    }
                    composerImpl.p(false)
                    FilterBottomSheets.FilterOptionRow(filterGroup, style as BottomSheetStyle, sink as Function1<Any?, Unit>, composerImpl, 0)
                    composerImpl.p(false)
                } else {
                    composerImpl.S()
                }
                return Unit
            }
        }
    }
}
