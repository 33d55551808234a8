/*
 * Drives a RecyclerView of carousel cards, each a CarouselCardView built in code and wired at
 * creation to the shared card and multi-select listeners. Binding casts each MessageFragment to
 * CarouselCardDefaultFragment, sets its read-only and multi-select flags from the carousel mode,
 * and hands the card the whole list and its position. setItems diffs the old list against the new
 * one with CarouselDiffCallback, replaces the list contents in place, then dispatches the updates.
 * Because getChangePayload returns a non-null payload, changed rows come back through the payload
 * bind, which rebinds only selection state.
 */
package com.freshchat.consumer.sdk.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.beans.fragment.CarouselCardDefaultFragment;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.ui.CarouselCardView;
import com.freshchat.consumer.sdk.util.Carousel;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.List;

/**
 * Adapter class is responsible for implementing methods related to CarouselView
 */
public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder> {

  private final Context context;
  private final CarouselCardView.CardListener listener;
  private final CarouselCardView.MultiSelectListener multiSelectListener;
  private final Carousel.CarouselMode mode;
  /**
   * Passed to every full bind, but not to the selection-only rebind in bindItemPayloads.
   */
  private boolean selectable;
  /**
   * setItems clears and refills this list in place, so the list given to the constructor must be
   * mutable and stays shared with the caller.
   */
  private List<MessageFragment> fragments;

  public CarouselAdapter(@NonNull Context context,
      @NonNull List<MessageFragment> fragments, CarouselCardView.CardListener listener,
      CarouselCardView.MultiSelectListener multiSelectListener, @NonNull Carousel.CarouselMode mode,
      boolean selectable) {
    this.context = context;
    this.fragments = fragments;
    this.listener = listener;
    this.multiSelectListener = multiSelectListener;
    this.mode = mode;
    this.selectable = selectable;
  }

  @Override
  public void onBindViewHolder(@NonNull CarouselViewHolder holder, int position) {
    bindItem(holder, position);
  }

  /**
   * Binds the card with the given payloads
   * @param holder ViewHolder of the card
   * @param position position of the card
   * @param payloads list of Object
   */
  @Override
  public void onBindViewHolder(@NonNull CarouselViewHolder holder, int position, @NonNull List<Object> payloads) {
    bindItemPayloads(holder, position, payloads);
  }


  @Override
  @NonNull
  public CarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Cards are created from the constructor's context rather than the parent's, with no layout
    // inflation.
    CarouselViewHolder holder = new CarouselViewHolder(new CarouselCardView(context));
    holder.getView().setListener(listener);
    holder.getView().setMultiSelectCarouselCardListener(multiSelectListener);
    return holder;
  }

  @Override
  public int getItemCount() {
    return CollectionUtils.size(fragments);
  }

  /**
   * Bind Holder Items with Views
   * @param holder ViewHolder
   * @param position position of the card
   */
  public void bindItem(@NonNull CarouselViewHolder holder, int position) {
    // Throws ClassCastException if the list holds any fragment type other than
    // CarouselCardDefaultFragment.
    CarouselCardDefaultFragment cardFragment = (CarouselCardDefaultFragment) fragments.get(position);
    // Both flags are recomputed on every bind from the adapter's mode, so in CAROUSEL_MULTI_SELECT
    // a card ends up with readOnly false and multiSelect true.
    cardFragment.setReadOnly(mode == Carousel.CarouselMode.CAROUSEL_READ_ONLY);
    cardFragment.setMultiSelect(mode == Carousel.CarouselMode.CAROUSEL_MULTI_SELECT);
    holder.getView().bind(cardFragment, this.fragments, position, this.selectable);
  }


  /**
   * Binds the card again with its selection state when payloads are given,
   * otherwise does a full bind
   * @param holder object of CarouselViewHolder
   * @param position position of the card
   * @param payloads list of Object
   */
  public void bindItemPayloads(@NonNull CarouselViewHolder holder, int position, @NonNull List<Object> payloads) {
    // A non-empty payload rebinds selection state only; an empty one goes to the base adapter,
    // which calls the two-argument onBindViewHolder and so does a full bindItem.
    if(!payloads.isEmpty()) {
      CarouselCardDefaultFragment cardFragment = (CarouselCardDefaultFragment) fragments.get(position);
      cardFragment.setReadOnly(mode == Carousel.CarouselMode.CAROUSEL_READ_ONLY);
      cardFragment.setMultiSelect(mode == Carousel.CarouselMode.CAROUSEL_MULTI_SELECT);
      holder.getView().bindWithSelection(cardFragment, this.fragments, position);
    } else super.onBindViewHolder(holder, position, payloads);
  }

  public DiffUtil.DiffResult calculateDiff(@NonNull List<MessageFragment> oldItems,
      @NonNull List<MessageFragment> newItems) {
    // Move detection is enabled, so reordered cards are reported as moves rather than as removals
    // plus insertions.
    return DiffUtil.calculateDiff(new CarouselDiffCallback(oldItems, newItems), true);
  }

  public void setItems(@NonNull List<MessageFragment> fragments) {
    // The diff has to run before the clear, because this.fragments is the old list itself; the
    // argument must also be a different list object, or clearing would empty the new items too.
    DiffUtil.DiffResult result = calculateDiff(this.fragments, fragments);
    this.fragments.clear();
    this.fragments.addAll(fragments);
    // Updates are dispatched only after the list holds the new items, so the counts the
    // RecyclerView sees match getItemCount.
    result.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
  }

  public static class CarouselDiffCallback extends DiffUtil.Callback {

    private final List<MessageFragment> oldList;
    private final List<MessageFragment> newList;

    public CarouselDiffCallback(@NonNull List<MessageFragment> oldList,
        @NonNull List<MessageFragment> newList) {
      this.oldList = oldList;
      this.newList = newList;
    }

    @Override
    public int getOldListSize() {
      return CollectionUtils.size(oldList);
    }

    @Override
    public int getNewListSize() {
      return CollectionUtils.size(newList);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      MessageFragment oldFragment = oldList.get(oldItemPosition);
      MessageFragment newFragment = newList.get(newItemPosition);
      // Two cards count as the same item exactly when their fragments are equal under equals.
      return ((CarouselCardDefaultFragment) oldFragment).equals((CarouselCardDefaultFragment) newFragment);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      MessageFragment oldFragment = oldList.get(oldItemPosition);
      MessageFragment newFragment = newList.get(newItemPosition);
      // Contents differ only when selection changes: old unselected and new selected gives false,
      // so the row is reported as changed.
      return Boolean.valueOf(((CarouselCardDefaultFragment) oldFragment).isSelected()).equals(((CarouselCardDefaultFragment) newFragment)
          .isSelected());
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
      // Always returns Boolean true, so every change carries a payload and reaches the selection
      // branch of bindItemPayloads.
      return true;
    }
  }

  /**
   * ViewHolder for CAROUSEL View
   */
  public class CarouselViewHolder extends RecyclerView.ViewHolder {

    private final CarouselCardView view;

    public CarouselViewHolder(@NonNull CarouselCardView view) {
      super(view);
      this.view = view;
    }

    public CarouselCardView getView() {
      return view;
    }
  }
}
