package focus

import F0.z_2
import T.P_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class FocusAdapterAction : Lambda<Any?>, (Any?) -> Any? {
    @JvmField val kind: Int
    @JvmField val offset: Int
    @JvmField val target: Any?

    constructor(offset: Int, collection: Collection<*>) : super(1) {
        this.kind = 3
        this.offset = offset
        this.target = collection
    }

    constructor(target: Any?, offset: Int, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.offset = offset
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val result = (p1 as z_2).O0(offset)
                (target as Ref.ObjectRef<Any?>).element = result
                return result
            }
            1 -> {
                val scope = p1 as P_2
                val state = (target as R.B_2).a
                val snapshot = y0.r_2.c()
                val readObserver = snapshot?.e()
                y0.r_2.f(snapshot, y0.r_2.d(snapshot), readObserver)
                // Calls scope.a for exactly two consecutive indexes. For example, offset 4 gives 4
                // and 5.
                for (i in 0 until 2) {
                    scope.a(offset + i)
                }
                return Unit
            }
            2 -> {
                val scope = p1 as P_2
                val state = (target as S.A_2).a
                val snapshot = y0.r_2.c()
                val readObserver = snapshot?.e()
                y0.r_2.f(snapshot, y0.r_2.d(snapshot), readObserver)
                for (i in 0 until 2) {
                    scope.a(offset + i)
                }
                return Unit
            }
            else -> return (p1 as MutableList<Any?>).addAll(offset, target as Collection<Any?>)
        }
    }
}
