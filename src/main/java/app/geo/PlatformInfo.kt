/*
 * Holds a platform type and an optional OS type and compares them field by field. The hash is 31
 * times the platform hash plus the OS hash, and a null OS type counts as 0.
 */
package app.geo

public data class PlatformInfo(val platformType: String,
  val osType: String?) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PlatformInfo) return false

    if (this.platformType != other.platformType) return false

    if (this.osType != other.osType) return false

    return true
  }

  override fun hashCode(): Int {
    var result = platformType.hashCode()
    result = 31 * result + (osType?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "PlatformInfo(platformType=${platformType}, osType=${osType})"
  }
}
