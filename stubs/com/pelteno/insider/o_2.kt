// Stand-in for the Insider SDK's product page view (not served): a = whether the view is tagged,
// b = the product's properties tagged with it.
package com.pelteno.insider

class o_2(
    @JvmField val a: Boolean,
    @JvmField val b: Map<String, Any?>,
)
