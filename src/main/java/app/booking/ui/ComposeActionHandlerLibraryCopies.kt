package app.booking.ui

// Copies of Intercom's Compose callbacks that the minifier merged into ComposeActionHandler (the
// help center collection details, home content, conversation destination, multiple-choice survey
// question and text attribute collector screens). Nothing in the project constructs these kinds;
// they reach the SDK's minified internals, so this file stays out of the build. The branches are
// kept as they stood in `ComposeActionHandler.invoke`'s `when`.

import androidx.compose.runtime.MutableState
import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt
import io.intercom.android.sdk.m5.home.data.SpaceItemType
import io.intercom.android.sdk.m5.home.ui.HomeContentScreenKt
import io.intercom.android.sdk.m5.navigation.ConversationDestinationKt
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt
import android.content.Context

internal object ComposeActionHandlerLibraryCopies {
    fun invoke(kind: Int, first: Any?, second: Any?, third: Any?, arg: Any?): Any? {
        return when (kind) {
            23 -> return HelpCenterCollectionDetailsScreenKt.c(second as MutableState<Any?>, first as Function1<*, *>, third as Function1<*, *>, arg as R.t_2)
            27 -> return TextAttributeCollectorKt.g(second as AttributeData, first as MutableState<Any?>, third as MutableState<Any?>, arg as String)
            24 -> return HomeContentScreenKt.g(second as Function0<*>, first as Function0<*>, third as Function0<*>, arg as SpaceItemType)
            26 -> return MultipleChoiceQuestionKt.a(second as Answer, first as Function1<*, *>, third as String, arg as String)
            25 -> return ConversationDestinationKt.b(second as androidx.lifecycle.B_2, first as ConversationViewModel, third as Context, arg as n0.F_2)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
