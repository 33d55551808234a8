// Stands in for Freshchat's AdapterDelegate (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.paging.PagingConfig;
import com.freshchat.consumer.sdk.service.Status;

/**
 * Adds a paging row after a list's items while the next page loads: view type 0 for the items,
 * 1 for the loading row.
 */
abstract class AdapterDelegate {
    static final int TYPE_ITEM = 0;
    static final int TYPE_LOADING = 1;

    private final RecyclerView.Adapter parentAdapter;
    private final PagingConfig config;
    private Status status = Status.SUCCESS;

    AdapterDelegate(RecyclerView.Adapter parentAdapter, PagingConfig config) {
        this.parentAdapter = parentAdapter;
        this.config = config;
    }

    /** The number of the list's own items. */
    public abstract int getItemCount();

    private boolean showsLoadingRow() {
        return status == Status.LOADING && getItemCount() > 0;
    }

    public int getAdapterItemCount() {
        return getItemCount() + (showsLoadingRow() ? 1 : 0);
    }

    public int getItemViewType(int position) {
        return position >= getItemCount() ? TYPE_LOADING : TYPE_ITEM;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public void updateStatus(Status status) {
        boolean before = showsLoadingRow();
        this.status = status;
        if (before != showsLoadingRow()) {
            parentAdapter.notifyDataSetChanged();
        }
    }
}
