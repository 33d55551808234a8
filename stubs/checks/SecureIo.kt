// Stands in for the Usercentrics SDK's guard of storage I/O (not served by any registry): secure
// storage is read and written off the main thread only.
package checks

import util.ThreadGuard

fun secureIo() = ThreadGuard.check()
