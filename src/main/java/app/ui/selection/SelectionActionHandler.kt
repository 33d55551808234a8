/*
 * Runs one of four callbacks chosen by kind, reusing owner, limit and target with a different
 * meaning in each branch and casting them there. Kind 0 turns a clamped scroll amount into a
 * placement offset, and kind 1 prunes map slots. Kind 2 toggles an expanded row of an
 * ExpandableAdapter, and kind 3 smooth-scrolls a RecyclerView. Each branch returns Unit.
 */
package app.ui.selection

import androidx.recyclerview.widget.RecyclerView
import expandable.ExpandScroller
import expandable.ExpandableAdapter
import expandable.ExpandableHolder
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SelectionActionHandler(val owner: Any, val limit: Int, val target: Any, val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 3 form: the offset is stored in limit and the RecyclerView in target.
     */
    constructor(scroller: ExpandScroller, view: RecyclerView, offset: Int) : this(scroller, offset, view, 3)

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val a0 = o as X0.a0_2
                val c = owner as IconButtonHost
                // The amount is clamped into [0, limit]; for example, limit 100 turns 130 into 100
                // and -5 into 0.
                var w = c.state.value.w()
                if (w < 0) {
                    w = 0
                }
                val b = limit
                if (w > b) {
                    w = b
                }
                // Reversed content shifts by w - limit and other content by -w, so limit 100 and w
                // 30 give -70 or -30. When vertical, the shift goes in the second coordinate.
                val i = if (c.reversed) w - b else -w
                val q = c.vertical
                val i1 = if (q) 0 else i
                val i2 = if (!q) 0 else i
                val d0 = SelectionPathAction(target, i1, i2, 0)
                // a0.a is true only while the placement call runs.
                a0.a = true
                d0.invoke(a0)
                a0.a = false
                return Unit
            }

            1 -> {
                val q_ = o as n0.q_2
                val c = owner as n0.r0_2
                val e = c.e
                val b = limit
                // Pruning happens only when c.e equals limit, target is c.f itself and the
                // argument is an n0.u_2.
                if (e == b) {
                    val f = c.f
                    val d = target as F.G_2
                    if (d == f && q_ is n0.u_2) {
                        // Walks the occupied slots of the map and removes those whose stored int differs from [limit].
                        val a = d.a
                        val i = a.size - 2
                        if (i >= 0) {
                            var i1 = 0
                            while (true) {
                                var l = a[i1]
                                // Each Long packs eight one-byte slot flags, and the mask test
                                // skips any word in which no flag marks an occupied slot.
                                if ((l.inv() shl 7) and l and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                    // i2 is 8 for words before i and 7 for word i, after which the
                                    // scan ends.
                                    val i2 = 8 - ((i1 - i).inv() ushr 31)
                                    for (i3 in 0 until i2) {
                                        // The low byte is the current slot's flag, which is below
                                        // 128 when the slot is occupied; l shifts by 8 for each
                                        // slot.
                                        if ((0xffL and l) < 128L) {
                                            // The slot index is word * 8 + byte; for example, word
                                            // 2, byte 3 gives 19, which indexes both b and c.
                                            val i4 = (i1 shl 3) + i3
                                            val o1 = d.b[i4]
                                            val i5 = if (d.c[i4] != b) 1 else 0
                                            if (i5 != 0) {
                                                val u_ = q_
                                                i6.e_2.C(u_.g, o1, c)
                                                // An n0.C_2 key is also passed to i6.e_2.D unless
                                                // u_.g.c accepts it, and to c.g when that is set.
                                                if (o1 is n0.C_2) {
                                                    val c_ = o1
                                                    if (!u_.g.c(c_)) {
                                                        i6.e_2.D(u_.j, c_)
                                                    }
                                                    val g = c.g
                                                    g?.j(o1)
                                                }
                                            }
                                            if (i5 != 0) {
                                                // The slot is removed only after the calls above
                                                // have used its key.
                                                d.g(i4)
                                            }
                                        }
                                        l = l shr 8
                                    }
                                    if (i2 != 8) {
                                        break
                                    }
                                }
                                if (i1 == i) {
                                    break
                                }
                                i1++
                            }
                        }
                    }
                }
                return Unit
            }

            2 -> {
                val booleanValue = o as Boolean
                val c = owner as ExpandableAdapter
                val q = c.expandedPositions
                val b = limit
                val integer: Int = b
                // limit is the row position, which is added to or removed from expandedPositions.
                if (booleanValue) {
                    q.add(integer)
                } else {
                    q.remove(integer)
                }
                if (booleanValue) {
                    // On expand, the row's on-screen y is passed to onExpanded.
                    val iss = intArrayOf(0, 0)
                    (target as ExpandableHolder).itemView.getLocationOnScreen(iss)
                    val integer1 = iss[1]
                    c.onExpanded.invoke(integer1)
                }
                c.notifyItemChanged(b)
                return Unit
            }

            else -> {
                val intValue = (o as Number).toInt()
                (owner as ExpandScroller).beforeScroll.invoke()
                val iss = intArrayOf(0, 0)
                val d = target as RecyclerView
                d.getLocationOnScreen(iss)
                // The distance is the argument minus the RecyclerView's screen top minus limit;
                // for example, 900 - 200 - 100 scrolls 600 px.
                d.smoothScrollBy(0, intValue - iss[1] - limit)
                return Unit
            }
        }
    }
}
