/*
 * Empty marker interface; HiltFragment casts its generated component to this type.
 */
package app.account;

public interface Tagged {
}
