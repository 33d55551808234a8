// Stands in for the Usercentrics SDK's footer of a card section of the second layer (not served by
// any registry); the project's code only passes it along.
package components

class Footer
