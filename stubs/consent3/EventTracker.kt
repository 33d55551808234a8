// Stands in for the Usercentrics SDK's consent-event tracker (not served by any registry): the
// settings state that says whether tracking is on, and its tracking API (the endpoint config, the
// HTTP client and the id sent with each event).
package consent3

import app.remote.HttpClient
import endpoint.EndpointConfig

class EventTracker(val settingsState: SettingsState, val trackingApi: Triple<EndpointConfig, HttpClient, String>)

class SettingsState {
    var currentSettings: LoadedSettings? = null
}

class LoadedSettings(val data: TrackingSettings)

class TrackingSettings(val trackingEnabled: Boolean)
