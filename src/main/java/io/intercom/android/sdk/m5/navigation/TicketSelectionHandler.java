/*
 * Reuses two untyped capture slots for two unrelated callbacks. With kind 0 they hold a nav
 * controller and a conversation view model for the create-ticket click from a conversation;
 * otherwise they hold a lifecycle owner and paging items for the tickets lifecycle effect. The
 * casts happen on invoke, so a mismatch between kind and the stored values shows up only then, as
 * ClassCastException.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.NavHostController;

import androidx.paging.compose.LazyPagingItems;

import androidx.lifecycle.LifecycleOwner;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.conversation.ConversationViewModel;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.DisposableEffectScope;

// Two-capture lambda; kind decides how the captured values are interpreted.
public final class TicketSelectionHandler implements Function1 {
    public final int kind;
    /**
     * Stored as Object; its real type depends on kind, a nav controller for 0 and a lifecycle
     * owner otherwise.
     */
    public final Object first;
    public final Object second;

    public TicketSelectionHandler(int n, Object first, Object second) {
        this.kind = n;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                TicketType ticketType = (TicketType)object;
                return ConversationDestinationKt$conversationDestination$11.onCreateTicketClick((NavHostController)this.first, (ConversationViewModel)this.second, ticketType);
            }
        }
        // Any nonzero kind is treated as a disposable-effect callback and returns whatever
        // observeLifecycle returns.
        DisposableEffectScope effectScope = (DisposableEffectScope)object;
        return TicketsDestinationKt$ticketsDestination$7.observeLifecycle((LifecycleOwner)this.first, (LazyPagingItems)this.second, effectScope);
    }
}
