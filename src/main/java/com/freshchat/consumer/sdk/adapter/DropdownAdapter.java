/*
 * Drives a dropdown list of chat reply options, binding each MessageFragment to a row with a label
 * and a checkbox. Quick-reply buttons act as single-select rows or as checkable rows, depending on
 * dropdownType, and their bulk selection lives in this adapter's own two selection lists.
 * Multi-select buttons keep their selection in the shared MultiSelectManager singleton instead.
 * Row clicks and checkbox changes go to listener objects built with this adapter. Select-all
 * toggles report through DropdownSelectionListener, and the sortAndSubmit methods order the chosen
 * options and pass them, with listId, to the submit listeners.
 */
package com.freshchat.consumer.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.QuickReplyOptions.DropdownType;
import com.freshchat.consumer.sdk.beans.QuickReplyOptions.QuickReplyMessageType;
import com.freshchat.consumer.sdk.beans.fragment.CallbackButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.MultiSelectCheckedButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.QuickReplyButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.SectionKey;
import com.freshchat.consumer.sdk.attachment.QuickReplyTextFormatter;
import com.freshchat.consumer.sdk.ui2.MultiSelectManager;
import com.freshchat.consumer.sdk.ui2.ViewUtils;
import com.freshchat.consumer.sdk.util.CollectionUtils;
import com.freshchat.consumer.sdk.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DropdownAdapter extends RecyclerView.Adapter<DropdownAdapter.DropdownViewHolder> {

    /**
     * Package-visible; updated by the two toggle-all methods.
     */
    boolean allSelected = false;
    /**
     * Shared by all rows: bindItem resets it to the default item style, applyStyle may switch it,
     * and the end of bindItem applies whatever it holds to that row's text, so it only has meaning
     * during a single bind.
     */
    int selectedTextStyle = 0;
    private List<MessageFragment> fragments;
    private final QuickReplySelectionListener listener;
    private final DropdownSelectionListener dropdownListener;
    private final QuickRepliesSubmitListener quickReplySubmitListener;
    private final MultiSelectSubmitListener multiSelectSubmitListener;
    private final LayoutInflater inflater;
    private final long listId;
    private final Context context;
    public final DropdownType dropdownType;
    public final QuickReplyMessageType messageType;
    /**
     * Mirrors selectedQuickReplies as MessageFragment so it can be handed to onSelectionChanged;
     * toggleAllQuickReplies fills and clears both lists together.
     */
    private final List<MessageFragment> selectedFragments = new ArrayList<>();
    private final List<QuickReplyButtonFragment> selectedQuickReplies = new ArrayList<>();

    public DropdownAdapter(@NonNull final Context context, @NonNull final List<MessageFragment> fragments,
                           @NonNull final QuickReplySelectionListener listener, final long listId,
                           @NonNull final DropdownType dropdownType,
                           @NonNull final DropdownSelectionListener dropdownListener,
                           @NonNull final QuickRepliesSubmitListener quickReplySubmitListener,
                           @NonNull final MultiSelectSubmitListener multiSelectSubmitListener,
                           @NonNull final QuickReplyMessageType messageType) {
        this.fragments = fragments;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        this.listId = listId;
        this.context = context;
        this.dropdownType = dropdownType;
        this.dropdownListener = dropdownListener;
        this.quickReplySubmitListener = quickReplySubmitListener;
        this.multiSelectSubmitListener = multiSelectSubmitListener;
        this.messageType = messageType;
    }

    /**
     * Static accessors give code that holds an adapter reference, like the listeners bindItem
     * creates with this, access to its private fields.
     */
    public static long getListId(DropdownAdapter adapter) {
        return adapter.listId;
    }

    public static void toggleItemSelection(DropdownAdapter adapter, DropdownViewHolder holder, CheckBox checkBox) {
        adapter.toggleSelection(holder, checkBox);
    }

    public static QuickReplySelectionListener getListener(DropdownAdapter adapter) {
        return adapter.listener;
    }

    public static List<QuickReplyButtonFragment> getSelectedQuickReplies(DropdownAdapter adapter) {
        return adapter.selectedQuickReplies;
    }

    public static List<MessageFragment> getSelectedFragments(DropdownAdapter adapter) {
        return adapter.selectedFragments;
    }

    public static DropdownSelectionListener getDropdownListener(DropdownAdapter adapter) {
        return adapter.dropdownListener;
    }

    @NonNull
    @Override
    public DropdownViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = inflater.inflate(R.layout.freshchat_listitem_dropdown, parent, false);
        return new DropdownViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DropdownViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    /**
     * Resets the shared text style first, then styles the row by fragment kind; in an empty list
     * getFragment yields null, which matches neither branch, so the row only gets the default text
     * appearance.
     */
    public void bindItem(@NonNull DropdownViewHolder holder, final int position) {
        final TextView itemText = holder.getTextView();
        selectedTextStyle = R.attr.freshchatDropDownItemTextStyle;
        final CheckBox checkbox = holder.getCheckBox();
        MessageFragment fragment = getFragment(position);
        // Detaching the old listener before any programmatic setChecked keeps a recycled row's
        // previous listener from firing for a fragment the row no longer shows.
        checkbox.setOnCheckedChangeListener(null);
        if (fragment instanceof QuickReplyButtonFragment) {
            final QuickReplyButtonFragment button = (QuickReplyButtonFragment) fragment;
            final QuickReplyTextFormatter formatter = new QuickReplyTextFormatter(context);
            formatter.setQuickReply(button);
            // After formatText the label is flattened to one line: newlines become spaces and
            // outer whitespace is trimmed, so " Yes\nplease " shows as "Yes please".
            String Label = StringUtils.formatText(formatter.getText()).toString();
            Label = Label.replace("\n", " ");
            Label = Label.trim();
            itemText.setText(Label);
            // Single-select rows hide the checkbox and react to clicks on the whole row; other
            // dropdown types keep the checkbox and wire both the checkbox and the row.
            if (dropdownType == DropdownType.SINGLE_SELECT) {
                ViewUtils.hideView(checkbox);
                holder.getItemLayout().setOnClickListener(new DropdownSingleSelectClickListener(this, fragment));
            } else {
                // A fragment already marked selected shows checked with the selected style;
                // otherwise a checkbox still checked from a recycled row is unchecked and given
                // the default style, and an unchecked one is left alone.
                if (button.isSelected()) {
                    applyStyle(checkbox, holder, R.attr.freshchatDropDownSelectedItemTextStyle, true);
                } else {
                    if (checkbox.isChecked()) {
                        applyStyle(checkbox, holder, selectedTextStyle, false);
                    }
                }
                checkbox.setOnCheckedChangeListener(new DropdownCheckChangeListener(this, fragment, holder));
                holder.getItemLayout().setOnClickListener(new DropdownItemClickListener(this, holder, checkbox));
            }
        } else if (fragment instanceof MultiSelectCheckedButtonFragment) {
            final MultiSelectCheckedButtonFragment button = (MultiSelectCheckedButtonFragment) fragment;
            final List<MessageFragment> fragments = button.getFragmentsForSection(SectionKey.BUTTON_CALLBACK);
            if (CollectionUtils.isNotEmpty(fragments)) {
                // Each non-empty callback label overwrites the text, so the last non-empty one is
                // what the row shows; if none qualifies, the text view keeps whatever it showed
                // before.
                for (MessageFragment msgFrag : fragments) {
                    if (msgFrag instanceof CallbackButtonFragment) {
                        CallbackButtonFragment callback = (CallbackButtonFragment) msgFrag;
                        String Label = callback.getLabel();
                        if (StringUtils.isEmpty(Label)) {
                            continue;
                        }
                        Label = StringUtils.formatText(Label).toString();
                        Label = Label.replace("\n", " ");
                        Label = Label.trim();
                        itemText.setText(Label);
                    }
                }
            }
            if (button.isSelected()) {
                applyStyle(checkbox, holder, R.attr.freshchatDropDownSelectedItemTextStyle, true);
            } else {
                if (checkbox.isChecked()) {
                    applyStyle(checkbox, holder, R.attr.freshchatDropDownItemTextStyle, false);
                }
            }
            checkbox.setOnCheckedChangeListener(new MultiSelectCheckChangeListener(this, fragment, holder));
            holder.getItemLayout().setOnClickListener(new MultiSelectItemClickListener(this,
                    holder, checkbox));
        }
        // Runs last so it picks up any style applyStyle chose above.
        if (null != itemText) {
            ViewUtils.setTextAppearanceCompat(context, itemText, selectedTextStyle);
        }
    }

    public void setFragments(@NonNull final List<MessageFragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    private MessageFragment getFragment(int position) {
        return CollectionUtils.isEmpty(fragments) ? null : fragments.get(position);
    }

    /**
     * Keeps the checkbox, the row's selected state and the pending text style in step; it changes
     * neither the fragment nor any selection list.
     */
    private void applyStyle(@NonNull final CheckBox checkBox, @NonNull final DropdownViewHolder holder,
                            int styleID, boolean isChecked) {
        checkBox.setChecked(isChecked);
        holder.itemLayout.setSelected(isChecked);
        selectedTextStyle = styleID;
    }

    /**
     * Selects only when both the row and the checkbox are unselected; any other combination,
     * including a mismatch between them, ends with both cleared.
     */
    private void toggleSelection(@NonNull final DropdownViewHolder holder, @NonNull final CheckBox checkbox) {
        if (!holder.getItemLayout().isSelected() && !checkbox.isChecked()) {
            checkbox.setChecked(true);
            holder.getItemLayout().setSelected(true);
        } else {
            checkbox.setChecked(false);
            holder.getItemLayout().setSelected(false);
        }
    }

    /**
     * Branches on how many quick replies are selected. With none, every fragment goes into both
     * lists, is reported with selectAll true, and the lists stay filled. With all of them, for
     * example 3 of 3, it reports the full list with selectAll false; with some, for example 1 of
     * 3, it reports the current selection. Both of those cases then empty the lists, so a second
     * call after a select-all deselects.
     */
    public void toggleAllQuickReplies() {
        if (selectedQuickReplies.size() == 0) {
            selectedFragments.clear();
            for (MessageFragment fragment : fragments) {
                // Casts every fragment, so this path needs a list made only of
                // QuickReplyButtonFragment.
                selectedQuickReplies.add((QuickReplyButtonFragment) fragment);
            }
            selectedFragments.addAll(fragments);
            allSelected = true;
            dropdownListener.onSelectionChanged(fragments, null, true, false);
            return;
        } else if (selectedQuickReplies.size() == fragments.size()) {
            allSelected = true;
            dropdownListener.onSelectionChanged(fragments, null, false, false);
        } else {
            allSelected = false;
            // The listener receives the live selectedFragments list, which is cleared right after
            // this call returns; anything it keeps must be copied first.
            dropdownListener.onSelectionChanged(selectedFragments, null, false, false);
        }
        selectedQuickReplies.clear();
        selectedFragments.clear();
    }

    /**
     * When MultiSelectManager holds no selection, adds every non-null fragment to it and reports
     * selectAll; otherwise reports deselectAll, and this method itself leaves the manager's
     * contents as they are.
     */
    public void toggleAllMultiSelect() {
        if (MultiSelectManager.getInstance().getSelectedFragments().size() == 0) {
            for (MessageFragment fragment : fragments) {
                if (null != fragment) {
                    MultiSelectManager.getInstance().addSelectedFragment((MultiSelectCheckedButtonFragment) fragment);
                }
            }
            allSelected = true;
            dropdownListener.onMultiSelectionChanged(MultiSelectManager.getInstance().getSelectedFragments(), null, true, false,
                    false);
        } else {
            allSelected = false;
            dropdownListener.onMultiSelectionChanged(MultiSelectManager.getInstance().getSelectedFragments(), null, false, true,
                    false);
        }
    }

    /**
     * Orders the chosen quick replies with QuickReplyComparator before submitting, so the listener
     * gets them in that order together with listId.
     */
    public void sortAndSubmitQuickReplies() {
        Collections.sort(selectedQuickReplies, new QuickReplyComparator(this));
        quickReplySubmitListener.onQuickRepliesSubmitted(selectedQuickReplies, listId);
    }

    /**
     * Sorts the list MultiSelectManager returns and then fetches it again for the submit call;
     * both calls must refer to the same list for the sorted order to reach the listener.
     */
    public void sortAndSubmitMultiSelect() {
        Collections.sort(MultiSelectManager.getInstance().getSelectedFragments(), new MultiSelectComparator(this));
        multiSelectSubmitListener.onMultiSelectSubmitted(MultiSelectManager.getInstance().getSelectedFragments(), listId);
    }


    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(fragments);
    }

    /**
     * Caches the text view, checkbox and item layout of a dropdown row once at creation; the item
     * layout carries the selected state that toggleSelection and applyStyle set.
     */
    public class DropdownViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;
        private final CheckBox checkBox;
        private final LinearLayoutCompat itemLayout;

        public DropdownViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.drop_down_list_item_text);
            checkBox = itemView.findViewById(R.id.freshchat_selection_checkbox);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }

        private TextView getTextView() {
            return textView;
        }

        private CheckBox getCheckBox() {
            return checkBox;
        }

        static LinearLayoutCompat itemLayoutOf(DropdownViewHolder holder) {
            return holder.itemLayout;
        }

        private LinearLayoutCompat getItemLayout() {
            return itemLayout;
        }
    }

    public interface QuickReplySelectionListener {

        void onQuickReplySelected(@NonNull QuickReplyButtonFragment quickReply, long messageId);
    }

    public interface MultiSelectSubmitListener {

        void onMultiSelectSubmitted(@NonNull List<MultiSelectCheckedButtonFragment> fragments, long messageId);
    }

    public interface QuickRepliesSubmitListener {

        void onQuickRepliesSubmitted(@NonNull List<QuickReplyButtonFragment> quickReplies, long messageId);
    }

    /**
     * onSelectionChanged serves the quick-reply path and onMultiSelectionChanged the multi-select
     * path; the toggle-all calls pass a null single fragment and reset false.
     */
    public interface DropdownSelectionListener {

        void onSelectionChanged(List<MessageFragment> fragments, MessageFragment fragment, boolean selectAll,
                                boolean reset);

        void onMultiSelectionChanged(List<MultiSelectCheckedButtonFragment> fragments, MessageFragment fragment,
                                     boolean selectAll, boolean deselectAll, boolean reset);
    }
}
