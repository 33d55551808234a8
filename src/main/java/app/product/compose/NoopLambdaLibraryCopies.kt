package app.product.compose

// A copy of a library internal that the minifier merged into NoopLambda's dispatch: Intercom's
// survey answer factory (case 17). Nothing in the project constructs this case; it reaches the
// library's non-public parts, so this file stays out of the build. The branch is kept as it stood
// in `NoopLambda.invoke`'s `when`.

import io.intercom.android.sdk.survey.ui.models.Answer

internal fun noopLambdaLibraryCase17(p1: Any?): Any? = Answer.MultipleAnswer.a(p1 as String)
