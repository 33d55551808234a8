package app.blog2

import app.events.ClickCallback
import app.main2.ViewModelSupplier

import y0.u_2
import y0.v_2

public class LazyValueProvider(
    private val source: Any,
    private val kind: Int,
) : Function0<Any?> {

    /**
     * The kind picks how the source is read; unknown kinds fall through to treating the source as
     * a ClickCallback.
     */
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> return this.source
            1 -> return (this.source as LazyValueProvider).invoke()
            2 -> return (this.source as ViewModelSupplier).invoke()
            3 -> return (this.source as ViewModelSupplier).invoke()
            4 -> {
                do {
                    val it = this.source as v_2
                    synchronized(it.g) {
                        // The flag stops a nested call from re-entering the walk while one is
                        // already running under the lock.
                        if (!it.c) {
                            it.c = true
                            try {
                                val vector = it.f
                                val array = vector.a
                                val size = vector.c
                                for (index in 0 until size) {
                                    val scope = array[index] as u_2
                                    val projection = scope.g
                                    // Walk the set's slot groups and report every occupied slot
                                    val elements = projection.b
                                    val metadata = projection.a
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slots = metadata[group]
                                            // A group is skipped when all eight control bytes have
                                            // the high bit set, meaning no slot in it is occupied.
                                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // Only the last group can be partial; for example,
                                                // with lastGroup 3, groups 0 to 2 get 8 slots and
                                                // group 3 gets 7.
                                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until count) {
                                                    // A control byte below 128 marks an occupied slot,
                                                    // so only those elements are reported.
                                                    if ((slots and 0xffL) < 128L) {
                                                        scope.a.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    slots = slots shr 8
                                                }
                                                // A partial group is always the last one, so the
                                                // walk ends here.
                                                if (count != 8) break
                                            }
                                            if (group == lastGroup) break
                                            group++
                                        }
                                    }
                                    projection.b()
                                }
                            } finally {
                                // Reset in finally so a throwing callback does not leave the flag
                                // set and block every later run.
                                it.c = false
                            }
                        }
                    }
                } while (v_2.a(this.source as v_2))
                return Unit
            }
            5 -> return this.source
            6 -> return (this.source as LazyValueProvider).invoke()
        }
        return (this.source as ClickCallback).invoke()
    }
}
