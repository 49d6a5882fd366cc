// Stand-in for firebase-common-ktx, which no registry here serves: the receiver of the Firebase
// extensions in stubs/.
package com.google.firebase.ktx

object Firebase
