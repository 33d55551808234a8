/*
 * Paging delegate for CustomerApi whose content count is the number of categories that the wrapped
 * adapter holds.
 */
package com.freshchat.consumer.sdk.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.paging.PagingConfig;

class ConfigRepository extends AdapterDelegate {

    final CustomerApi adapter;

    public ConfigRepository(
            final CustomerApi adapter,
            final RecyclerView.Adapter parentAdapter,
            final PagingConfig config
    ) {
        super(parentAdapter, config);
        this.adapter = adapter;
    }

    @Override
    public int getItemCount() {
        // getCategoryCount returns CategoryAdapter's own count, not CustomerApi's overridden
        // getItemCount, which reports the delegate's total.
        return adapter.getCategoryCount();
    }
}
