package util;

import java.util.Iterator;

/* Stand-in for part of the ExoPlayer 2 copy that the chat SDK (com.dordavel) bundles, not served in this form: the error for a listener that an event cannot be handed to. */
public final class ListenerErrors {
  private ListenerErrors() {}

  public static RuntimeException fromIterator(Iterator<?> listeners) {
    return new IllegalStateException("Unhandled analytics listener: " + listeners.next());
  }
}
