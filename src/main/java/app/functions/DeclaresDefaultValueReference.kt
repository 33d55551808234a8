/*
 * Exposes TypeAdapter.declaresDefaultValue as a one-argument function reference; the shared
 * instance records the owner class, name and signature for reflective use.
 */
package app.functions

import kotlin.jvm.internal.FunctionReferenceImpl
import parameters.TypeAdapter

class DeclaresDefaultValueReference : 
    FunctionReferenceImpl,
    Function1<Any?, Any?> {

    companion object {
        @JvmField
        val instance: DeclaresDefaultValueReference = 
            DeclaresDefaultValueReference(1, TypeAdapter::class.java, "declaresDefaultValue", "declaresDefaultValue()Z", 0)
    }

    constructor(
        arity: Int,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, owner, name, signature, flags)

    /**
     * Any argument that is not a TypeAdapter fails the cast with ClassCastException.
     */
    override fun invoke(param0: Any?): Any {
        val adapter = param0 as TypeAdapter
        return adapter.declaresDefaultValue()
    }
}
