/*
 * Marker type shared by the sync states SyncIdle and SyncPayload.
 */
package sdk.model;

public interface SyncAction {
}
