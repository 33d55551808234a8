// Stands in for the Shopify Storefront SDK (buy3), which is not served: the mutation document that a
// mutation writer fills (the SDK's Storefront.mutation) and the payload fields of customerRecover.
package checkout.core

object Storefront {
    /** "mutation {" followed by what [definition] appends, and the closing brace. */
    fun mutation(definition: MutationWriter): QueryBuilder {
        val builder = StringBuilder("mutation")
        builder.append(" {")
        val query = QueryBuilder(builder)
        definition.appendMutation(query)
        builder.append('}')
        return query
    }
}

/** customerRecover's payload: its customer user errors, which the login callbacks read. */
object CustomerRecoverPayloadFields : MutationWriter {
    override fun appendMutation(queryBuilder: QueryBuilder) {
        queryBuilder.startOperation("customerUserErrors")
        queryBuilder.builder.append('{').append("code").append(',').append("field").append(',').append("message").append('}')
    }
}
