package app.layout

// Copies of code the compiler plugins and libraries generated that the minifier merged into
// ModelFactory: kotlinx.serialization's cached child serializers of the layout models (kinds 0-12,
// 14) and the sealed serializer of the network result (15; its only user, app/result/LoadResult.java,
// stays out for good: LoadResult.kt is the class), and Intercom's conversation reducer (23). The
// serialization plugin generates the first ones again for the models that compile, so nothing in
// the project needs them; this file stays out of the build.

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

internal object ModelFactoryLibraryCopies {
    fun invoke(kind: Int): Any? {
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
            14 -> d_2(ElementSerializer, 0)
            // A sealed serializer for ApiResult with empty subclass and serializer arrays; it is
            // built anew on every call for this kind.
            15 -> SealedClassSerializer(
                "com.dorravex.network.factory.ApiResult",
                ApiResult::class,
                emptyArray(),
                emptyArray()
            )
            23 -> ConversationReducer.a()
            // ModelFactory's own else case.
            else -> ConversationReducer.b()
        }
    }
}
