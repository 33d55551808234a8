/*
 * Draws a bottom sheet that lists blog categories, marks the selected one and offers a close
 * control. BottomSheetContent resolves the blog theme and shows either a loading indicator or a
 * rounded container with SheetScaffold's header above CategoryList. Each CategoryRow styles itself
 * by comparing itself with the current selection. Taps go back through onSelect and onCancel, and
 * no state is kept here.
 */
package bralevex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.foundation.clickable
import app.image2.ThemedImage
import app.support2.ColorUtils2.Companion.parseColorOrDefault
import app.ui.compose.applyBorder
import app.ui.label.ThemedLabel
import com.dorravex.model.config.BlogCategoryTags
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.blog.BlogTheme
import com.dorravex.model.theme.plp.BottomSheetStyle
import loading.LoadingIndicator
import locals.LocalInfoConfig
import locals.LocalThemeConfig
import spacing.padding

@Composable
fun CategoryList(
    style: BottomSheetStyle,
    tags: BlogCategoryTags?,
    list: List<BlogCategoryTags>,
    onSelect: (BlogCategoryTags) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Every row is compared with tags, the current selection; when it is null, no row is
        // selected.
        items(list) { option -> CategoryRow(style, option, tags, onSelect) }
    }
}

@Composable
fun SheetScaffold(
    style: BottomSheetStyle,
    onCancel: () -> Any,
) {
    // Header: title pinned to the start, close icon pinned to the end.
    ConstraintLayout {
        // The title goes to StartAnchor and the close icon to EndAnchor, and both are linked to
        // the parent's top and bottom.
        val (titleRef, closeRef) = createRefs()
        ThemedLabel(
            modifier = Modifier.constrainAs(titleRef, ConstraintAnchor.StartAnchor),
            text = style.title?.text.orEmpty(),
            theme = style.title,
        )
        // The whole image calls onCancel when tapped, and its return value is ignored; a missing
        // cancel image gives an empty URL.
        ThemedImage(
            modifier = Modifier.constrainAs(closeRef, ConstraintAnchor.EndAnchor).clickable { onCancel() },
            url = style.cancel?.image?.url ?: "",
            imageTheme = style.cancel?.image,
        )
    }
}

@Composable
fun CategoryRow(
    style: BottomSheetStyle,
    tags: BlogCategoryTags,
    tags1: BlogCategoryTags?,
    onSelect: (BlogCategoryTags) -> Unit,
) {
    // The selection is matched with ==, so if tags1 is null, every row uses the unselected style.
    val label = if (tags == tags1) {
        style.selected
    } else {
        style.unselected
    }
    val modifier = Modifier.fillMaxWidth().padding(label?.padding).clickable { onSelect(tags) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val title = tags.title ?: tags.tag ?: ""
        // The row already applies the label padding and shows the image separately.
        ThemedLabel(
            modifier = Modifier,
            text = title,
            theme = label?.copy(padding = Padding.empty, image = null),
        )
        // The icon has its own click handler with the same category, so tapping it also selects
        // the row.
        val iconModifier = Modifier.clickable { onSelect(tags) }
        ThemedImage(
            modifier = iconModifier,
            url = label?.image?.url ?: "",
            imageTheme = label?.image,
        )
    }
    val separator = style.separator
    // The divider comes after the Row, so one follows each row, including the last; its width
    // defaults to 0.dp.
    Divider(
        Modifier.fillMaxWidth().padding(separator?.padding),
        Color(parseColorOrDefault(-16777216, separator?.color)),
        separator?.width?.dp ?: 0.dp,
    )
}

@Composable
fun BottomSheetContent(
    visible: Boolean,
    tags: BlogCategoryTags?,
    list: List<BlogCategoryTags>,
    onSelect: (BlogCategoryTags) -> Unit,
    onCancel: () -> Any,
) {
    // The cast allows null, so a missing theme or bottomSheetStyle returns early and draws
    // nothing.
    val theme = VennStyles.getTheme(
        LocalThemeConfig.current.blogTheme,
        LocalInfoConfig.current,
        ScreenConfigurations.BlogTheme
    ).theme as BlogTheme?
    val sheetStyle = theme?.bottomSheetStyle ?: return
    // visible is the loading flag: true shows only the spinner, and false shows the header and
    // list.
    if (visible) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LoadingIndicator(color = LocalThemeConfig.current.loadingIndicatorColor.color)
        }
    } else {
        // Only the top corners are rounded; a cornerRadius of 16 gives 16.dp at the top-start and
        // top-end corners and square bottom corners.
        val radius = sheetStyle.border?.cornerRadius?.dp ?: 0.dp
        val shape = RoundedCornerShape(
            topStart = sheetStyle.border?.cornerRadius?.dp ?: 0.dp,
            topEnd = radius,
            bottomEnd = 0.dp,
            bottomStart = 0.dp,
        )
        // Clipping before the background keeps the fill inside the rounded shape; padding comes
        // last, so the content is inset inside the border and background.
        val containerModifier = Modifier
            .clip(shape)
            .applyBorder(sheetStyle.border)
            .background(Color(parseColorOrDefault(-1, sheetStyle.backgroundColor?.color)))
            .padding(sheetStyle.padding)
        Column(modifier = containerModifier) {
            SheetScaffold(sheetStyle, onCancel)
            CategoryList(sheetStyle, tags, list, onSelect)
        }
    }
}
