/*
 * Forwards a tap on a time slot cell to the owning adapter's OnTimeSlotSelectedListener, and does
 * nothing when that listener or the view model's slot is null.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.View;

import com.freshchat.consumer.sdk.attachment.TimeSlotViewModel;

class TimeSlotClickListener implements View.OnClickListener {

  final TimeSlotAdapter.TimeSlotViewHolder holder;
  final TimeSlotViewModel timeSlot;

  public TimeSlotClickListener(TimeSlotAdapter.TimeSlotViewHolder holder, TimeSlotViewModel timeSlot) {
    super();
    this.holder = holder;
    this.timeSlot = timeSlot;
  }

  @Override
  public void onClick(View view) {
    // The listener is looked up through the holder's adapter at click time instead of being stored
    // here.
    if (TimeSlotAdapter.getListener(this.holder.getAdapter()) != null && this.timeSlot.getTimeSlot() != null) {
      (TimeSlotAdapter.getListener(this.holder.getAdapter())).onTimeSlotSelected(this.timeSlot.getTimeSlot());
    }

  }

}
