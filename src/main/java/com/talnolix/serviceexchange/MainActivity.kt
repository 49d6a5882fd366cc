/*
 * Hosts the navigation graph and runs a rotating ad banner beneath it. On creation it makes the
 * back button pop the nav back stack, or move the task to the background when nothing is left to
 * pop. It then reads the "ads" node from Firebase Realtime Database and hands the list to showAds.
 * Once showAds has shown every ad, it reads the node again and calls itself, so the banner keeps
 * cycling until the lifecycle scope is cancelled.
 */
package com.talnolix.serviceexchange

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.talnolix.serviceexchange.databinding.ActivityMainBinding
import com.talnolix.serviceexchange.model.Ads
import com.bumptech.glide.Glide
import com.google.firebase.ktx.Firebase
import com.google.firebase.database.ktx.database
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val navController = findNavController(R.id.nav_host_fragment)

        onBackPressedDispatcher.addCallback(this) {
            if (navController.previousBackStackEntry != null)
                navController.popBackStack()
            else
                moveTaskToBack(true)
        }

        // Each child of the ads node becomes one Ads object, in the order the database returns
        // them.
        Firebase.database.reference.child("ads").get().addOnSuccessListener {
            val ads: MutableList<Ads> = it.children.map {
                it.getValue(Ads::class.java)!!
            }.toMutableList()
            showAds(ads)
        }

    }

    // Shows each ad for a minute, then reloads the list and starts over.
    fun showAds(ads: MutableList<Ads>){
        // Because this runs in lifecycleScope, the minute-long delays stop when the activity is
        // destroyed.
        lifecycleScope.launch {
            if (ads.isEmpty()){
                binding.banner.root.visibility = View.GONE
                // With no ads the banner stays hidden, and the next read waits one minute.
                delay(60000L)
            } else{
                binding.banner.root.visibility = View.VISIBLE
                for (i in ads){
                    Glide.with(binding.banner.adImage).load(i.image).into(binding.banner.adImage)
                    // The listener is replaced for each ad, so a tap opens the URL of the ad
                    // currently shown.
                    binding.banner.root.setOnClickListener {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(i.url))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                    }
                    delay(60000L)
                }
            }
            // With three ads, this reload happens about three minutes after the cycle starts.
            Firebase.database.reference.child("ads").get().addOnSuccessListener {
                val ads: MutableList<Ads> = it.children.map {
                    it.getValue(Ads::class.java)!!
                }.toMutableList()
                showAds(ads)
            }
        }

    }
}
