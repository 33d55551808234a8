package app.booking.ui

import P.y0_2
import android.content.res.Configuration
import android.view.View
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import config.ButtonLinker
import app.booking.state.BookingScreenState
import app.productcard.ProductListFragmentOptions
import app.productlist.ProductListViewModel
import app.productlist.ViewState
import app.productlist2.ProductListNavigationBarKt
import app.support.NoArgFunctionReference
import app.support.UnaryFunctionReference
import app.ui.components.ListSeparatorKt
import app.ui.components.ModifiersKt
import app.ui.components.ThemedTextKt
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.booking.BookingTheme
import com.dorravex.model.theme.booking.Choice
import com.dorravex.model.theme.plp.ProductListTheme
import app.compose.components.o1_2
import java.time.LocalDate
import n0.W0_2
import n0.Z_2

// Two composable bodies share this class; variant selects which one runs.
class BookingFormContent : Function2<Any?, Any?, Any?> {
    /**
     * Selects which body invoke runs: 0 renders the booking form and 1 renders the product list
     * navigation bar. The fields below are shared by both bodies, so each one means something
     * different depending on this value.
     */
    @JvmField val variant: Int
    /**
     * The meaning of every shared field depends on which constructor ran. The casts in invoke must
     * match the assignments in that constructor, or they throw ClassCastException.
     */
    @JvmField val themeOrState: Any?
    @JvmField val viewModel: Any?
    @JvmField val choiceStateOrLinker: Any?
    @JvmField val requestStateOrCallback: Any?
    @JvmField val storeStateOrOptions: Any?
    @JvmField val dateStateOrCallback: Any?
    @JvmField val scopeOrCallback: Any?
    @JvmField val sheetStateOrTheme: Any?
    @JvmField val timeStateOrCallback: Any?
    @JvmField val durationStateOrCallback: Any?

    constructor(
        viewModel: AppointmentsFragment?,
        initialArgs: ReadyState?,
        coroutineScope: Op.C_2?,
        theme: BookingTheme?,
        formState: o1_2?,
        choiceState: Z_2<*>?,
        storeState: Z_2<*>?,
        dateState: Z_2<*>?,
        timeState: Z_2<*>?,
        durationState: Z_2<*>?
    ) {
        // Booking form slot mapping: theme, fragment, choice, initial args, store, date, scope,
        // form state, time and duration. Moving any assignment means changing the matching cast in
        // the variant 0 body.
        variant = 0
        themeOrState = theme
        this.viewModel = viewModel
        choiceStateOrLinker = choiceState
        requestStateOrCallback = initialArgs
        storeStateOrOptions = storeState
        dateStateOrCallback = dateState
        scopeOrCallback = coroutineScope
        sheetStateOrTheme = formState
        timeStateOrCallback = timeState
        durationStateOrCallback = durationState
    }

    constructor(
        state: ViewState?,
        navigator: ProductListViewModel?,
        linker: ButtonLinker?,
        options: ProductListFragmentOptions?,
        onBack: Function0<*>?,
        onShare: Function2<*, *, *>?,
        onToggleGrid: Function0<*>?,
        onSearch: Function1<*, *>?,
        onNavigateBack: Function2<*, *, *>?,
        productListTheme: ProductListTheme?
    ) {
        // Product list mapping. Callbacks land in fields named after booking state: onSearch goes
        // to requestStateOrCallback, onNavigateBack to scopeOrCallback, onBack to
        // dateStateOrCallback, onShare to timeStateOrCallback and onToggleGrid to
        // durationStateOrCallback.
        variant = 1
        themeOrState = state
        viewModel = navigator
        choiceStateOrLinker = linker
        storeStateOrOptions = options
        dateStateOrCallback = onBack
        timeStateOrCallback = onShare
        durationStateOrCallback = onToggleGrid
        requestStateOrCallback = onSearch
        scopeOrCallback = onNavigateBack
        sheetStateOrTheme = productListTheme
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = n0.k_2.a
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // Only the low two bits of p2 are tested. For example, p2 = 6 gives 6 and 3 = 2,
                // so the body is skipped when C() also returns true.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as n0.o_2).C()) {
                    (composer as n0.o_2).S()
                } else {
                    val impl = composer as n0.o_2
                    impl.Y(1849434622)
                    var requesterSlot = impl.M()
                    // Slots are compared by identity with the shared sentinel `empty`, so this
                    // value is created and stored only on the first pass.
                    if (requesterSlot === empty) {
                        requesterSlot = W.c_2()
                        impl.j0(requesterSlot)
                    }
                    val bringIntoView = requesterSlot as W.a_2
                    impl.p(false)
                    var scopeSlot = impl.M()
                    if (scopeSlot === empty) {
                        scopeSlot = n0.b_2.n(kotlin.coroutines.g_2.a, impl)
                        impl.j0(scopeSlot)
                    }
                    val scope = scopeSlot as Op.C_2
                    val view = impl.k(AndroidCompositionLocals_androidKt.f) as View
                    impl.Y(-1746271574)
                    // Uses `or` rather than `||` so all three checks always run, even when an
                    // earlier one is already true.
                    val effectChanged = impl.i(scope) or impl.i(bringIntoView) or impl.i(view)
                    var effectSlot = impl.M()
                    // The effect is rebuilt when the scope, requester or view changes, as well as
                    // on the first pass.
                    if (effectChanged || effectSlot === empty) {
                        effectSlot = ViewDisposableEffect(view, scope, bringIntoView, 0)
                        impl.j0(effectSlot)
                    }
                    val effect = effectSlot as Function1<Any?, Any?>
                    impl.p(false)
                    n0.b_2.d(view, effect, impl)
                    val base = A0.q_2.a
                    val scrollModifier = Z5.i_2.L(base, Z5.i_2.K(0, impl, 1), false, true, true)
                    val vertical = P.l.c
                    val start = A0.d_2.m
                    val columnPolicy = P.y_2.a(vertical, start, impl, 0)
                    val columnHash = impl.P
                    val columnLocals = impl.m()
                    val columnModifier = A0.a_2.c(impl, scrollModifier)
                    val factory = Z0.j_2.b
                    impl.c0()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.m0()
                    }
                    val setMeasurePolicy = Z0.j_2.f
                    n0.b_2.A(impl, columnPolicy, setMeasurePolicy)
                    val setLocals = Z0.j_2.e
                    n0.b_2.A(impl, columnLocals, setLocals)
                    val setHash = Z0.j_2.g
                    if (impl.O || impl.M() != columnHash) {
                        A2.a_2.v(columnHash, impl, columnHash, setHash)
                    }
                    val setModifier = Z0.j_2.d
                    n0.b_2.A(impl, columnModifier, setModifier)
                    val theme = themeOrState as BookingTheme?
                    val types = theme?.meetingTypes
                    impl.Y(365969740)
                    val centerHorizontally = A0.d_2.n
                    val centerVertically = A0.d_2.j
                    val fragment = viewModel as AppointmentsFragment
                    val choiceState: W0_2<*> = choiceStateOrLinker as Z_2<*>
                    // With no meeting types, the banner image and the choice row are skipped
                    // entirely. The header, store, date, time and duration sections still render.
                    if (types != null) {
                        val value = choiceState.value as Choice?
                        val bookingTheme = (fragment.uiState() as BookingScreenState).theme().bookingTheme
                        // Uses the first configured choice. If choices is null or empty, this is
                        // null, so an unset selection also counts as the first choice and gets the
                        // first image.
                        val choice: Choice? = bookingTheme?.meetingTypes?.choices?.firstOrNull()
                        val isFirstChoice = value == choice
                        val crop = X0.i_2.a
                        if (isFirstChoice) {
                            impl.Y(-555454996)
                            // The banner spans the full screen width in dp and has a fixed height
                            // of 240.
                            Yj.f_2.c(wq.b_2.W(2131231915, impl, 6), null,
                                androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.d_2.t(base,
                                    (impl.k(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat()),
                                    240f), null, crop, 0.0f, null, impl, 24624, 104)
                            impl.p(false)
                        } else {
                            impl.Y(-554739578)
                            Yj.f_2.c(wq.b_2.W(2131231916, impl, 6), null,
                                androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.d_2.t(base,
                                    (impl.k(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat()),
                                    240f), null, crop, 0.0f, null, impl, 24624, 104)
                            impl.p(false)
                        }
                        val element = HorizontalAlignElement(centerHorizontally)
                        val gap = 8f
                        // Horizontally centred row, padded by the 8 gap.
                        val rowModifier = androidx.compose.foundation.layout.a_2.n(element, 0.0f, gap, 1)
                        // Choices are spaced 32 apart and centred vertically.
                        val rowPolicy = y0_2.a(P.l.g(32f), centerVertically, impl, 6)
                        val rowHash = impl.P
                        val rowLocals = impl.m()
                        val rowMaterialized = A0.a_2.c(impl, rowModifier)
                        impl.c0()
                        if (impl.O) {
                            impl.l(factory)
                        } else {
                            impl.m0()
                        }
                        n0.b_2.A(impl, rowPolicy, setMeasurePolicy)
                        n0.b_2.A(impl, rowLocals, setLocals)
                        if (impl.O || impl.M() != rowHash) {
                            A2.a_2.v(rowHash, impl, rowHash, setHash)
                        }
                        n0.b_2.A(impl, rowMaterialized, setModifier)
                        impl.Y(976825054)
                        // One column per configured choice, in the configured order.
                        for (option in types.choices) {
                            val itemPolicy = P.y_2.a(P.l.c, centerHorizontally, impl, 48)
                            val itemHash = impl.P
                            val itemLocals = impl.m()
                            val itemModifier = A0.a_2.c(impl, base)
                            val itemFactory = Z0.j_2.b
                            impl.c0()
                            if (impl.O) {
                                impl.l(itemFactory)
                            } else {
                                impl.m0()
                            }
                            n0.b_2.A(impl, itemPolicy, Z0.j_2.f)
                            n0.b_2.A(impl, itemLocals, Z0.j_2.e)
                            val itemSetHash = Z0.j_2.g
                            if (impl.O || impl.M() != itemHash) {
                                A2.a_2.v(itemHash, impl, itemHash, itemSetHash)
                            }
                            n0.b_2.A(impl, itemModifier, Z0.j_2.d)
                            val labelText = option.labelText
                            val labelTheme: LabelTheme? =
                                if (option == choiceState.value as Choice?) types.selectedText else types.text
                            impl.Y(-1633490746)
                            val optionChanged = impl.i(option)
                            var onSelectSlot = impl.M()
                            if (optionChanged || onSelectSlot === empty) {
                                // The select action is rebuilt only when the option changes, so it
                                // keeps the same choiceState it captured the first time.
                                onSelectSlot = SelectValueAction(0, option, choiceState)
                                impl.j0(onSelectSlot)
                            }
                            val onSelect = onSelectSlot as Function0<Unit>
                            impl.p(false)
                            ThemedTextKt.ThemedText(ModifiersKt.clickable(base, onSelect), null, 0, 0, null, labelText,
                                labelTheme, null, null, null, null, 0, null, false, null, null, impl, 0, 0, 65438)
                            impl.Y(484974232)
                            // Only the selected choice gets the 8-sized mark drawn under its
                            // label.
                            if (choiceState.value as Choice? == option) {
                                P.r_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.p(base,
                                    gap), H0.q_2.b, Y.i_2.a), impl, 0)
                            }
                            impl.s()
                            impl.r()
                        }
                        impl.s()
                        impl.r()
                    }
                    impl.s()
                    val headerText = theme?.headerText
                    impl.Y(366098805)
                    if (headerText != null) {
                        val headerModifier = androidx.compose.foundation.layout.d_2.f(base)
                        val selectedChoice = choiceState.value as Choice?
                        val descriptionText = selectedChoice?.descriptionText ?: ""
                        ThemedTextKt.ThemedText(headerModifier, null, 0, 0, null, descriptionText, headerText, null, null,
                            null, null, 0, null, false, null, null, impl, 6, 0, 65438)
                    }
                    impl.s()
                    val gap = 8f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.p(base, gap, 0.0f, 0.0f, 0.0f, 14)
                    val formPolicy = P.y_2.a(P.l.c, start, impl, 0)
                    val formHash = n0.b_2.r(impl)
                    val formLocals = impl.y()
                    val formModifier = A0.a_2.c(impl, paddedModifier)
                    val formFactory = Z0.j_2.a()
                    impl.c0()
                    if (impl.B()) {
                        impl.l(formFactory)
                    } else {
                        impl.m0()
                    }
                    n0.b_2.A(impl, formPolicy, Z0.j_2.c())
                    n0.b_2.A(impl, formLocals, Z0.j_2.e())
                    val formSetHash = Z0.j_2.b()
                    if (impl.B() || impl.M() != formHash) {
                        A2.a_2.v(formHash, impl, formHash, formSetHash)
                    }
                    n0.b_2.A(impl, formModifier, Z0.j_2.d())
                    val storeLabel = theme?.label
                    impl.Y(-1664446561)
                    if (storeLabel != null) {
                        // Every section heading uses the same theme.label style. Each heading's
                        // text is fixed in code, and the heading is hidden when label is null.
                        ThemedTextKt.ThemedText(androidx.compose.foundation.layout.d_2.f(base), null, 0, 0, null,
                            "CHOOSE STORE", storeLabel, null, null, null, null, 0, null, false, null, null, impl, 196614,
                            0, 65438)
                    }
                    impl.s()
                    // The store row scrolls horizontally, so a long store list is not clipped.
                    val storesModifier = Z5.i_2.z(androidx.compose.foundation.layout.d_2.f(base), Z5.i_2.K(0, impl, 1))
                    val itemGap = 4f
                    val storesPolicy = y0_2.a(P.l.g(itemGap), centerVertically, impl, 6)
                    val storesHash = n0.b_2.r(impl)
                    val storesLocals = impl.y()
                    val storesMaterialized = A0.a_2.c(impl, storesModifier)
                    val storesFactory = Z0.j_2.a()
                    impl.c0()
                    if (impl.B()) {
                        impl.l(storesFactory)
                    } else {
                        impl.m0()
                    }
                    n0.b_2.A(impl, storesPolicy, Z0.j_2.c())
                    n0.b_2.A(impl, storesLocals, Z0.j_2.e())
                    val storesSetHash = Z0.j_2.b()
                    if (impl.B() || impl.M() != storesHash) {
                        A2.a_2.v(storesHash, impl, storesHash, storesSetHash)
                    }
                    n0.b_2.A(impl, storesMaterialized, Z0.j_2.d())
                    impl.Y(-1115023664)
                    // Stores come from the current screen state's config. An empty list leaves the
                    // row empty with no placeholder.
                    val stores = (fragment.uiState() as BookingScreenState).config().stores.iterator()
                    val storeState: W0_2<*> = storeStateOrOptions as Z_2<*>
                    for (store in stores) {
                        impl.Y(-1633490746)
                        val storeChanged = impl.i(store)
                        var onStoreSlot = impl.M()
                        if (storeChanged || onStoreSlot === empty) {
                            // Selecting a store sends the store to storeState.
                            onStoreSlot = SelectValueAction(1, store, storeState)
                            impl.j0(onStoreSlot)
                        }
                        val onStore = onStoreSlot as Function0<Unit>
                        impl.s()
                        val storeModifier = ModifiersKt.clickable(base, onStore)
                        val name = store.name
                        val storeTheme: LabelTheme? =
                            if (store.id == storeState.value as String?) theme?.selected else theme?.unselected
                        ThemedTextKt.ThemedText(storeModifier, null, 0, 0, null, name, storeTheme, null, null, null, null,
                            0, null, false, null, null, impl, 0, 0, 65438)
                    }
                    impl.s()
                    impl.r()
                    val dayLabel = theme?.label
                    impl.Y(-1664381221)
                    if (dayLabel != null) {
                        ThemedTextKt.ThemedText(androidx.compose.foundation.layout.d_2.f(base), null, 0, 0, null,
                            "WHAT DAY", dayLabel, null, null, null, null, 0, null, false, null, null, impl, 196614, 0,
                            65438)
                    }
                    impl.s()
                    val daysModifier = Z5.i_2.z(androidx.compose.foundation.layout.d_2.f(base), Z5.i_2.K(0, impl, 1))
                    val daysPolicy = y0_2.a(P.l.g(itemGap), centerVertically, impl, 6)
                    val daysHash = n0.b_2.r(impl)
                    val daysLocals = impl.y()
                    val daysMaterialized = A0.a_2.c(impl, daysModifier)
                    val daysFactory = Z0.j_2.a()
                    impl.c0()
                    if (impl.B()) {
                        impl.l(daysFactory)
                    } else {
                        impl.m0()
                    }
                    n0.b_2.A(impl, daysPolicy, Z0.j_2.c())
                    n0.b_2.A(impl, daysLocals, Z0.j_2.e())
                    val daysSetHash = Z0.j_2.b()
                    if (impl.B() || impl.M() != daysHash) {
                        A2.a_2.v(daysHash, impl, daysHash, daysSetHash)
                    }
                    n0.b_2.A(impl, daysMaterialized, Z0.j_2.d())
                    // The quick picks are 7 and 8 days from today. For example, on the 10th they
                    // are the 17th and 18th. They are recomputed on every pass, so they move
                    // forward after midnight.
                    val firstDate = LocalDate.now().plusDays(7L)
                    val secondDate = firstDate.plusDays(1L)
                    impl.Y(-1633490746)
                    // Keyed on the date, so the action is rebuilt once the quick-pick day changes.
                    val firstChanged = impl.i(fragment) or impl.i(firstDate)
                    var onFirstSlot = impl.M()
                    if (firstChanged || onFirstSlot === empty) {
                        // The last argument tells the two date actions apart: 0 for the first pick
                        // and 1 for the second.
                        onFirstSlot = SelectDateAction(fragment, firstDate, 0)
                        impl.j0(onFirstSlot)
                    }
                    val onFirst = onFirstSlot as Function0<Unit>
                    impl.s()
                    val firstModifier = ModifiersKt.clickable(base, onFirst)
                    val firstText = AppointmentsFragment.formatDate(fragment, firstDate)
                    val dateState: W0_2<*> = dateStateOrCallback as Z_2<*>
                    val firstTheme: LabelTheme? =
                        if (firstDate == (dateState.value as DateSelection).selectedDate()) theme?.selected
                        else theme?.unselected
                    ThemedTextKt.ThemedText(firstModifier, null, 0, 0, null, firstText, firstTheme, null, null, null,
                        null, 0, null, false, null, null, impl, 0, 0, 65438)
                    impl.Y(-1633490746)
                    val secondChanged = impl.i(fragment) or impl.i(secondDate)
                    var onSecondSlot = impl.M()
                    if (secondChanged || onSecondSlot === empty) {
                        onSecondSlot = SelectDateAction(fragment, secondDate, 1)
                        impl.j0(onSecondSlot)
                    }
                    val onSecond = onSecondSlot as Function0<Unit>
                    impl.s()
                    val secondModifier = ModifiersKt.clickable(base, onSecond)
                    val secondText = AppointmentsFragment.formatDate(fragment, secondDate)
                    val secondTheme: LabelTheme? =
                        if (secondDate == (dateState.value as DateSelection).selectedDate()) theme?.selected
                        else theme?.unselected
                    ThemedTextKt.ThemedText(secondModifier, null, 0, 0, null, secondText, secondTheme, null, null, null,
                        null, 0, null, false, null, null, impl, 0, 0, 65438)
                    impl.Y(-1633490746)
                    // The "other dates" action uses the scope and form state passed to the
                    // constructor, not the scope remembered above.
                    val coroutineScope = scopeOrCallback as Op.C_2
                    val scopeChanged = impl.i(coroutineScope)
                    val formState = sheetStateOrTheme as o1_2
                    val otherChanged = scopeChanged or impl.i(formState)
                    var onOtherSlot = impl.M()
                    if (otherChanged || onOtherSlot === empty) {
                        onOtherSlot = LaunchSheetAction(1, coroutineScope, formState)
                        impl.j0(onOtherSlot)
                    }
                    val onOther = onOtherSlot as Function0<Unit>
                    impl.s()
                    val otherModifier = ModifiersKt.clickable(base, onOther)
                    // A date other than the two quick picks shows itself; otherwise the picker label is shown.
                    val otherText = if (firstDate != (dateState.value as DateSelection).selectedDate()
                        && secondDate != (dateState.value as DateSelection).selectedDate()
                    ) AppointmentsFragment.formatDate(fragment, (dateState.value as DateSelection).selectedDate())
                    else "OTHER DATES"
                    // The same test as the label above: the "other" entry is highlighted only when
                    // the selection is neither quick pick. It then shows that date's formatted
                    // text.
                    val otherTheme: LabelTheme? = if (firstDate != (dateState.value as DateSelection).selectedDate()
                        && secondDate != (dateState.value as DateSelection).selectedDate()
                    ) theme?.selected else theme?.unselected
                    ThemedTextKt.ThemedText(otherModifier, null, 0, 0, null, otherText, otherTheme, null, null, null,
                        null, 0, null, false, null, null, impl, 0, 0, 65438)
                    impl.r()
                    val timeLabel = theme?.label
                    impl.Y(-1664235074)
                    if (timeLabel != null) {
                        ThemedTextKt.ThemedText(androidx.compose.foundation.layout.d_2.f(base), null, 0, 0, null,
                            "TIME OF DAY", timeLabel, null, null, null, null, 0, null, false, null, null, impl, 196614,
                            0, 65438)
                    }
                    impl.s()
                    val timesModifier = Z5.i_2.z(androidx.compose.foundation.layout.d_2.f(base), Z5.i_2.K(0, impl, 1))
                    val timesPolicy = y0_2.a(P.l.g(itemGap), centerVertically, impl, 6)
                    val timesHash = n0.b_2.r(impl)
                    val timesLocals = impl.y()
                    val timesMaterialized = A0.a_2.c(impl, timesModifier)
                    val timesFactory = Z0.j_2.a()
                    impl.c0()
                    if (impl.B()) {
                        impl.l(timesFactory)
                    } else {
                        impl.m0()
                    }
                    n0.b_2.A(impl, timesPolicy, Z0.j_2.c())
                    n0.b_2.A(impl, timesLocals, Z0.j_2.e())
                    val timesSetHash = Z0.j_2.b()
                    if (impl.B() || impl.M() != timesHash) {
                        A2.a_2.v(timesHash, impl, timesHash, timesSetHash)
                    }
                    n0.b_2.A(impl, timesMaterialized, Z0.j_2.d())
                    impl.Y(-1330657039)
                    val timeState = timeStateOrCallback as Z_2<*>
                    // Fixed slots. The stored value is the label text itself, so the highlight
                    // test compares strings.
                    for (time in listOf("MORNING", "AFTERNOON", "EVENING")) {
                        impl.Y(-1633490746)
                        // Keyed on the string via g rather than i, the same as the duration and
                        // request keys below.
                        val timeChanged = impl.g(time)
                        var onTimeSlot = impl.M()
                        if (timeChanged || onTimeSlot === empty) {
                            onTimeSlot = SelectTextAction(time, timeState, 0)
                            impl.j0(onTimeSlot)
                        }
                        val onTime = onTimeSlot as Function0<Unit>
                        impl.s()
                        val timeModifier = ModifiersKt.clickable(base, onTime)
                        val timeTheme: LabelTheme? =
                            if (time == timeState.value as String?) theme?.selected else theme?.unselected
                        ThemedTextKt.ThemedText(timeModifier, null, 0, 0, null, time, timeTheme, null, null, null, null,
                            0, null, false, null, null, impl, 0, 0, 65438)
                    }
                    impl.s()
                    impl.r()
                    val durationLabel = theme?.label
                    impl.Y(-1664169573)
                    if (durationLabel != null) {
                        ThemedTextKt.ThemedText(androidx.compose.foundation.layout.d_2.f(base), null, 0, 0, null,
                            "DURATION", durationLabel, null, null, null, null, 0, null, false, null, null, impl, 196614,
                            0, 65438)
                    }
                    impl.s()
                    val durationsModifier = androidx.compose.foundation.layout.d_2.f(base)
                    val durationsPolicy = y0_2.a(P.l.g(itemGap), centerVertically, impl, 6)
                    val durationsHash = n0.b_2.r(impl)
                    val durationsLocals = impl.y()
                    val durationsMaterialized = A0.a_2.c(impl, durationsModifier)
                    val durationsFactory = Z0.j_2.a()
                    impl.c0()
                    if (impl.B()) {
                        impl.l(durationsFactory)
                    } else {
                        impl.m0()
                    }
                    n0.b_2.A(impl, durationsPolicy, Z0.j_2.c())
                    n0.b_2.A(impl, durationsLocals, Z0.j_2.e())
                    val durationsSetHash = Z0.j_2.b()
                    if (impl.B() || impl.M() != durationsHash) {
                        A2.a_2.v(durationsHash, impl, durationsHash, durationsSetHash)
                    }
                    n0.b_2.A(impl, durationsMaterialized, Z0.j_2.d())
                    impl.Y(-514770123)
                    val durationState = durationStateOrCallback as Z_2<*>
                    // The stored value is the bare number as text ("30" or "60"), while the label
                    // appends " MIN", giving "30 MIN".
                    for (minutes in listOf("30", "60")) {
                        impl.Y(-1633490746)
                        val minutesChanged = impl.g(minutes)
                        var onDurationSlot = impl.M()
                        if (minutesChanged || onDurationSlot === empty) {
                            onDurationSlot = SelectTextAction(minutes, durationState, 1)
                            impl.j0(onDurationSlot)
                        }
                        val onDuration = onDurationSlot as Function0<Unit>
                        impl.s()
                        val durationModifier = ModifiersKt.clickable(base, onDuration)
                        val durationText = u2.a_2.g(minutes, " MIN")
                        val durationTheme: LabelTheme? =
                            if (minutes == durationState.value as String?) theme?.selected else theme?.unselected
                        ThemedTextKt.ThemedText(durationModifier, null, 0, 0, null, durationText, durationTheme, null,
                            null, null, null, 0, null, false, null, null, impl, 0, 0, 65438)
                    }
                    impl.s()
                    impl.r()
                    val sectionGap = 16f
                    // A 16 spacer separates the choice sections from the divider.
                    P.e_2.b(impl, androidx.compose.foundation.layout.d_2.p(base, sectionGap))
                    val dividerModifier = androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.a_2.p(base, 0.0f, 0.0f, gap, 0.0f, 11)
                    )
                    val black = H0.q_2.b
                    N2.c_2.e(dividerModifier, black, 0.0f, 0.0f, impl, 54, 12)
                    val requestsLabel = theme?.label
                    impl.Y(-1664094236)
                    if (requestsLabel != null) {
                        ThemedTextKt.ThemedText(androidx.compose.foundation.layout.d_2.f(base), null, 0, 0, null,
                            "SPECIAL REQUESTS?", requestsLabel, null, null, null, null, 0, null, false, null, null,
                            impl, 196614, 0, 65438)
                    }
                    impl.s()
                    val initialArgs = requestStateOrCallback as ReadyState?
                    val requestText: String? = initialArgs?.specialRequests
                    impl.Y(-1664072907)
                    // With no request text, a string resource fills the field instead.
                    val fieldText = requestText ?: y.a_2.e1(impl, 2131953447)
                    impl.s()
                    // Placeholder text is drawn in a lighter colour until something is typed.
                    val textStyle = k1.M_2(
                        if (requestText == null || requestText.length == 0) H0.q_2.c else black,
                        T8.b_2.C(13), null, null, null, 0L, null, 0, 0L, 16777212
                    )
                    // The request field has a fixed height of 80.
                    val fieldSize = androidx.compose.foundation.layout.d_2.g(base, 80f)
                    impl.Y(-1633490746)
                    // Rebuilt whenever the request text changes, so the focus handler always sees
                    // the latest text.
                    val focusChanged = impl.g(requestText) or impl.i(fragment)
                    var onFocusSlot = impl.M()
                    if (focusChanged || onFocusSlot === empty) {
                        onFocusSlot = FocusChangedAction(1, requestText, fragment, false)
                        impl.j0(onFocusSlot)
                    }
                    val onFocus = onFocusSlot as Function1<Any?, Unit>
                    impl.s()
                    // Focus changes go through onFocus, and bringIntoView lets the field be
                    // scrolled into view inside the scrolling column.
                    val fieldModifier = androidx.compose.foundation.relocation.a_2.a(
                        androidx.compose.ui.focus.a_2.b(fieldSize, onFocus), bringIntoView
                    )
                    impl.Y(5004770)
                    val fragmentChanged = impl.i(fragment)
                    var onTextSlot = impl.M()
                    if (fragmentChanged || onTextSlot === empty) {
                        // The text handler is keyed only on the fragment, so typing does not
                        // recreate it.
                        onTextSlot = TextChangedAction(fragment, 0)
                        impl.j0(onTextSlot)
                    }
                    val onText = onTextSlot as Function1<Any?, Unit>
                    impl.s()
                    Z.n_2.a(fieldText, onText, fieldModifier, false, false, textStyle, null, null, false, 0, 0, null,
                        null, null, null, null, impl, 0, 0, 65496)
                    val bookLabel = theme?.bookButton
                    impl.Y(-1664010434)
                    // Without a bookButton theme, neither the button nor the loading indicator is
                    // shown.
                    if (bookLabel != null) {
                        // While loading, a centred indicator replaces the button. A null
                        // initialArgs counts as not loading, so the button shows.
                        if (initialArgs != null && initialArgs.isLoading) {
                            impl.Y(-492000915)
                            Z5.i_2.h(HorizontalAlignElement(centerHorizontally), null, impl, 0, 2)
                            impl.s()
                        } else {
                            impl.Y(-491516695)
                            val buttonModifier = androidx.compose.foundation.layout.a_2.p(
                                androidx.compose.foundation.layout.d_2.f(base), 0.0f, 0.0f, gap, 0.0f, 11
                            )
                            impl.Y(-1224400529)
                            val requestChanged = impl.i(fragment)
                            var onRequestSlot = impl.M()
                            if (requestChanged || onRequestSlot === empty) {
                                // Rebuilt only when the fragment changes, so it keeps the
                                // duration, store, time and choice states captured the first time
                                // it was built.
                                onRequestSlot = RequestAppointmentAction(fragment, durationState, storeState, timeState,
                                    choiceState, 0)
                                impl.j0(onRequestSlot)
                            }
                            val onRequest = onRequestSlot as Function0<Unit>
                            impl.s()
                            ThemedTextKt.ThemedText(ModifiersKt.clickable(buttonModifier, onRequest), null, 0, 0, null,
                                "REQUEST APPOINTMENT", bookLabel, null, null, null, null, 0, null, false, null, null,
                                impl, 196608, 0, 65438)
                            impl.s()
                        }
                    }
                    impl.s()
                    // A 16 spacer at the bottom keeps the last item clear of the scroll end.
                    P.e_2.b(impl, androidx.compose.foundation.layout.d_2.p(base, sectionGap))
                    // Closes the form column and then the outer scrolling column, in that order.
                    impl.r()
                    impl.r()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as n0.o_2).C()) {
                    (composer as n0.o_2).S()
                } else {
                    val state = themeOrState as ViewState
                    // When state.error is set, this variant renders nothing at all: no bar and no
                    // separator.
                    if (state.error == null) {
                        val base = A0.q_2.a
                        val columnPolicy = P.y_2.a(P.l.c, A0.d_2.m, composer, 0)
                        val impl = composer as n0.o_2
                        val columnHash = impl.P
                        val columnLocals = impl.m()
                        val columnModifier = A0.a_2.c(composer, base)
                        val factory = Z0.j_2.b
                        impl.c0()
                        if (impl.O) {
                            impl.l(factory)
                        } else {
                            impl.m0()
                        }
                        n0.b_2.A(composer, columnPolicy, Z0.j_2.f)
                        n0.b_2.A(composer, columnLocals, Z0.j_2.e)
                        val setHash = Z0.j_2.g
                        if (impl.O || impl.M() != columnHash) {
                            A2.a_2.v(columnHash, impl, columnHash, setHash)
                        }
                        n0.b_2.A(composer, columnModifier, Z0.j_2.d)
                        val navigator = viewModel as ProductListViewModel
                        impl.Y(5004770)
                        val linker = choiceStateOrLinker as ButtonLinker
                        val linkerChanged = impl.i(linker)
                        var routeSlot = impl.M()
                        if (linkerChanged || routeSlot === empty) {
                            // The name and descriptor strings must match ButtonLinker.routeLink's
                            // signature, or the reference no longer describes the method it calls.
                            routeSlot = UnaryFunctionReference(1, linker, ButtonLinker::class.java, "routeLink",
                                "routeLink(Lcom/dorravex/model/theme/base/LinkConfig;Lcom/dorravex/domain/ButtonLinkAdditionalData;)V",
                                0, 10)
                            impl.j0(routeSlot)
                        }
                        val routeLink = routeSlot as Function1<Any?, Unit>
                        impl.p(false)
                        impl.Y(5004770)
                        // Each of the three view model references below is rebuilt only when the
                        // navigator instance changes.
                        val orientationChanged = impl.i(navigator)
                        var orientationSlot = impl.M()
                        if (orientationChanged || orientationSlot === empty) {
                            orientationSlot = NoArgFunctionReference(0, navigator, ProductListViewModel::class.java,
                                "toggleOrientation", "toggleOrientation()V", 0, 4)
                            impl.j0(orientationSlot)
                        }
                        impl.p(false)
                        val onToggleOrientation = orientationSlot as Function0<Unit>
                        impl.Y(5004770)
                        val basketChanged = impl.i(navigator)
                        var basketSlot = impl.M()
                        if (basketChanged || basketSlot === empty) {
                            basketSlot = NoArgFunctionReference(0, navigator, ProductListViewModel::class.java,
                                "basketProductsCount", "basketProductsCount()V", 0, 5)
                            impl.j0(basketSlot)
                        }
                        impl.p(false)
                        val onBasketCount = basketSlot as Function0<Unit>
                        impl.Y(5004770)
                        val columnSizeChanged = impl.i(navigator)
                        var columnSizeSlot = impl.M()
                        if (columnSizeChanged || columnSizeSlot === empty) {
                            columnSizeSlot = NoArgFunctionReference(0, navigator, ProductListViewModel::class.java,
                                "changeCustomColumnSize", "changeCustomColumnSize()V", 0, 6)
                            impl.j0(columnSizeSlot)
                        }
                        impl.p(false)
                        val onColumnSizeChanged = columnSizeSlot as Function0<Unit>
                        val onToggleGrid = durationStateOrCallback as Function0<Unit>
                        // The argument order must match the field mapping in the second
                        // constructor: onBack, onShare, onToggleGrid, onSearch, then
                        // onNavigateBack.
                        ProductListNavigationBarKt.ProductListNavigationBar(state, navigator.uiState, routeLink,
                            storeStateOrOptions as ProductListFragmentOptions, onToggleOrientation, onBasketCount,
                            onColumnSizeChanged, dateStateOrCallback as Function0<Unit>,
                            timeStateOrCallback as Function2<Any?, Any?, Unit>, onToggleGrid,
                            requestStateOrCallback as Function1<Any?, Unit>,
                            scopeOrCallback as Function2<Any?, Any?, Unit>, composer, 0)
                        val productListTheme = sheetStateOrTheme as ProductListTheme?
                        val color = productListTheme?.navigationBar?.borderStyle?.color ?: "#000000"
                        // A single borderInset value is used for both the top and the bottom. For
                        // example, an inset of 4 gives Padding(0, 4, 0, 4).
                        val bottomInset = productListTheme?.navigationBar?.borderStyle?.borderInset ?: 0
                        val topInset = productListTheme?.navigationBar?.borderStyle?.borderInset ?: 0
                        val padding = Padding(0, topInset, 0, bottomInset)
                        val width = productListTheme?.navigationBar?.borderStyle?.width ?: 0
                        // The separator is always drawn after the bar, even when it falls back to
                        // zero width.
                        ListSeparatorKt.ListSeparator(null, ListSeparatorTheme(color, padding, width), composer, 0, 1)
                        impl.p(true)
                    }
                }
                return Unit
            }
        }
    }
}
