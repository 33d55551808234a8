/*
 * Maps a click kind and two untyped arguments onto one Intercom SDK handler each, casting the
 * arguments to that handler's parameter types and returning whatever it returns. The caller has to
 * pair each kind with arguments of the matching types and order. Kinds outside 9 to 17, such as 0
 * or 18, fall to the else branch and yield Unit without touching either argument.
 */
package app.loyalty.tiers

import android.content.Context
import io.intercom.android.sdk.blocks.ConversationRatingCard
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt
import io.intercom.android.sdk.models.CountryAreaCode
import io.intercom.android.sdk.models.PoweredBy
import io.intercom.android.sdk.survey.model.SurveyData
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiQuestionKt
import io.intercom.android.sdk.ui.coil.PdfDecoder
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt

// Intercom's click handlers that the minifier merged into ClickCallback (kinds 9 to 17): they
// call the SDK's compiled internals by their minified names, so this file stays out of the build.
internal fun intercomClickCase(kind: Int, first: Any?, second: Any?): Any? = when (kind) {
        // Each cast runs before the call, so a null or mistyped first or second argument throws at
        // the cast and the handler never runs.
        9  -> ConversationRatingCard.a(first as ConversationRatingCard, second as Context)
        // Because generic types are erased, a cast to a function type only checks that the value
        // is a one-argument function. Its parameter and return types are not checked.
        10 -> ArticleResultRowComponentKt.a(first as (Any?) -> Unit, second as ArticleSearchResultRow.ArticleResultRow)
        11 -> ArticleRowComponentKt.c(first as (Any?) -> Unit, second as CollectionDetailsRow.ArticleRow)
        12 -> CollectionRowComponentKt.a(first as (Any?) -> Unit, second as CollectionRowData)
        13 -> HomeScreenKt.b(first as PoweredBy, second as Context)
        14 -> EmojiQuestionKt.b(first as (Any?) -> Unit, second as SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.EmojiRatingOption)
        15 -> PdfDecoder.a(first as PdfDecoder, second as kotlin.jvm.internal.G_2)
        // Here first must be a function that takes no arguments, so a one-argument click callback
        // of the kind used in 10 to 12 would fail this cast.
        16 -> MediaPickerButtonKt.c(first as () -> Unit, second as f.j_2)
        17 -> TextAttributeCollectorKt.c(first as AttributeData, second as CountryAreaCode)
    else -> Unit
}
