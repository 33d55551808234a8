/*
 * Interface with no members; injectDependencies casts the generated component to it before
 * narrowing it further.
 */
package app.search;

public interface FragmentCallbacks {

}
