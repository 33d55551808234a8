// Stands in for the Usercentrics SDK's task scope (not served by any registry): the receiver that
// the task runner hands to each task it runs.
package app.dispatch3

class TaskScope
