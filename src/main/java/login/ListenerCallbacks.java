/*
 * Marker interface that adds no members of its own to Resettable.
 */
package login;

import config.Resettable;

public interface ListenerCallbacks extends Resettable {
}
