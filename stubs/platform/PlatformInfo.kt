// Stands in for the Usercentrics SDK's platform information (not served by any registry);
// consent2.SingletonFactory only creates it.
package platform

class PlatformInfo
