/*
 * Lays out calendar slots as a flat list of two row kinds, day headers and part-of-day rows, where
 * each CalendarItem carries its own view type. onCreateViewHolder chooses the layout from that
 * type; binding wraps the item in a PartOfDayViewModel, so headers show its label and part-of-day
 * rows show a label above a grid of time slots. Each grid gets a new TimeSlotAdapter that forwards
 * picks to the shared listener, with the column count taken from setColumnCount. As a
 * StickyHeaderAdapter it also finds the header above a row and binds a header view on demand.
 * Items are Parcelable and write the view type first, so each subclass's parcel constructor reads
 * its fields back in the same order.
 */
package com.freshchat.consumer.sdk.adapter;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.attachment.PartOfDayViewModel;
import com.freshchat.consumer.sdk.beans.CalendarDay;
import com.freshchat.consumer.sdk.ui.NonScrollableGridView;
import com.freshchat.consumer.sdk.ui.StickyHeaderAdapter;
import com.freshchat.consumer.sdk.util.CollectionUtils;
import com.freshchat.consumer.sdk.util.LogUtils;

import java.util.List;

public class PartOfDayAdapter extends RecyclerView.Adapter implements
    StickyHeaderAdapter {

  private final List<CalendarItem> items;
  private final TimeSlotAdapter.OnTimeSlotSelectedListener listener;
  /**
   * The same header layout is returned for every position by getHeaderLayoutId.
   */
  private final int headerLayoutId = R.layout.freshchat_calendar_day_header;
  /**
   * Stays 0 until setColumnCount is called and is read on each part-of-day bind, so rows bound
   * earlier keep the old count until they are rebound.
   */
  private int columnCount;

  public PartOfDayAdapter(@NonNull List<CalendarItem> items,
      @NonNull TimeSlotAdapter.OnTimeSlotSelectedListener listener) {
    this.listener = listener;
    this.items = items;
  }

  /**
   * Returns CalendarItem for the respective position
   *
   * @param position position where we are calling for CalendarItem
   * @return CalendarItem
   */
  private CalendarItem getItem(int position) {
    // Returns null for an empty list; otherwise List.get throws for an out-of-range position.
    return CollectionUtils.isEmpty(items) ? null : items.get(position);
  }

  @Override
  public void bindHeader(View itemView, int headerPosition) {
    CalendarItem item = getItem(headerPosition);
    if (item != null) {
      PartOfDayViewModel headerViewModel = new PartOfDayViewModel(itemView.getContext());
      headerViewModel.setItem(item);
      ((TextView) itemView).setText(headerViewModel.getLabel());
    }
  }

  @Override
  public int getItemCount() {
    return CollectionUtils.size(items);
  }

  @Override
  public int getItemViewType(int position) {
    CalendarItem item = items.get(position);
    // A null entry falls back to the part-of-day type.
    return item != null ? item.getViewType() : CalendarItem.PART_OF_DAY;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Any exception thrown while binding is logged and the row is left as it was.
    try {
      CalendarItem item = getItem(position);
      if (item != null) {
        PartOfDayViewModel partOfDayViewModel = new PartOfDayViewModel(holder.itemView.getContext());
        partOfDayViewModel.setItem(item);
        if (holder instanceof HeaderViewHolder) {
          ((HeaderViewHolder) holder).bind(partOfDayViewModel);
        } else if (holder instanceof PartOfDayViewHolder) {
          ((PartOfDayViewHolder) holder).bind(partOfDayViewModel);
        }
      }
    } catch (Exception e) {
      LogUtils.log(e);
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // HEADER (0) gets the header layout; every other type gets the part-of-day layout.
    if (viewType == CalendarItem.HEADER) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(headerLayoutId, parent, false);
      return new HeaderViewHolder(view);
    } else {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.freshchat_calendar_part_of_day_item, parent, false);
      return new PartOfDayViewHolder(view);
    }
  }

  /**
   * Sets number of columns for TimeSlots gridView
   *
   * @param columnCount column count for TimeSlots gridView
   */
  public void setColumnCount(int columnCount) {
    this.columnCount = columnCount;
  }

  @Override
  public int findHeaderPosition(int itemPosition) {
    // Walks back from itemPosition to 1 and falls back to 0 without testing it: for [H, P, P, H,
    // P], position 4 finds 3, while position 2 checks 2 and 1 and then returns 0.
    for (int i = itemPosition; i > 0; i--) {
      if (isHeader(i)) {
        return i;
      }
    }
    return 0;
  }

  @Override
  public int getHeaderLayoutId(int position) {
    return headerLayoutId;
  }

  @Override
  public boolean isHeader(int position) {
    // List.get throws for an out-of-range position; a null entry is not a header.
    CalendarItem item = items.get(position);
    return item != null && item.getViewType() == CalendarItem.HEADER;
  }

  /**
   * ViewHolder for Header
   */
  public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private final TextView textView;

    private HeaderViewHolder(@NonNull View itemView) {
      super(itemView);
      this.textView = (TextView) itemView;
    }

    private void bind(@NonNull PartOfDayViewModel viewModel) {
      textView.setText(viewModel.getLabel());
    }
  }

  /**
   * ViewHolder for Part of Day
   */
  public class PartOfDayViewHolder extends RecyclerView.ViewHolder {

    private final TextView headerTextView;
    private final NonScrollableGridView gridView;

    private PartOfDayViewHolder(@NonNull View itemView) {
      super(itemView);
      headerTextView = itemView.findViewById(R.id.freshchat_calendar_part_of_day_header);
      gridView = itemView.findViewById(R.id.freshchat_calendar_timeslots_grid_view);
    }

    private void bind(@NonNull PartOfDayViewModel viewModel) {
      headerTextView.setText(viewModel.getPartOfDayLabel());
      // Reads the outer adapter's columnCount at bind time.
      gridView.setNumColumns(columnCount);
      // A fresh grid adapter is built on every bind from the view model's time slots.
      TimeSlotAdapter timeSlotAdapter =
          new TimeSlotAdapter(viewModel.getTimeSlots(), listener);
      gridView.setAdapter(timeSlotAdapter);
    }
  }

  /**
   * Base POJO class for CalendarItem
   */
  public abstract static class CalendarItem implements Parcelable {

    /**
     * These values are also the RecyclerView view types returned by getItemViewType.
     */
    static final int HEADER = 0;
    static final int PART_OF_DAY = 1;
    private final int viewType;

    public CalendarItem(int viewType) {
      this.viewType = viewType;
    }

    public CalendarItem(@NonNull Parcel in) {
      // Reads the view type first, matching writeBaseToParcel, before a subclass reads its own
      // fields.
      viewType = in.readInt();
    }

    /**
     * Subclasses call this first in writeToParcel so the int lands where the Parcel constructor
     * expects it.
     */
    public void writeBaseToParcel(Parcel dest) {
      dest.writeInt(viewType);
    }

    public int getViewType() {
      return viewType;
    }
  }

  /**
   * POJO for Header Item
   */
  public static class HeaderItem extends CalendarItem {

    private final String label;

    public HeaderItem(@NonNull String label) {
      super(HEADER);
      this.label = label;
    }

    HeaderItem(@NonNull Parcel in) {
      super(in);
      // The label follows the base int, in the same order writeToParcel wrote it.
      this.label = in.readString();
    }

    public String getLabel() {
      return label;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeBaseToParcel(dest);
      dest.writeString(label);
    }

    public static final Creator<HeaderItem> CREATOR = new HeaderItemCreator();
  }

  /**
   * POJO for Part of Day item
   */
  public static class PartOfDayItem extends CalendarItem {

    private final CalendarDay.PartOfDay partOfDay;
    private final List<CalendarDay.TimeSlot> timeSlots;

    public PartOfDayItem(@NonNull CalendarDay.PartOfDay partOfDay, @NonNull List<CalendarDay.TimeSlot> timeSlots) {
      super(PART_OF_DAY);
      this.partOfDay = partOfDay;
      this.timeSlots = timeSlots;
    }

    PartOfDayItem(@NonNull Parcel in) {
      super(in);
      // The enum travels as its ordinal: ordinal 2 written comes back as values()[2], so both
      // sides need the same constant order.
      partOfDay =CalendarDay.PartOfDay.values()[in.readInt()];
      // Reads with TimeSlot.CREATOR to match the writeTypedList call in writeToParcel.
      timeSlots = in.createTypedArrayList(CalendarDay.TimeSlot.CREATOR);
    }

    @NonNull
    public CalendarDay.PartOfDay getPartOfDay() {
      return partOfDay;
    }

    @NonNull
    public List<CalendarDay.TimeSlot> getTimeSlots() {
      return timeSlots;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeBaseToParcel(dest);
      dest.writeInt(partOfDay.ordinal());
      dest.writeTypedList(timeSlots);
    }

    /**
     * The Parcelable framework looks up this field to rebuild a PartOfDayItem.
     */
    public static final Creator<PartOfDayItem> CREATOR = new PartOfDayItemCreator();
  }
}
