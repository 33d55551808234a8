// Stand-in for the MoEngage SDK's optional module handler interfaces (not served). The loaders in
// the first commit look each implementation up by name and log that the module is missing.
package com.moengage.core.internal.cards

interface CardHandler
