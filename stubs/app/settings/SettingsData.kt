// The Usercentrics SDK's settings as the disclosure repository reads them (the settings model,
// stubs/com/usercentrics/sdk/v2/settings/data).
package app.settings

typealias SettingsData = com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
