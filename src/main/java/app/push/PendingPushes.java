/*
 * One process-wide mutable list, shared by all users; starts empty.
 */
package app.push;

import java.util.ArrayList;

public abstract class PendingPushes {
   public static final ArrayList pending = new ArrayList();
}
