// Stands in for the Usercentrics SDK's platform info reader (not served by any registry)
package platformdata

class PlatformInfoReader(val platformInfo: Any?)
