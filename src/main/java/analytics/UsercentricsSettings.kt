package analytics

/** The Usercentrics settings id from the app's resources; consent starts only when it is set. */
object UsercentricsSettings {
    var settingsId = ""
}
