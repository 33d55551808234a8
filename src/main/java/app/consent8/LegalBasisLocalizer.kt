/*
 * Holds the legal-basis localization from the remote data source; it stays null until
 * loadLocalization returns, and every call replaces it.
 */
package app.consent8

import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import flow.RemoteDataSource

class LegalBasisLocalizer(private val translationRepository: RemoteDataSource) {

  var localization: LegalBasisLocalization? = null
        private set

  suspend fun loadLocalization(language: String, isTCF: Boolean) {
    localization = translationRepository.fetchLegalBasisLocalization(language, isTCF)
  }

}
