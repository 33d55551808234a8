// Stands in for the Insider SDK's event details (not served by any registry).
package com.pelteno.insider

class d_2
