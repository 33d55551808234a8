// Stand-in for the Insider SDK's job callback interface (not served): a = the job's work is done.
package com.pelteno.insider

interface z_2 {
    fun a()
}
