// Stands in for the Shopify Storefront SDK (buy3), which is not served: the mutation query that the
// app's mutation writers append their fields to (the SDK's MutationQuery on its AbstractQuery), the
// writer interface (the SDK's MutationQueryDefinition) and the customerCreate input.
package checkout.core

/** A mutation document being written; [builder] holds its text. */
class QueryBuilder(@JvmField val builder: StringBuilder = StringBuilder()) {
    private var firstSelection = true

    /** Starts a selected field; fields after the first are separated by a comma. */
    fun startOperation(name: String) {
        if (firstSelection) firstSelection = false else builder.append(',')
        builder.append(name)
    }

    /** Appends customerRecover(email:) with the payload fields [fields] selects. */
    fun recoverPassword(email: String, fields: MutationWriter) {
        startOperation("customerRecover")
        builder.append("(email:")
        graphql.GraphQlOperation.appendValue(builder, email)
        builder.append(')').append('{')
        fields.appendMutation(QueryBuilder(builder))
        builder.append('}')
    }
}

/** Appends one mutation field, with its arguments and selection, to the query. */
interface MutationWriter {
    fun appendMutation(queryBuilder: QueryBuilder)
}

/** An optional input field: written only when set, and then as null when its value is null. */
class InputValue<T>(val value: T? = null, val isSet: Boolean = false)

/** The input of customerCreate: email and password always, the other fields when set. */
class CustomerCreateInput(val email: String, val password: String) {
    var firstName = InputValue<String>()
    var lastName = InputValue<String>()
    var phone = InputValue<String>()
    var acceptsMarketing = InputValue<Boolean>()
}
