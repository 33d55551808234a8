// The Usercentrics SDK's TCF service under the package the layer builder names (stubs/consent/TcfService).
package tcfservice

typealias TcfService = consent.TcfService
