/*
 * Produces a Firebase ID token for the current user, signing in anonymously first when no user is
 * signed in. Each Firebase Task is turned into a suspending call with suspendCoroutine, so success
 * resumes with the value, failure rethrows its exception, and cancellation surfaces as
 * CancellationException.
 */
package auth

import android.content.SharedPreferences
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class FirebaseTokenProvider(
    val preferences: SharedPreferences,
    private val firebaseAuth: FirebaseAuth
) {

    suspend fun getAuthToken(): String? {
        val user = firebaseAuth.currentUser ?: signInAnonymously()
        // Passing true to getIdToken forces a fresh token instead of a cached one.
        return suspendCoroutine { continuation ->
            user!!.getIdToken(true)
                .addOnSuccessListener { continuation.resume(it.token) }
                .addOnFailureListener { continuation.resumeWithException(it) }
                .addOnCanceledListener { continuation.resumeWithException(CancellationException()) }
        }
    }

    private suspend fun signInAnonymously(): FirebaseUser? = suspendCoroutine { continuation ->
        firebaseAuth.signInAnonymously()
            .addOnSuccessListener { continuation.resume(it.user) }
            .addOnFailureListener { continuation.resumeWithException(it) }
            .addOnCanceledListener { continuation.resumeWithException(CancellationException()) }
    }
}
