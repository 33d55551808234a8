package errors

/**
 * The error that a failed auth call's state carries: a graph failure, the customer user errors or
 * the GraphQL errors of the response, or a plain exception.
 */
abstract class NullableSerializers
