/*
 * Forwards a tap on an FAQ title to the adapter's OnFaqClickListener, passing the position that
 * was captured when the row was bound.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.View;

class FaqClickListener implements View.OnClickListener {

    final FaqAdapter adapter;
    final int position;


    public FaqClickListener(FaqAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is fetched at click time through FaqAdapter's static accessor.
        FaqAdapter.getListener(adapter).onFaqClick(view, position);
    }
}
