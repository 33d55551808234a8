/*
 * Builds, from one callable class, either an appointment booking form or a product list navigation
 * bar with a separator, chosen by variant at construction. Each constructor fills the same ten
 * shared slots with values of different types, and invoke(composer, flags) casts them back
 * according to variant before emitting composables. In the booking form each chip selection lives
 * in a MutableState supplied by the caller; the form reads those states to choose between selected
 * and unselected label themes, and click handlers remembered in the composition carry the states
 * or the fragment. One BringIntoViewRequester is shared between a DisposableEffect keyed on the
 * hosting View and the special-requests field. The product-list body emits content only when the
 * ViewState has no error, passing the constructor callbacks and three remembered navigator actions
 * to NavigationBar.
 */
package app.booking.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color

import app.ui.label.ThemedLabel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.runtime.DontMemoize
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.compose.call

import android.content.res.Configuration
import android.view.View
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Divider
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import loading.LoadingIndicator
import androidx.compose.runtime.Composer
import config.ButtonLinker
import app.productcard.ProductListFragmentOptions
import app.productlist.ProductListViewModel
import app.productlist.ViewState
import app.productlist2.NavigationBar
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.booking.BookingTheme
import com.dorravex.model.theme.booking.Choice
import com.dorravex.model.theme.plp.ProductListTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope
import app.compose.components.Separator
import java.time.LocalDate

// Two composable bodies share this class; variant selects which one runs.
class BookingFormContent : Function2<Any?, Any?, Any?> {
    /**
     * Selects the body that invoke runs: only the booking-form constructor sets 0 and only the
     * product-list constructor sets 1, and invoke treats any value other than 0 as the
     * product-list body.
     */
    @JvmField val variant: Int
    /**
     * Each remaining field serves both variants under a different type, so its name carries both
     * roles; invoke casts it back according to variant, and a value cast as the other variant's
     * type fails with ClassCastException. This one holds the BookingTheme for variant 0 and the
     * ViewState for variant 1.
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
        coroutineScope: CoroutineScope?,
        theme: BookingTheme?,
        formState: ModalBottomSheetState?,
        choiceState: MutableState<*>?,
        storeState: MutableState<*>?,
        dateState: MutableState<*>?,
        timeState: MutableState<*>?,
        durationState: MutableState<*>?
    ) {
        // Booking-form mapping: the five MutableState arguments land in the choice, store, date,
        // time and duration slots, the ReadyState in requestStateOrCallback, the coroutine scope
        // in scopeOrCallback and the bottom sheet state in sheetStateOrTheme. The parameters are
        // nullable, but invoke casts viewModel, the five states, the scope and the sheet state to
        // non-null types, so null for any of them makes composition throw.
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

    /**
     * Product-list constructor; its values reuse the booking form's slots, so a field name here
     * says nothing about the type it holds.
     */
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
        // Mapping: state to themeOrState, navigator to viewModel, linker to choiceStateOrLinker,
        // options to storeStateOrOptions, and the five callbacks onBack, onShare, onToggleGrid,
        // onSearch and onNavigateBack to the date, time, duration, request and scope slots, with
        // the theme in sheetStateOrTheme.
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

    /**
     * p1 must be the Composer and p2 a Number carrying change flags; both branches return Unit
     * after either skipping or emitting their UI.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Composer.Empty is the value rememberedValue returns for a slot that has never been
        // filled; every remember block below compares against it by identity to detect first
        // composition.
        val empty = Composer.Empty
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // When the low two bits of p2 equal 2 and the composer reports skipping, the
                // previous output is kept through skipToGroupEnd and nothing below runs, so no
                // remembered slot is read or written in that pass.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as Composer
                    // Each startReplaceGroup below is closed by an endReplaceGroup before the next
                    // sibling group. The slot table is positional, so an unbalanced pair or a
                    // reordered remember call would hand one slot's stored value to another.
                    // Inside each group the slot is read, and only on Composer.Empty or when a
                    // changed check reports a new key is a fresh value built and stored.
                    impl.startReplaceGroup(1849434622)
                    var requesterSlot = impl.rememberedValue()
                    if (requesterSlot === empty) {
                        // Created once and kept for the composition's lifetime; the same instance
                        // goes into the effect handler below and onto the special-requests field,
                        // so both refer to one requester.
                        requesterSlot = BringIntoViewRequester()
                        impl.updateRememberedValue(requesterSlot)
                    }
                    val bringIntoView = requesterSlot as BringIntoViewRequester
                    impl.endReplaceGroup()
                    val scope = impl.call { rememberCoroutineScope() }
                    val view = impl.consume(LocalView) as View
                    impl.startReplaceGroup(-1746271574)
                    // The handler is rebuilt when the scope, the requester or the view is a
                    // different instance; changedInstance compares identity, not equals.
                    val effectChanged = impl.changedInstance(scope) or impl.changedInstance(bringIntoView) or impl.changedInstance(view)
                    var effectSlot = impl.rememberedValue()
                    if (effectChanged || effectSlot === empty) {
                        effectSlot = ComposeActionHandler(view, scope, bringIntoView, 0)
                        impl.updateRememberedValue(effectSlot)
                    }
                    val effect = effectSlot as Function1<Any?, Any?>
                    impl.endReplaceGroup()
                    // DisposableEffect is keyed on the view alone, so a handler rebuilt for the
                    // same view does not run again until the view changes or the effect leaves the
                    // composition.
                    impl.call { DisposableEffect(view, effect as DisposableEffectScope.() -> DisposableEffectResult) }
                    val base = Modifier
                    // The whole form scrolls vertically as one column; the store, day and time
                    // rows below each scroll horizontally with their own scroll state.
                    val scrollModifier = base.verticalScroll(impl.call { rememberScrollState(0) })
                    val vertical = Arrangement.Top
                    val start = Alignment.Start
                    impl.call { Column(scrollModifier, vertical, start) {
                    val theme = themeOrState as BookingTheme?
                    val types = theme?.meetingTypes
                    impl.startReplaceGroup(365969740)
                    val centerHorizontally = Alignment.CenterHorizontally
                    val centerVertically = Alignment.Top
                    val fragment = viewModel as AppointmentsFragment
                    val choiceState: State<*> = choiceStateOrLinker as MutableState<*>
                    // The meeting-type block, an image plus a row of options, appears only when
                    // the theme has meetingTypes; with a null theme or null meetingTypes the
                    // column starts with the description header.
                    if (types != null) {
                        val value = choiceState.value as Choice?
                        val bookingTheme = fragment.vennConfig.getThemeConfig().bookingTheme
                        // The comparison choice comes from the fragment's vennConfig theme, not
                        // from the theme field, so the two sources can differ. If nothing is
                        // chosen and the config yields no first choice, both sides are null,
                        // isFirstChoice is true and the first image is shown.
                        val choice: Choice? = bookingTheme?.meetingTypes?.choices?.firstOrNull()
                        val isFirstChoice = value == choice
                        val crop = ContentScale.Crop
                        if (isFirstChoice) {
                            impl.startReplaceGroup(-555454996)
                            // The image is as wide as the screen in dp and 240 dp tall, cropped to
                            // fill: with screenWidthDp 360 the box is 360 by 240 dp. Each branch
                            // has its own replace group, so switching images replaces that content
                            // instead of updating it in place.
                            impl.call { Image(painter = impl.call { painterResource(2131231915) }, contentDescription = null, modifier = base.width(((impl.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()).dp).height((240f).dp), contentScale = crop) }
                            impl.endReplaceGroup()
                        } else {
                            impl.startReplaceGroup(-554739578)
                            impl.call { Image(painter = impl.call { painterResource(2131231916) }, contentDescription = null, modifier = base.width(((impl.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()).dp).height((240f).dp), contentScale = crop) }
                            impl.endReplaceGroup()
                        }
                        val element = Modifier.align(centerHorizontally)
                        val gap = 8f
                        val rowModifier = element.padding(vertical = (gap).dp)
                        // The option row is centred inside the scrolling column, with 32 dp
                        // between options and 8 dp of padding above and below.
                        impl.call { Row(rowModifier, Arrangement.spacedBy((32f).dp), centerVertically) {
                        impl.startReplaceGroup(976825054)
                        // Iterates types.choices in order; each choice gets its own column holding
                        // a label and, when it is the selected one, a dot underneath.
                        for (option in types.choices) {
                            impl.call { Column(base, Arrangement.Top, centerHorizontally) {
                            val labelText = option.labelText
                            // The option equal to choiceState.value gets types.selectedText and
                            // every other option types.text; the test uses ==, so an equal but
                            // distinct Choice instance also counts as selected.
                            val labelTheme: LabelTheme? =
                                if (option == choiceState.value as Choice?) types.selectedText else types.text
                            impl.startReplaceGroup(-1633490746)
                            val optionChanged = impl.changedInstance(option)
                            var onSelectSlot = impl.rememberedValue()
                            if (optionChanged || onSelectSlot === empty) {
                                // Keyed on the option's identity, so a new Choice instance for the
                                // same option rebuilds the handler; it is built from the option
                                // and the shared choice state.
                                onSelectSlot = SelectValueAction(0, option, choiceState)
                                impl.updateRememberedValue(onSelectSlot)
                            }
                            val onSelect = onSelectSlot as Function0<Unit>
                            impl.endReplaceGroup()
                            impl.call { ThemedLabel(modifier = base.clickable(onClick = onSelect), text = labelText, theme = labelTheme) }
                            impl.startReplaceGroup(484974232)
                            if (choiceState.value as Choice? == option) {
                                // An 8 dp black circle under the label marks the selected option;
                                // unselected options get no box, so their columns are shorter.
                                impl.call { Box(base.size((gap).dp).background(Color.Black, CircleShape)) }
                            }
                            impl.endReplaceGroup()
                            } }
                        }
                        impl.endReplaceGroup()
                        } }
                    }
                    impl.endReplaceGroup()
                    val headerText = theme?.headerText
                    impl.startReplaceGroup(366098805)
                    // Shown only when the theme has headerText; it displays the selected choice's
                    // descriptionText in that theme, and with no choice selected the label is
                    // still drawn with an empty string.
                    if (headerText != null) {
                        val headerModifier = base.fillMaxWidth()
                        val selectedChoice = choiceState.value as Choice?
                        val descriptionText = selectedChoice?.descriptionText ?: ""
                        impl.call { ThemedLabel(modifier = headerModifier, text = descriptionText, theme = headerText) }
                    }
                    impl.endReplaceGroup()
                    val gap = 8f
                    val paddedModifier = base.padding(start = (gap).dp)
                    // The selection sections sit in an inner column indented 8 dp from the start
                    // edge; each section title appears only when theme.label is non-null, while
                    // the chips under it are drawn either way.
                    impl.call { Column(paddedModifier, Arrangement.Top, start) {
                    val storeLabel = theme?.label
                    impl.startReplaceGroup(-1664446561)
                    if (storeLabel != null) {
                        impl.call { ThemedLabel(modifier = base.fillMaxWidth(), text = "CHOOSE STORE", theme = storeLabel) }
                    }
                    impl.endReplaceGroup()
                    // Store chips scroll horizontally with 4 dp between them; the day and time
                    // rows below use the same spacing.
                    val storesModifier = base.fillMaxWidth().horizontalScroll(impl.call { rememberScrollState(0) })
                    val itemGap = 4f
                    impl.call { Row(storesModifier, Arrangement.spacedBy((itemGap).dp), centerVertically) {
                    impl.startReplaceGroup(-1115023664)
                    // Stores come from the fragment's vennConfig info config rather than from the
                    // theme, and are drawn in the iterator's order.
                    val stores = fragment.vennConfig.getInfoConfig().stores.iterator()
                    val storeState: State<*> = storeStateOrOptions as MutableState<*>
                    for (store in stores) {
                        impl.startReplaceGroup(-1633490746)
                        val storeChanged = impl.changedInstance(store)
                        var onStoreSlot = impl.rememberedValue()
                        if (storeChanged || onStoreSlot === empty) {
                            // Same remember pattern as the meeting options: keyed on the store's
                            // identity and built from the store and the store state.
                            onStoreSlot = SelectValueAction(1, store, storeState)
                            impl.updateRememberedValue(onStoreSlot)
                        }
                        val onStore = onStoreSlot as Function0<Unit>
                        impl.endReplaceGroup()
                        val storeModifier = base.clickable(onClick = onStore)
                        val name = store.name
                        // The store state must hold a String id: a chip uses theme.selected when
                        // its id equals that value and theme.unselected otherwise.
                        val storeTheme: LabelTheme? =
                            if (store.id == storeState.value as String?) theme?.selected else theme?.unselected
                        impl.call { ThemedLabel(modifier = storeModifier, text = name, theme = storeTheme) }
                    }
                    impl.endReplaceGroup()
                    } }
                    val dayLabel = theme?.label
                    impl.startReplaceGroup(-1664381221)
                    if (dayLabel != null) {
                        impl.call { ThemedLabel(modifier = base.fillMaxWidth(), text = "WHAT DAY", theme = dayLabel) }
                    }
                    impl.endReplaceGroup()
                    val daysModifier = base.fillMaxWidth().horizontalScroll(impl.call { rememberScrollState(0) })
                    impl.call { Row(daysModifier, Arrangement.spacedBy((itemGap).dp), centerVertically) {
                    // The two quick-pick days are always seven and eight days after the system's
                    // current date, computed again on each recomposition; LocalDate compares by
                    // value, so a chip is selected whenever CalendarState.selectedDate is that
                    // day.
                    val firstDate = LocalDate.now().plusDays(7L)
                    val secondDate = firstDate.plusDays(1L)
                    impl.startReplaceGroup(-1633490746)
                    val firstChanged = impl.changedInstance(fragment) or impl.changedInstance(firstDate)
                    var onFirstSlot = impl.rememberedValue()
                    if (firstChanged || onFirstSlot === empty) {
                        onFirstSlot = SelectDateAction(fragment, firstDate, 0)
                        impl.updateRememberedValue(onFirstSlot)
                    }
                    val onFirst = onFirstSlot as Function0<Unit>
                    impl.endReplaceGroup()
                    val firstModifier = base.clickable(onClick = onFirst)
                    val firstText = AppointmentsFragment.formatDayLabel(fragment, firstDate)
                    // The date state must hold a non-null CalendarState, since its selectedDate is
                    // read directly for every chip in this row.
                    val dateState: State<*> = dateStateOrCallback as MutableState<*>
                    val firstTheme: LabelTheme? =
                        if (firstDate == (dateState.value as CalendarState).selectedDate) theme?.selected
                        else theme?.unselected
                    impl.call { ThemedLabel(modifier = firstModifier, text = firstText, theme = firstTheme) }
                    impl.startReplaceGroup(-1633490746)
                    val secondChanged = impl.changedInstance(fragment) or impl.changedInstance(secondDate)
                    var onSecondSlot = impl.rememberedValue()
                    if (secondChanged || onSecondSlot === empty) {
                        onSecondSlot = SelectDateAction(fragment, secondDate, 1)
                        impl.updateRememberedValue(onSecondSlot)
                    }
                    val onSecond = onSecondSlot as Function0<Unit>
                    impl.endReplaceGroup()
                    val secondModifier = base.clickable(onClick = onSecond)
                    val secondText = AppointmentsFragment.formatDayLabel(fragment, secondDate)
                    val secondTheme: LabelTheme? =
                        if (secondDate == (dateState.value as CalendarState).selectedDate) theme?.selected
                        else theme?.unselected
                    impl.call { ThemedLabel(modifier = secondModifier, text = secondText, theme = secondTheme) }
                    impl.startReplaceGroup(-1633490746)
                    // The last date chip's handler is built from the coroutine scope and the
                    // bottom sheet state and keyed on both instances; it captures no date.
                    val coroutineScope = scopeOrCallback as CoroutineScope
                    val scopeChanged = impl.changedInstance(coroutineScope)
                    val formState = sheetStateOrTheme as ModalBottomSheetState
                    val otherChanged = scopeChanged or impl.changedInstance(formState)
                    var onOtherSlot = impl.rememberedValue()
                    if (otherChanged || onOtherSlot === empty) {
                        onOtherSlot = DeferredLaunchFunction(1, coroutineScope, formState)
                        impl.updateRememberedValue(onOtherSlot)
                    }
                    val onOther = onOtherSlot as Function0<Unit>
                    impl.endReplaceGroup()
                    val otherModifier = base.clickable(onClick = onOther)
                    // A date other than the two quick picks shows itself; otherwise the picker label is shown.
                    val otherText = if (firstDate != (dateState.value as CalendarState).selectedDate
                        && secondDate != (dateState.value as CalendarState).selectedDate
                    ) AppointmentsFragment.formatDayLabel(fragment, (dateState.value as CalendarState).selectedDate)
                    else "OTHER DATES"
                    // Example: with selectedDate ten days after today neither quick pick matches,
                    // so this chip shows that date via formatDayLabel in the selected theme; with
                    // selectedDate seven days after today the first chip is selected and this one
                    // reads "OTHER DATES" in the unselected theme.
                    val otherTheme: LabelTheme? = if (firstDate != (dateState.value as CalendarState).selectedDate
                        && secondDate != (dateState.value as CalendarState).selectedDate
                    ) theme?.selected else theme?.unselected
                    impl.call { ThemedLabel(modifier = otherModifier, text = otherText, theme = otherTheme) }
                    } }
                    val timeLabel = theme?.label
                    impl.startReplaceGroup(-1664235074)
                    if (timeLabel != null) {
                        impl.call { ThemedLabel(modifier = base.fillMaxWidth(), text = "TIME OF DAY", theme = timeLabel) }
                    }
                    impl.endReplaceGroup()
                    val timesModifier = base.fillMaxWidth().horizontalScroll(impl.call { rememberScrollState(0) })
                    impl.call { Row(timesModifier, Arrangement.spacedBy((itemGap).dp), centerVertically) {
                    impl.startReplaceGroup(-1330657039)
                    val timeState = timeStateOrCallback as MutableState<*>
                    // The three time slots are fixed strings; a slot is selected when it equals
                    // the String in timeState, and with a null state none is. changed() compares
                    // with equals, so the same literal keeps its remembered handler across
                    // recompositions.
                    for (time in listOf("MORNING", "AFTERNOON", "EVENING")) {
                        impl.startReplaceGroup(-1633490746)
                        val timeChanged = impl.changed(time)
                        var onTimeSlot = impl.rememberedValue()
                        if (timeChanged || onTimeSlot === empty) {
                            onTimeSlot = SetValueFunction(time, timeState, 0)
                            impl.updateRememberedValue(onTimeSlot)
                        }
                        val onTime = onTimeSlot as Function0<Unit>
                        impl.endReplaceGroup()
                        val timeModifier = base.clickable(onClick = onTime)
                        val timeTheme: LabelTheme? =
                            if (time == timeState.value as String?) theme?.selected else theme?.unselected
                        impl.call { ThemedLabel(modifier = timeModifier, text = time, theme = timeTheme) }
                    }
                    impl.endReplaceGroup()
                    } }
                    val durationLabel = theme?.label
                    impl.startReplaceGroup(-1664169573)
                    if (durationLabel != null) {
                        impl.call { ThemedLabel(modifier = base.fillMaxWidth(), text = "DURATION", theme = durationLabel) }
                    }
                    impl.endReplaceGroup()
                    // Unlike the store, day and time rows, the duration row has no horizontal
                    // scroll.
                    val durationsModifier = base.fillMaxWidth()
                    impl.call { Row(durationsModifier, Arrangement.spacedBy((itemGap).dp), centerVertically) {
                    impl.startReplaceGroup(-514770123)
                    val durationState = durationStateOrCallback as MutableState<*>
                    for (minutes in listOf("30", "60")) {
                        impl.startReplaceGroup(-1633490746)
                        val minutesChanged = impl.changed(minutes)
                        var onDurationSlot = impl.rememberedValue()
                        if (minutesChanged || onDurationSlot === empty) {
                            onDurationSlot = SetValueFunction(minutes, durationState, 1)
                            impl.updateRememberedValue(onDurationSlot)
                        }
                        val onDuration = onDurationSlot as Function0<Unit>
                        impl.endReplaceGroup()
                        val durationModifier = base.clickable(onClick = onDuration)
                        // Only the label gets the suffix: the stored value is the bare number, so
                        // "30" shows as "30 MIN" and durationState must hold "30" for that chip to
                        // be highlighted.
                        val durationText = minutes + " MIN"
                        val durationTheme: LabelTheme? =
                            if (minutes == durationState.value as String?) theme?.selected else theme?.unselected
                        impl.call { ThemedLabel(modifier = durationModifier, text = durationText, theme = durationTheme) }
                    }
                    impl.endReplaceGroup()
                    } }
                    val sectionGap = 16f
                    impl.call { Spacer(base.size((sectionGap).dp)) }
                    // A 16 dp spacer precedes the divider, which fills the width but stops 8 dp
                    // short of the end edge.
                    val dividerModifier = base.padding(end = (gap).dp).fillMaxWidth()
                    val black = Color.Black
                    impl.call { Divider(dividerModifier, black) }
                    val requestsLabel = theme?.label
                    impl.startReplaceGroup(-1664094236)
                    if (requestsLabel != null) {
                        impl.call { ThemedLabel(modifier = base.fillMaxWidth(), text = "SPECIAL REQUESTS?", theme = requestsLabel) }
                    }
                    impl.endReplaceGroup()
                    // initialArgs may be null; then there is no note and, further down, the book
                    // button is drawn instead of the loading indicator.
                    val initialArgs = requestStateOrCallback as ReadyState?
                    val requestText: String? = initialArgs?.note
                    impl.startReplaceGroup(-1664072907)
                    // Without a note the field shows a string resource, read inside its own group
                    // because the elvis branch runs only on null. Colour follows the raw note:
                    // null shows the resource text in grey, "" shows an empty field in grey, and a
                    // note such as "window seat" is drawn in black at 13 sp.
                    val fieldText = requestText ?: impl.call { stringResource(2131953447) }
                    impl.endReplaceGroup()
                    // Placeholder text is drawn in a lighter colour until something is typed.
                    val textStyle = TextStyle(
                        if (requestText == null || requestText.length == 0) Color.Gray else black,
                        13.sp
                    )
                    val fieldSize = base.height((80f).dp)
                    impl.startReplaceGroup(-1633490746)
                    // The focus handler is keyed on requestText by equals and on the fragment by
                    // identity, so a different note value rebuilds it with the new text.
                    val focusChanged = impl.changed(requestText) or impl.changedInstance(fragment)
                    var onFocusSlot = impl.rememberedValue()
                    if (focusChanged || onFocusSlot === empty) {
                        onFocusSlot = DispatchLambda(1, requestText, fragment, false)
                        impl.updateRememberedValue(onFocusSlot)
                    }
                    val onFocus = onFocusSlot as Function1<Any?, Unit>
                    impl.endReplaceGroup()
                    // Both the focus callback and the shared requester attach to this 80 dp field,
                    // so the requester held by the effect above refers to this field.
                    val fieldModifier = fieldSize.onFocusChanged(onFocus).bringIntoViewRequester(bringIntoView)
                    impl.startReplaceGroup(5004770)
                    val fragmentChanged = impl.changedInstance(fragment)
                    var onTextSlot = impl.rememberedValue()
                    if (fragmentChanged || onTextSlot === empty) {
                        // Text changes go to a handler built from the fragment alone and keyed on
                        // its identity; the field's displayed text is still taken from
                        // initialArgs, not from any local state.
                        onTextSlot = CallbackDispatcher(fragment, 0)
                        impl.updateRememberedValue(onTextSlot)
                    }
                    val onText = onTextSlot as Function1<Any?, Unit>
                    impl.endReplaceGroup()
                    impl.call { BasicTextField(fieldText, onText as (String) -> Unit, fieldModifier, textStyle = textStyle) }
                    val bookLabel = theme?.bookButton
                    impl.startReplaceGroup(-1664010434)
                    // The booking action exists only when theme.bookButton is non-null; while
                    // initialArgs.loading is true a centred loading indicator takes the button's
                    // place, so there is nothing to click until loading ends.
                    if (bookLabel != null) {
                        if (initialArgs != null && initialArgs.loading) {
                            impl.startReplaceGroup(-492000915)
                            impl.call { LoadingIndicator(Modifier.align(centerHorizontally), null) }
                            impl.endReplaceGroup()
                        } else {
                            impl.startReplaceGroup(-491516695)
                            val buttonModifier = base.fillMaxWidth().padding(end = (gap).dp)
                            impl.startReplaceGroup(-1224400529)
                            val requestChanged = impl.changedInstance(fragment)
                            var onRequestSlot = impl.rememberedValue()
                            if (requestChanged || onRequestSlot === empty) {
                                // The request handler is built from the fragment, the duration,
                                // store and time state slots and the choice state, and is keyed
                                // only on the fragment instance.
                                onRequestSlot = ProductActionLambda(0, fragment, durationStateOrCallback, storeStateOrOptions, timeStateOrCallback,
                                    choiceState)
                                impl.updateRememberedValue(onRequestSlot)
                            }
                            val onRequest = onRequestSlot as Function0<Unit>
                            impl.endReplaceGroup()
                            impl.call { ThemedLabel(modifier = buttonModifier.clickable(onClick = onRequest), text = "REQUEST APPOINTMENT", theme = bookLabel) }
                            impl.endReplaceGroup()
                        }
                    }
                    impl.endReplaceGroup()
                    // A closing 16 dp spacer leaves room below the button at the end of the
                    // scrolling column.
                    impl.call { Spacer(base.size((sectionGap).dp)) }
                    } }
                    } }
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The product-list content is emitted only when the ViewState has no error;
                    // with an error this pass produces nothing.
                    val state = themeOrState as ViewState
                    if (state.error == null) {
                        val base = Modifier
                        composer.call { Column(base, Arrangement.Top, Alignment.Start) {
                        val impl = composer as Composer
                        val navigator = viewModel as ProductListViewModel
                        impl.startReplaceGroup(5004770)
                        val linker = choiceStateOrLinker as ButtonLinker
                        val linkerChanged = impl.changedInstance(linker)
                        // Keyed on the linker instance; the lambda casts each link to LinkConfig?,
                        // so a link of any other type throws when the lambda is invoked.
                        var routeSlot = impl.rememberedValue()
                        if (linkerChanged || routeSlot === empty) {
                            // A reference to ButtonLinker.handleLink with its default additional data.
                            routeSlot = @DontMemoize { link: Any? -> linker.handleLink(link as LinkConfig?) }
                            impl.updateRememberedValue(routeSlot)
                        }
                        val routeLink = routeSlot as Function1<Any?, Unit>
                        impl.endReplaceGroup()
                        impl.startReplaceGroup(5004770)
                        // Each of the three navigator actions is remembered in its own group keyed
                        // on the navigator instance, so all three are rebuilt when a different
                        // navigator is passed and kept otherwise.
                        val orientationChanged = impl.changedInstance(navigator)
                        var orientationSlot = impl.rememberedValue()
                        if (orientationChanged || orientationSlot === empty) {
                            orientationSlot = @DontMemoize { navigator.toggleOrientation() }
                            impl.updateRememberedValue(orientationSlot)
                        }
                        impl.endReplaceGroup()
                        val onToggleOrientation = orientationSlot as Function0<Unit>
                        impl.startReplaceGroup(5004770)
                        val basketChanged = impl.changedInstance(navigator)
                        var basketSlot = impl.rememberedValue()
                        if (basketChanged || basketSlot === empty) {
                            basketSlot = @DontMemoize { navigator.basketProductsCount() }
                            impl.updateRememberedValue(basketSlot)
                        }
                        impl.endReplaceGroup()
                        val onBasketCount = basketSlot as Function0<Unit>
                        impl.startReplaceGroup(5004770)
                        val columnSizeChanged = impl.changedInstance(navigator)
                        var columnSizeSlot = impl.rememberedValue()
                        if (columnSizeChanged || columnSizeSlot === empty) {
                            columnSizeSlot = @DontMemoize { navigator.changeCustomColumnSize() }
                            impl.updateRememberedValue(columnSizeSlot)
                        }
                        impl.endReplaceGroup()
                        val onColumnSizeChanged = columnSizeSlot as Function0<Unit>
                        val onToggleGrid = durationStateOrCallback as Function0<Unit>
                        // Arguments run in this order: the state, the navigator's
                        // resourceProvider, the linker, the options, the three remembered
                        // navigator actions, then the constructor callbacks onBack, onShare,
                        // onToggleGrid, onSearch and onNavigateBack.
                        NavigationBar(state, navigator.resourceProvider, linker,
                            storeStateOrOptions as ProductListFragmentOptions, onToggleOrientation, onBasketCount,
                            onColumnSizeChanged, dateStateOrCallback as Function0<Unit>,
                            timeStateOrCallback as Function2<Any?, Any?, Unit>, onToggleGrid,
                            requestStateOrCallback as Function1<Any?, Unit>,
                            scopeOrCallback as Function2<Any?, Any?, Unit>)
                        val productListTheme = sheetStateOrTheme as ProductListTheme?
                        val color = productListTheme?.navigationBar?.borderStyle?.color ?: "#000000"
                        val bottomInset = productListTheme?.navigationBar?.borderStyle?.borderInset ?: 0
                        val topInset = productListTheme?.navigationBar?.borderStyle?.borderInset ?: 0
                        val padding = Padding(0, topInset, 0, bottomInset)
                        val width = productListTheme?.navigationBar?.borderStyle?.width ?: 0
                        // The separator is drawn directly below the navigation bar inside the same
                        // column.
                        composer.call { Separator(theme = ListSeparatorTheme(color, padding, width)) }
                        } }
                    }
                }
                return Unit
            }
        }
    }
}
