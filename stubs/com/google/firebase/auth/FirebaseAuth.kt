// Stand-in for Firebase Auth, which no registry here serves; a sign-in service is not rebuilt. A
// credential that holds an ID token signs in a user whose uid is derived from that token (the same
// token, the same uid); one without a token is refused with a failed task.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth internal constructor() {
    var currentUser: FirebaseUser? = null
        internal set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val token = credential.idToken
            ?: return Tasks.forException(IllegalArgumentException("The credential holds no ID token"))
        currentUser = FirebaseUser(UUID.nameUUIDFromBytes(token.toByteArray()).toString())
        return Tasks.forResult(AuthResult())
    }

    internal companion object {
        val instance = FirebaseAuth()
    }
}

class FirebaseUser internal constructor(val uid: String)

class AuthResult internal constructor()

open class AuthCredential internal constructor(internal val idToken: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?) = AuthCredential(idToken)
}
