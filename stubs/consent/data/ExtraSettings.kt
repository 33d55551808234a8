// Stands in for the Usercentrics SDK's display format of data processing service details (not
// served by any registry).
package consent.data

enum class ExtraSettings { ALL, SHORT }
