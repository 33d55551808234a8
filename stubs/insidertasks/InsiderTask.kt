// Stand-in for the Insider SDK's merged task class (not served); kind 10 is the home page visit,
// which with no Insider service here does nothing.
package insidertasks

class InsiderTask(val kind: Int) : Runnable {
    override fun run() = Unit
}
