package app.interceptor

/**
 * Returns the stored API token, or fetches a new one from the auth repository
 * when the stored value is blank.
 */
class ApiTokenFetcher(private val interceptor: AuthInterceptor) {

    /**
     * Reads "api_token" from the repository's preferences and calls getAuthToken only when that
     * value is empty or whitespace.
     */
    suspend fun fetch(): String? {
        val authRepository = interceptor.firebaseApiAuthRepository
        val sharedPreferences = authRepository.preferences
        // The non-null default means getString returns "" rather than null when the key is absent,
        // so a missing key takes the fetch branch.
        val token = sharedPreferences.getString("api_token", "")!!

        return if (token.isBlank()) {
            authRepository.getAuthToken()
        } else {
            sharedPreferences.getString("api_token", "")!!
        }
    }
}
