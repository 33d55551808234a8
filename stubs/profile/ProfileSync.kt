// Stand-in for the Tordanix (renamed Ometria) SDK's profile sync (not served): keeps the last
// identity the tracker reported; with no Tordanix server here it is sent nowhere.
package profile

class ProfileSync private constructor() {
    @Volatile
    var identity: Map<String, String?>? = null
        private set

    fun update(identity: Map<String, String?>) {
        this.identity = identity
    }

    companion object {
        private val instance = ProfileSync()

        @JvmStatic
        fun getInstance(): ProfileSync = instance
    }
}
