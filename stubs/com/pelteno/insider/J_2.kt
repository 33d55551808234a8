// Stand-in for the Insider SDK's task interface (not served): a = run the task.
package com.pelteno.insider

interface J_2 {
    fun a()
}
