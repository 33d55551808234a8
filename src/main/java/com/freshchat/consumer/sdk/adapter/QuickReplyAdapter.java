/*
 * Shows quick-reply options as a list of buttons, one per fragment, and passes the full label of
 * the tapped option to a QuickReplyListener through a click listener built with this adapter.
 */
package com.freshchat.consumer.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.QuickReplyButtonFragment;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.List;

public class QuickReplyAdapter extends RecyclerView.Adapter<QuickReplyAdapter.QuickReplyViewHolder> {

    private final Context context;
    private final List<MessageFragment> fragments;
    private final QuickReplyListener listener;

    public QuickReplyAdapter(@NonNull final Context context, @NonNull final List<MessageFragment> fragments,
                             @NonNull final QuickReplyListener listener) {
        this.fragments = fragments;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Static accessor for code that holds the adapter, such as the QuickReplyClickListener created
     * in bindButton.
     */
    public static QuickReplyListener getListener(QuickReplyAdapter adapter) {
        return adapter.listener;
    }

    @NonNull
    @Override
    public QuickReplyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.freshchat_quick_actions_button, parent, false);
        return new QuickReplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final QuickReplyViewHolder holder, final int position) {
        bindButton(holder, position);
    }

    /**
     * Fragments that are not QuickReplyButtonFragment get a row with no text and no click handler.
     */
    public void bindButton(@NonNull QuickReplyViewHolder holder, int position) {
        Button button = holder.getButton();

        // With an empty list nothing is bound, which matches getItemCount returning 0 so that no
        // rows exist.
        if (CollectionUtils.isNotEmpty(fragments)) {
            MessageFragment currentButton = fragments.get(position);
            if (currentButton instanceof QuickReplyButtonFragment) {
                String label = ((QuickReplyButtonFragment) currentButton).getLabel();
                // Labels longer than 30 characters are cut to their first 30 plus an ellipsis, so
                // a 35-character label shows as 33 characters; the click listener still gets the
                // full label.
                if (label.length() > 30) {
                    button.setText(label.substring(0, 30) + "...");
                } else {
                    button.setText(label);
                }
                holder.getParentView().setOnClickListener(new QuickReplyClickListener(this, label));
            } else {
                // Rows are recycled, so the text and click handler a previous bind may have left
                // must be cleared here.
                button.setText(null);
                holder.getParentView().setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isNotEmpty(fragments) ? fragments.size() : 0;
    }

    /**
     * Looks up the button and its FrameLayout parent once per created row; clicks are handled on
     * the parent, not on the button.
     */
    public class QuickReplyViewHolder extends RecyclerView.ViewHolder {

        private final Button button;
        private final FrameLayout parentView;

        public QuickReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            parentView = itemView.findViewById(R.id.freshchat_quick_action_button_parent_view);
            button = itemView.findViewById(R.id.freshchat_quick_action_button);
        }

        private Button getButton() {
            return button;
        }

        private FrameLayout getParentView() {
            return parentView;
        }
    }

    /**
     * Receives the untruncated label of the tapped option.
     */
    public interface QuickReplyListener {

        void onQuickReplyClicked(@NonNull String label);
    }
}
