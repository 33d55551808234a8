// A task completion listener chosen by code; 29 ends the in-app review flow, whose result Play keeps
// to itself, so nothing follows it.
package listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class CodedCompleteListener<T>(val code: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {}
}
