/*
 * Filter subclass that only passes its int value to FilterBase unchanged.
 */
package receiver;

import common.FilterBase;

public final class ReceiverFilter extends FilterBase {
   public ReceiverFilter(int value) {
      super(value);
   }
}
