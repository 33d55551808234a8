/*
 * Renders two search-field composables for a navigation bar row, each building a text-field theme
 * from the shop theme's search bar "enabled" style and drawing it through TextFieldSurface. Both
 * wire every IME action to one handler that asks the router to show results for the current text.
 * SearchBar adds a focus requester, a caller padding override, a searchEnabled gate that runs
 * onSearchClicked before routing, all-caps keyboard capitalisation when the style asks for it, and
 * an optional clear button shown only while text is present. SearchBarSimple has no gate or clear
 * button and always routes on any IME action.
 */
@file:JvmName("SearchBarKt2")

package app.search2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.basket.TextFieldTheme
import spacing.padding
import app.theme.mapping.Router
import app.bundle.ui.TextFieldSurface
import app.image2.ThemedImage
import locals.LocalShopTheme as ShopThemeLocal
import locals.LocalThemeConfig as ThemeLocal

/**
 * Must be called inside a Row, since weight(1f) gives the field the width left after its siblings;
 * the clear button becomes a further row child placed after the field.
 */
@Composable
fun RowScope.SearchBar(
    router: Router,
    value: TextFieldValue,
    onSearchBarClick: (FocusState) -> Unit,
    onValueChanged: (String) -> Unit,
    placeholder: String,
    onFocusRequester: FocusRequester,
    searchEnabled: Boolean = false,
    padding: Padding? = null,
    onSearchClicked: () -> Unit,
) {
    // Every style value below comes from searchBarTheme.enabled, so when enabled is null each of
    // them is null and TextFieldTheme receives nulls.
    val navigationBarTheme = ShopThemeLocal.current.navigationBarTheme
    val textStyle = navigationBarTheme.searchBarTheme.enabled?.textStyle
    val borderStyle = navigationBarTheme.searchBarTheme.enabled?.borderStyle
    val backgroundColor = navigationBarTheme.searchBarTheme.enabled?.backgroundColor
    val textFieldTheme =
        TextFieldTheme(
            enabled = TextFieldTheme(backgroundColor = backgroundColor, textStyle = textStyle),
            borderStyle = borderStyle,
        )
    // Caller padding wins over the theme's; the theme padding is used only when the padding
    // parameter is null.
    Modifier
        .padding(padding ?: navigationBarTheme.searchBarTheme.enabled?.padding)
        .weight(1f)
        .focusRequester(onFocusRequester)
        .onFocusChanged {
            // Every focus change is forwarded, not only clicks, so the caller sees both gaining
            // and losing focus.
            onSearchBarClick(it)
        }.let { modifier ->
            // Every IME action runs the same handler
            val onKeyboardAction: KeyboardActionScope.() -> Unit = {
                when (searchEnabled) {
                    // Routing happens only when searchEnabled is true; with the default false the
                    // keyboard's search key does nothing.
                    true -> {
                        // The caller's callback runs before the router is asked to show results.
                        onSearchClicked()
                        // value.text is the text captured when this lambda was built during the
                        // latest composition.
                        router.showSearchResults(value.text, false)
                    }

                    false -> Unit
                }
            }
            TextFieldSurface(
                modifier = modifier,
                value = value.text,
                theme = textFieldTheme,
                keyboardOptions =
                    KeyboardOptions(
                        capitalization =
                            if (textStyle?.capitalise == true) {
                                // A style with capitalise set to true requests an all-caps
                                // keyboard; a null style or false gives None.
                                KeyboardCapitalization.Characters
                            } else {
                                KeyboardCapitalization.None
                            },
                        imeAction = ImeAction.Search,
                    ),
                keyboardActions =
                    KeyboardActions(
                        onDone = onKeyboardAction,
                        onGo = onKeyboardAction,
                        onNext = onKeyboardAction,
                        onPrevious = onKeyboardAction,
                        onSearch = onKeyboardAction,
                        onSend = onKeyboardAction,
                    ),
                onValueChanged = { onValueChanged(it) },
                placeholder = placeholder,
                // Fallback placeholder style when the theme defines none
                placeholderTheme =
                    navigationBarTheme.searchBarTheme.placeholder
                        ?: LabelTheme(
                            textStyle =
                                TextStyle(
                                    "regular",
                                    14,
                                    ThemeLocal.current.textFieldPlaceholderColor?.color ?: "#000000",
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                ),
                            padding = Padding.empty,
                            borderStyle = BorderStyle.empty,
                            backgroundColor = "#00ffffff",
                            numberOfLines = 1,
                        ),
            )
        }
    // The clear button is composed only when the theme defines clearButtonTheme; otherwise no
    // button is drawn at all.
    navigationBarTheme.searchBarTheme.clearButtonTheme?.let { theme ->
        val showClear = remember { mutableStateOf(false) }
        // Reassigned on every recomposition, so visibility follows the text: "ab" shows the
        // button, "" hides it with AnimatedVisibility's animation.
        showClear.value = value.text.isNotEmpty()
        AnimatedVisibility(
            visible = showClear.value,
            modifier = Modifier.padding(end = 8.dp),
        ) {
            // The icon theme supplies both the image URL and its styling; a null icon passes null
            // for both.
            ThemedImage(
                url = theme.icon?.url,
                imageTheme = theme.icon,
                modifier =
                    Modifier
                        .clickable {
                            // Clearing goes through the same onValueChanged path as typing, so the
                            // caller's state update empties the field.
                            onValueChanged("")
                        },
            )
        }
    }
}

/**
 * Unlike SearchBar, IME actions always route, the theme padding sits inside TextFieldTheme rather
 * than on the modifier, and there is no focus requester or clear button.
 */
@Composable
fun RowScope.SearchBarSimple(
    router: Router,
    value: TextFieldValue,
    onSearchBarClick: (FocusState) -> Unit,
    onValueChanged: (String) -> Unit,
    placeholder: String,
) {
    // The field's look comes from the same searchBarTheme.enabled values that SearchBar reads.
    val navigationBarTheme = ShopThemeLocal.current.navigationBarTheme
    // Opacity is pinned to 1 so the bar's text is drawn opaque whatever the theme style carries.
    val textStyle =
        navigationBarTheme.searchBarTheme.enabled?.textStyle
            ?.copy(opacity = 1f)
    // Null when the theme defines no enabled style.
    val borderStyle = navigationBarTheme.searchBarTheme.enabled?.borderStyle
    // Null when the theme defines no enabled style.
    val backgroundColor = navigationBarTheme.searchBarTheme.enabled?.backgroundColor
    // The padding goes inside the nested enabled theme here, so TextFieldSurface handles it
    // instead of a padding modifier.
    val textFieldTheme =
        TextFieldTheme(
            enabled =
                TextFieldTheme(
                    backgroundColor = backgroundColor,
                    textStyle = textStyle,
                    padding = navigationBarTheme.searchBarTheme.enabled?.padding,
                ),
            borderStyle = borderStyle,
        )

    // focusable(true) lets this element take focus without a caller-held FocusRequester; the start
    // padding comes after onFocusChanged and insets the text field by 4dp.
    Modifier
        .weight(1f)
        .focusable(true)
        .onFocusChanged {
            // Every focus change is forwarded, including the loss of focus.
            onSearchBarClick(it)
        }.padding(start = 4.dp)
        .let { modifier ->
            // Every IME action runs the same handler
            val onKeyboardAction: KeyboardActionScope.() -> Unit = {
                router.showSearchResults(value.text, false)
            }
            // Capitalisation is left at KeyboardOptions' default, and the fallback placeholder
            // uses size 16 where SearchBar uses 14.
            TextFieldSurface(
                modifier = modifier,
                value = value.text,
                theme = textFieldTheme,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions =
                    KeyboardActions(
                        onDone = onKeyboardAction,
                        onGo = onKeyboardAction,
                        onNext = onKeyboardAction,
                        onPrevious = onKeyboardAction,
                        onSearch = onKeyboardAction,
                        onSend = onKeyboardAction,
                    ),
                onValueChanged = { onValueChanged(it) },
                placeholder = placeholder,
                // Fallback placeholder style when the theme defines none
                placeholderTheme =
                    navigationBarTheme.searchBarTheme.placeholder
                        ?: LabelTheme(
                            textStyle =
                                TextStyle(
                                    "regular",
                                    16,
                                    ThemeLocal.current.textFieldPlaceholderColor?.color ?: "#000000",
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                ),
                            padding = Padding.empty,
                            borderStyle = BorderStyle.empty,
                            backgroundColor = "#00ffffff",
                            numberOfLines = 1,
                        ),
            )
        }
}
