package lazylist

// The mode 1 half of SwitchingLazyListLambda: the restart of a library composable that the
// minifier merged with LazyVerticalGrid's restart lambda (its names, CountryPicker and its
// argument types, stand for nothing in the project and match no served API that could be told
// apart). This file stays out of the build; nothing in the project builds a
// SwitchingLazyListLambda. The members stand as they stood in SwitchingLazyListLambda.kt.

import androidx.compose.ui.Modifier
import consent.ConsentItemCallback
import consent.CountryProvider
import consent.SelectionCallback
import app.ui.content.AccountLayoutScope
import n0.b_2
import options.PickerOptions
import picker.CountryPicker

class SwitchingLazyListLambdaLibraryCopies private constructor(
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
) {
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


    fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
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
