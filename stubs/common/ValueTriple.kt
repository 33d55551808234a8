// Stands in for the Usercentrics SDK's triple of layer parts (not served by any registry): the
// customization, labels and texts a layer is built from, or a layer's header, footer and tabs.
package common

data class ValueTriple(val first: Any?, val second: Any?, val third: Any?)
