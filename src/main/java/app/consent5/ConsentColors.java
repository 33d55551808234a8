/*
 * Exposes two shared ReceiverFilter constants, darkColors and lightColors, each built with the
 * argument 4.
 */
package app.consent5;

import receiver.ReceiverFilter;

public abstract class ConsentColors {
    public static final ReceiverFilter darkColors = new ReceiverFilter(4);
    public static final ReceiverFilter lightColors = new ReceiverFilter(4);
}
