/*
 * Reacts to a dropdown row's check box being toggled, keeping the selection lists held by
 * DropdownAdapter in step and telling its dropdown listener. Checking adds the fragment to both
 * the selected quick replies and the selected fragments, marks the row layout selected and reports
 * with flags true and false. Unchecking clears the row's selected state, removes matching entries
 * from both lists and reports with flags false and true. All state is reached through
 * DropdownAdapter's static accessors.
 */
package com.freshchat.consumer.sdk.adapter;

import android.widget.CompoundButton;

import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.QuickReplyButtonFragment;

class DropdownCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

  final DropdownAdapter adapter;
  final MessageFragment quickReplyButtonFragment;
  final DropdownAdapter.DropdownViewHolder viewHolder;

  public DropdownCheckChangeListener(DropdownAdapter adapter, MessageFragment quickReplyButtonFragment, DropdownAdapter.DropdownViewHolder viewHolder) {
    super();
    this.adapter = adapter;
    this.quickReplyButtonFragment = quickReplyButtonFragment;
    this.viewHolder = viewHolder;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    if (isChecked) {

      // The cast throws if the fragment is not a QuickReplyButtonFragment.
      DropdownAdapter.getSelectedQuickReplies(adapter).add((QuickReplyButtonFragment) this.quickReplyButtonFragment);
      DropdownAdapter.getSelectedFragments(adapter).add(this.quickReplyButtonFragment);
      (DropdownAdapter.DropdownViewHolder.itemLayoutOf(this.viewHolder)).setSelected(true);
      // The listener receives the adapter's selected-fragment list itself, after it has been
      // updated.
      DropdownAdapter.getDropdownListener(adapter).onSelectionChanged(

          DropdownAdapter.getSelectedFragments(adapter),
          this.quickReplyButtonFragment,
              true,
              false
      );
    } else {
      (DropdownAdapter.DropdownViewHolder.itemLayoutOf(this.viewHolder)).setSelected(false);

      // Entries are matched with equals against this row's fragment and removed by value.
      for(int i = 0; i < DropdownAdapter.getSelectedQuickReplies(adapter).size(); ++i) {

        if ((DropdownAdapter.getSelectedQuickReplies(adapter).get(i)).equals(this.quickReplyButtonFragment)) {

          DropdownAdapter.getSelectedQuickReplies(adapter).remove(
              DropdownAdapter.getSelectedQuickReplies(adapter).get(
                  i
              )
          );
        }
      }

      // List.remove(Object) drops only the first equal entry.
      DropdownAdapter.getSelectedFragments(adapter).remove(this.quickReplyButtonFragment);
      DropdownAdapter.getDropdownListener(adapter).onSelectionChanged(
          DropdownAdapter.getSelectedFragments(adapter),
          this.quickReplyButtonFragment,
              false,
              true
      );
    }

  }

}
