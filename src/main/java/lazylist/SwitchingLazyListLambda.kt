package lazylist

import S.A_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import consent.ConsentItemCallback
import consent.CountryProvider
import consent.SelectionCallback
import app.ui.content.AccountLayoutScope
import n0.b_2
import options.PickerOptions
import picker.CountryPicker
import seek.ConfigLoaded
import utils.renderVerticalScrollColumn
import kotlin.jvm.internal.Lambda

// Mode 0 restarts renderVerticalScrollColumn, mode 1 restarts CountryPicker; the shared fields hold either argument set.
class SwitchingLazyListLambda private constructor(
    private val mode: Int,
    private val modifier: Modifier,
    private val paddingValues: AccountLayoutScope,
    private val reverseLayout: Boolean,
    private val content: Function1<Any?, Any?>,
    private val stateOrSource: Any?,
    private val itemsOrBinding: Any?,
    private val verticalOrText: Any?,
    private val horizontalOrState: Any?,
    private val scrollOrFling: Any?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Mode 0. The state, items, arrangements and scroll state go into the shared fields, to be
     * cast back in invoke. The changed argument is not stored.
     */
    constructor(
        state: AddressApi,
        modifier: Modifier,
        itemsProvider: A_2,
        paddingValues: AccountLayoutScope,
        verticalArrangement: Arrangement.Vertical,
        horizontalArrangement: Arrangement.Horizontal,
        scrollState: ConfigLoaded,
        reverseLayout: Boolean,
        content: Function1<Any?, Any?>,
        changed: Int
    ) : this(
        0,
        modifier,
        paddingValues,
        reverseLayout,
        content,
        state,
        itemsProvider,
        verticalArrangement,
        horizontalArrangement,
        scrollState
    )

    /**
     * Mode 1. The picker arguments go into the shared fields in the same order. As with mode 0,
     * the changed argument is dropped.
     */
    constructor(
        modifier: Modifier,
        paddingValues: AccountLayoutScope,
        stateOrSource: CountryProvider,
        itemsOrBinding: ConsentItemCallback,
        verticalOrText: String,
        horizontalOrState: PickerOptions,
        scrollOrFling: SelectionCallback,
        reverseLayout: Boolean,
        content: Function1<Any?, Any?>,
        changed: Int
    ) : this(
        1,
        modifier,
        paddingValues,
        reverseLayout,
        content,
        stateOrSource,
        itemsOrBinding,
        verticalOrText,
        horizontalOrState,
        scrollOrFling
    )

    /**
     * The incoming changed value is ignored. Each branch passes its own fixed flag word.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Any mode other than 0 takes the picker branch. The constructors only ever set 0 or 1.
        if (mode == 0) {
            // Each cast relies on the mode 0 constructor having filled the field. A mismatch
            // throws ClassCastException.
            renderVerticalScrollColumn(
                stateOrSource as AddressApi,
                modifier,
                itemsOrBinding as A_2,
                paddingValues,
                verticalOrText as Arrangement.Vertical,
                horizontalOrState as Arrangement.Horizontal,
                scrollOrFling as ConfigLoaded,
                reverseLayout,
                content,
                composer,
                b_2.E(1769473)
            )
        } else {
            // Casts here rely on the mode 1 constructor's field types.
            CountryPicker(
                modifier,
                paddingValues,
                stateOrSource as CountryProvider,
                itemsOrBinding as ConsentItemCallback,
                verticalOrText as String,
                horizontalOrState as PickerOptions,
                scrollOrFling as SelectionCallback,
                reverseLayout,
                content,
                composer,
                b_2.E(262145)
            )
        }
    }
}
