// Stands in for the Usercentrics SDK's clock (not served by any registry).
package clock

class Clock {
    fun currentTime(): Long = System.currentTimeMillis()
}
