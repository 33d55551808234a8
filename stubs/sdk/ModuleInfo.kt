// Stand-in for the MoEngage SDK's integrated module in a batch's meta (not served): its name, its
// details (the version) and whether it is left out.
package sdk

class ModuleInfo(val name: String, val details: String, val excluded: Boolean = false)
