// Stands in for the Zendesk Core SDK's identity types (not served): who the support requests are
// filed for.
package zendesk.core

interface Identity

/** A user known to Zendesk by no name or email. */
class AnonymousIdentity : Identity
