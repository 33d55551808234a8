/*
 * Returns its String argument unchanged; one shared instance serves every caller.
 */
package app.text.identity

object StringIdentityFunction : (String) -> String {
    override fun invoke(value: String): String {
        return value
    }
}
