/*
 * Shows FAQ fragments as rows, each inflated from a layout that holds a label and a divider.
 * Binding sets the label text from the fragment, gives the row a FaqItemClickListener built from
 * this adapter and that fragment, and hides the divider on the last row. The listener and title
 * are private, so click handlers read them through the static getTitle and getListener accessors.
 * The item count comes from CollectionUtils.size over the fragment list.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.fragment.StaticTemplateFragment;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.List;

/**
 * Adapter for FAQ Template
 */
public class BotFaqAdapter extends RecyclerView.Adapter<BotFaqAdapter.BotFaqViewHolder> {

  public interface OnFaqClickListener {

    /**
     * The callback receives the clicked row view, its fragment and a title; the adapter's own
     * title reaches click handlers through getTitle.
     */
    void onItemClick(@NonNull View view, @NonNull StaticTemplateFragment faqItem, String title);
  }

  private final List<StaticTemplateFragment> fragments;
  private final OnFaqClickListener listener;
  /**
   * Not shown in any row; the adapter only holds it so click handlers can pass it on alongside the
   * clicked fragment.
   */
  private final String title;

  public BotFaqAdapter(@NonNull List<StaticTemplateFragment> fragments,
      @NonNull OnFaqClickListener listener, String title) {
    this.fragments = fragments;
    this.listener = listener;
    this.title = title;
  }

  /**
   * Gives the title of the given adapter to its item click listeners
   */
  public static String getTitle(BotFaqAdapter adapter) {
    return adapter.title;
  }

  /**
   * Gives the FAQ click listener of the given adapter to its item click listeners
   */
  public static OnFaqClickListener getListener(BotFaqAdapter adapter) {
    return adapter.listener;
  }

  @NonNull
  @Override
  public BotFaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.freshchat_list_item_bot_faq, parent, false);
    return new BotFaqViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull BotFaqViewHolder viewHolder, int position) {
    StaticTemplateFragment fragment = getFragment(position);
    viewHolder.getLabel().setText(fragment.getLabel());
    // A new click listener is attached on every bind, so a recycled row always reports the
    // fragment it currently shows.
    viewHolder.itemView.setOnClickListener(new FaqItemClickListener(this, fragment));
    // Only the final row hides its divider: with 3 fragments, position 2 (size 3 minus 1) gets
    // GONE, so no line sits under the last item.
    if (position == this.fragments.size() - 1) {
      viewHolder.getDivider().setVisibility(View.GONE);
    }
  }

  @Override
  public int getItemCount() {
    return CollectionUtils.size(fragments);
  }

  /**
   * Access StaticTemplateFragment for the respective position
   * @param position position where we are calling for StaticTemplateFragment
   * @return StaticTemplateFragment
   */
  private StaticTemplateFragment getFragment(int position) {
    // Returns null when the list is empty; otherwise List.get throws for a position outside
    // 0..size-1.
    return CollectionUtils.isNotEmpty(fragments) ? fragments.get(position) : null;
  }

  /**
   * ViewHolder for FAQ Item
   */
  public static class BotFaqViewHolder extends RecyclerView.ViewHolder {

    private final TextView label;
    private final View divider;

    public BotFaqViewHolder(@NonNull View itemView) {
      super(itemView);
      this.label = itemView.findViewById(R.id.freshchat_label_text);
      this.divider = itemView.findViewById(R.id.freshchat_bot_list_view_divider);
    }

    public TextView getLabel() {
      return label;
    }

    public View getDivider() {
      return divider;
    }
  }
}
