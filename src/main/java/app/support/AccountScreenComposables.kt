/*
 * Collects three groups of helpers behind one Java facade class, named AccountScreenComposables by
 * the JvmName annotation. The first group converts between Kotlin and Java class objects. The
 * second works on the lanes of an IntArray: finding the index of the largest or smallest value,
 * finding the maximum over a packed index range, and shifting every lane. The third is a set of
 * Compose screens in which the outer composables delegate downward: FilterSheet builds its footer
 * with FilterActionButtons, BlogGrid draws each cell with BlogItemCard, loyaltyNextTier resolves
 * tier data before calling loyaltyNextTierContent, and both dropdown variants hand off to
 * dropdownMenu with their own label slot. A few Android View and Display utilities close the file.
 */
@file:JvmName("AccountScreenComposables")

package app.support

import account.AccountState
import account.accountMenuItems
import android.content.Context
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.os.Looper
import android.view.Display
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.viewbinding.ViewBindings
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import util.applyBackground
import basket.AddToBasketButton
import app.blog3.ColoredSquareGridItem
import app.ui.compose.applyBorder
import modifiers.noRippleClickable
import app.support2.ColorUtils2
import com.dorravex.R
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.config.Customer
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.TierPointsRequirements
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.DropdownTheme
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.blog.BlogThemeCategories
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.vlayout.VLoyaltyNextTierRequirements
import config.ButtonLinker
import dropdown.DropdownAnnotatedLabel
import dropdown.DropdownItems
import dropdown.DropdownTextLabel
import com.dorravex.model.api.filter.FilterGroup
import filter.FilterGroupValues
import app.image2.ThemedImage
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.math.max
import kotlin.reflect.KClass
import kotlinx.coroutines.suspendCancellableCoroutine
import app.ui.label.ThemedLabel
import locals.LocalVennConfig
import locals.LocalThemeConfig
import app.loyalty.tiers.NextTierContent
import app.account.AccountStateHolder
import modifiers.conditional
import spacing.padding
import androidx.compose.ui.text.AnnotatedString
import wishlist.WishlistButton
import spacing.themePadding

/**
 * Casts to ClassBasedDeclarationContainer, so a KClass that does not implement it throws
 * ClassCastException. The wrapped Java class is returned unchanged, so Int::class yields the
 * primitive int class.
 */
fun javaClassOf(kClass: KClass<*>): Class<*> = (kClass as ClassBasedDeclarationContainer).jClass

/**
 * Returns the boxed wrapper for a primitive class and leaves every other class as is. For example,
 * Int::class has the Java name "int" and maps to java.lang.Integer, while String::class comes back
 * as String.
 */
fun javaObjectTypeOf(kClass: KClass<*>): Class<*> {
    val jClass = (kClass as ClassBasedDeclarationContainer).jClass
    if (jClass.isPrimitive) {
        // Matches on the Java primitive names, including "void". A non-primitive class never
        // reaches this branch.
        when (jClass.name) {
            "double" -> return java.lang.Double::class.java
            "int" -> return java.lang.Integer::class.java
            "byte" -> return java.lang.Byte::class.java
            "char" -> return java.lang.Character::class.java
            "long" -> return java.lang.Long::class.java
            "void" -> return java.lang.Void::class.java
            "boolean" -> return java.lang.Boolean::class.java
            "float" -> return java.lang.Float::class.java
            "short" -> return java.lang.Short::class.java
        }
    }
    return jClass
}

/**
 * Does the reverse of javaObjectTypeOf. A class that is already primitive is returned as is, a
 * wrapper maps to its TYPE constant, and any other class gives null, so String::class gives null.
 */
fun javaPrimitiveTypeOf(kClass: KClass<*>): Class<*>? {
    val jClass = (kClass as ClassBasedDeclarationContainer).jClass
    if (jClass.isPrimitive) {
        return jClass
    }
    return when (jClass.name) {
        "java.lang.Integer" -> java.lang.Integer.TYPE
        "java.lang.Float" -> java.lang.Float.TYPE
        "java.lang.Short" -> java.lang.Short.TYPE
        "java.lang.Character" -> java.lang.Character.TYPE
        "java.lang.Boolean" -> java.lang.Boolean.TYPE
        "java.lang.Byte" -> java.lang.Byte.TYPE
        "java.lang.Long" -> java.lang.Long.TYPE
        "java.lang.Void" -> java.lang.Void.TYPE
        "java.lang.Double" -> java.lang.Double.TYPE
        else -> null
    }
}

/**
 * Obtains the KClass for the Java class through the Kotlin runtime's
 * Reflection.getOrCreateKotlinClass.
 */
fun kotlinClassOf(jClass: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(jClass)

/**
 * An index outside the array throws ArrayIndexOutOfBoundsException, and text that is not a number
 * throws NumberFormatException from toFloat.
 */
fun parseEasingControlPoint(index: Int, controlPoints: Array<String>): Float {
    val value = controlPoints[index].toFloat()
    // Both ends of the range are accepted: "0", "1" and "0.4" pass, while "1.2" or "-0.1" throws
    // IllegalArgumentException.
    if (value < 0.0f || value > 1.0f) {
        throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $value")
    }
    return value
}

fun indexOfMaxValue(values: IntArray): Int {
    // Stays -1 for an empty array. Because the comparison below is strict, it also stays -1 when
    // every lane holds Int.MIN_VALUE.
    var result = -1
    var maxValue = Int.MIN_VALUE
    for (i in values.indices) {
        val value = values[i]
        // The strict comparison keeps the first index among equal maxima: [3, 7, 7] gives 1.
        if (maxValue < value) {
            result = i
            maxValue = value
        }
    }
    return result
}

/** Index of the smallest value, ignoring lanes that hold [Int.MIN_VALUE]. */
fun indexOfMinValue(values: IntArray): Int {
    // Stays -1 for an empty array and for an array whose lanes are all Int.MIN_VALUE.
    var result = -1
    var minValue = Int.MAX_VALUE
    for (i in values.indices) {
        val value = values[i]
        // The lower bound -2147483647 equals Int.MIN_VALUE + 1, so only lanes holding exactly
        // Int.MIN_VALUE are skipped. Ties keep the first index, so [5, Int.MIN_VALUE, 2, 2] gives
        // 2.
        if (-2147483647 <= value && value < minValue) {
            result = i
            minValue = value
        }
    }
    return result
}

/**
 * True only when value has the form "type(...)". For example, "cubic(0,0,1,1)" with type "cubic"
 * is true, "cubic()" is also true, and "cubic" alone is false.
 */
fun isCallOf(value: String, type: String): Boolean {
    return value.startsWith("$type(") && value.endsWith(")")
}

@Composable
fun isNightMode(): Boolean {
    // Keeps only the night bits of uiMode and compares them with 32, the value of
    // Configuration.UI_MODE_NIGHT_YES. Undefined and explicit-day modes therefore both read as
    // false.
    return (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == 32
}

/** Largest value among the lanes covered by the packed [spanRange]. */
fun maxInRange(values: IntArray, spanRange: Long): Int {
    // The packed Long holds the start index in its high 32 bits and the exclusive end in its low
    // 32 bits. For example, (2L shl 32) or 5L scans lanes 2, 3 and 4. When start is not below end,
    // the loop does not run and Int.MIN_VALUE is returned.
    val end = (spanRange and 0xffffffffL).toInt()
    var result = Int.MIN_VALUE
    for (i in (spanRange shr 32).toInt() until end) {
        result = max(result, values[i])
    }
    return result
}

/**
 * Changes the caller's array in place rather than returning a copy. Each addition follows Kotlin
 * Int arithmetic, so a lane that passes Int.MAX_VALUE wraps around to negative values.
 */
fun offsetBy(values: IntArray, delta: Int) {
    for (i in values.indices) {
        values[i] += delta
    }
}

@Composable
fun AccountSection(
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    state: AccountState,
    theme: AccountTheme?,
    list: List<*>?,
    customer: Customer?,
    buttonLinker: ButtonLinker,
    media3Cache: AccountStateHolder,
    onLoginClicked: () -> Unit,
    onLogoutClicked: () -> Unit,
    onDeleteAccountClicked: () -> Unit,
    onLinkClicked: (Any) -> Unit
) {
    // The outer column always fills the screen. The caller's modifier and contentPadding go only
    // to the lazy list below, not to the login prompt.
    Column(modifier = Modifier.fillMaxSize()) {
        // The login prompt appears only when the state asks for it and the theme has a header.
        // Otherwise the screen shows only the menu list.
        if (state.showLoginPrompt) {
            val header = theme?.header
            if (header != null) {
                // The Box layers the optional full-width background image beneath the prompt
                // column, and the column is anchored to the bottom center of that image.
                Box {
                    val backgroundImage = header.loginSignupPrompt?.backgroundImage
                    if (backgroundImage != null) {
                        ThemedImage(
                            modifier = Modifier.fillMaxWidth(),
                            url = backgroundImage.url ?: "",
                            imageTheme = backgroundImage,
                            contentScale = ContentScale.FillWidth
                        )
                    }
                    Column(
                        modifier = Modifier
                            .conditional(header.loginSignupPrompt?.backgroundColor != null, null) {
                                applyBackground(header.loginSignupPrompt?.backgroundColor?.color, RectangleShape)
                            }
                            .themePadding(Padding(16, 16, 20, 16))
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val image = header.loginSignupPrompt?.image
                        if (image != null) {
                            ThemedImage(url = image.url ?: "", imageTheme = image)
                        }
                        ThemedLabel(
                            text = header.loginSignupPrompt?.titleLabel?.text ?: "",
                            theme = header.loginSignupPrompt?.titleLabel,
                            autoSize = false
                        )
                        ThemedLabel(
                            modifier = Modifier.fillMaxWidth(),
                            text = header.loginSignupPrompt?.infoLabel?.text ?: "",
                            theme = header.loginSignupPrompt?.infoLabel
                        )
                        // The button is drawn as a themed label whose click calls onLoginClicked.
                        // The same theme object supplies both its text and its styling.
                        ThemedLabel(
                            modifier = Modifier
                                .fillMaxWidth()
                                .themePadding(Padding(8)),
                            text = header.loginSignupPrompt?.loginSignupButton?.text ?: "",
                            theme = header.loginSignupPrompt?.loginSignupButton,
                            onClick = onLoginClicked
                        )
                    }
                }
            }
        }
        ThemedLazyColumn(
            modifier = modifier,
            contentPadding = contentPadding,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every item of the account list comes from accountMenuItems. The logout and delete
            // callbacks reach the screen only through this call.
            accountMenuItems(
                theme,
                state,
                customer,
                list,
                media3Cache,
                buttonLinker,
                onLinkClicked,
                onLogoutClicked,
                onDeleteAccountClicked
            )
        }
    }
}

@Composable
fun ProductCellButtons(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    numBasketIcons: Boolean,
    productCellTheme: ProductCellTheme?,
    onAddToWishlistClicked: (Any) -> Unit,
    onAddToBasketClicked: (Any) -> Unit,
) {
    // When both buttons are enabled, the basket button sits at the start and the wishlist button
    // at the end. The Boolean numBasketIcons is forwarded unchanged as isInWishlist.
    Row(modifier = modifier) {
        if (options.isAddToBasketEnabled) {
            AddToBasketButton(
                state = state,
                theme = productCellTheme,
                onClick = onAddToBasketClicked
            )
        }
        // The weighted spacer is always present, so a wishlist button shown without a basket
        // button is still pushed to the far end.
        Spacer(modifier = Modifier.weight(1f))
        if (options.isAddToWishlistEnabled) {
            WishlistButton(
                state = state,
                isInWishlist = numBasketIcons,
                theme = productCellTheme,
                onClick = onAddToWishlistClicked
            )
        }
    }
}

@Composable
fun BlogGrid(
    items: List<ColoredSquareGridItem>,
    blogTheme: BlogThemeCategories?,
    composeView: View
) {
    // columnCount falls back to 1 when absent. A value of 0 would make the step call below throw
    // IllegalArgumentException, because a progression step must be positive.
    val columns = blogTheme?.columnCount ?: 1
    val metrics = composeView.context.resources.displayMetrics
    // Converts the display width from pixels to dp. For example, 1080 px at density 2.625 gives a
    // column about 411.4 dp wide.
    val width = (metrics.widthPixels / metrics.density)
    Column(
        modifier = Modifier.width(width.dp)
    ) {
        // Holds the last valid index, so an empty list gives the range 0..-1 and draws no rows.
        // With 5 items and 2 columns, the rows start at indices 0, 2 and 4.
        val size = items.size - 1
        for (index in 0..size step columns) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = (blogTheme?.cellSpacing ?: 8).dp)
            ) {
                for (innerIndex in index until index + columns) {
                    // The last row can be short. Empty slots get weighted boxes so the real cells
                    // keep the same width as cells in full rows.
                    if (innerIndex < items.size) {
                        Box(
                            modifier = Modifier
                                .padding(blogTheme?.padding)
                                .weight(1f)
                        ) {
                            BlogItemCard(
                                item = items[innerIndex],
                                blogThemeCategories = blogTheme,
                                modifier = Modifier
                                    .conditional(columns != 1, null) { aspectRatio(1f) }
                                    .noRippleClickable {
                                        // The item's click listener receives the whole host view
                                        // rather than the card. When an item has no listener, a
                                        // tap does nothing.
                                        items[innerIndex].onClickListener?.onClick(composeView)
                                    }
                            )
                        }
                    } else {
                        Box(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

@Composable
fun FilterActionButtons(modifier: Modifier, onApplyClicked: () -> Unit, onClearClicked: () -> Unit) {
    // Both buttons read the same filter call-to-action color from the theme config and use black
    // when it is unset.
    val config = LocalThemeConfig.current
    Row(
        modifier = modifier
    ) {
        // Both labels take an equal weight, so the buttons split the row evenly around the 12 dp
        // gap. Only the apply label enables autoSize.
        ThemedLabel(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.filter_clear),
            theme = LabelTheme(
                textAlignment = LabelAlignment.Center,
                textStyle = TextStyle("regular", 16, "#FFFFFF"),
                padding = Padding(left = 15, right = 15),
                backgroundColor = config.filterCTAColor?.color ?: "#000000"
            ),
            onClick = {
                onClearClicked.invoke()
            },
            autoSize = false
        )
        Spacer(Modifier.width(12.dp))
        ThemedLabel(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.filter_apply),
            theme = LabelTheme(
                textAlignment = LabelAlignment.Center,
                textStyle = TextStyle("regular", 16, "#FFFFFF"),
                padding = Padding(left = 15, right = 15),
                backgroundColor = config.filterCTAColor?.color ?: "#000000"
            ),
            onClick = {
                onApplyClicked.invoke()
            },
            autoSize = true
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FilterSheet(
    paddingValues: PaddingValues,
    filterGroups: List<FilterGroup>,
    onFilterValueClicked: (Any, Any) -> Unit,
    onApplyClicked: () -> Unit,
    onClearClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    // The theme config read here is passed on to every FilterGroupValues call.
    val config = LocalThemeConfig.current
    Column(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 15.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_cancel),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .noRippleClickable {
                        onCancelClicked()
                    }
                    .align(Alignment.CenterStart),
                tint = Color(ColorUtils2.parseColorOrDefault(-16777216, "#000000"))
            )
            // The title row fills the full width, so the title is centered across the whole header
            // no matter where the cancel icon sits.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                ThemedLabel(
                    text = stringResource(R.string.filter_refine),
                    theme = LabelTheme(
                        textAlignment = LabelAlignment.Center,
                        textStyle = TextStyle("bold", 16, "#000000")
                    ),
                )
            }
        }

        // Each filter group gets a title followed by its values, which wrap across lines in a
        // FlowRow with 8 dp gaps. An empty list leaves only the header and the buttons.
        for (filter in filterGroups) {
            ThemedLabel(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                text = filter.title,
                theme = LabelTheme(
                    textAlignment = LabelAlignment.Start,
                    textStyle = TextStyle("regular", 18, "#000000")
                )
            )
            FlowRow(
                modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                FilterGroupValues(filter, config, onFilterValueClicked)
            }
        }
        // The weighted spacer takes up whatever height is left, which keeps the action buttons at
        // the bottom when the groups are short.
        Spacer(modifier = Modifier.weight(1f))
        Column(
            verticalArrangement = Arrangement.Bottom
        ) {
            FilterActionButtons(
                modifier = Modifier
                    .fillMaxWidth()
                    .themePadding(Padding(top = 10, right = 10, bottom = 10)),
                onApplyClicked = onApplyClicked,
                onClearClicked = onClearClicked
            )
        }
    }
}

@Composable
fun BlogItemCard(
    item: ColoredSquareGridItem,
    blogThemeCategories: BlogThemeCategories?,
    modifier: Modifier,
) {
    // The corner radius defaults to 0, which gives square corners when the theme has no border
    // style.
    val borderRadius = blogThemeCategories?.borderStyle?.cornerRadius ?: 0
    Box(
        modifier = modifier
            .applyBorder(blogThemeCategories?.borderStyle)
            .applyBackground(item.backgroundColor, RectangleShape)
            .clip(RoundedCornerShape(borderRadius.dp)),
        contentAlignment = Alignment.Center
    ) {
        // The background image is drawn only when the item has one, and it is cropped to the card.
        // The title label is drawn last, so it sits on top of the image, centered.
        if (item.backgroundImage != null) {
            ThemedImage(
                modifier = Modifier.fillMaxWidth(),
                url = item.backgroundImage,
                imageTheme = blogThemeCategories?.image,
                contentScale = ContentScale.Crop
            )
        }
        ThemedLabel(
            modifier = Modifier.fillMaxWidth(),
            text = item.title,
            theme = blogThemeCategories?.title,
            autoSize = true
        )
    }
}

@Composable
fun loyaltyNextTier(
    moduleConfig: ModuleConfig,
    loyaltySummary: LoyaltySummaryResponse?,
    userPoints: String?,
    onOpenButtonLinkerClicked: (Any) -> Unit
) {
    // An unchecked cast: newAttributes must be a VLoyaltyNextTierRequirements, or the cast throws.
    val nextTierRequirements = moduleConfig.newAttributes as VLoyaltyNextTierRequirements
    val loyaltyInfo = LocalVennConfig.current.getInfoConfig().loyaltyInfo
    var userPointsRequirement: TierPointsRequirements? = null
    val tierPointRequirements = loyaltyInfo?.tierPointRequirements
    if (tierPointRequirements != null) {
        // Requirements are looked up by the tier index written as a string, so tier index 2 looks
        // up key "2". When the summary or its tier index is null, the key becomes the string
        // "null".
        userPointsRequirement = tierPointRequirements[loyaltySummary?.tierSummary?.tierIndex.toString()]
    }
    // Nothing is drawn unless both a requirement entry and a summary exist.
    if (userPointsRequirement != null && loyaltySummary != null) {
        var heightModifier: Modifier = Modifier
        // An optional height from the module config is truncated to whole dp and placed ahead of
        // fillMaxSize. Without it, the content only fills the available space.
        val height = moduleConfig.height
        if (height != null) {
            heightModifier = Modifier.height(height.toInt().dp)
        }
        loyaltyNextTierContent(
            modifier = heightModifier
                .fillMaxSize()
                .themePadding(Padding(top = 16, bottom = 16)),
            nextTierRequirements = nextTierRequirements,
            loyaltySummary = loyaltySummary,
            userPointsRequirement = userPointsRequirement,
            userPoints = userPoints,
            onOpenButtonLinkerClicked = onOpenButtonLinkerClicked
        )
    }
}

@Composable
fun loyaltyNextTierContent(
    modifier: Modifier,
    nextTierRequirements: VLoyaltyNextTierRequirements,
    loyaltySummary: LoyaltySummaryResponse,
    userPointsRequirement: TierPointsRequirements,
    userPoints: String?,
    onOpenButtonLinkerClicked: (Any) -> Unit
) {
    ConstraintLayout(modifier) {
        // NextTierContent runs inside the ConstraintLayout scope, which is passed as this. It also
        // receives a remembered Unit state, a no-op lambda, and the user points with null turned
        // into an empty string.
        NextTierContent(
            remember { mutableStateOf(Unit) },
            this,
            {},
            userPointsRequirement,
            loyaltySummary,
            userPoints.orEmpty(),
            nextTierRequirements,
            onOpenButtonLinkerClicked
        )
    }
}

// renderSelectableDropdown is the name the Java restart lambda (app.image2.DropdownComposable) calls.
@Composable
@JvmName("renderSelectableDropdown")
fun dropdown(
    modifier: Modifier,
    theme: DropdownTheme?,
    onItemClicked: (Int) -> Unit,
    items: ArrayList<String>,
    itemLabel: (String) -> String?,
    selectedIndex: Int,
    label: String,
    fieldSize: Size,
) {
    // Passes every argument through to dropdownMenu unchanged and fills the label slot with a
    // plain-text DropdownTextLabel.
    dropdownMenu(
        modifier = modifier,
        theme = theme,
        onItemClicked = onItemClicked,
        items = items,
        selectedIndex = selectedIndex,
        fieldSize = fieldSize,
        itemLabel = itemLabel,
    ) {
        DropdownTextLabel(label, theme)
    }
}

// renderAnnotatedDropdown is the name the Java restart lambda (app.image2.DropdownComposable) calls.
@Composable
@JvmName("renderAnnotatedDropdown")
fun dropdownWithLabel(
    modifier: Modifier,
    theme: DropdownTheme?,
    onItemClicked: (Int) -> Unit,
    items: List<String>,
    selectedIndex: Int,
    itemLabel: (String) -> String?,
    label: AnnotatedString,
    fieldSize: Size,
) {
    // Works the same way as dropdown, but fills the label slot with DropdownAnnotatedLabel so the
    // label can carry styled spans.
    dropdownMenu(
        modifier = modifier,
        theme = theme,
        onItemClicked = onItemClicked,
        items = items,
        selectedIndex = selectedIndex,
        fieldSize = fieldSize,
        itemLabel = itemLabel,
    ) {
        DropdownAnnotatedLabel(theme, label)
    }
}

// renderMinWidthDropdown is the name the Java restart lambda (app.image2.DropdownComposable) calls.
@Composable
@JvmName("renderMinWidthDropdown")
fun dropdownMenu(
    modifier: Modifier,
    theme: DropdownTheme?,
    onItemClicked: (Int) -> Unit,
    items: List<String>,
    selectedIndex: Int,
    fieldSize: Size,
    itemLabel: (String) -> String?,
    label: @Composable () -> Unit,
) {
    // Draws the label slot above a clickable field that shows the selected item. Tapping the field
    // opens the menu, and picking an item is reported through onItemClicked. The caller's modifier
    // applies only to the field's Box, not to the label.
    Column(
        modifier = Modifier
    ) {
        label()
        Box(modifier = modifier) {
            // Remembered per call site, the flag starts closed and survives recomposition. It is
            // passed to DropdownItems, so the items share the menu's open state.
            val expanded = remember { mutableStateOf(false) }
            // getOrNull makes an out-of-range selection such as -1 produce null. That null, like
            // an itemLabel that returns null, leaves the field text empty.
            val selectedItem = items.getOrNull(selectedIndex)
            val selectedText = selectedItem?.let { itemLabel(it) } ?: ""
            ThemedLabel(
                modifier = Modifier.fillMaxWidth(),
                text = selectedText,
                theme = theme?.selectedField,
                onClick = {
                    expanded.value = true
                }
            )
            // With no theme, the field is still drawn and still sets expanded when clicked, but no
            // menu is composed.
            if (theme != null) {
                // Converts the measured field width from pixels to dp so the menu matches the
                // field. For example, 600 px at density 3 becomes 200 dp.
                val width = with(LocalDensity.current) { fieldSize.width.toDp() }
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = {
                        expanded.value = false
                    },
                    modifier = Modifier
                        .width(width)
                        .applyBackground(theme.list.backgroundColor, RectangleShape)
                ) {
                    DropdownItems(items, selectedIndex, onItemClicked, expanded, itemLabel, theme)
                }
            }
        }
    }
}

fun addOnDrawListenerSafe(view: View?, listener: android.view.ViewTreeObserver.OnDrawListener) {
    // The listener is added only when the view exists and its tree observer is alive. An
    // IllegalStateException raised while adding it is caught and ignored, so no listener is
    // registered and the caller is not told.
    if (view != null && view.viewTreeObserver != null && view.viewTreeObserver.isAlive) {
        try {
            view.viewTreeObserver.addOnDrawListener(listener)
        } catch (_: IllegalStateException) {
        }
    }
}

fun checkMainThread() {
    // Returns at once when there is no main looper.
    if (Looper.getMainLooper() == null) {
        return
    }
    val mainLooper = Looper.getMainLooper()
    mainLooper?.thread == Thread.currentThread()
}

fun screenSupportsHdr(context: Context): Boolean {
    // A missing display service or default display falls through to false.
    val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
    val mainDisplay = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
    // Returns true only when the default display reports HDR and lists Dolby Vision among its
    // supported types. A display that supports only other HDR types gives false.
    if (mainDisplay != null && mainDisplay.isHdr) {
        for (hdrProfile in mainDisplay.hdrCapabilities.supportedHdrTypes) {
            if (hdrProfile == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                return true
            }
        }
    }
    return false
}

/**
 * Searches the subtree of each direct child in order and returns the first match. The view itself
 * is never checked, so a non-ViewGroup, or a parent whose own id matches while no child does,
 * gives null.
 */
fun findViewInChildren(id: Int, view: View): View? {
    if (view !is ViewGroup) {
        return null
    }
    val childCount = view.childCount
    for (i in 0 until childCount) {
        val found = view.getChildAt(i).findViewById<View>(id)
        if (found != null) {
            return found
        }
    }
    return null
}

/** A view binding's look-up of a child view by id ([ViewBindings.findChildViewById]) under the name and argument order that the decompiled bindings call. */
fun <T : View> findChildViewById(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)
