/*
 * Bundles several click and build actions into one function object. A constructor stores kind,
 * index, target and payload, and invoke casts target and payload to the types that kind expects
 * before running that action. Kind 3, set only by the descriptor constructor, builds and returns
 * an array of serial descriptors, and every other kind returns Unit. Callers must pair each kind
 * with a matching target and payload, or the casts in invoke throw.
 */
@file:OptIn(InternalSerializationApi::class)

package app.compose.lambda2

import android.view.View
import account.address.AccountAddressFragment
import app.blog3.ColoredSquareGridItem
import app.filter.FilterGroupValueState
import com.dorravex.model.api.Category
import com.dorravex.model.shared.GalleryMediaList
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.account.Address
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.vlayout.VHorizontalStackButton
import com.dorravex.model.vlayout.VSlidingButtonBar
import com.dorravex.model.vlayout.VStackImage
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

// Shared callback for several call sites; [kind] selects which action runs.
class ShopLinkClickAction : () -> Any {
    /**
     * Picks the branch in invoke: 0 to 7 each have their own branch, and any other value falls to
     * the grid item branch.
     */
    @JvmField val kind: Int
    /**
     * Position in the list held by target or payload, or, for kind 3, the number of descriptors to
     * build.
     */
    @JvmField val index: Int
    /**
     * Its real type depends on kind: a callback, a fragment, a list, a layout model or a serial
     * name.
     */
    @JvmField val target: Any?
    @JvmField val payload: Any?

    constructor(index: Int, serialName: String, descriptor: SerialDescriptor) {
        kind = 3
        this.index = index
        target = serialName
        payload = descriptor
    }

    /**
     * Stores the same four fields as the next constructor; only the order of index and payload
     * differs.
     */
    constructor(target: Any?, index: Int, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.index = index
        this.payload = payload
    }

    constructor(target: Any?, payload: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.index = index
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onNavigate = target as (Category, Int?) -> Unit
                onNavigate(payload as Category, index)
            }
            1 -> {
                val fragment = target as AccountAddressFragment
                val router = fragment.router
                @Suppress("UNCHECKED_CAST")
                val addresses = payload as List<Address>
                // The index must be within the address list, because indexing past its end throws
                // instead of doing nothing.
                router.showAddressEditor(addresses[index].id, true)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val modifiers = target as ArrayList<FilterGroupValueState>
                // The callback runs only for a selected value, and an unselected one is ignored.
                if (modifiers[index].isSelected) {
                    @Suppress("UNCHECKED_CAST")
                    val onToggle = payload as (FilterGroupValueState) -> Unit
                    onToggle(modifiers[index])
                }
            }
            // Index serves as the count here, so payload element names 0 until index are read,
            // each joined to the target name.
            3 -> {
                // One object descriptor per enum entry
                return Array(index) { i ->
                    buildSerialDescriptor(
                        (target as String) + "" + (payload as SerialDescriptor).getElementName(i),
                        StructureKind.OBJECT
                    )
                }
            }
            4 -> {
                val stack = target as VHorizontalStackButton
                // getOrNull turns a null links list or an index past its end into a no-op rather
                // than an error. Kinds 6 and 7 follow the same rule.
                val item = stack.links?.getOrNull(index)
                item?.let {
                    @Suppress("UNCHECKED_CAST")
                    val onNavigate = payload as (LinkConfig) -> Unit
                    onNavigate(it)
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val refs = target as (String?, Int, GalleryMediaList, Any?) -> Unit
                val productState = payload as ProductState
                // Passes the product id, the tapped position, the product images wrapped in a new
                // GalleryMediaList, and null as the last argument.
                refs.invoke(
                    productState.id,
                    index,
                    GalleryMediaList(productState.imagesList),
                    null
                )
            }
            6 -> {
                val buttonBar = target as VSlidingButtonBar
                buttonBar.links?.getOrNull(index)?.let {
                    @Suppress("UNCHECKED_CAST")
                    val onNavigate = payload as (LinkConfig) -> Unit
                    onNavigate(it)
                }
            }
            7 -> {
                val buttonStack = target as VStackImage
                val item = buttonStack.links?.getOrNull(index)
                item?.let {
                    @Suppress("UNCHECKED_CAST")
                    val onNavigate = payload as (LinkConfig) -> Unit
                    onNavigate(it)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val items = target as List<ColoredSquareGridItem>
                // A grid item without an onClickListener does nothing, and payload must be the
                // clicked View.
                items[index].onClickListener?.onClick(payload as View)
            }
        }
        return Unit
    }
}
