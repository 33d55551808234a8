/*
 * Declares a single accessor for objects that can supply a text label.
 */
package app.model.action;

public interface Labeled {
    String getLabel();
}
