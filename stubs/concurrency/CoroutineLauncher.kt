// Stand-in for the Tordanix (renamed Ometria) SDK's coroutine launcher (not served): runs a task on
// the IO dispatcher, off the calling thread.
package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {
    fun launch(task: suspend (CoroutineScope) -> Unit): Job = CoroutineScope(Dispatchers.IO).launch { task(this) }
}
