/*
 * Shows or hides the HomeViewModel2 scroll shadow when a carousel RecyclerView changes scroll
 * state, based on which items are completely visible. The layout manager is cast without a check,
 * so it must be a LinearLayoutManager.
 */
package com.freshchat.consumer.sdk.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.ui2.ViewUtils;

class CarouselScrollListener extends RecyclerView.OnScrollListener {
    final HomeViewModel2 host;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Without a layout manager or adapter the visible positions cannot be read, so nothing
        // changes.
        if (recyclerView.getLayoutManager() == null || recyclerView.getAdapter() == null) {
            return;
        }
        int findFirstCompletelyVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        int findLastCompletelyVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // State 1 is SCROLL_STATE_DRAGGING: the shadow stays hidden only if every item fits, e.g.
        // first 0 and last 4 with 5 items.
        if (newState == 1) {
            if (findFirstCompletelyVisibleItemPosition == 0 && findLastCompletelyVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1) {
                ViewUtils.makeInvisible(HomeViewModel2.getScrollShadow(this.host));
                return;
            } else {
                ViewUtils.showView(HomeViewModel2.getScrollShadow(this.host));
                return;
            }
        }
        // In other states the shadow shows once the first item has scrolled off; -1, with no item
        // completely visible, also hides it.
        if (findFirstCompletelyVisibleItemPosition == 0 || findFirstCompletelyVisibleItemPosition == -1) {
            ViewUtils.makeInvisible(HomeViewModel2.getScrollShadow(this.host));
        } else {
            ViewUtils.showView(HomeViewModel2.getScrollShadow(this.host));
        }
    }

    public CarouselScrollListener(HomeViewModel2 homeViewModel2) {
        this.host = homeViewModel2;
    }
}
