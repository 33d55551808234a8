// Stands in for MoEngage's tagged job (not served by any registry): its log tag and its target.
package bundle

class TaggedTarget(val tag: Any?, val target: Any?)
