/*
 * Sealed set of one-off home-screen effects; only the conversation variant carries data, its id.
 */
package io.intercom.android.sdk.m5.home.states

sealed class HomeUiEffects {
    data object NavigateToNewConversation : HomeUiEffects()
    data object NavigateToMessages : HomeUiEffects()
    data class NavigateToConversation(val conversationId: String) : HomeUiEffects()
}
