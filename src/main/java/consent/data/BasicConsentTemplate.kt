/*
 * Pairs a template identifier with its version as a value with structural equality.
 */
package consent.data

data class BasicConsentTemplate(val templateId: String, val version: String)
