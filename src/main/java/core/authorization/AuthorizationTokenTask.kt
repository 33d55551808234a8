/*
 * Maps an integer type to a fixed log message string, for use as a message supplier evaluated on
 * demand. Apart from type 0, which uses the authorization TAG, the texts belong to other handlers:
 * device registration, push helpers, user attributes, environment switching, remote config and
 * database migration. invoke has no side effects and reads nothing but type.
 */
package core.authorization

class AuthorizationTokenTask(source: Any?, val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        // Types 0 through 28 each have their own text; any other value, including a negative one,
        // returns the generic attribute-cache migration message.
        return when (type) {
            0 -> {
                TAG + " getToken(): Authorization is not enabled"
            }
            // Types 1 and 4 report a registration skipped because another request is in progress;
            // types 2 and 3 are the bare prefixes for the same two methods.
            1 -> {
                "Core_DeviceAddHandler registerDevice() : Device add is already in progress, will not make another call."
            }
            2 -> {
                "Core_DeviceAddHandler registerDevice() : "
            }
            3 -> {
                "Core_DeviceAddHandler registerToken() : "
            }
            4 -> {
                "Core_DeviceAddHandler registerToken() : pending or Another request already in progress"
            }
            5 -> {
                "PushBase_8.3.0_MoEPushHelper isFromMoEngagePlatform() : "
            }
            6 -> {
                "Core_UserAttributeHandler setUniqueId()"
            }
            // The datatypes listed here are String, Int, Long and Double; the text only reports
            // this and checks nothing.
            7 -> {
                "Core_UserAttributeHandler setUniqueId() : Not a supported Datatype. Supported Data-types: String, Int, Long, Double."
            }
            8 -> {
                "PushBase_8.3.0_ActionHandler onActionPerformed() : Did not find a suitable action"
            }
            9 -> {
                "PushBase_8.3.0_ActionHandler onActionPerformed() : "
            }
            // Migration messages come in threes: will migrate, completed, then a bare prefix, as
            // in 12 and 15. The attribute-cache group's bare prefix sits in the else branch.
            10 -> {
                "PushBase_8.3.0_DatabaseMigrationHelper migrateCampaignListTable() : will migrate data"
            }
            11 -> {
                "PushBase_8.3.0_DatabaseMigrationHelper migrateCampaignListTable() : migration completed"
            }
            12 -> {
                "PushBase_8.3.0_DatabaseMigrationHelper migrateCampaignListTable() : "
            }
            13 -> {
                "PushBase_8.3.0_DatabaseMigrationHelper migratePushRepostCampaignsTable() : will migrate data"
            }
            14 -> {
                "PushBase_8.3.0_DatabaseMigrationHelper migratePushRepostCampaignsTable() : migration completed"
            }
            15 -> {
                "PushBase_8.3.0_DatabaseMigrationHelper migratePushRepostCampaignsTable() : "
            }
            16 -> {
                "PushBase_8.3.0_MarshallingHelper jsonToBundle() : "
            }
            // Types 17 to 21 follow setupEnvironment's steps in order: nothing saved, environment
            // unchanged, switched, data cleared, then the bare prefix.
            17 -> {
                "Core_EnvironmentHandler setupEnvironment() : No environment saved, will not switch"
            }
            18 -> {
                "Core_EnvironmentHandler setupEnvironment() : environment has not switched."
            }
            19 -> {
                "Core_EnvironmentHandler setupEnvironment() : Environment switched, clearing data."
            }
            20 -> {
                "Core_EnvironmentHandler setupEnvironment() : data cleared."
            }
            21 -> {
                "Core_EnvironmentHandler setupEnvironment() : "
            }
            // Unlike the other bare prefixes, such as 26, type 22 ends with a colon and no
            // trailing space.
            22 -> {
                "Core_RemoteConfigHandler syncConfig() :"
            }
            23 -> {
                "Core_RemoteConfigHandler syncConfig() : App id missing cannot make config api call."
            }
            24 -> {
                "Core_RemoteConfigHandler syncConfig() : Will try to Syncing config"
            }
            25 -> {
                "Core_RemoteConfigHandler syncConfig() : SDK Disabled."
            }
            26 -> {
                "Core_RemoteConfigHandler syncConfig() : "
            }
            27 -> {
                "Core_DatabaseMigrationHelper migrateAttributeCacheTable() : will migrate data"
            }
            28 -> {
                "Core_DatabaseMigrationHelper migrateAttributeCacheTable() : migration completed"
            }
            else -> {
                "Core_DatabaseMigrationHelper migrateAttributeCacheTable() : "
            }
        }
    }
}
