// Stand-in for the Tordanix (renamed Ometria) SDK's task executor (not served); the tracker only
// holds it.
package executor

class SdkExecutor
