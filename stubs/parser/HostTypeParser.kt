// Stands in for the Usercentrics SDK instance type that UsercentricsManager holds (not served by
// any registry); the project's code only stores it.
package parser

class HostTypeParser
