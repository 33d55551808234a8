/*
 * Declares an abstract class with no fields, methods or constructors of its own.
 */
package app.passcode;

public abstract class EmptyBase {}
