package app.data.loaders

// Copies of library code that the minifier merged into MultiActionHandler's dispatch: Intercom's
// message composer send action (kind 4). Nothing in the project constructs this kind; it reaches
// the SDK's non-public parts, so this file stays out of the build. The branch is kept as it stood
// in `MultiActionHandler.invoke`'s `when`.

import androidx.compose.runtime.MutableState
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt
import io.intercom.android.sdk.m5.conversation.ui.components.composer.SpeechRecognizerState

            4 -> {
                val state = p1 as p1.x_2
                val sendHandler = third as kotlin.jvm.functions.Function2<Any?, Any?, Any?>
                val textState = fourth as MutableState<String?>
                return MessageComposerKt.l(
                    first as kotlin.jvm.functions.Function0<kotlin.Unit?>,
                    second as SpeechRecognizerState,
                    sendHandler,
                    textState,
                    fifth as MutableState<Boolean>,
                    state
                )
            }

