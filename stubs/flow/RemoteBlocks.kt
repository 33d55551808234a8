// Stands in for the Usercentrics SDK's requests of its remote data source (not served by any
// registry): the TCF declarations and the additional consent provider list.
package flow

import tcf.AddressApi

fun declarationsBlock(source: RemoteDataSource, language: String): suspend () -> Any? =
    { (source.api as AddressApi).getDeclarations(language, source.buildHeaders()) }

fun adTechBlock(source: RemoteDataSource): suspend () -> Any? =
    { (source.api as AddressApi).getAdTechProviders(source.buildHeaders()) }
