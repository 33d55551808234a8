package config

/**
 * The server environment the app talks to. [baseUrl] ends with "/" so that Retrofit paths and
 * "account/logout" resolve below it; it comes from the `base_url` string resource.
 */
class EnvironmentConfig(val baseUrl: String)
