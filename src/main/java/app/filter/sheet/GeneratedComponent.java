/*
 * Declares no members, so implementing it only tags a type.
 */
package app.filter.sheet;

public interface GeneratedComponent {
}
