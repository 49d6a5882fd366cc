// Stand-in for firebase-auth-ktx: the Firebase.auth extension over the stand-in in
// stubs/com/google/firebase/auth.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.instance
