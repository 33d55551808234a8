/*
 * Two-argument lambda with no captured state; it casts its arguments to a String and a Boolean and
 * passes them to the ticket-detail conversation click handler.
 */
package io.intercom.android.sdk.m5.navigation;

import kotlin.jvm.functions.Function2;

public final class TicketDetailCallback implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        return TicketDetailDestinationKt.onConversationClick((String)object, (Boolean)object2);
    }
}
