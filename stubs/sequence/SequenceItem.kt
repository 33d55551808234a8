// Stands in for the Usercentrics SDK's TCF segment sequence value (not served by any registry).
package sequence

class SequenceItem(val value: Any)
