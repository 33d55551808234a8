// Stands in for Channel.io's marker annotation (renamed package `go`) on the raw-int colour
// setters of its themed views; it carries no behaviour.
package go

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class SerializerAnnotation
