/*
 * Backs a grid of time slot cells, where each cell is a single TextView inflated once and then
 * reused through the view tag. Each cell is bound with a TimeSlotViewModel built from the slot at
 * its position. Binding also attaches a TimeSlotClickListener, which reaches this adapter's
 * listener through the holder's getAdapter and the static getListener. Item ids are simply the
 * positions.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.attachment.TimeSlotViewModel;
import com.freshchat.consumer.sdk.beans.CalendarDay;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.List;

/**
 * Responsible for showing gridView of time slots
 */
public class TimeSlotAdapter extends BaseAdapter {

  private final List<CalendarDay.TimeSlot> items;
  private final OnTimeSlotSelectedListener listener;

  public interface OnTimeSlotSelectedListener {

    void onTimeSlotSelected(@NonNull CalendarDay.TimeSlot timeSlot);
  }

  public TimeSlotAdapter(@NonNull List<CalendarDay.TimeSlot> items,
      @NonNull OnTimeSlotSelectedListener listener) {
    this.items = items;
    this.listener = listener;
  }

  /**
   * Gives the time slot listener of the given adapter to its click listeners
   */
  public static OnTimeSlotSelectedListener getListener(TimeSlotAdapter adapter) {
    return adapter.listener;
  }

  @Override
  public int getCount() {
    return CollectionUtils.size(items);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    TimeSlotViewHolder viewHolder;
    // A new cell is inflated and tagged with its holder; a recycled cell reuses the holder stored
    // in its tag, avoiding another inflation.
    if (view == null) {
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
      view = layoutInflater.inflate(R.layout.freshchat_calendar_timeslot_view, parent, false);
      viewHolder = new TimeSlotViewHolder(view);
      view.setTag(viewHolder);
    } else {
      viewHolder = (TimeSlotViewHolder) view.getTag();
    }
    CalendarDay.TimeSlot slot = getItem(position);
    // When no slot exists (an empty list) the cell is returned without binding.
    if (viewHolder != null && slot != null) {
      TimeSlotViewModel viewModel = new TimeSlotViewModel(parent.getContext());
      viewModel.setTimeSlot(slot);
      viewHolder.bind(viewModel);
    }
    return view;
  }

  @Override
  public CalendarDay.TimeSlot getItem(int position) {
    // Returns null for an empty list; otherwise List.get throws for an out-of-range position.
    return CollectionUtils.isEmpty(items) ? null : items.get(position);
  }

  public class TimeSlotViewHolder {

    private final TextView textView;

    private TimeSlotViewHolder(View convertView) {
      // The inflated cell's root is cast to TextView, so the time slot layout must be a bare
      // TextView.
      this.textView = (TextView) convertView;
    }

    /**
     * Adapter that owns this holder
     */
    TimeSlotAdapter getAdapter() {
      return TimeSlotAdapter.this;
    }

    private void bind(@NonNull TimeSlotViewModel viewModel) {
      textView.setText(viewModel.getText());
      // A new click listener replaces the previous one on every bind, so a reused cell reports its
      // current slot.
      textView.setOnClickListener(new TimeSlotClickListener(this, viewModel));
    }
  }
}
