package app.blog2

// Copy of library internals that the minifier merged into LazyValueProvider's dispatch (Compose
// runtime's SnapshotStateObserver: sending the pending change notifications to each observed
// scope). Nothing in the project constructs kind 4; it reaches the library's non-public parts
// (minified y0.v_2, y0.u_2), so this file stays out of the build. The branch is kept as it stood in
// `LazyValueProvider.invoke`'s `when`.

import y0.u_2
import y0.v_2

internal fun lazyValueProviderKind4(source: Any): Any? {
    when (4) {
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
    }
    return Unit
}
