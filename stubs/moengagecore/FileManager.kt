// Stand-in for the MoEngage SDK's file manager (not served): only the log tag its messages start
// with, in the SDK's "Core_<class>" form.
package moengagecore

class FileManager {
    val tag: String = "Core_FileManager"
}
