/*
 * Draws one product cell as a function of a Composer and a number, choosing one of two bodies by
 * the mode fixed in the constructor. Mode 0 lays out a charity line, an optional MessageView row,
 * the product name, a details column with variation, note and bid-time text, and a price row with
 * ProductCellActions. Mode 1 lays out the image, up to two corner tag images, overlay tag labels,
 * a wishlist button and either a notify-me label or an AccountTextField.Content control. Each body
 * takes its refs from layoutScope in a fixed order and binds every child to one of them through
 * D1.h_2.b and a constraint block held in the composer's slots. At the end, onDispose goes to
 * n0.b_2.i only if layoutScope.b changed during the pass.
 */
package app.product.cell4

import A0.q_2
import P.l
import P.y0_2
import P.y_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Composer
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.CornerTag
import com.dorravex.model.theme.product.ProductCellOptions
import kotlin.jvm.internal.Lambda
import n0.Z_2
import n0.o_2
import app.account.AccountTextField
import app.compose.screens.ScreenContentLambda
import app.config.AppConfigLocal
import app.config.DefaultVennConfig
import app.cornertag.CornerTagComposables
import app.discover.ConstrainBlock
import app.discover.OptionsConstrainBlock
import app.dispatch.ClickCallback
import app.image2.NetworkImage
import app.message.MessageViewKt
import app.modifier.PaddingModifier
import app.resources.StringResources
import app.ui.label.ThemedLabel
import app.wishlist.WishlistButton
import product.cell3.ConstraintBlock

/**
 * Content of a product cell inside a constraint layout.
 * Mode 0 draws the basket entry (remove button, variation, note), mode 1 the listing cell
 * (image, corner tags, overlay tags, wishlist and notify-me / add-to-basket actions).
 */
@Suppress("UNCHECKED_CAST")
class ProductCellContent : Lambda<Any>, Function2<Any?, Any?, Any> {
    /**
     * Selects the body in invoke. The first constructor sets 0 and the second sets 1, and any
     * value other than 0 runs the second body. The casts on content depend on this pairing, so
     * mode must never be set apart from its constructor.
     */
    @JvmField val mode: Int
    /**
     * Set to Unit at the start of every pass that is not skipped, before layoutScope.b is sampled
     * or any ref is taken.
     */
    @JvmField val recomposeTrigger: Z_2<Unit>
    /**
     * Used three ways in each pass: b is sampled before j() and compared again at the end, h().b
     * supplies the scope whose g() yields the refs, and those refs go into every D1.h_2.b
     * modifier.
     */
    @JvmField val layoutScope: D1.h_2
    /**
     * Runs through n0.b_2.i only in a pass where layoutScope.b ends different from the value
     * sampled before j(); in an unchanged pass it is not touched.
     */
    @JvmField val onDispose: Function0<Unit>
    /**
     * Mode 0 reads metaFields, productName, basketQuantity and note. Mode 1 passes the product to
     * corner tag matching, the image lambda, the wishlist button, the click callback and the
     * basket control, and reads imageOverlayTags and isOutOfStock.
     */
    @JvmField val product: ProductState
    /**
     * Nullable; every style lookup goes through ?., so a null theme hands null styles to the
     * labels instead of failing.
     */
    @JvmField val theme: ProductCellTheme?
    @JvmField val onAction: Function1<Any?, Unit>
    /**
     * Its flags gate whole rows: isRemoveCartButtonEnabled in mode 0, and isTagsEnabled,
     * isAddToWishlistEnabled and isAddToBasketEnabled in mode 1. In mode 0 the object also keys
     * the charity constraint block, and it goes to ProductCellActions.
     */
    @JvmField val options: ProductCellOptions
    /**
     * Passed on unchanged: to ProductCellActions in mode 0 and to WishlistButton.Button in mode 1.
     */
    @JvmField val onSecondaryAction: Function1<Any?, Unit>
    /**
     * Kept as a bare Function. Mode 0 casts it to Function2 for MessageView and
     * ProductCellActions, and mode 1 casts it to Function1 for AccountTextField.Content, which
     * matches what each constructor accepts.
     */
    @JvmField val content: Function<*>

    /**
     * Builds the mode 0 cell. It is told apart from the other constructor by parameter types,
     * since options comes fourth and content is a Function2 here. super(2) declares arity 2,
     * matching the Function2 interface that invoke implements.
     */
    constructor(
        recomposeTrigger: Z_2<Unit>,
        layoutScope: D1.h_2,
        onDispose: Function0<Unit>,
        options: ProductCellOptions,
        product: ProductState,
        theme: ProductCellTheme?,
        content: Function2<Any?, Any?, Unit>,
        onAction: Function1<Any?, Unit>,
        onSecondaryAction: Function1<Any?, Unit>,
    ) : super(2) {
        mode = 0
        this.recomposeTrigger = recomposeTrigger
        this.layoutScope = layoutScope
        this.onDispose = onDispose
        this.options = options
        this.product = product
        this.theme = theme
        this.content = content
        this.onAction = onAction
        this.onSecondaryAction = onSecondaryAction
    }

    /**
     * Builds the mode 1 cell. Note the different argument order: product and theme come before
     * onAction and options, and content comes last as a Function1. Callers must follow this order
     * exactly, because several parameters share types.
     */
    constructor(
        recomposeTrigger: Z_2<Unit>,
        layoutScope: D1.h_2,
        onDispose: Function0<Unit>,
        product: ProductState,
        theme: ProductCellTheme?,
        onAction: Function1<Any?, Unit>,
        options: ProductCellOptions,
        onSecondaryAction: Function1<Any?, Unit>,
        content: Function1<Any?, Unit>,
    ) : super(2) {
        mode = 1
        this.recomposeTrigger = recomposeTrigger
        this.layoutScope = layoutScope
        this.onDispose = onDispose
        this.product = product
        this.theme = theme
        this.onAction = onAction
        this.options = options
        this.onSecondaryAction = onSecondaryAction
        this.content = content
    }

    /**
     * obj must be a Composer and obj2 a Number; otherwise the casts throw ClassCastException. Both
     * branches end by returning Unit, whether or not they drew anything.
     */
    override operator fun invoke(obj: Any?, obj2: Any?): Any {
        // Sentinel compared by identity with each value read through M(). When they match, the
        // slot holds nothing yet, so a fresh constraint block or callback is built and stored
        // through j0.
        val empty = n0.k_2.a
        // Starting modifier that every ref binding and size modifier in both bodies is chained
        // onto.
        val modifierCompanion = q_2.a
        when (mode) {
            0 -> {
                // The same skip test, ref handling and onDispose check are repeated in the else
                // branch, so a change to one body's bookkeeping must be mirrored in the other.
                val composer = obj as Composer
                // Only the low two bits of obj2 are tested. For example, obj2 = 2 or 6 gives 2,
                // and if C() is also true only S() runs and the whole layout is left out. obj2 = 5
                // gives 1, so the full body runs, as it does whenever C() is false.
                if (((obj2 as Number).toInt() and 3) == 2 && (composer as o_2).C()) {
                    composer.S()
                } else {
                    // Written before the helpers hash is sampled, so this write happens on every
                    // full pass, including passes that end up not calling onDispose.
                    recomposeTrigger.setValue(Unit)
                    // Sampled before j(), because the comparison near the end must see the value
                    // from before this pass's layout calls.
                    val previousHelpersHash = layoutScope.b
                    layoutScope.j()
                    val composerImpl2 = composer as o_2
                    composerImpl2.Y(1137451033)
                    // The scope is fetched once and all refs come from it. They are taken in a
                    // fixed order before any flag is checked, so the same five refs exist whatever
                    // options are set.
                    val scope = layoutScope.h().b as D1.h_2
                    val charityRef = scope.g()
                    val nameRef = scope.g()
                    val removeButtonRef = scope.g()
                    val detailsRef = scope.g()
                    val priceRef = scope.g()
                    composerImpl2.Y(-1633490746)
                    // Uses the non-short-circuit or, so both the options check and the
                    // removeButtonRef check run on every pass, not only until one reports a
                    // change.
                    val charityChanged = composerImpl2.i(options) or composerImpl2.g(removeButtonRef)
                    var rememberedCharity = composerImpl2.M()
                    // Reuses the cached block unless a dependency changed or the slot is still
                    // empty. The charity row is positioned through removeButtonRef, which is
                    // created even when the remove row is not drawn.
                    if (charityChanged || rememberedCharity === empty) {
                        rememberedCharity = OptionsConstrainBlock(1, options, removeButtonRef)
                        composerImpl2.j0(rememberedCharity)
                    }
                    // Every constraint block in this class is stored untyped and cast back to
                    // Function1 here; a value of another type in the slot would fail at this cast.
                    val charityConstraints = rememberedCharity as Function1<Any?, Unit>
                    composerImpl2.p(false)
                    // d_2.v wraps the modifier after the ref binding, so the binding stays
                    // innermost in the chain.
                    val charityModifier = androidx.compose.foundation.layout.d_2.v(
                        D1.h_2.b(modifierCompanion, charityRef, charityConstraints),
                    )
                    val centerVertically = A0.d_2.k
                    // Row policy built from arrangement l.a and alignment A0.d_2.k with flag 54.
                    // The remove row uses l.b and the price row uses flag 48, so the three rows
                    // differ only in these arguments.
                    val charityRowPolicy = y0_2.a(l.a, centerVertically, composerImpl2, 54)
                    val charityHash = composerImpl2.P
                    val charityLocals = composerImpl2.m()
                    val charityMaterialized = A0.a_2.c(composerImpl2, charityModifier)
                    val charityFactory = Z0.j_2.b
                    // A node pattern used for every row and column: c0, then either l(factory)
                    // when O is set or m0 otherwise, then the policy, locals and modifier are
                    // applied through Z0.j_2.f, e and d. Each c0 is closed by a later p(true).
                    composerImpl2.c0()
                    if (composerImpl2.O) {
                        composerImpl2.l(charityFactory)
                    } else {
                        composerImpl2.m0()
                    }
                    n0.b_2.A(composerImpl2, charityRowPolicy, Z0.j_2.f)
                    n0.b_2.A(composerImpl2, charityLocals, Z0.j_2.e)
                    val charitySetHash = Z0.j_2.g
                    // The hash setter Z0.j_2.g runs only when O is set or the stored value differs
                    // from P, so an unchanged hash is not written again.
                    if (composerImpl2.O || composerImpl2.M() != charityHash) {
                        A2.a_2.v(charityHash, composerImpl2, charityHash, charitySetHash)
                    }
                    n0.b_2.A(composerImpl2, charityMaterialized, Z0.j_2.d)
                    // Takes the first metaField whose key matches. A missing key or a null value
                    // shows no label, but the Y/p(false) group around it is still opened and
                    // closed.
                    val value = product.metaFields.firstOrNull { it.key == "product-charity-key-title" }?.value
                    composerImpl2.Y(1233991752)
                    if (value != null) {
                        ThemedLabel.Label(
                            null,
                            null,
                            0,
                            0,
                            value,
                            theme?.attributeDescription,
                            null,
                            null,
                            null,
                            null,
                            false,
                            0,
                            null,
                            composerImpl2,
                            0,
                            6,
                            31695,
                        )
                    }
                    // p(false) closes the group opened before the null check and p(true) closes
                    // the charity row. Keeping each Y paired with a p(false) and each c0 with a
                    // p(true) is required throughout invoke.
                    composerImpl2.p(false)
                    composerImpl2.p(true)
                    composerImpl2.Y(1422190383)
                    // When the flag is off, only the outer group is emitted and no child is bound
                    // to removeButtonRef, yet the charity and name blocks still refer to it.
                    if (options.isRemoveCartButtonEnabled) {
                        composerImpl2.Y(1849434622)
                        var rememberedRemove = composerImpl2.M()
                        if (rememberedRemove === empty) {
                            // This block is stored once with no dependency check, so it is never
                            // rebuilt while its slot holds a value.
                            rememberedRemove = ProductCellConstraints
                            composerImpl2.j0(rememberedRemove)
                        }
                        val removeConstraints = rememberedRemove as Function1<Any?, Unit>
                        composerImpl2.p(false)
                        val removeModifier = androidx.compose.foundation.layout.d_2.v(
                            D1.h_2.b(modifierCompanion, removeButtonRef, removeConstraints),
                        )
                        val removeRowPolicy = y0_2.a(l.b, centerVertically, composerImpl2, 54)
                        val removeHash = composerImpl2.P
                        val removeLocals = composerImpl2.m()
                        val removeMaterialized = A0.a_2.c(composerImpl2, removeModifier)
                        val removeFactory = Z0.j_2.b
                        composerImpl2.c0()
                        if (composerImpl2.O) {
                            composerImpl2.l(removeFactory)
                        } else {
                            composerImpl2.m0()
                        }
                        n0.b_2.A(composerImpl2, removeRowPolicy, Z0.j_2.f)
                        n0.b_2.A(composerImpl2, removeLocals, Z0.j_2.e)
                        val removeSetHash = Z0.j_2.g
                        if (composerImpl2.O || composerImpl2.M() != removeHash) {
                            A2.a_2.v(removeHash, composerImpl2, removeHash, removeSetHash)
                        }
                        n0.b_2.A(composerImpl2, removeMaterialized, Z0.j_2.d)
                        if (!(1.0f > 0.0)) {
                            Q.a_2.a("invalid weight; must be greater than zero")
                        }
                        // A weight element of 1.0f is emitted through P.e_2.b before MessageView,
                        // inside the same row node.
                        P.e_2.b(composerImpl2, LayoutWeightElement(1.0f, true))
                        // Casting content to Function2 is valid only because mode 0 comes from the
                        // constructor that takes a Function2.
                        MessageViewKt.MessageView(
                            product,
                            0,
                            content as Function2<Any?, Any?, Unit>,
                            composerImpl2,
                            6,
                        )
                        composerImpl2.p(true)
                    }
                    composerImpl2.p(false)
                    composerImpl2.Y(5004770)
                    // The name block depends only on removeButtonRef, so a new ref object there
                    // rebuilds it; options changes do not.
                    val nameChanged = composerImpl2.g(removeButtonRef)
                    var rememberedName = composerImpl2.M()
                    if (nameChanged || rememberedName === empty) {
                        rememberedName = ConstrainBlock(removeButtonRef, 1)
                        composerImpl2.j0(rememberedName)
                    }
                    val nameConstraints = rememberedName as Function1<Any?, Unit>
                    composerImpl2.p(false)
                    // Bound to nameRef, with productName styled by theme?.subtitle. The 2, 2 pair
                    // and flag 3456 differ from the charity label's 0, 0 and 0.
                    ThemedLabel.Label(
                        D1.h_2.b(modifierCompanion, nameRef, nameConstraints),
                        null,
                        2,
                        2,
                        product.productName,
                        theme?.subtitle,
                        null,
                        null,
                        null,
                        null,
                        false,
                        0,
                        null,
                        composerImpl2,
                        3456,
                        6,
                        31682,
                    )
                    composerImpl2.Y(5004770)
                    // The blocks form a chain: name to removeButtonRef, details to nameRef, then
                    // price to detailsRef. Renaming or dropping one ref breaks the next block's
                    // anchor.
                    val detailsChanged = composerImpl2.g(nameRef)
                    var rememberedDetails = composerImpl2.M()
                    if (detailsChanged || rememberedDetails === empty) {
                        rememberedDetails = ConstrainBlock(nameRef, 2)
                        composerImpl2.j0(rememberedDetails)
                    }
                    val detailsConstraints = rememberedDetails as Function1<Any?, Unit>
                    composerImpl2.p(false)
                    val detailsModifier = D1.h_2.b(modifierCompanion, detailsRef, detailsConstraints)
                    // Column policy from y_2.a with l.c and A0.d_2.m. The same call is used for
                    // the corner tags column in mode 1.
                    val detailsColumnPolicy = y_2.a(l.c, A0.d_2.m, composerImpl2, 0)
                    val detailsHash = composerImpl2.P
                    val detailsLocals = composerImpl2.m()
                    val detailsMaterialized = A0.a_2.c(composerImpl2, detailsModifier)
                    val detailsFactory = Z0.j_2.b
                    composerImpl2.c0()
                    if (composerImpl2.O) {
                        composerImpl2.l(detailsFactory)
                    } else {
                        composerImpl2.m0()
                    }
                    n0.b_2.A(composerImpl2, detailsColumnPolicy, Z0.j_2.f)
                    n0.b_2.A(composerImpl2, detailsLocals, Z0.j_2.e)
                    val detailsSetHash = Z0.j_2.g
                    if (composerImpl2.O || composerImpl2.M() != detailsHash) {
                        A2.a_2.v(detailsHash, composerImpl2, detailsHash, detailsSetHash)
                    }
                    n0.b_2.A(composerImpl2, detailsMaterialized, Z0.j_2.d)
                    composerImpl2.Y(-1030585564)
                    // Only a Known basket quantity shows the variation and note. Any other
                    // quantity state skips both, but the two enclosing groups are still opened and
                    // closed.
                    val known = product.basketQuantity as? ProductQuantityState.Known
                    composerImpl2.Y(-1030583036)
                    if (known != null) {
                        ThemedLabel.Label(
                            null,
                            null,
                            2,
                            1,
                            known.variationName,
                            theme?.variation,
                            null,
                            null,
                            null,
                            null,
                            false,
                            0,
                            null,
                            composerImpl2,
                            3456,
                            6,
                            31683,
                        )
                        // The note is read and shown only inside the Known branch, so a note on a
                        // product without a Known quantity never appears.
                        val note = product.note
                        composerImpl2.Y(-1519020979)
                        if (note != null) {
                            ThemedLabel.Label(
                                null,
                                null,
                                2,
                                1,
                                note,
                                theme?.attributeDescription,
                                null,
                                null,
                                null,
                                null,
                                false,
                                0,
                                null,
                                composerImpl2,
                                3456,
                                6,
                                31683,
                            )
                        }
                        composerImpl2.p(false)
                    }
                    composerImpl2.p(false)
                    composerImpl2.p(false)
                    // This label sits inside the details column, after variation and note, because
                    // the column is closed only by the p(true) that follows.
                    val value2 = product.metaFields.firstOrNull { it.key == "user-bid-time" }?.value
                    composerImpl2.Y(-1030557902)
                    if (value2 != null) {
                        ThemedLabel.Label(
                            null,
                            null,
                            0,
                            0,
                            value2,
                            theme?.attributeDescription,
                            null,
                            null,
                            null,
                            null,
                            false,
                            0,
                            null,
                            composerImpl2,
                            0,
                            6,
                            31695,
                        )
                    }
                    composerImpl2.p(false)
                    composerImpl2.p(true)
                    composerImpl2.Y(5004770)
                    // The price row is rebuilt when detailsRef changes, completing the ref chain
                    // started at the name label.
                    val priceChanged = composerImpl2.g(detailsRef)
                    var rememberedPrice = composerImpl2.M()
                    if (priceChanged || rememberedPrice === empty) {
                        rememberedPrice = ConstrainBlock(detailsRef, 3)
                        composerImpl2.j0(rememberedPrice)
                    }
                    val priceConstraints = rememberedPrice as Function1<Any?, Unit>
                    composerImpl2.p(false)
                    val priceModifier = D1.h_2.b(modifierCompanion, priceRef, priceConstraints)
                    val priceRowPolicy = y0_2.a(l.a, centerVertically, composerImpl2, 48)
                    val priceHash = composerImpl2.P
                    val priceLocals = composerImpl2.m()
                    val priceMaterialized = A0.a_2.c(composerImpl2, priceModifier)
                    val priceFactory = Z0.j_2.b
                    composerImpl2.c0()
                    if (composerImpl2.O) {
                        composerImpl2.l(priceFactory)
                    } else {
                        composerImpl2.m0()
                    }
                    n0.b_2.A(composerImpl2, priceRowPolicy, Z0.j_2.f)
                    n0.b_2.A(composerImpl2, priceLocals, Z0.j_2.e)
                    val priceSetHash = Z0.j_2.g
                    if (composerImpl2.O || composerImpl2.M() != priceHash) {
                        A2.a_2.v(priceHash, composerImpl2, priceHash, priceSetHash)
                    }
                    n0.b_2.A(composerImpl2, priceMaterialized, Z0.j_2.d)
                    // OriginalPriceRow is the row's first child, ahead of the weight element and
                    // the actions.
                    ProductCell.OriginalPriceRow(0, composerImpl2, null, product, theme)
                    if (!(1.0f > 0.0)) {
                        Q.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A weight of 1.0f is placed between the price and the actions within the same
                    // row.
                    P.e_2.b(composerImpl2, LayoutWeightElement(1.0f, true))
                    val bottomAlignment = A0.d_2.l
                    val actionsModifier = VerticalAlignElement(bottomAlignment)
                    // VerticalAlignElement with A0.d_2.l is the actions' only modifier. The
                    // Function2 cast again depends on mode 0.
                    ProductCell.ProductCellActions(
                        actionsModifier,
                        product,
                        options,
                        theme,
                        content as Function2<Any?, Any?, Unit>,
                        onAction,
                        onSecondaryAction,
                        composerImpl2,
                        0,
                    )
                    // p(true) closes the price row, and p(false) closes the group opened with key
                    // 1137451033 at the start of this body.
                    composerImpl2.p(true)
                    composerImpl2.p(false)
                    // For example, if b read 3 before j() and 4 now, onDispose is passed on; if it
                    // still reads 3, it is not.
                    if (layoutScope.b != previousHelpersHash) {
                        n0.b_2.i(onDispose, composerImpl2)
                    }
                }
                // Unit is returned both after a skip and after a full pass.
                return Unit
            }
            else -> {
                val composer = obj as Composer
                if (((obj2 as Number).toInt() and 3) == 2 && (composer as o_2).C()) {
                    composer.S()
                } else {
                    recomposeTrigger.setValue(Unit)
                    val previousHelpersHash2 = layoutScope.b
                    layoutScope.j()
                    val composerImpl22 = composer as o_2
                    composerImpl22.Y(1906537403)
                    val scope2 = layoutScope.h().b as D1.h_2
                    // Six refs are taken in this order on every pass. basketRef and notifyMeRef
                    // exist even when their branch is not drawn.
                    val imageRef = scope2.g()
                    val cornerTagsRef = scope2.g()
                    val overlayTagsRef = scope2.g()
                    val wishlistRef = scope2.g()
                    val basketRef = scope2.g()
                    val notifyMeRef = scope2.g()
                    composerImpl22.Y(1849434622)
                    // Constraint blocks whose cache is wrapped in key 1849434622 have no
                    // dependency check and are built once per slot.
                    var rememberedImage = composerImpl22.M()
                    if (rememberedImage === empty) {
                        rememberedImage = ConstraintBlock.FULL_CONSTRAINTS
                        composerImpl22.j0(rememberedImage)
                    }
                    val imageConstraints = rememberedImage as Function1<Any?, Unit>
                    composerImpl22.p(false)
                    // The image slot receives a lambda from v0.c_2.d that captures theme and
                    // product through ScreenContentLambda. A different product yields a new lambda
                    // object on each pass.
                    P.e_2.a(
                        D1.h_2.b(modifierCompanion, imageRef, imageConstraints),
                        null,
                        false,
                        v0.c_2.d(-664764074, ScreenContentLambda(16, theme, product), composerImpl22),
                        composerImpl22,
                        3072,
                        6,
                    )
                    // The config is read through k(AppConfigLocal.local) and cast to
                    // DefaultVennConfig; any other provided type throws ClassCastException here.
                    val cornerTags = CornerTagComposables.matchingCornerTags(
                        product,
                        (composerImpl22.k(AppConfigLocal.local) as DefaultVennConfig).appTheme().cornerTagsV3,
                    )
                    composerImpl22.Y(1724095223)
                    // An empty match list emits only the outer group, so no corner tag column
                    // exists and cornerTagsRef stays unbound.
                    if (!cornerTags.isEmpty()) {
                        composerImpl22.Y(5004770)
                        val cornerTagsChanged = composerImpl22.g(overlayTagsRef)
                        var rememberedCornerTags = composerImpl22.M()
                        if (cornerTagsChanged || rememberedCornerTags === empty) {
                            // The corner tags column is anchored to overlayTagsRef with argument
                            // 5, while the basket row uses the same ref with 4.
                            rememberedCornerTags = ConstrainBlock(overlayTagsRef, 5)
                            composerImpl22.j0(rememberedCornerTags)
                        }
                        val cornerTagsConstraints = rememberedCornerTags as Function1<Any?, Unit>
                        composerImpl22.p(false)
                        val cornerTagsModifier = D1.h_2.b(modifierCompanion, cornerTagsRef, cornerTagsConstraints)
                        val cornerTagsColumnPolicy = y_2.a(l.c, A0.d_2.m, composerImpl22, 0)
                        val cornerTagsHash = composerImpl22.P
                        val cornerTagsLocals = composerImpl22.m()
                        val cornerTagsMaterialized = A0.a_2.c(composerImpl22, cornerTagsModifier)
                        val cornerTagsFactory = Z0.j_2.b
                        composerImpl22.c0()
                        if (composerImpl22.O) {
                            composerImpl22.l(cornerTagsFactory)
                        } else {
                            composerImpl22.m0()
                        }
                        n0.b_2.A(composerImpl22, cornerTagsColumnPolicy, Z0.j_2.f)
                        n0.b_2.A(composerImpl22, cornerTagsLocals, Z0.j_2.e)
                        val cornerTagsSetHash = Z0.j_2.g
                        if (composerImpl22.O || composerImpl22.M() != cornerTagsHash) {
                            A2.a_2.v(cornerTagsHash, composerImpl22, cornerTagsHash, cornerTagsSetHash)
                        }
                        n0.b_2.A(composerImpl22, cornerTagsMaterialized, Z0.j_2.d)
                        composerImpl22.Y(-1408366092)
                        // At most two corner tags, each with its own padding from the cell tag style
                        cornerTags.take(2).forEachIndexed { index, item ->
                            val tag = item as CornerTag
                            // A missing imageConfig or url falls back to "" and is still passed to
                            // NetworkImage.Image.
                            val url = tag.imageConfig?.url ?: ""
                            // The height defaults to 50 when absent. For example, a tag of height
                            // 80 gives d_2.g(modifierCompanion, 80f), while a tag with no config
                            // gives 50f.
                            val height = tag.imageConfig?.height ?: 50
                            // d_2.w is applied on top of the height modifier with null and 3;
                            // padding is added only after this, in the NetworkImage call.
                            val tagModifier = androidx.compose.foundation.layout.d_2.w(
                                androidx.compose.foundation.layout.d_2.g(modifierCompanion, height.toFloat()),
                                null,
                                3,
                            )
                            // The index selects a padding from cellTagStyle; a null theme or style
                            // leaves the padding null.
                            val tagPadding = when (index) {
                                0 -> theme?.cellTagStyle?.tag1Padding
                                1 -> theme?.cellTagStyle?.tag2Padding
                                else -> null
                            }
                            // themePadding wraps the sized modifier, so the padding sits outside
                            // the height chain. X0.i_2.c and the flags 24576 and 236 are fixed for
                            // both tags.
                            NetworkImage.Image(
                                PaddingModifier.themePadding(tagModifier, tagPadding),
                                url,
                                null,
                                false,
                                X0.i_2.c,
                                false,
                                null,
                                composerImpl22,
                                24576,
                                236,
                            )
                        }
                        composerImpl22.p(false)
                        composerImpl22.p(true)
                    }
                    composerImpl22.p(false)
                    // Here d_2.e(…, 1.0f) comes before the ref binding, whereas the basket row
                    // applies the binding first and d_2.e after it.
                    val modifierE = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
                    composerImpl22.Y(1849434622)
                    var rememberedOverlay = composerImpl22.M()
                    if (rememberedOverlay === empty) {
                        rememberedOverlay = ConstraintBlock.BOTTOM_CONSTRAINTS
                        composerImpl22.j0(rememberedOverlay)
                    }
                    val overlayConstraints = rememberedOverlay as Function1<Any?, Unit>
                    composerImpl22.p(false)
                    val overlayModifier = D1.h_2.b(modifierE, overlayTagsRef, overlayConstraints)
                    val rowArrangement = l.a
                    val topAlignment = A0.d_2.j
                    val overlayRowPolicy = y0_2.a(rowArrangement, topAlignment, composerImpl22, 0)
                    val overlayHash = composerImpl22.P
                    val overlayLocals = composerImpl22.m()
                    val overlayMaterialized = A0.a_2.c(composerImpl22, overlayModifier)
                    val overlayFactory = Z0.j_2.b
                    composerImpl22.c0()
                    if (composerImpl22.O) {
                        composerImpl22.l(overlayFactory)
                    } else {
                        composerImpl22.m0()
                    }
                    n0.b_2.A(composerImpl22, overlayRowPolicy, Z0.j_2.f)
                    n0.b_2.A(composerImpl22, overlayLocals, Z0.j_2.e)
                    val overlaySetHash = Z0.j_2.g
                    if (composerImpl22.O || composerImpl22.M() != overlayHash) {
                        A2.a_2.v(overlayHash, composerImpl22, overlayHash, overlaySetHash)
                    }
                    n0.b_2.A(composerImpl22, overlayMaterialized, Z0.j_2.d)
                    composerImpl22.Y(-379864663)
                    // When tags are disabled, the overlay row node and its group are still
                    // emitted, just with no children.
                    if (options.isTagsEnabled) {
                        for (tag in product.imageOverlayTags) {
                            // Each overlay label uses the tag's own theme, not the cell theme, and
                            // flags 0, 0 and 32719 differ from the other labels.
                            ThemedLabel.Label(
                                null,
                                null,
                                0,
                                0,
                                tag.label,
                                tag.theme,
                                null,
                                null,
                                null,
                                null,
                                false,
                                0,
                                null,
                                composerImpl22,
                                0,
                                0,
                                32719,
                            )
                        }
                    }
                    composerImpl22.p(false)
                    composerImpl22.p(true)
                    val modifierE2 = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
                    composerImpl22.Y(1849434622)
                    var rememberedWishlist = composerImpl22.M()
                    if (rememberedWishlist === empty) {
                        rememberedWishlist = ConstraintBlock.END_TOP_CONSTRAINTS
                        composerImpl22.j0(rememberedWishlist)
                    }
                    val wishlistConstraints = rememberedWishlist as Function1<Any?, Unit>
                    composerImpl22.p(false)
                    val wishlistModifier = D1.h_2.b(modifierE2, wishlistRef, wishlistConstraints)
                    // The arrangement, node factory and setter values saved here are reused by the
                    // basket row below, so they must stay declared ahead of that branch.
                    val actionArrangement = l.a
                    val wishlistRowPolicy = y0_2.a(actionArrangement, topAlignment, composerImpl22, 0)
                    val wishlistHash = composerImpl22.P
                    val wishlistLocals = composerImpl22.m()
                    val wishlistMaterialized = A0.a_2.c(composerImpl22, wishlistModifier)
                    val nodeFactory = Z0.j_2.b
                    composerImpl22.c0()
                    if (composerImpl22.O) {
                        composerImpl22.l(nodeFactory)
                    } else {
                        composerImpl22.m0()
                    }
                    val setMeasurePolicy = Z0.j_2.f
                    n0.b_2.A(composerImpl22, wishlistRowPolicy, setMeasurePolicy)
                    val setLocals = Z0.j_2.e
                    n0.b_2.A(composerImpl22, wishlistLocals, setLocals)
                    val setCompositeHash = Z0.j_2.g
                    if (composerImpl22.O || composerImpl22.M() != wishlistHash) {
                        A2.a_2.v(wishlistHash, composerImpl22, wishlistHash, setCompositeHash)
                    }
                    val setModifier = Z0.j_2.d
                    n0.b_2.A(composerImpl22, wishlistMaterialized, setModifier)
                    composerImpl22.Y(636030635)
                    // The wishlist row node exists even when this flag is off; only the weight
                    // element and the button are left out.
                    if (options.isAddToWishlistEnabled) {
                        if (!(1.0f > 0.0)) {
                            Q.a_2.a("invalid weight; must be greater than zero")
                        }
                        // The bound check on Float.MAX_VALUE always yields 1.0f here, so the
                        // weight equals the one used in mode 0.
                        P.e_2.b(
                            composerImpl22,
                            LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                        )
                        // The button receives onSecondaryAction, not onAction, together with the
                        // size 36 and the cell theme.
                        WishlistButton.Button(
                            null,
                            product,
                            false,
                            36,
                            theme,
                            onSecondaryAction,
                            composerImpl22,
                            3072,
                            5,
                        )
                    }
                    composerImpl22.p(false)
                    composerImpl22.p(true)
                    // Out of stock takes priority: such a product shows the notify-me label even
                    // when isAddToBasketEnabled is true. Each of the three branches opens and
                    // closes its own Y key.
                    if (product.isOutOfStock) {
                        composerImpl22.Y(1909597288)
                        val modifierE3 = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
                        composerImpl22.Y(1849434622)
                        var rememberedNotifyMe = composerImpl22.M()
                        if (rememberedNotifyMe === empty) {
                            rememberedNotifyMe = ConstraintBlock.FULL_CONSTRAINTS_ALT
                            composerImpl22.j0(rememberedNotifyMe)
                        }
                        val notifyMeConstraints = rememberedNotifyMe as Function1<Any?, Unit>
                        composerImpl22.p(false)
                        val notifyMeModifier = D1.h_2.b(modifierE3, notifyMeRef, notifyMeConstraints)
                        // The label text comes from the shared notify_me_cta_label resource, not
                        // from the product or theme.
                        val s = StringResources.string(
                            composerImpl22,
                            com.venn.base_resources.R.string.notify_me_cta_label,
                        )
                        val notifyMe = theme?.actions?.notifyMe
                        composerImpl22.Y(-1633490746)
                        val g12 = onAction
                        // Both checks run because or does not short-circuit. A new onAction or
                        // product replaces the cached callback.
                        val notifyChanged = composerImpl22.g(g12) or composerImpl22.i(product)
                        var rememberedClick = composerImpl22.M()
                        if (notifyChanged || rememberedClick === empty) {
                            // The callback captures onAction and product as they were when it was
                            // built, which is why either change forces a rebuild.
                            rememberedClick = ClickCallback(20, g12, product)
                            composerImpl22.j0(rememberedClick)
                        }
                        val onNotifyMeClick = rememberedClick as Function0<Unit>
                        composerImpl22.p(false)
                        // Unlike the other labels, this one gets a click callback and the
                        // notify-me ref modifier; its style may be null when the theme lacks
                        // actions.
                        ThemedLabel.Label(
                            notifyMeModifier,
                            null,
                            0,
                            0,
                            s,
                            notifyMe,
                            null,
                            null,
                            onNotifyMeClick,
                            null,
                            false,
                            0,
                            null,
                            composerImpl22,
                            0,
                            6,
                            31438,
                        )
                        composerImpl22.p(false)
                    } else if (options.isAddToBasketEnabled) {
                        composerImpl22.Y(1910294912)
                        composerImpl22.Y(5004770)
                        val basketChanged = composerImpl22.g(overlayTagsRef)
                        var rememberedBasket = composerImpl22.M()
                        if (basketChanged || rememberedBasket === empty) {
                            // This block is rebuilt whenever overlayTagsRef changes, which ties
                            // the basket row's position to the overlay row.
                            rememberedBasket = ConstrainBlock(overlayTagsRef, 4)
                            composerImpl22.j0(rememberedBasket)
                        }
                        val basketConstraints = rememberedBasket as Function1<Any?, Unit>
                        composerImpl22.p(false)
                        // The ref binding is applied before d_2.e here, which is the reverse of
                        // the overlay, wishlist and notify-me modifiers.
                        val modifierE4 = androidx.compose.foundation.layout.d_2.e(
                            D1.h_2.b(modifierCompanion, basketRef, basketConstraints),
                            1.0f,
                        )
                        val basketRowPolicy = y0_2.a(actionArrangement, topAlignment, composerImpl22, 0)
                        val basketHash = composerImpl22.P
                        val basketLocals = composerImpl22.m()
                        val basketMaterialized = A0.a_2.c(composerImpl22, modifierE4)
                        composerImpl22.c0()
                        if (composerImpl22.O) {
                            composerImpl22.l(nodeFactory)
                        } else {
                            composerImpl22.m0()
                        }
                        n0.b_2.A(composerImpl22, basketRowPolicy, setMeasurePolicy)
                        n0.b_2.A(composerImpl22, basketLocals, setLocals)
                        if (composerImpl22.O || composerImpl22.M() != basketHash) {
                            A2.a_2.v(basketHash, composerImpl22, basketHash, setCompositeHash)
                        }
                        n0.b_2.A(composerImpl22, basketMaterialized, setModifier)
                        if (!(1.0f > 0.0)) {
                            Q.a_2.a("invalid weight; must be greater than zero")
                        }
                        P.e_2.b(
                            composerImpl22,
                            LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                        )
                        // The Function1 cast on content holds only because mode 1 comes from the
                        // constructor taking a Function1.
                        AccountTextField.Content(
                            null,
                            product,
                            36,
                            theme,
                            content as Function1<Any?, Unit>,
                            composerImpl22,
                            384,
                            1,
                        )
                        composerImpl22.p(true)
                        composerImpl22.p(false)
                    } else {
                        // When neither action applies, an empty group is still opened and closed
                        // under its own key.
                        composerImpl22.Y(1910850370)
                        composerImpl22.p(false)
                    }
                    // This closes the group opened with key 1906537403 at the start of this body.
                    composerImpl22.p(false)
                    // The same before-and-after comparison as in mode 0, using the value sampled
                    // before j() in this branch.
                    if (layoutScope.b != previousHelpersHash2) {
                        n0.b_2.i(onDispose, composerImpl22)
                    }
                }
                // Unit is returned for the skip path and for a full pass alike.
                return Unit
            }
        }
    }
}
