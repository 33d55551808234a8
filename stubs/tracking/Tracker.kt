// Stand-in for the Tordanix (renamed Ometria) SDK's screen tracker (not served); the event tracker
// only holds it.
package tracking

class Tracker
