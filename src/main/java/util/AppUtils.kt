/*
 * Holds Compose building blocks for module and wishlist screens alongside small Android helpers,
 * all static members of the companion of an abstract class whose four abstract methods take a
 * Class (one also takes a Field) and return names, a flag, a Method or a Constructor. The two blog
 * carousel methods use the plain @Composable form. sortOrderLabel, ProductCellContent,
 * StockLabelRow, WishlistRecommendations, wishlistStyles and WishlistStyleSwitch instead take an
 * explicit Composer and open and close their own restart or replace groups, so on every path that
 * returns normally each start must be matched by its end. The restartable ones ask the composer
 * whether each argument changed and pack the answers into an int. They skip their body when every
 * argument is unchanged and register themselves to rerun with bit 0 set. WishlistStyleSwitch draws
 * on wishlistStyles and the InfoConfig local, and backgrounds are drawn through applyBackground,
 * which applyBorder also builds on.
 */
package util

import app.ui.compose.applyBorder
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import com.dorravex.model.api.blog.BlogPost
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.platform.LocalConfiguration
import com.dorravex.model.vlayout.VBlogPostCarousel
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background

import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import app.booking.ui.CategoryRecommendationRow
import app.image2.ProductGridCellStyles

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import app.compose.call
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.api.filter.KnownSortOrderId
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductRecommendationKey
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListCellIconTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.theme.wishlist.WishlistTheme
import com.dorravex.model.vlayout.VCategoryRow
import com.dorravex.model.vlayout.VLayoutItemAttributes
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method

abstract class AppUtils {
    abstract fun getRecordComponentNames(cls: Class<*>?): Array<String>?

    abstract fun isRecord(cls: Class<*>?): Boolean

    abstract fun findGetterMethod(cls: Class<*>?, field: Field?): Method?

    abstract fun findConstructor(cls: Class<*>?): Constructor<*>?

    companion object {
        /**
         * A blog post card [width] wide: the post's image [imageHeight] tall over its title and
         * body ([titleTheme], [bodyTheme]); a tap hands the post to [onClick].
         */
        @JvmStatic
        @Composable
        fun BlogPostCard(
            post: BlogPost,
            width: Float,
            imageHeight: Float,
            titleTheme: LabelTheme,
            bodyTheme: LabelTheme,
            onClick: (BlogPost) -> Unit,
        ) {
            // width comes before clickable, so the tap target spans the whole card width, and the
            // Box takes its height from the content drawn inside it.
            Box(modifier = Modifier.width(width.dp).clickable { onClick(post) }) {
                // Drawing is delegated to the same-named function in app.loyalty.tiers, which
                // takes imageHeight first; this wrapper adds only the sizing and the click.
                app.loyalty.tiers.BlogPostCard(imageHeight, post, titleTheme, bodyTheme)
            }
        }

        /**
         * The blog post carousel module (restarted by app.loyalty.tiers.ModuleActionLambda's kind
         * 0): a row of [BlogPostCard]s of the module's posts in [blogPosts] (keyed by the module's
         * uuid), each 85 % of the screen wide with its image the width times the module's height
         * multiplier (a half without one) tall, in the module's title and description styles; a
         * tap hands the post to [onBlogPostClicked]. No posts draw nothing.
         */
        @JvmStatic
        @Composable
        fun BlogPostCarouselModule(
            moduleConfig: ModuleConfig,
            blogPosts: Map<String, List<BlogPost>>,
            onBlogPostClicked: (BlogPost) -> Unit,
        ) {
            // Throws ClassCastException when the module's attributes are not a VBlogPostCarousel.
            val carousel = moduleConfig.newAttributes as VBlogPostCarousel
            // A module whose uuid has no entry in the map is handled exactly like one mapped to an
            // empty list, through orEmpty.
            val posts = blogPosts[moduleConfig.uuid].orEmpty()
            // The early return happens before LocalConfiguration is read, so an empty module reads
            // no composition locals at all.
            if (posts.isEmpty()) return
            // screenWidthDp is an Int in dp; measureWidth and measureHeight turn it into the Float
            // sizes that BlogPostCard converts back with .dp.
            val screenWidth = LocalConfiguration.current.screenWidthDp
            val width = carousel.measureWidth(screenWidth)
            // heightMultiplier is a nullable Double: null becomes 0.5, and the value is narrowed
            // to Float before measureHeight sees it, so a multiplier of 0.75 arrives as 0.75f.
            val imageHeight = carousel.measureHeight(screenWidth, (moduleConfig.heightMultiplier ?: 0.5).toFloat())
            // Both label themes are built once per composition of the module and shared by every
            // card, not rebuilt per post.
            val titleTheme = carousel.generateTitleLabelTheme()
            val descriptionTheme = carousel.generateDescriptionLabelTheme()
            // Cards sit 8 dp apart, and the 16 dp content padding insets the first and last card
            // from the screen edges while they stay scrollable into view.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(horizontal = 16.dp),
            ) {
                // No key lambda is given to items, so cards are identified by their position in
                // posts, and a reordered list rebinds positions instead of moving cards.
                items(posts) { post -> BlogPostCard(post, width, imageHeight, titleTheme, descriptionTheme, onBlogPostClicked) }
            }
        }

        // All three are compile-time constants equal to zero, so their value is inlined wherever
        // they are read.
        const val DEFAULT_FLAG_A: Int = 0
        const val DEFAULT_FLAG_B: Int = 0
        const val DEFAULT_FLAG_C: Int = 0

        @JvmStatic
        fun isMailtoOrTel(uri: Uri): Boolean {
            // The scheme is compared exactly, so the match is case-sensitive: a scheme of MAILTO
            // gives false, and a URI with no scheme (null) also gives false.
            return uri.scheme == "mailto" || uri.scheme == "tel"
        }

        // Turns a sort filter value into display text; it needs the caller's Composer because
        // stringResource reads composition locals.
        @JvmStatic
        fun sortOrderLabel(sortId: app.filter.FilterValueType, composer: Composer): String {
            val composerImpl = composer as Composer
            // This outer replace group wraps both branches and is closed at the end on the paths
            // that reach the return.
            composerImpl.startReplaceGroup(745023027)
            val label: String
            // A SortOrderFilterValue is resolved through its KnownSortOrderId, while an
            // OtherFilterValue carries its own label text and needs no resource.
            if (sortId is app.filter.SortOrderFilterValue) {
                val sortOrderId: KnownSortOrderId = sortId.id
                composerImpl.startReplaceGroup(1472123971)
                val groupKey: Int
                val stringRes: Int
                // Each of the nine known ids selects a pair: a group key for its own replace group
                // and a string resource id. For example, NEW selects key 1666901068 and resource
                // 2131953705, so that string is read inside a group keyed 1666901068.
                when (sortOrderId) {
                    KnownSortOrderId.RECOMMENDED -> {
                        groupKey = 1666898828
                        stringRes = 2131953555
                    }

                    KnownSortOrderId.NEW -> {
                        groupKey = 1666901068
                        stringRes = 2131953705
                    }

                    KnownSortOrderId.MOST_POPULAR -> {
                        groupKey = 1666903597
                        stringRes = 2131953344
                    }

                    KnownSortOrderId.PRICE_LOW_TO_HIGH -> {
                        groupKey = 1666906319
                        stringRes = 2131953527
                    }

                    KnownSortOrderId.PRICE_HIGH_TO_LOW -> {
                        groupKey = 1666909103
                        stringRes = 2131953526
                    }

                    KnownSortOrderId.ALPHABETICALLY -> {
                        groupKey = 1666911796
                        stringRes = 2131953702
                    }

                    KnownSortOrderId.ALPHABETICALLY_DESCENDING -> {
                        groupKey = 1666915007
                        stringRes = 2131953703
                    }

                    KnownSortOrderId.DATE -> {
                        groupKey = 1666917866
                        stringRes = 2131953706
                    }

                    KnownSortOrderId.DATE_DESCENDING -> {
                        groupKey = 1666920437
                        stringRes = 2131953707
                    }

                    else -> {
                        // Any id outside the nine listed opens and closes an empty group, then
                        // throws NoWhenBranchMatchedException instead of producing a label.
                        composerImpl.startReplaceGroup(1666897964)
                        composerImpl.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
                // Reading the string in a group keyed per id means a change of sort id swaps this
                // group instead of reusing slots recorded for another id.
                composerImpl.startReplaceGroup(groupKey)
                label = composerImpl.call { androidx.compose.ui.res.stringResource(stringRes) }
                composerImpl.endReplaceGroup()
                // The first end closes the per-id group and this second one closes the group
                // opened with key 1472123971.
                composerImpl.endReplaceGroup()
            } else {
                // Any FilterValueType that is neither SortOrderFilterValue nor OtherFilterValue
                // throws here, so only those two kinds yield a label.
                if (sortId !is app.filter.OtherFilterValue) {
                    throw NoWhenBranchMatchedException()
                }
                label = sortId.label
            }
            // Closes the group opened with key 745023027; both successful branches reach this
            // point.
            composerImpl.endReplaceGroup()
            return label
        }

        // Renders one product cell as a top-start Box around ProductCellImage, and skips the whole
        // body when the composer is skipping and no argument changed.
        @JvmStatic
        fun ProductCellContent(
            modifier: Modifier?,
            state: ProductState,
            options: ProductCellOptions,
            theme: ProductCellTheme?,
            screenOrigin: ScreenOrigin,
            onAddToWishlistClicked: Function1<*, *>,
            onAddToBasketClicked: Function1<*, *>,
            imageHeight: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-528802249)
            // changed holds three bits per parameter after bit 0, starting with modifier at bits 1
            // to 3. When a slot's low two bits in changed are 0, the composer is asked, and the
            // slot gets 2 when the value matches the remembered one or 4 when it differs. state
            // then uses 16 or 32, options 128 or 256, and so on, three bits higher each time.
            // modifier is compared by equality and most others by instance.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(options)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(theme)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // screenOrigin is compared through its ordinal Int, so passing the same enum
                // constant again always reads as unchanged.
                dirty = dirty or (if (composerImpl.changed(screenOrigin.ordinal)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onAddToWishlistClicked)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onAddToBasketClicked)) 1048576 else 524288)
            }
            // The last slot, imageHeight at bits 22 to 24, completes the mask, which is kept as
            // dirtyAll.
            val dirtyAll = if ((0xc00000 and changed) == 0) {
                dirty or (if (composerImpl.changedInstance(imageHeight)) 8388608 else 4194304)
            } else {
                dirty
            }
            // 0x492493 keeps bit 0 plus the unchanged bit of each of the eight slots, so the test
            // passes only when bit 0 is clear and every slot reads 2. With changed = 0 and nothing
            // changed, dirtyAll = 2+16+128+1024+8192+65536+524288+4194304 = 4793490, and the body
            // is skipped if the composer is skipping; a slot of 4 or a set bit 0 makes it run.
            if ((0x492493 and dirtyAll) == 4793490 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The content lambda captures the arguments directly and hands ProductCellImage
                // theme, options, state, imageHeight, the basket callback and the wishlist
                // callback, in that order.
                val content: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit = {
                    ProductCellImage(theme, options, state, imageHeight, onAddToBasketClicked, onAddToWishlistClicked)
                }
                composerImpl.call {
                    // A null modifier falls back to the empty Modifier, and
                    // propagateMinConstraints false keeps the Box from forcing its minimum size
                    // onto the content.
                    Box(modifier ?: Modifier, Alignment.TopStart, false, content as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.BoxScope.() -> Unit)
                }
            }
            // endRestartGroup gives null when there is nothing to restart. Otherwise the lambda
            // reruns the method with the same arguments and changed or 1, and because bit 0 fails
            // the skip test, a restart always executes the body.
            composerImpl.endRestartGroup()?.updateScope { c, _ ->
                ProductCellContent(
                    modifier, state, options, theme, screenOrigin, onAddToWishlistClicked, onAddToBasketClicked,
                    imageHeight, c, changed or 1
                )
            }
        }

        // Lays out a status icon in a coloured square followed by a themed label in one vertically
        // centred row; the icon, and the background when no theme colour is given, follow inStock.
        @JvmStatic
        fun StockLabelRow(
            modifier: Modifier?,
            theme: LabelTheme?,
            inStock: Boolean,
            label: String,
            checkTheme: ListCellIconTheme?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1528103610)
            // Here every argument is always checked with the composer and ORed onto changed,
            // giving five slots: modifier 2/4, theme 16/32, inStock 128/256, label 1024/2048 and
            // checkTheme 8192/16384.
            val dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2) or (if (composerImpl.changedInstance(theme)) 32 else 16) or
                (if (composerImpl.changed(inStock)) 256 else 128) or (if (composerImpl.changed(label)) 2048 else 1024) or
                (if (composerImpl.changedInstance(checkTheme)) 16384 else 8192)
            // 0x2493 keeps bit 0 plus each slot's unchanged bit, so all five unchanged gives
            // 2+16+128+1024+8192 = 9362, and only then, with a skipping composer, is the row
            // skipped.
            if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val verticalAlignment = Alignment.CenterVertically
                composerImpl.call { Row(modifier ?: Modifier, Arrangement.Start, verticalAlignment) {
                // When the composer is inserting, a new layout node is created; otherwise the
                // existing node is reused and only its properties are updated below.
                // The compound key hash is written only on insert or when it differs from the
                // stored one, which avoids a needless write on each recomposition.
                val baseModifier = Modifier
                // The background box and the image use the same 24 dp square, so the icon exactly
                // covers its background.
                val iconSize = 24f
                val sizedModifier = baseModifier.size((iconSize).dp)
                // A checkTheme background colour wins over both literals, and without one the
                // colour string depends on inStock.
                val backgroundColor: String =
                    checkTheme?.backgroundColor ?: if (inStock) "#FBF8F4" else "#00000000"
                // RectangleShape gives the icon background square corners whatever the theme.
                val iconBoxModifier = applyBackground(sizedModifier, backgroundColor, RectangleShape)
                composerImpl.call { Box(iconBoxModifier, Alignment.TopStart, false) {
                val iconModifier = baseModifier.size((iconSize).dp)
                val painter: androidx.compose.ui.graphics.painter.Painter
                // Each drawable is loaded in its own keyed replace group, so flipping inStock
                // replaces the painter group instead of reusing the other branch's slots.
                if (inStock) {
                    composerImpl.startReplaceGroup(1317881912)
                    painter = composerImpl.call { painterResource(2131231835) }
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1317977206)
                    painter = composerImpl.call { painterResource(2131231838) }
                    composerImpl.endReplaceGroup()
                }
                // FillBounds stretches the painter to fill the 24 dp square even when its aspect
                // ratio differs.
                composerImpl.call { Image(painter = painter, contentDescription = "", modifier = iconModifier, contentScale = androidx.compose.ui.layout.ContentScale.FillBounds) }
                } }
                // The label is emitted after the icon box inside the Row, so it follows the icon
                // along the row, and a null theme goes to ThemedLabel as is.
                composerImpl.call { app.ui.label.ThemedLabel(text = label, theme = theme) }
                } }
            }
            // Same restart scheme as ProductCellContent: changed or 1 forces the rerun to compose.
            composerImpl.endRestartGroup()?.updateScope { c, _ -> StockLabelRow(modifier, theme, inStock, label, checkTheme, c, changed or 1) }
        }

        // Draws one padded background box for each recommendation group whose key uuid matches
        // this module, each holding a CategoryRecommendationRow that is drawn through
        // ProductCardHeight.
        @JvmStatic
        fun WishlistRecommendations(
            moduleConfig: ModuleConfig,
            recommendations: Map<ProductRecommendationKey, List<ProductState>>?,
            onProductCardClicked: Function1<*, *>,
            onAddToWishlistClicked: Function1<*, *>,
            onSubscribeToRestockNotification: Function1<*, *>,
            onQuantityUpdated: Function2<*, *, *>,
            onOpenCategory: Function1<*, *>,
            onAddToBasketClicked: Function1<*, *>,
            onOpenButtonLinkerClicked: Function1<*, *>,
            onNumberPickerClicked: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(819769178)
            // Ten three-bit slots follow bit 0, from moduleConfig at bits 1 to 3 to
            // onNumberPickerClicked at bits 28 to 30, and a slot already set in changed is taken
            // as given without asking the composer.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(moduleConfig)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(recommendations)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onProductCardClicked)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onAddToWishlistClicked)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSubscribeToRestockNotification)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onQuantityUpdated)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onOpenCategory)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onAddToBasketClicked)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onOpenButtonLinkerClicked)) 67108864 else 33554432)
            }
            val dirtyAll = if ((0x30000000 and changed) == 0) {
                dirty or (if (composerImpl.changedInstance(onNumberPickerClicked)) 536870912 else 268435456)
            } else {
                dirty
            }
            // 0x12492493 keeps bit 0 and the ten unchanged bits, and the expected 306783378 equals
            // 0x12492492, meaning every slot reads 2 and bit 0 is clear.
            if ((dirtyAll and 0x12492493) == 306783378 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val newAttributes: VLayoutItemAttributes? = moduleConfig.newAttributes
                // The cast throws when the module's attributes are null or of another type.
                val category = newAttributes as VCategoryRow
                // Keep only the recommendations that belong to this module.
                val filtered: Map<ProductRecommendationKey, List<ProductState>>?
                if (recommendations != null) {
                    // LinkedHashMap keeps entries in the order the source map iterates them, so
                    // rows render in that order. If no key matches uuid the map stays empty and
                    // nothing is drawn, and a null recommendations map draws nothing either.
                    val matching = LinkedHashMap<ProductRecommendationKey, List<ProductState>>()
                    for (entry in recommendations.entries) {
                        if (entry.key.uuid == moduleConfig.uuid) {
                            matching[entry.key] = entry.value
                        }
                    }
                    filtered = matching
                } else {
                    filtered = null
                }
                if (filtered != null) {
                    for (entry in filtered.entries) {
                        val baseModifier = Modifier
                        val backgroundColor: ColorConfig? = category.backgroundColor
                        val verticalPadding = 8f
                        // Without a category colour applyBackground returns the modifier unchanged
                        // and only the 8 dp top and bottom padding remains. The padding comes
                        // after the background, so the coloured area includes it.
                        val paddedModifier = applyBackground(baseModifier, backgroundColor?.color, RectangleShape).padding(top = (verticalPadding).dp, bottom = (verticalPadding).dp)
                        composerImpl.call { Box(paddedModifier, Alignment.TopStart, false) {
                        // The replace group brackets the conditional call, keeping slot positions
                        // consistent whether or not this entry's list is empty.
                        composerImpl.startReplaceGroup(-362515716)
                        // An entry with an empty product list still gets its padded, coloured box,
                        // but no row inside it.
                        if (!entry.value.isEmpty()) {
                            // ProductCardHeight receives a fixed 180, the entry's first product,
                            // styles resolved from the VennConfig composition local, vertical
                            // orientation, default ProductCellOptions, ScreenOrigin.PDP and a
                            // lambda taking a Dp. That lambda draws the whole entry's row with the
                            // given height, the category and all callbacks.
                            composerImpl.call { ProductCardHeight(
                                180,
                                entry.value[0],
                                with(ProductGridCellStyles) { (composerImpl.consume(locals.LocalVennConfig) as config.VennConfig).resolveStyles() },
                                ProductCardOrientation.VERTICAL,
                                ProductCellOptions(),
                                ScreenOrigin.PDP,
                                @Composable { height: Dp -> CategoryRecommendationRow(
                                        height, entry, onProductCardClicked as (Any?) -> Unit, onAddToWishlistClicked as (Any?) -> Unit,
                                        onAddToBasketClicked as (Any?) -> Unit, onSubscribeToRestockNotification as (Any?) -> Unit,
                                        onQuantityUpdated as (Any?, Any?) -> Unit, onOpenButtonLinkerClicked as (Any?) -> Unit,
                                        onNumberPickerClicked as (Any?) -> Unit, category, onOpenCategory as (VCategoryRow) -> Unit
                                    ) }
                            ) }
                        }
                        // Closes the -362515716 group for this entry, so the group opens and
                        // closes once on each loop pass.
                        composerImpl.endReplaceGroup()
                        } }
                    }
                }
            }
            // Registers the same restart scheme with changed or 1, so a rerun always recomposes
            // all matching rows.
            composerImpl.endRestartGroup()?.updateScope { c, _ ->
                WishlistRecommendations(
                    moduleConfig, recommendations, onProductCardClicked, onAddToWishlistClicked,
                    onSubscribeToRestockNotification, onQuantityUpdated, onOpenCategory, onAddToBasketClicked,
                    onOpenButtonLinkerClicked, onNumberPickerClicked, c, changed or 1
                )
            }
        }

        // Reads the wishlist cell styles from the InfoConfig composition local: the
        // WishlistListCell entry wins, and WishlistGridCell is consulted only when the list entry
        // is absent.
        @JvmStatic
        fun wishlistStyles(composer: Composer): VennStyles {
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-52558719)
            val localInfoConfig = locals.LocalInfoConfig
            // Casting to VennStyles? means a configured value of another type throws instead of
            // falling through to the grid cell entry.
            var styles: VennStyles? = (composerImpl.consume(localInfoConfig) as InfoConfig).screenConfigurations
                .get(ScreenConfigurations.WishlistListCell) as VennStyles?
            if (styles == null) {
                styles = (composerImpl.consume(localInfoConfig) as InfoConfig).screenConfigurations
                    .get(ScreenConfigurations.WishlistGridCell) as VennStyles?
            }
            // Falls back to the Hypatia layout when neither wishlist cell style is configured.
            val resolved: VennStyles = styles ?: VennStyles.Hypatia
            composerImpl.endReplaceGroup()
            return resolved
        }

        // Picks the card orientation from the configuration and renders WishlistProducts inside a
        // group chosen by whether selectedStyle is Einstein.
        @JvmStatic
        fun WishlistStyleSwitch(
            selectedStyle: VennStyles,
            vennConfig: app.di.ConfigManager,
            theme: WishlistTheme?,
            state: app.product2.ViewState,
            onProductClicked: Function1<*, *>,
            onAddToBasketClicked: Function1<*, *>,
            onAddToWishlistClicked: Function1<*, *>,
            onSubscribeToRestockNotification: Function1<*, *>,
            onQuantityUpdated: Function2<*, *, *>,
            onOpenButtonLinkerClicked: Function1<*, *>,
            onNumberPickerClicked: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-310760261)
            // selectedStyle is compared by ordinal, and all eleven arguments are always checked
            // with the composer. The first ten fill bits 1 to 30 of dirty, so the eleventh,
            // onNumberPickerClicked, is tracked in pickerDirty as 4 when changed or 2 when not.
            val styleChanged = composerImpl.changed(selectedStyle.ordinal)
            var pickerDirty = 4
            val dirty = changed or (if (styleChanged) 4 else 2) or (if (composerImpl.changedInstance(vennConfig)) 32 else 16) or
                (if (composerImpl.changedInstance(theme)) 256 else 128) or
                (if (composerImpl.changedInstance(state)) 2048 else 1024) or (if (composerImpl.changedInstance(onProductClicked)) 16384 else 8192) or
                (if (composerImpl.changedInstance(onAddToBasketClicked)) 131072 else 65536) or
                (if (composerImpl.changedInstance(onAddToWishlistClicked)) 1048576 else 524288) or
                (if (composerImpl.changedInstance(onSubscribeToRestockNotification)) 8388608 else 4194304) or
                (if (composerImpl.changedInstance(onQuantityUpdated)) 67108864 else 33554432) or
                (if (composerImpl.changedInstance(onOpenButtonLinkerClicked)) 536870912 else 268435456)
            if (!composerImpl.changedInstance(onNumberPickerClicked)) {
                pickerDirty = 2
            }
            // Skipping needs bit 0 clear, all ten slots in dirty unchanged (306783378 after
            // masking), pickerDirty reading 2 and a skipping composer.
            if ((0x12492493 and dirty) == 306783378 && (pickerDirty and 3) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startReplaceGroup(-1430847759)
                // Only whether a WishlistListCell entry exists matters here; its value is never
                // read.
                val hasListCell = (composerImpl.consume(locals.LocalInfoConfig) as InfoConfig).screenConfigurations
                    .get(ScreenConfigurations.WishlistListCell) != null
                composerImpl.endReplaceGroup()
                // A configured list cell gives HORIZONTAL cards and anything else VERTICAL, so a
                // wishlist configured only with a grid cell gets VERTICAL cards.
                val productCardOrientation: ProductCardOrientation = if (!hasListCell) {
                    ProductCardOrientation.VERTICAL
                } else {
                    ProductCardOrientation.HORIZONTAL
                }
                // Both branches pass identical arguments, with styles taken from wishlistStyles.
                // selectedStyle only chooses the group key, so switching between Einstein and any
                // other style replaces the group and drops what it remembered, while switching
                // between two non-Einstein styles keeps it.
                when (selectedStyle) {
                    VennStyles.Einstein -> {
                        composerImpl.startReplaceGroup(2091310445)
                        val styles = wishlistStyles(composerImpl)
                        val shifted = dirty shl 3
                        composerImpl.call { WishlistProducts(
                            styles, productCardOrientation, theme, state, onProductClicked, onAddToBasketClicked,
                            onAddToWishlistClicked, onSubscribeToRestockNotification, onOpenButtonLinkerClicked,
                            onNumberPickerClicked, onQuantityUpdated, vennConfig,
                        ) }
                        composerImpl.endReplaceGroup()
                    }

                    else -> {
                        composerImpl.startReplaceGroup(2091989190)
                        val styles = wishlistStyles(composerImpl)
                        val shifted = dirty shl 3
                        composerImpl.call { WishlistProducts(
                            styles, productCardOrientation, theme, state, onProductClicked, onAddToBasketClicked,
                            onAddToWishlistClicked, onSubscribeToRestockNotification, onOpenButtonLinkerClicked,
                            onNumberPickerClicked, onQuantityUpdated, vennConfig,
                        ) }
                        composerImpl.endReplaceGroup()
                    }
                }
            }
            composerImpl.endRestartGroup()?.updateScope { c, _ ->
                WishlistStyleSwitch(
                    selectedStyle, vennConfig, theme, state, onProductClicked, onAddToBasketClicked,
                    onAddToWishlistClicked, onSubscribeToRestockNotification, onQuantityUpdated,
                    onOpenButtonLinkerClicked, onNumberPickerClicked, c, changed or 1
                )
            }
        }

        // A null colour leaves the modifier untouched. Otherwise the string goes to
        // ColorUtils2.parseColorOrDefault with the fixed default -16777216, and the returned ARGB
        // Int builds the Color drawn in shape.
        @JvmStatic
        fun applyBackground(modifier: Modifier, backgroundColor: String?, shape: androidx.compose.ui.graphics.Shape): Modifier {
            return if (backgroundColor != null) {
                modifier.background(Color(app.support2.ColorUtils2.parseColorOrDefault(-16777216, backgroundColor)), shape)
            } else {
                modifier
            }
        }

        @JvmStatic
        fun applyBorder(
            modifier: Modifier,
            hexColor: String?,
            borderStyle: BorderStyle?
        ): Modifier {
            // No style gives RoundedCornerShape(0.dp), and a style with a non-zero cornerRadius,
            // say 12, gives RoundedCornerShape(12.dp). Only a style whose radius is 0 gives
            // RectangleShape.
            val shape: androidx.compose.ui.graphics.Shape =
                if (borderStyle == null || borderStyle.cornerRadius != 0) {
                    RoundedCornerShape((if (borderStyle == null) 0 else borderStyle.cornerRadius).dp)
                } else {
                    RectangleShape
                }
            // Background, clip and border share one shape, so they agree at the corners. The
            // trailing applyBorder is the imported Modifier extension from app.ui.compose, not
            // this three-argument method, and it receives the style even when null.
            return applyBackground(modifier, hexColor, shape).clip(shape).applyBorder(borderStyle)
        }

        // clear marks every key for removal and apply commits in memory at once while writing to
        // disk asynchronously, so the same SharedPreferences instance reads empty right after this
        // returns.
        @JvmStatic
        fun clearPreferences(preferences: SharedPreferences) {
            val editor: SharedPreferences.Editor? = preferences.edit()
            editor!!.clear()
            editor.apply()
        }

        // Builds a fresh Bundle holding only values whose runtime type is Int, Boolean, String,
        // Byte, Char, Double, Float, Long or Short. Any other value, including null, arrays,
        // Parcelables and nested Bundles, is left out.
        @JvmStatic
        fun copyBundle(from: Bundle): Bundle {
            val out = Bundle()
            // If anything inside the loop throws, copying stops silently, and the keys copied up
            // to that point are still returned.
            try {
                for (key in from.keySet()) {
                    val value: Any? = from.get(key)
                    // The boxed value matches at most one of these type checks, so each copied key
                    // is written once, through the put method of its own type, under the same key.
                    when (value) {
                        is Int -> out.putInt(key, value)
                        is Boolean -> out.putBoolean(key, value)
                        is String -> out.putString(key, value)
                        is Byte -> out.putByte(key, value)
                        is Char -> out.putChar(key, value)
                        is Double -> out.putDouble(key, value)
                        is Float -> out.putFloat(key, value)
                        is Long -> out.putLong(key, value)
                        is Short -> out.putShort(key, value)
                    }
                }
            } catch (e: Throwable) {
            }
            return out
        }

    }
}
