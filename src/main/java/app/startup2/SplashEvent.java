/*
 * Marker interface with no members; implementers share only this type.
 */
package app.startup2;

public interface SplashEvent {}
