/*
 * Category adapter with paging. It keeps CategoryAdapter's views for category rows and hands every
 * other row type to a ConfigRepository delegate. The delegate decides the total count and each
 * row's view type. Status updates from the caller go straight to the delegate, so it can change
 * the non-category rows.
 */
package com.freshchat.consumer.sdk.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.beans.ICategory;
import com.freshchat.consumer.sdk.paging.PagingConfig;
import com.freshchat.consumer.sdk.service.Status;

import java.util.List;

public class CustomerApi<T extends ICategory> extends CategoryAdapter<T> {

    private final AdapterDelegate delegate;

    public CustomerApi(
            @NonNull final Context context,
            @NonNull final List<T> categories,
            final boolean isGrid,
            @NonNull final OnItemClickListener listener,
            @NonNull final PagingConfig config
    ) {
        super(context, categories, isGrid, listener);
        // This adapter is passed twice, as the category source whose count the delegate reads and
        // as the parent RecyclerView adapter.
        this.delegate = new ConfigRepository(this, this, config);
    }

    @Override
    public int getItemCount() {
        // The total comes from the delegate and can include rows beyond the categories.
        return delegate.getAdapterItemCount();
    }

    @Override
    public int getItemViewType(final int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // Rows are told apart by holder class: category holders go to the inherited binding, and
        // any other holder goes to the delegate.
        if (viewHolder instanceof CategoryViewHolder) {
            super.onBindViewHolder(viewHolder, position);
        } else {
            delegate.onBindViewHolder(viewHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int type) {
        // View type 0 is treated as a category row. Any other type the delegate reports must be
        // one its own onCreateViewHolder can build.
        if (type == 0) {
            return super.onCreateViewHolder(viewGroup, type);
        } else {
            return delegate.onCreateViewHolder(viewGroup, type);
        }
    }

    public void updateStatus(@NonNull final Status status) {
        delegate.updateStatus(status);
    }

    /**
     * Calls super so the count is the categories alone and does not pass back through the
     * delegate's total.
     */
    int getCategoryCount() {
        return super.getItemCount();
    }
}
