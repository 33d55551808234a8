package config

/** The app's config holder ([VennConfig]) under the name that the Kotlin repositories and view models take it by. */
typealias AppConfig = VennConfig
