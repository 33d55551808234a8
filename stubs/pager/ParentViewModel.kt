// Stands in for the Usercentrics UI's banner view model that a layer's state belongs to (not
// served by any registry); the second layer's state only keeps it.
package pager

class ParentViewModel
