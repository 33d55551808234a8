// Stand-in for the Insider SDK's helper class (not served): a = its shared instance.
package com.pelteno.insider

class y_2 private constructor() {
    companion object {
        @JvmField
        val a = y_2()
    }
}
