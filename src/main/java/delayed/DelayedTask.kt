package delayed

import com.pelteno.insider.S_2

/**
 * Kind 10: posted a second after a resume that carried an `inapp_test` deep-link value; hands the
 * value to Insider to show that in-app test, with [flag] passed on. Any exception goes to Insider.
 */
class DelayedTask(val kind: Int, val target: Any, val value: Any, val flag: Boolean) : Runnable {
    override fun run() {
        val insider = target as S_2
        try {
            insider.showTestInapp(value.toString(), flag)
        } catch (exception: Exception) {
            insider.l(exception)
        }
    }
}
