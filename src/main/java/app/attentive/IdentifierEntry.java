/*
 * Empty final class; its instances carry no fields or behavior.
 */
package app.attentive;


public final class IdentifierEntry {
}
