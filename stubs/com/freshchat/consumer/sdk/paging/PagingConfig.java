// Stands in for Freshchat's PagingConfig (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.paging;

/** How a paged list loads: the page size and how far from the end the next page is asked for. */
public class PagingConfig {
    private final int pageSize;
    private final int prefetchDistance;

    public PagingConfig(int pageSize, int prefetchDistance) {
        this.pageSize = pageSize;
        this.prefetchDistance = prefetchDistance;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPrefetchDistance() {
        return prefetchDistance;
    }
}
