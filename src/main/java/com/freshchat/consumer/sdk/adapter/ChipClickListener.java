/*
 * Handles taps on a reply chip built from a message fragment. Single-select chips report the
 * chosen value to the conversation's single-select listener and hide the chip group. Multi-select
 * chips toggle their own selected state, mirror it into the fragment and the shared
 * MultiSelectManager, restyle the chip text, and notify the multi-select listener. Multi-select
 * handling only applies when the fragment is a MultiSelectCheckedButtonFragment.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.View;
import android.widget.TextView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.MultiSelectCheckedButtonFragment;
import com.freshchat.consumer.sdk.ui.FlowLayout;
import com.freshchat.consumer.sdk.ui2.MultiSelectManager;
import com.freshchat.consumer.sdk.ui2.ViewUtils;
import com.freshchat.consumer.sdk.util.ButtonTypeUtils;

class ChipClickListener implements View.OnClickListener {

    final ConversationAdapter parent;
    final ButtonTypeUtils.ButtonType selectionType;
    final FlowLayout layout;
    final String value;
    final MessageFragment fragment;
    final View view;

    public ChipClickListener(ConversationAdapter adapter, ButtonTypeUtils.ButtonType selectionType,
                             FlowLayout layout,
                             String value, MessageFragment fragment, View view) {
        this.parent = adapter;
        this.selectionType = selectionType;
        this.layout = layout;
        this.value = value;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Any button type other than the three handled cases does nothing on tap.
        switch (selectionType) {
            case SINGLE_SELECT_BUTTON:
                // The listener is optional. The chip group is hidden whether or not one is set, so
                // a single choice cannot be tapped twice.
                if (ConversationAdapter.getSingleSelectListener(parent) != null) {
                    ConversationAdapter.getSingleSelectListener(parent).onButtonSelected(layout, value, fragment);
                }
                ViewUtils.hideView(layout);
                break;
            case MULTI_SELECT_BUTTONS:
            case MULTI_SELECT_CHECKED_BUTTON:
                // For either multi-select type, a fragment of another class makes the tap a no-op,
                // with no toggle and no notification.
                if (fragment instanceof MultiSelectCheckedButtonFragment) {
                    // The view's selected flag is flipped first and then read back, so the branch
                    // below follows the new state.
                    view.setSelected(!view.isSelected());
                    if (view.isSelected()) {
                        MultiSelectManager.getInstance().addSelection((MultiSelectCheckedButtonFragment) fragment);
                        ((MultiSelectCheckedButtonFragment) fragment).setSelected(true);
                        // The selected and unselected chip styles are taken from theme attributes,
                        // so the chip's look follows the host app's theme.
                        ViewUtils.setTextAppearanceCompat(ConversationAdapter.getContext(parent), (TextView) view, R.attr.freshchatSelectedChipViewTextViewStyle);
                    } else {
                        // Deselection goes through the conversation adapter, unlike selection,
                        // which adds straight to the MultiSelectManager singleton.
                        ConversationAdapter.deselectFragment(parent, (MultiSelectCheckedButtonFragment) fragment);
                        ((MultiSelectCheckedButtonFragment) fragment).setSelected(false);
                        ViewUtils.setTextAppearanceCompat(ConversationAdapter.getContext(parent), (TextView) view, R.attr.freshchatChipViewTextViewStyle);
                    }
                    // Listeners get the whole chip layout rather than the single chip, so they can
                    // read the full selection again after every toggle.
                    if (ConversationAdapter.getMultiSelectListener(parent) != null) {
                        ConversationAdapter.getMultiSelectListener(parent).onSelectionChanged(layout);
                    }
                }
                break;
        }
    }
}
