/*
 * Paging delegate for FaqAdapter whose content count is the size of the FAQ list handed in at
 * construction, which is the same list the adapter binds rows from.
 */
package com.freshchat.consumer.sdk.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.paging.PagingConfig;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.List;

class AddressFieldType extends AdapterDelegate {
    final FaqAdapter adapter;
    final List faqs;

    public AddressFieldType(FaqAdapter adapter, RecyclerView.Adapter parentAdapter, PagingConfig config, List faqs) {
        super(parentAdapter, config);
        this.adapter = adapter;
        this.faqs = faqs;
    }

    @Override
    public int getItemCount() {
        // The stored list reference is counted on every call, so changes made to the shared list
        // show up in the next count.
        return CollectionUtils.size(faqs);
    }
}
