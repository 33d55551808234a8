/*
 * One Function1 class serves two lambdas chosen by kind: kind 0 returns a Member's related
 * members, and any other kind resolves a Declaration through DeclarationUtils.
 */
package app.functions

import descriptors.Declaration
import descriptors.Member

class LambdaDispatcher(
    val kind: Int
) : Function1<Any?, Any?> {

    companion object {
        @JvmField
        val instance: LambdaDispatcher = LambdaDispatcher(0)
    }

    /**
     * An argument of the wrong type throws ClassCastException.
     */
    override fun invoke(param0: Any?): Any? {
        return when (kind) {
            0 -> {
                val member = param0 as Member
                member.relatedMembers()
            }

            else -> {
                val declaration = param0 as Declaration
                DeclarationUtils.resolve(declaration)
            }
        }
    }
}
