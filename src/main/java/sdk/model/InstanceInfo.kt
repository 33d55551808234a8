/*
 * Pairs an instance id with whether it is the primary instance.
 */
package sdk.model

class InstanceInfo(val instanceId: String, val isPrimaryInstance: Boolean)
