/*
 * RecyclerView adapter for a list of FAQ article titles, with paging rows handled by an
 * AddressFieldType delegate. The delegate supplies the item count and view types. Type 0 rows are
 * inflated and bound here as title rows, while the rest are built and bound by the delegate. A
 * title tap is passed, with the row position from bind time, to the OnFaqClickListener through
 * FaqClickListener.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.FAQ;
import com.freshchat.consumer.sdk.paging.PagingConfig;
import com.freshchat.consumer.sdk.service.Status;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter {

    private final AdapterDelegate delegate;
    private final OnFaqClickListener listener;
    private final List<FAQ> faqs;

    public static OnFaqClickListener getListener(FaqAdapter adapter) {
        return adapter.listener;
    }

    public FaqAdapter(
            @NonNull final List<FAQ> faqs,
            @NonNull final OnFaqClickListener listener,
            @NonNull final PagingConfig config
    ) {
        this.faqs = faqs;
        this.listener = listener;
        // The delegate gets the same list object, so its count and this adapter's lookups use the
        // same data.
        this.delegate = new AddressFieldType(this, this, config, faqs);
    }

    /**
     * Returns null for an empty list, so an article row bound with no data stays blank.
     */
    private FAQ getFaq(int position) {
        return CollectionUtils.isNotEmpty(faqs) ? faqs.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return delegate.getAdapterItemCount();
    }

    @Override
    public int getItemViewType(final int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // Holder class decides the path: FaqViewHolder rows show a title, and anything else
        // belongs to the delegate.
        if (viewHolder instanceof FaqViewHolder) {
            final FAQ faq = getFaq(position);
            if(faq != null) {
                final String title = faq.getTitle();
                final FaqViewHolder holder = (FaqViewHolder) viewHolder;
                holder.getTitleView().setText(title);
                // The listener sits on the title view, not the whole row, and keeps the position
                // from this bind.
                holder.getTitleView().setOnClickListener(new FaqClickListener(this, position));
            }
        } else {
            delegate.onBindViewHolder(viewHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int type) {
        // Create a new view, which defines the UI of the list item
        if (type == 0) {
            // Type 0 is the article row. Other types come from the delegate and must be built by
            // it.
            final View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.freshchat_listitem_article, viewGroup, false);
            return new FaqViewHolder(view);
        } else {
            return delegate.onCreateViewHolder(viewGroup, type);
        }
    }

    /**
     * Forwards loading status to the delegate, which owns the non-article rows.
     */
    public void updateStatus(@NonNull final Status status) {
        delegate.updateStatus(status);
    }

    /* Classes */

    public static class FaqViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public FaqViewHolder(@NonNull final View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.freshchat_article_listitem_title);
        }

        public TextView getTitleView() {
            return titleView;
        }

    }

    /* Interface */

    public interface OnFaqClickListener {

        /**
         * The position passed in is the adapter position at bind time, which indexes the FAQ list.
         */
        public void onFaqClick(@NonNull final View view, final int pos);

    }

}
