/*
 * Empty interface; HiltFragmentBaseAlt casts its generated component to this type before casting
 * to FragmentComponentImpl.
 */
package app.main2;

public interface HiltComponentMarker {
}
