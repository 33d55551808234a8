/*
 * Interface declaring no members, which serves only as a type.
 */
package ui.clicks2;

public interface ClickCallbacks {
}
