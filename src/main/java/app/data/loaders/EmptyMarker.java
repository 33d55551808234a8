/*
 * Empty interface; InjectableFragment casts its generated component through it.
 */
package app.data.loaders;

public interface EmptyMarker {}
