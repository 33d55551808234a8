/*
 * Holds two shared FlagValue constants, made from the integers 2 and 4.
 */
package checkout.core;

import Gp.FlagValue;

public abstract class FlagConstants {
   public static final FlagValue FLAG_TWO = new FlagValue(2);
   public static final FlagValue FLAG_FOUR = new FlagValue(4);
}
