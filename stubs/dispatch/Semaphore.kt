// Stands in for the Usercentrics SDK's counting semaphore (not served by any registry): callers
// take a permit with acquire() and hand it back by incrementing permits.
package dispatch

class Semaphore(@Volatile var permits: Int = 1) {
    fun acquire() {
        while (true) {
            synchronized(this) {
                if (permits > 0) {
                    permits--
                    return
                }
            }
            Thread.yield()
        }
    }
}
