/*
 * Supplies two reusable lambdas: one prefixes a bullet to text, the other reads a service's name.
 */
package app.settings

object LabelExtractor {
    val bulletFormatter: (String) -> String = { "• $it" }
    val serviceNameExtractor: (ConsentService) -> String = { it.name }
}
