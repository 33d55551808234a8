/*
 * Supplies fixed log-message prefixes as enum constants that are themselves () -> String, so a
 * constant can be passed wherever a lazy message function is expected. Parser messages hard-code
 * their own prefix, while handler messages prepend the file-private TAG. Each invoke builds and
 * returns its string with no other work, and the onEventTracked group carries complete sentences
 * rather than bare prefixes.
 */
package core.analytics

/**
 * Private to this file, so it is separate from AnalyticsHandler's TAG despite holding the same
 * text.
 */
private const val TAG = "Core_AnalyticsHandler"

/**
 * Each constant overrides invoke itself; the enum declares no shared body or properties.
 */
internal enum class AnalyticsLogMessage : () -> String {
    /**
     * The parser prefixes are literal strings and do not use TAG.
     */
    FROM_JSON_LOG {
        override fun invoke(): String {
            return "Core_AnalyticsParser fromJson() : "
        }
    },
    TRAFFIC_SOURCE_TO_JSON_LOG {
        override fun invoke(): String {
            return "Core_AnalyticsParser trafficSourceToJson() : "
        }
    },
    USER_SESSION_FROM_JSON_LOG {
        override fun invoke(): String {
            return "Core_AnalyticsParser userSessionFromJsonString() : "
        }
    },
    USER_SESSION_TO_JSON_LOG {
        override fun invoke(): String {
            return "Core_AnalyticsParser userSessionToJson() : "
        }
    },
    /**
     * Yields "Core_AnalyticsHandler deleteUserSession() : ", with the caller expected to supply
     * any detail after the colon.
     */
    DELETE_USER_SESSION_LOG {
        override fun invoke(): String {
            return "$TAG deleteUserSession() : "
        }
    },
    ON_APP_CLOSE_LOG {
        override fun invoke(): String {
            return "$TAG onAppClose() : "
        }
    },

    /**
     * The returned text is what gets logged, whatever the constant's name suggests.
     */
    ON_EVENT_TRACKED_LOG {
        override fun invoke(): String {
            return "$TAG onEventTracked() : Non interactive event, return"
        }
    },
    ON_EVENT_TRACKED_APP_FG_LOG {
        override fun invoke(): String {
            return "$TAG onEventTracked() : User attribute tracked, return"
        }
    },
    ON_EVENT_TRACKED_SOURCE_LOG {
        override fun invoke(): String {
            return "$TAG onEventTracked() : Source not processed yet, creating a new session."
        }
    },
    ON_EVENT_TRACKED_UPDATE_LOG {
        override fun invoke(): String {
            return "$TAG onEventTracked() : App is in foreground, return"
        }
    },
    ON_EVENT_TRACKED_CREATE_NEW_SESSION_LOG {
        override fun invoke(): String {
            return "$TAG onEventTracked() : No existing session, creating new one."
        }
    },
    SESSION_VALIDITY_CHECK_LOG {
        override fun invoke(): String {
            return "$TAG onEventTracked() : Session expired."
        }
    },
    UPDATE_USER_SESSION_LOG {
        override fun invoke(): String {
            return "$TAG onEventTracked() : "
        }
    },
    ON_LOGOUT_LOG {
        override fun invoke(): String {
            return "$TAG onLogout() : "
        }
    },

    /**
     * This and ON_SDK_DISABLE_LOG are bare method prefixes ending in a colon, like the other
     * handler prefixes.
     */
    ON_NOTIFICATION_CLICKED_ANOTHER_INSTANCE_LOG {
        override fun invoke(): String {
            return "$TAG onNotificationClickedForAnotherInstance() : "
        }
    },
    ON_SDK_DISABLE_LOG {
        override fun invoke(): String {
            return "$TAG onSdkDisabled() : "
        }
    }

}
