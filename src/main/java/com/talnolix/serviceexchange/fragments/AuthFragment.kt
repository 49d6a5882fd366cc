/*
 * Signs the user in with a Google account, exchanges it for a Firebase session and then moves on
 * to the menu. A tap on the button launches the Google sign-in activity under RC_SIGN_IN.
 * onActivityResult extracts the account, and firebaseAuthWithGoogle turns its ID token into a
 * Firebase credential; success navigates to the menu and failure shows a toast. initGoogleSignIn
 * must run before signIn, because client is lateinit and is set only there. onStart skips the
 * whole flow when Firebase already holds a signed-in user.
 */
package com.talnolix.serviceexchange.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.talnolix.serviceexchange.R
import com.talnolix.serviceexchange.databinding.FragmentAuthBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthFragment: Fragment() {

    private val TAG = "AuthFragment"
    private val RC_SIGN_IN = 1

    private lateinit var binding: FragmentAuthBinding

    private lateinit var client: GoogleSignInClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initGoogleSignIn()

        with(binding) {
            signInBtn.setOnClickListener {
                signIn()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        if (Firebase.auth.currentUser != null) {
            onSignedIn()
        }
    }

    // Initialize Google Sign In
    private fun initGoogleSignIn() {
        // The ID token is requested with the web client ID because firebaseAuthWithGoogle builds
        // the Firebase credential from it; without this request idToken would be absent.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        client = GoogleSignIn.getClient(requireActivity(), gso)
    }

    private fun signIn() {
        val signInIntent: Intent = client.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    private fun onSignedIn() {
        // This screen's back-stack entry is removed before the menu opens, so pressing back from
        // the menu does not return to sign-in.
        findNavController().popBackStack()
        findNavController().navigate(R.id.menu_fragment)
    }

    private fun onSignedInFailure() {
        Toast.makeText(requireContext(), "Signed in failure!", Toast.LENGTH_SHORT).show()
    }

    // Firebase auth
    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount) {
        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        Firebase.auth.signInWithCredential(credential)
            .addOnSuccessListener(requireActivity()) {
                onSignedIn()
            }
            .addOnFailureListener(requireActivity()) {
                onSignedInFailure()
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes are ignored. getResult throws ApiException when the Google step
        // failed or was cancelled, and that case is only logged, with no toast.
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)
                firebaseAuthWithGoogle(account)
            } catch (e: ApiException) {
                // Google Sign In failed
                Log.w(TAG, "Google sign in failed", e)
            }
        }
    }

}
