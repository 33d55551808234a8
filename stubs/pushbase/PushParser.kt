// Stand-in for the MoEngage push module's payload parser class (not served); its log messages only
// name it.
package pushbase

class PushParser
