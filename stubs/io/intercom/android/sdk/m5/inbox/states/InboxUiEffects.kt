// Stand-in for the inbox screen's one-shot effects of the Intercom SDK's minified build (the served artifact doesn't have these
// internals): only the members the project's Intercom files call.
package io.intercom.android.sdk.m5.inbox.states

sealed class InboxUiEffects {
    class NavigateToConversation(val conversationId: String) : InboxUiEffects()
}
