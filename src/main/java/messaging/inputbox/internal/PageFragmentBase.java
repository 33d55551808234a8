/*
 * Three constants, COPY, RETRY and DELETE, with ordinals 0 to 2 in declaration order.
 */
package messaging.inputbox.internal;

public enum PageFragmentBase {
    COPY,
    RETRY,
    DELETE
}
