// Stands in for the Usercentrics SDK's initializer (not served by any registry): it keeps its dispatcher, logger and log level.
package initializer

class SdkInitializer(val dispatcher: Any?, val logger: Any?, val logLevel: Any?)
