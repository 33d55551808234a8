/*
 * Sync action that carries one ComposeTintState value, set once at construction.
 */
package sdk.model;

import app.product2.ComposeTintState;

public final class SyncPayload implements SyncAction {
    public final ComposeTintState payload;

    public SyncPayload(ComposeTintState payload) {
        super();
        this.payload = payload;
    }
}
