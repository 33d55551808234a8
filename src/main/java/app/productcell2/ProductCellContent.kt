/*
 * Draws the image area of a product cell inside a BoxWithConstraintsScope, invoked as a composable
 * lambda with the scope, the composer and an int of changed flags. After a skip check on those
 * flags, selector 0 renders the image swipe with ProductImageContent and, for out-of-stock
 * products, adds a half-transparent #F5F5F5 box sized from the scope. Any other selector renders
 * the swipe with a modifier built from ImageSizeModifier rules 6 and 7, then places corner tags
 * from the local config at their alignments.
 */
package app.productcell2

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import app.account.AccountTextField
import app.alignment.BoxScopeAlignment
import app.basket.BasketCheckoutBar
import app.product.cell.CornerTagContent
import app.product.cell.ProductImageContent
import app.configlocal.AppConfigLocal
import app.di.ConfigManager
import app.product.ui2.ImageSwipe
import app.productcell7.ProductCellLambdas
import app.venn.util.AppUtils
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.CornerTag
import com.dorravex.model.theme.product.ProductCellOptions
import composable.ComposableLambdas
import graphics.ColorConverter
import kotlin.Unit
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function3
import app.ui.content.BoxContainer
import app.ui.content.BoxWithConstraintsScope
import runtime.ComposerCore
import ui.ModifierCompanion

/**
 * origin, state, theme and options are handed unchanged to ImageSwipe, while selector only chooses
 * between the two layouts in invoke.
 */
class ProductCellContent(
    private val selector: Int,
    private val origin: ScreenOrigin,
    private val state: ProductState,
    private val theme: ProductCellTheme?,
    private val options: ProductCellOptions
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as BoxWithConstraintsScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skip recomposition when the scope is unchanged and the composer allows skipping
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as ComposerCore).changed(scope)) 4 else 2) else changed
        // Masking with 0x13 and comparing to 18 needs the values 16 and 2 set and 1 clear, e.g.
        // changed 16 with the same scope gives dirty 18, so the body is skipped whenever the
        // composer is skipping.
        if ((dirty and 0x13) == 18 && (composer as ComposerCore).skipping()) {
            composer.skipToGroupEnd()
        } else {
            when (selector) {
                0 -> {
                    ImageSwipe.renderImageSwipe(
                        null,
                        theme?.imageSwipeConfig,
                        options,
                        state,
                        origin,
                        ComposableLambdas.create(1131037990, ProductImageContent(scope, theme, 2), composer),
                        composer,
                        1572864,
                        17
                    )
                    // The overlay is emitted after the swipe and only when isOutOfStock() holds;
                    // its second size argument is scope.c() scaled by heightMultiplier, with null
                    // counting as 1.
                    if (state.isOutOfStock()) {
                        // Half-transparent grey overlay covering an out-of-stock product
                        val boxModifier = AccountTextField.withAlpha(ModifierCompanion.INSTANCE, 0.5f)
                        BoxContainer.emptyBox(
                            composer,
                            AppUtils.background(
                                d_2.g(
                                    d_2.t(
                                        boxModifier,
                                        (scope as c_2).c()
                                    ),
                                    scope.c() * (theme?.heightMultiplier ?: 1f)
                                ),
                                "#F5F5F5",
                                ColorConverter.DEFAULT
                            )
                        )
                    }
                }

                else -> {
                    // Rule 6 is paired with a non-null image.width check and rule 7 with a
                    // non-null image.height check, nested so the rule 7 wrapper takes the rule 6
                    // result as its input.
                    ImageSwipe.renderImageSwipe(
                        BasketCheckoutBar.conditional(BasketCheckoutBar.conditional(ModifierCompanion.INSTANCE, theme?.image?.width != null,
                            null, ImageSizeModifier(theme, 6)), theme?.image?.height != null,
                            null, ImageSizeModifier(theme, 7)),
                        theme?.imageSwipeConfig,
                        options,
                        state,
                        origin,
                        ProductCellLambdas.imageContent,
                        composer,
                        1572864,
                        16
                    )
                    val composerCore = composer as ComposerCore
                    // Tags come from cornerTagsV3 of the ConfigManager read through
                    // AppConfigLocal.LocalConfig; each one gets its own box, aligned in the scope
                    // by tag.alignment and filled by CornerTagContent with the product state.
                    for (tag in CollectionsKt.v0(CollectionsKt.n0((composerCore.consume(AppConfigLocal.LocalConfig) as ConfigManager).infoConfig.cornerTagsV3), 1) as List<CornerTag>) {
                        BoxContainer.box(
                            BoxScopeAlignment.align(scope, tag.alignment),
                            null,
                            false,
                            ComposableLambdas.create(124275037, CornerTagContent(tag, state, 7), composerCore),
                            composerCore,
                            3072,
                            6
                        )
                    }
                }
            }
        }
        // Unit is returned on both the skipped and the drawn paths because the lambda's declared
        // result type is Any.
        return Unit
    }
}
