package lazylist

import S.A_2
import io.channel.com.bumptech.glide.d_2
import kotlin.jvm.internal.Lambda

class ValueFactoryLambda(arity: Int, private val mode: Int) : Lambda<Any>(arity),
    Function2<Any?, Any?, Any> {

    /**
     * Mode 0 ignores both arguments. Any other mode reads only p2, which must be an A_2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        if (mode == 0) {
            return ConfigStore(d_2.d(1))
        }

        val state = p2 as A_2
        // Two values, in the order b then c.
        return arrayOf(
            state.d.b.w(),
            state.d.c.w()
        ).asList()
    }

    companion object {
        @JvmField
        val longFactory: ValueFactoryLambda = ValueFactoryLambda(2, 0)

        @JvmField
        val sizeFactory: ValueFactoryLambda = ValueFactoryLambda(2, 1)
    }
}
