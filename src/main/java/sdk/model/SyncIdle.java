/*
 * Sync action that carries no data at all.
 */
package sdk.model;

public final class SyncIdle implements SyncAction {
}
