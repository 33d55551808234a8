// Stands in for the Usercentrics SDK's queue of events to report (not served by any registry): events would go to the SDK's servers, which aren't here.
package tracking

class EventQueue {
    val events = ArrayList<Any>()
}
