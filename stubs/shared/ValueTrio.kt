// Stands in for the Usercentrics SDK's layer footer (not served by any registry): the powered-by
// note, the button rows and the buttons in one flat list.
package shared

data class ValueTrio(val first: Any?, val second: Any?, val third: Any?)
