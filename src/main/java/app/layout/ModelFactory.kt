package app.layout

import android.view.View
import com.dorravex.model.vlayout.VSlidingButtonBar
import com.dorravex.model.vlayout.VStackImage
import com.dorravex.model.vlayout.VSubModule
import com.dorravex.model.vlayout.VSubscriptionSelector
import com.dorravex.model.vlayout.VTextBox
import com.dorravex.model.vlayout.VTextBoxSource
import com.dorravex.model.vlayout.VTextBoxSourceType
import com.dorravex.model.vlayout.VVideoPlayer
import com.dorravex.model.vlayout.VennCrossStyle
import eq.d_2
import factory.ApiResult
import io.intercom.android.sdk.m5.conversation.reducers.ConversationReducer
import kotlinx.serialization.SealedClassSerializer
import n0.e0_2
import network.ElementSerializer
import app.tordanix.events.W_2

// Provides the value selected by [kind].
class ModelFactory(
    val kind: Int
) : Function0<Any> {
    /**
     * Each kind in 0..23 maps to a fixed value; any other kind, negative or above 23, falls to the
     * else branch.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> VSlidingButtonBar.childSerializer()
            1 -> VStackImage.secondChildSerializer()
            2 -> VStackImage.firstChildSerializer()
            3 -> VSubModule.childSerializer()
            4 -> VSubscriptionSelector.childSerializer()
            5 -> VTextBox.firstChildSerializer()
            6 -> VTextBox.thirdChildSerializer()
            7 -> VTextBox.fourthChildSerializer()
            8 -> VTextBox.secondChildSerializer()
            9 -> VTextBoxSource.createSerializer()
            10 -> VTextBoxSourceType.createSerializer()
            11 -> VVideoPlayer.childSerializer()
            12 -> VennCrossStyle.createSerializer()
            13 -> W_2.a
            14 -> d_2(ElementSerializer, 0)
            // A sealed serializer for ApiResult with empty subclass and serializer arrays; it is
            // built anew on every call for this kind.
            15 -> SealedClassSerializer(
                "com.dorravex.network.factory.ApiResult",
                ApiResult::class,
                emptyArray(),
                emptyArray()
            )
            // Kinds 16 and 19 to 22 all give Unit, and kind 17 gives the Int 2, so callers must
            // cast by kind.
            16 -> Unit
            17 -> 2
            18 -> {
                // A fresh view id is generated on each invoke, so repeated calls with kind 18
                // never share an id.
                val generateViewId = View.generateViewId()
                e0_2(generateViewId)
            }
            19 -> Unit
            20 -> Unit
            21 -> Unit
            22 -> Unit
            23 -> ConversationReducer.a()
            else -> ConversationReducer.b()
        }
    }
}
