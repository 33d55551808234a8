/*
 * Empty interface; BaseInjectableDialog casts its generated component through it.
 */
package app.search3;

public interface HiltInjectable {
}
