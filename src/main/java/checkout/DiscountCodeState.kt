package checkout

/** The basket's discount-code field state; it starts in its default state. */
enum class DiscountCodeState { DEFAULT }
