// Stand-in for the MoEngage SDK's mutable flag holder (not served).
package app.core.messages

class AtomicFlag(@Volatile var value: Boolean)
