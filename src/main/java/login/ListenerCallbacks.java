package login;

import lifecycle.Resettable;

public interface ListenerCallbacks extends Resettable {
}
