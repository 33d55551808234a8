package com.dorravex.model.shared

// Copies of library internals that the minifier merged into IndexedFunction (Intercom's error
// string extractor, its kotlinx.serialization converter factory, conversation refresh, text field
// saver and survey blocks' callbacks, over a minified Gson type). Nothing in the project constructs
// IndexedFunction with these indexes; they reach the libraries' non-public parts, so this file
// stays out of the build. The branches are kept as they stood in `IndexedFunction.invoke`'s `when`.

import androidx.compose.ui.text.TextLayoutResult
import com.google.gson.s
import io.intercom.android.sdk.api.ErrorStringExtractorKt
import io.intercom.android.sdk.api.KotlinXConvertorFactory
import io.intercom.android.sdk.m5.conversation.usecase.RefreshConversationUseCase
import io.intercom.android.sdk.m5.utils.TextFieldSaver
import io.intercom.android.sdk.models.Conversation
import io.intercom.android.sdk.survey.block.BlockViewKt
import io.intercom.android.sdk.survey.block.CodeBlockKt
import io.intercom.android.sdk.survey.block.TextBlockKt
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt
import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import kotlinx.serialization.json.JsonBuilder

internal fun indexedFunctionLibraryCases(index: Int, o: Any?): Any? = when (index) {
        20 -> ErrorStringExtractorKt.a(o as s)
        21 -> KotlinXConvertorFactory.a(o as JsonBuilder)
        22 -> RefreshConversationUseCase.b(o as Conversation)
        23 -> RefreshConversationUseCase.a(o as String)
        24 -> TextFieldSaver.a(o as List<String?>)
        25 -> BlockViewKt.c(o as TextLayoutResult)
        26 -> CodeBlockKt.b(o as TextLayoutResult)
        27 -> TextBlockKt.e(o as TextLayoutResult)
        28 -> QuestionComponentKt.c(o as AnswerClickData)
        else -> SurveyComponentKt.l(o as String)
}
