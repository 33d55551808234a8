package app.interceptor

/**
 * Refreshes the auth token when the server returns 403
 * by fetching a new token from the auth repository.
 */
class AuthTokenRefresher(private val interceptor: AuthInterceptor) {

    /**
     * Always asks the repository for a token and ignores any stored value.
     */
    suspend fun refresh(): String? {
        return interceptor.firebaseApiAuthRepository.getAuthToken()
    }
}
