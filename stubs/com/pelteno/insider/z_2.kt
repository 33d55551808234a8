// Stands in for the Insider SDK's callback (not served by any registry): one method, run when the
// SDK calls back.
package com.pelteno.insider

interface z_2 {
    fun a()
}
