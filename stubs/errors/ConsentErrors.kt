// Stands in for the Usercentrics SDK's encoding and storage-migration exceptions (not served by
// any registry).
package errors

class EncodingException2(message: String) : Exception(message)

class MigrationNotFoundException(fromVersion: Int, toVersion: Int) :
    Exception("No migration found from version $fromVersion to $toVersion")

class MigrationException(message: String, cause: Throwable?) : Exception(message, cause)
