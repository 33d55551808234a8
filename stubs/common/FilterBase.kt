// Stands in for the base class that receiver.ReceiverFilter extends, declared nowhere in the first
// commit (its only users are ReceiverFilter and app.consent5.ConsentColors, which builds its dark and
// light palettes from it with the value 4): it keeps the value it is built with.
package common

open class FilterBase(@JvmField val value: Int)
