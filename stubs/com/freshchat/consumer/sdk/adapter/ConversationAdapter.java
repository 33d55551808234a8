// Stands in for Freshchat's conversation list adapter (the SDK is not served; the conversation
// itself comes from the service): the context, the conversation's participants and the reply
// chips' listeners that the adapter's click listeners read. Only the members they call.
package com.freshchat.consumer.sdk.adapter;

import android.content.Context;

import com.freshchat.consumer.sdk.beans.Participant;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.MultiSelectCheckedButtonFragment;
import com.freshchat.consumer.sdk.ui.FlowLayout;
import com.freshchat.consumer.sdk.ui2.MultiSelectManager;

import java.util.ArrayList;
import java.util.List;

public class ConversationAdapter {
    public static final String TAG = "FRESHCHAT";

    /** Told of a single-select reply chip's choice. */
    public interface SingleSelectListener {
        void onButtonSelected(FlowLayout layout, String value, MessageFragment fragment);
    }

    /** Told when a multi-select reply's choices change. */
    public interface MultiSelectListener {
        void onSelectionChanged(FlowLayout layout);
    }

    private final Context context;
    private final List<Participant> participants = new ArrayList<>();
    private SingleSelectListener singleSelectListener;
    private MultiSelectListener multiSelectListener;

    public ConversationAdapter(Context context) {
        this.context = context;
    }

    public static Context getContext(ConversationAdapter adapter) {
        return adapter.context;
    }

    /** The conversation's participant with the alias, or null. */
    public static Participant findParticipant(ConversationAdapter adapter, String alias) {
        for (Participant participant : adapter.participants) {
            if (alias != null && alias.equals(participant.getAlias())) {
                return participant;
            }
        }
        return null;
    }

    public static SingleSelectListener getSingleSelectListener(ConversationAdapter adapter) {
        return adapter.singleSelectListener;
    }

    public static MultiSelectListener getMultiSelectListener(ConversationAdapter adapter) {
        return adapter.multiSelectListener;
    }

    /** Drops a multi-select reply's choice from the current selection. */
    public static void deselectFragment(ConversationAdapter adapter, MultiSelectCheckedButtonFragment fragment) {
        MultiSelectManager.getInstance().getSelectedFragments().remove(fragment);
    }
}
