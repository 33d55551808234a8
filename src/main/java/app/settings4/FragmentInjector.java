/*
 * Marker interface with no members. HiltBaseFragment casts the generated component to it and then
 * treats it as FragmentComponentImpl.
 */
package app.settings4;

public interface FragmentInjector {
}
