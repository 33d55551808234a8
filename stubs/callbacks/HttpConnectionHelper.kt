// Stands in for the Usercentrics SDK settings holder that UsercentricsManager keeps (not served by
// any registry); the project's code only stores it.
package callbacks

class HttpConnectionHelper
