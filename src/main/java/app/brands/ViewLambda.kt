package app.brands

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.dorravex.ui.views.BasketToolbarButtonView
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView
import io.channel.com.bumptech.glide.d_2
import io.intercom.android.sdk.ui.common.TransitionsKt
import kotlin.Unit
import S.w_2
import S.b_2

// kind selects which body runs; value is the captured argument
class ViewLambda(
    val value: Int,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The cast on p1 in each branch throws ClassCastException when the caller passes the wrong
     * type for this kind.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 ->
                {
                    p1 as BasketToolbarButtonView
                    p1.setBasketCount(value)
                    return Unit
                }
            1 ->
                {
                    return TextMessageView.a(value, p1 as View)
                }
            2 ->
                {
                    p1 as Int
                    return TransitionsKt.a(value, p1)
                }
            3 ->
                {
                    p1 as Int
                    // Always throws; the index reported is value, while the p1 argument is only
                    // cast and then unused.
                    throw IndexOutOfBoundsException(
                        "Collection doesn't contain element at index $value.",
                    )
                }
            4 ->
                {
                    p1 as Context
                    // The container takes value as its view id, so each value should be unique
                    // within the hosting layout.
                    return FragmentContainerView(p1).apply { this.id = value }
                }
            else -> {
                p1 as w_2
                val span = d_2.d(value)
                return b_2(span)
            }
        }
    }
}
