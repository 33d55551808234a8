// Stands in for the Usercentrics SDK's holder of one storage value (not served by any registry).
package app.adapters

class TypeTaggedHolder(val value: Any?)
