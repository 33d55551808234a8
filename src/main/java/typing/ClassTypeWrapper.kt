package typing

// kotlin-reflect's ImplicitClassReceiver: library code, kept in ClassTypeWrapperLibraryCopies.kt
// (out of the build). Nothing in the app builds this class.
class ClassTypeWrapper(@JvmField val classDescriptor: Any) {

    val type: Any
        get() = throw IllegalArgumentException("kotlin-reflect")
}
