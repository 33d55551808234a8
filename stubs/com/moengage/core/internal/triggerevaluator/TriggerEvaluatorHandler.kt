// Stand-in for the MoEngage SDK's optional module handler interface (not served); the first
// commit's loader looks its implementation up by name.
package com.moengage.core.internal.triggerevaluator

interface TriggerEvaluatorHandler
