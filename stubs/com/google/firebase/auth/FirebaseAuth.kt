// Stand-in for Firebase Authentication (firebase-auth, served only by Google's Maven repository, not
// here): the anonymous sign-in and ID token calls that auth.FirebaseTokenProvider makes. No user is
// ever signed in, and sign-in fails as it does when the service can't be reached.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

class FirebaseAuth {
    val currentUser: FirebaseUser?
        get() = null

    fun signInAnonymously(): Task<AuthResult> =
        Tasks.forException(FirebaseException("Firebase Authentication is not available"))
}

abstract class FirebaseUser {
    abstract fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult>
}

interface AuthResult {
    val user: FirebaseUser?
}

class GetTokenResult(val token: String?)
