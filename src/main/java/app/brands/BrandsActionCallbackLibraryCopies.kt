package app.brands

// Copies of library internals that the minifier merged into BrandsActionCallback's dispatch (the
// chat SDK's survey question and media picker callbacks). Nothing in the project builds these
// kinds; they reach the SDK's non-public parts, so this file stays out of the build. The branches
// are kept as they stood in `BrandsActionCallback.invoke`'s `when`.

import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt
import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt

internal fun BrandsActionCallback.libraryCase(value: Any?): Any? = when (kind) {
        // Kinds 15 to 18 return whatever the helper returns instead of Unit.
        15 -> SingleChoiceQuestionKt.b(value as String, action)
        16 -> LongTextQuestionKt.e(value as String, action)
        17 -> ShortTextQuestionKt.g(value as String, action)
        else -> MediaPickerButtonKt.f(value as List<*>, action)
}
