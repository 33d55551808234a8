package app.basketevents

/**
 * The prompt shown instead of adding a subscription-only product whose selected variation has no
 * selling plan chosen yet.
 */
object SelectSellingPlan
