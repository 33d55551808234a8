package app.coroutines2

// Copies of library internals that the minifier merged into FunctionReference's dispatch
// (kotlinx.coroutines' job cancellation handler, Compose's text field key input and the Android
// Compose view's focus search and listener list; Shopify Checkout Sheet Kit's dialog: progress bar,
// loading chrome and failure reload in 27, 28 and the last branch). Nothing in the project constructs these ids; they
// reach the libraries' non-public parts, so this file stays out of the build. The branches are
// kept as they stood in `FunctionReference.invoke`'s `when`.

import actions.KeyCommandAction
import android.os.Handler
import android.os.Looper
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.widget.ProgressBar
import android.widget.Toast
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.viewModelScope
import app.account.AccountDetailsFragment
import app.account.AccountDetailsState
import app.account.AccountDetailsViewModel
import app.account.ClassicAccountDetailsFragment
import app.account.Placeholder
import app.account.PrimaryDialog
import app.account.SecondaryDialog
import app.account.ToastMessage
import app.login.StartScreenItem
import app.filter.FilterGroupState
import app.filter.FilterViewModel
import app.homepage.PageViewModel
import app.homepage.ProductStateUpdateTask
import app.login.StartScreenViewModel
import app.settings4.CodeUpdateTask
import app.settings4.SettingsViewModel
import app.theme.mapping.Router
import app.ui.callbacks.LoadingRunnable
import com.dorravex.model.shared.product.ProductState
import dialogs.showInfoDialog
import errors.ErrorHandler
import focus.FocusDirection
import focus.FocusInterop
import geometry.RectConversions
import input.CommitTextCommand
import keyinput.ComposeKeyEvent
import keyinput.KeyEventTypes
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.G_2
import kotlin.jvm.internal.FunctionReferenceImpl
import model.CheckoutDefaults
import model.FailureException
import model.WebChromeHandler
import model.ZendeskWebView
import requests.Request
import selection.TextPreparedSelection
import services.RequestService
import tasks.SuspendTask
import textfield.TextFieldKeyInput

internal object FunctionReferenceLibraryCopies {
    fun invoke(kind: Int, receiver: Any?, p: Any?): Any? {
        return when (kind) {
            0 -> {
                val cause = p as Throwable?
                val _this = receiver as JobHandleNode
                _this.onCancelled(cause)
                Unit
            }

            11 -> {
                val keyEvent = (p as ComposeKeyEvent).nativeKeyEvent
                val tree = receiver as TextFieldKeyInput
                val command: CommitTextCommand?
                if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val combiner = tree.deadKeyCombiner
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // A dead key: remember the accent and wait for the next character
                        combiner.deadCharacter = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        codePoint = null
                    } else {
                        val deadCharacter = combiner.deadCharacter
                        if (deadCharacter != null) {
                            combiner.deadCharacter = null
                            // getDeadChar returns 0 when the accent cannot combine with the
                            // character. The plain character is then committed and the accent is
                            // dropped. For example, a grave accent followed by 'a' commits 'à'.
                            val combined = KeyCharacterMap.getDeadChar(deadCharacter, unicodeChar)
                            codePoint = if (combined != 0) combined else unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    // A dead key press commits nothing by itself; the accent is applied to the
                    // next character.
                    command = if (codePoint != null) {
                        CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                val selectionState = tree.preparedSelectionState
                val editable = tree.editable
                val consumed: Boolean
                if (command != null) {
                    // On a read-only field typed text is not consumed, so the event keeps
                    // propagating.
                    if (editable) {
                        tree.apply(listOf(command))
                        // The cached position was taken before the insertion and no longer matches
                        // the text.
                        selectionState.cachedPosition = null
                        consumed = true
                    } else {
                        consumed = false
                    }
                } else if (KeyEventTypes.typeOf(keyEvent) == 2) {
                    val keyCommand = tree.keyMapping.map(keyEvent)
                    // Commands that edit text run only when editable; the others run regardless.
                    if (keyCommand != null && (!keyCommand.editsText || editable)) {
                        val consumedRef = G_2(0)
                        // Starts as true; the action may change it, and its final value is what
                        // this branch returns.
                        consumedRef.a = true
                        val action = KeyCommandAction(keyCommand, tree, consumedRef, 18)
                        val layoutResult = tree.state.layoutResult
                        val value = tree.value
                        val offsetMapping = tree.offsetMapping
                        val preparedSelection = TextPreparedSelection(value, offsetMapping, layoutResult, selectionState)
                        val text = preparedSelection.text
                        action.invoke(preparedSelection)
                        // onValueChange fires only when the action actually changed the text or
                        // the selection.
                        if (preparedSelection.selection != value.selection || text != value.text) {
                            tree.onValueChange.invoke(value.copy(text, preparedSelection.selection))
                        }
                        val undoHistory = tree.undoHistory
                        if (undoHistory != null) {
                            // Requested after every mapped command, even one that changed nothing.
                            undoHistory.snapshotRequested = true
                        }
                        consumed = consumedRef.a
                    } else {
                        consumed = false
                    }
                } else {
                    consumed = false
                }
                consumed
            }

            15 -> {
                val removeListener = p as Function0<*>
                val _this = receiver as AndroidComposeView
                val listeners = _this.R0_3
                // Compared by equality, so adding the same listener twice keeps one entry.
                if (listeners.indexOf(removeListener) < 0) {
                    listeners.add(removeListener)
                }
                Unit
            }

            16 -> {
                val direction = (p as FocusDirection).value
                val root = receiver as AndroidComposeView
                var moved = false
                // Directions 7 and 8 have no Android counterpart
                if (direction != 7 && direction != 8) {
                    val androidDirection = FocusInterop.toAndroidDirection(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    // With no focused bounds the search starts from the focused view; otherwise it
                    // starts from the focused rectangle.
                    val focusedBounds = root.A()
                    val rect = if (focusedBounds != null) RectConversions.toAndroidRect(focusedBounds) else null
                    val finder = FocusFinder.getInstance()
                    val next = if (rect == null) {
                        finder.findNextFocus(root, root.findFocus(), androidDirection)
                    } else {
                        finder.findNextFocusFromRect(root, rect, androidDirection)
                    }
                    if (next != null) {
                        // Stays false when FocusFinder finds no candidate in that direction.
                        moved = FocusInterop.requestFocus(next, androidDirection, rect)
                    }
                }
                moved
            }

            27 -> {
                val isVisible = p as Boolean
                val _this = receiver as WebChromeHandler
                val mainHandler = Handler(Looper.getMainLooper())
                // LoadingRunnable always runs on the main thread, whatever thread calls this.
                mainHandler.post(LoadingRunnable(_this, isVisible, 1))
                Unit
            }

            28 -> {
                val failure = p as FailureException
                val _this = receiver as WebChromeHandler
                io.sentry.hints.i_2.o()
                (_this.callbacks.onError as Function0<*>).invoke()
                val baseUrl = _this.baseUrl
                // Multipass URLs are not reloaded after a failure
                if (!baseUrl.contains("multipass", false)) {
                    val paths = CheckoutDefaults.configuration
                    // Only a failure that needs a version check rebuilds the web view and reloads
                    // baseUrl; every other failure dismisses.
                    if (failure.isVersionCheckRequired) {
                        _this.removeWebView()
                        val context = _this.context
                        val zendeskWebView = ZendeskWebView(context)
                        zendeskWebView.setEventProcessor(_this.eventProcessor())
                        zendeskWebView.loadUrl(baseUrl)
                        _this.addViewPadding(paths.options, zendeskWebView)
                    } else {
                        _this.dismiss()
                    }
                } else {
                    _this.dismiss()
                }
                Unit
            }

            // The last branch of FunctionReference's when (every other id).
            else -> {
                val visibility = (p as Number).toInt()
                val _this = receiver as WebChromeHandler
                // The int is applied to the progress bar unchanged, so it must be a View
                // visibility constant.
                _this.findViewById<ProgressBar>(2131363699).visibility = visibility
                Unit
            }
        }
    }
}
