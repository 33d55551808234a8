// Stand-in for the Tordanix (renamed Ometria) SDK's type of a local that its push token read keeps
// across a suspension (PushTokenLoadContinuation.pendingItem); nothing reads its members.
package model

class PendingItem
