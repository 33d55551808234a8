// Stand-in for the MoEngage SDK's user identifiers (not served): the unique id and segment id.
package identity

class SdkIdentifiers(val userId: String?, val segmentId: String?)
