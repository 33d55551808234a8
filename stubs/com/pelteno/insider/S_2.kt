// Stand-in for the Insider SDK's core (not served), with the members the app calls: e = tracking
// stopped, d = the current activity, g = its local store (cart, deep-link data), f = the in-app messages, l = log an
// error, z/x = an activity started/resumed, J/b = a session running/ended, r/p = the SDK's own
// activities. With no Insider service here, what the app hands in is recorded locally and goes nowhere.
package com.pelteno.insider

import android.app.Activity

class S_2 {
    @JvmField
    var e = false

    @JvmField
    var d: Activity? = null

    @JvmField
    val g = InsiderStore()

    @JvmField
    val f = InsiderInapps()

    val events: MutableList<String> = ArrayList()
    val errors: MutableList<Exception> = ArrayList()
    val testInapps: MutableList<String> = ArrayList()
    private var sessionRunning = false

    fun t(task: Runnable) = task.run()

    fun l(e: Exception) {
        synchronized(errors) { errors.add(e) }
    }

    /** Started: the activity becomes current and a session starts if none runs. */
    fun z(activity: Activity) {
        d = activity
        sessionRunning = true
    }

    /** Resumed: the activity becomes current. */
    fun x(activity: Activity) {
        d = activity
    }

    fun J(): Boolean = sessionRunning

    fun b() {
        sessionRunning = false
    }

    /** An in-app test asked for by the `inapp_test` deep link; none is shown here. */
    fun showTestInapp(testId: String, preview: Boolean) {
        synchronized(testInapps) { testInapps.add(testId) }
    }

    /** An event by name with its details (app.consent6.MultiTaskAdapter's Insider callback); recorded here. */
    fun m(name: String?, details: d_2?) {
        if (name != null) synchronized(events) { events.add(name) }
    }

    /** Sends the requests of the given kind; with no Insider service here, nothing goes out. */
    fun w(kind: Int) {}

    companion object {
        /** The SDK's own activities, by simple name. */
        @JvmStatic
        fun r(simpleName: String): Boolean = simpleName.startsWith("Insider")

        @JvmStatic
        fun p(activity: Activity): Boolean = activity.javaClass.name.startsWith("com.pelteno.insider.")
    }
}

/** The SDK's local store: the cart's products, the deep-link data it received (j), its error log (g). */
class InsiderStore {
    val cart: MutableList<InsiderProduct> = ArrayList()

    @JvmField
    var j: HashMap<String, Any?>? = null
    val errors: MutableList<Exception> = ArrayList()

    fun g(e: Exception) {
        synchronized(errors) { errors.add(e) }
    }
}

/** In-app messages; B closes those shown on the named activity, then runs the callback. */
class InsiderInapps {
    val shownOn: MutableSet<String> = HashSet()

    fun B(activityName: String, onClosed: Runnable) {
        synchronized(shownOn) { shownOn.remove(activityName) }
        onClosed.run()
    }
}
