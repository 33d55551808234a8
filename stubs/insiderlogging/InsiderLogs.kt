// Stand-in for the Insider SDK's internal log (not served): keeps the last messages by key.
package insiderlogging

import com.pelteno.insider.C_2

object InsiderLogs {
    val records: MutableList<Pair<C_2, Int>> = ArrayList()

    fun record(key: C_2, level: Int) {
        synchronized(records) { records.add(key to level) }
    }

    /** The arguments logged with a key. */
    val arguments: MutableList<Pair<C_2, List<Any?>>> = ArrayList()

    fun record(key: C_2, level: Int, args: Array<out Any?>) {
        record(key, level)
        synchronized(arguments) { arguments.add(key to args.toList()) }
    }
}
