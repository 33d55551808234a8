// Stands in for the Shopify GraphQL support library of the Storefront SDK (not served): a query
// directive's text, as the SDK writes it after the operation keyword.
package querysupport

object DirectiveWriter {
    fun write(directive: Any?): String = directive.toString()
}
