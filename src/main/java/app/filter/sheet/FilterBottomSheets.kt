/*
 * Builds a themed filter bottom sheet in Compose. FilterBottomSheet reads the sheet style from the
 * theme config and the filter state from the view model, then shows either a loading indicator or
 * a header followed by the list of filter groups. Each group's label row selects that group
 * through the view model. While a group is selected it expands into option rows, and tapping an
 * option reports the group and value pair to the caller. Missing style colors fall back to black
 * or white, and missing widths fall back to zero.
 */
@file:JvmName("FilterBottomSheets")

package app.filter.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.compose.applyBorder
import app.support2.ColorUtils2
import app.filter.FilterGroupState
import app.filter.FilterGroupValueState
import app.filter.FilterViewModel
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import app.ui.content.ColumnLayout
import loading.LoadingIndicator
import spacing.padding as applyPadding
import androidx.compose.runtime.currentComposer
import util.AppUtils
import locals.LocalThemeConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.plp.BottomSheetStyle

@Composable
fun FilterGroupList(
    viewModel: FilterViewModel,
    theme: BottomSheetStyle,
    onClickType: (FilterGroupState, FilterGroupValueState) -> Unit,
    filterGroups: List<FilterGroupState>
) {
    // Each group adds its own items to the lazy list built by ColumnLayout, so the groups appear
    // in the order of filterGroups. The index from forEachIndexed is ignored.
    ColumnLayout(modifier = Modifier.fillMaxSize(), contentRowAndColumn = {
        filterGroups.forEachIndexed { _, filterGroupState ->
            ExpandableRow(
                viewModel = viewModel,
                filterGroupState = filterGroupState,
                onClickType = onClickType,
                sheetStyle = theme
            )
        }
    })
}

/**
 * One group of the filter sheet: its label as a row that selects the group and, while it is the
 * selected group, a row for each of its values. Tapping a value selects its group and hands both
 * to [onClickType].
 */
fun LazyListScope.ExpandableRow(
    viewModel: FilterViewModel,
    filterGroupState: FilterGroupState,
    onClickType: (FilterGroupState, FilterGroupValueState) -> Unit,
    sheetStyle: BottomSheetStyle
) {
    // The label is always emitted. Its selected or unselected theme follows
    // filterGroupState.isSelected, which the view model updates when selectGroup is called.
    item {
        ThemedLabel(
            modifier = Modifier.fillMaxWidth().clickable { viewModel.selectGroup(filterGroupState) },
            text = filterGroupState.label,
            theme = if (filterGroupState.isSelected) sheetStyle.selected else sheetStyle.unselected
        )
    }
    // A group that is not selected adds only its label item, so its values take no space in the
    // list.
    if (filterGroupState.isSelected) {
        val values = filterGroupState.valueStates
        // Items are created by position, and each index reads from the values list captured in
        // this call.
        items(values.size) { index ->
            FilterOptionRow(values[index], sheetStyle) { value ->
                viewModel.selectGroup(filterGroupState)
                onClickType(filterGroupState, value)
            }
        }
    }
}

@Composable
fun BottomSheetContainer(style: BottomSheetStyle, onDismiss: () -> Unit) {
    ConstraintLayout {
        // There are four refs, one for each child below: the close icon, the title, the top
        // divider and the anchor icon.
        val (closeBtnRef, titleRef, topDividerRef, anchorRef) = createRefs()

        Icon(
            painter = rememberVectorPainter(Icons.Default.Close),
            contentDescription = "Close Icon",
            modifier = Modifier
                .size(24.dp)
                .constrainAs(closeBtnRef) {
                    // Because the close icon is linked to both the top and the bottom of the
                    // parent with 16dp margins, it sits vertically centred at the right edge.
                    absoluteRight.linkTo(parent.absoluteRight, 16.dp)
                    top.linkTo(parent.top, 16.dp)
                    bottom.linkTo(parent.bottom, 16.dp)
                }
                .clickable {
                    // Dismissal is left entirely to the caller. This layout holds no visibility
                    // state of its own.
                    onDismiss()
                }
        )

        // When the style has no title, the text is an empty string and a null theme is passed on.
        ThemedLabel(text = style.title?.text ?: "",
            theme = style.title,
            modifier = Modifier
                .padding(8.dp)
                .constrainAs(titleRef) {
                    // The title has only a horizontal link, 32dp from the left edge.
                    absoluteLeft.linkTo(parent.absoluteLeft, 32.dp)
                })

        // The divider is opaque black unless the border color gives another value. Its thickness
        // is 0dp when no border width is set.
        Divider(
            color = Color(ColorUtils2.parseColorOrDefault(0xFF000000.toInt(), style.border?.color)),
            thickness = style.border?.width?.dp ?: 0.dp,
            modifier = Modifier.constrainAs(topDividerRef) {
                // The divider is pinned to the very top of the sheet.
                top.linkTo(parent.top, 0.dp)
            })

        Icon(
            painter = rememberVectorPainter(Icons.AutoMirrored.Filled.ArrowBack),
            contentDescription = "Anchored point indicator",
            modifier = Modifier
                .size(24.dp)
                .constrainAs(anchorRef) {
                    top.linkTo(parent.top, 4.dp)
                    // Linking the start to the left edge and the end to the right edge centres the
                    // icon horizontally. The 270 degree rotation turns the back arrow so it points
                    // downward.
                    start.linkTo(parent.absoluteLeft)
                    end.linkTo(parent.absoluteRight)
                }
                .rotate(270f)
        )
    }
}

@Composable
fun FilterOptionRow(
    type: FilterGroupValueState,
    theme: BottomSheetStyle,
    callback: (FilterGroupValueState) -> Unit
) {
    // optionTheme may be null, and every later use of it is null-safe.
    val optionTheme = if (type.isSelected) theme.selected else theme.unselected
    // An empty theme padding is replaced by a horizontal inset
    val padding = if (optionTheme?.padding != Padding.empty) {
        optionTheme?.padding
    } else Padding(12, 0, 12, 0)
    // This modifier carries the option's padding for the whole row. That is why the label below
    // gets its padding cleared.
    val themePadding = Modifier
        .fillMaxWidth()
        .applyPadding(padding)

    Column {
        Row(
            modifier = themePadding.clickable {
                callback(type)
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The image is drawn separately next to the label
            ThemedLabel(
                modifier = Modifier,
                text = AppUtils.sortOrderLabel(type.filterValueType, currentComposer),
                theme = optionTheme?.copy(padding = Padding.empty, image = null)
            )

            // When the theme has no image, an empty URL is passed.
            ThemedImage(
                modifier = Modifier.clickable {
                    callback(type)
                },
                url = optionTheme?.image?.url ?: "",
                imageTheme = optionTheme?.image
            )

        }

        // A separator is drawn under every option row. It uses theme.separator's padding, defaults
        // to opaque black, and is 0dp thick when no width is set.
        val divider = theme.separator
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .applyPadding(divider?.padding),
            color = Color(ColorUtils2.parseColorOrDefault(0xFF000000.toInt(), divider?.color)),
            thickness = divider?.width?.dp ?: 0.dp
        )
    }


}

@Composable
fun FilterBottomSheet(
    viewModel: FilterViewModel,
    onClickType: (FilterGroupState, FilterGroupValueState) -> Unit,
    onDismiss: () -> Unit
) {
    // The style comes from the composition local, so the sheet follows whatever theme config is
    // provided above it.
    val themeConfig = LocalThemeConfig.current
    val theme = themeConfig.productListTheme?.bottomSheetStyle
    // Without a bottom sheet style, nothing is drawn at all, not even the loading indicator.
    if (theme != null) {
        // collectAsState recomposes this sheet each time the view model emits a new state.
        val state by viewModel.state.collectAsState()
        // While loading, only a centred indicator is shown in place of both the header and the
        // groups.
        if (state.isLoading) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LoadingIndicator(color = LocalThemeConfig.current.loadingIndicatorColor.color)
            }
        } else {
            // Only the top corners are rounded by the border radius. The background defaults to
            // opaque white, and the theme padding is applied innermost, around the header and the
            // list.
            Column(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            topStart = theme.border?.cornerRadius?.dp ?: 0.dp,
                            topEnd = theme.border?.cornerRadius?.dp ?: 0.dp
                        )
                    )
                    .applyBorder(theme.border)
                    .background(Color(ColorUtils2.parseColorOrDefault(0xFFFFFFFF.toInt(), theme.backgroundColor?.color)))
                    .applyPadding(theme.padding)
            ) {

                // The header is placed first so it stays above the group list.
                BottomSheetContainer(style = theme, onDismiss)

                // The groups come from the collected state, so selecting a group in the view model
                // redraws the list.
                FilterGroupList(
                    viewModel,
                    theme,
                    onClickType,
                    filterGroups = state.filterGroups
                )
            }
        }
    }
}
