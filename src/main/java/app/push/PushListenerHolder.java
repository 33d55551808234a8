/*
 * Holds one mutable PushMessageListener reference; null until something assigns it.
 */
package app.push;

import com.moengage.pushbase.push.PushMessageListener;

public final class PushListenerHolder {
   public PushMessageListener listener;
}
