/*
 * Builds the main menu screen: two buttons move to other destinations, a third opens an email app
 * for feedback, and a single asynchronous read of the "executors" node fills the list. Only
 * enabled executors are kept and shuffled, then ordered by a per-name Boolean in shared
 * preferences. The list appears only once the read succeeds, and a flag change is saved without
 * re-sorting the list.
 */
package com.talnolix.serviceexchange.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.talnolix.serviceexchange.R
import com.talnolix.serviceexchange.adapters.ExecutorsAdapter
import com.talnolix.serviceexchange.databinding.FragmentMenuBinding
import com.talnolix.serviceexchange.model.Executor
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MenuFragment : Hilt_MenuFragment() {
    private lateinit var binding: FragmentMenuBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        binding = FragmentMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.workerBtn.setOnClickListener {
            findNavController().navigate(R.id.executor_fragment)
        }
        binding.clientBtn.setOnClickListener {
            findNavController().navigate(R.id.find_fragment)
        }
        binding.feedbackBtn.setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO)
            // With ACTION_SENDTO, the bare "mailto:" data limits handlers to email apps; recipient
            // and subject come from the extras.
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, "Новкъост - Обратная связь")
            // When no email app is installed, the exception is only logged, so the tap has no
            // visible effect.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        Firebase.database.reference.child("executors").get().addOnSuccessListener {
            // Each child maps to Executor through its default-valued constructor; shuffling gives
            // a new order on every load.
            val executors = it.children.map { it.getValue(Executor::class.java)!! }.filter { it.enabled }.shuffled()
            updateList(executors)
        }
    }

    /**
     * sortedBy is stable and false sorts before true, so flagged names (negated to false) lead
     * while each group keeps its shuffled order.
     */
    private fun updateList(executors: List<Executor>) {
        // The screen was left before the read completed.
        if (view == null) return
        val sp = requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // Executors marked in prefs come first; the callback toggles that mark by name
        binding.recycler.adapter = ExecutorsAdapter(executors.sortedBy { !sp.getBoolean(it.name, false) }) { name ->
            val editor = sp.edit()
            // A missing key reads as false, so the first toggle stores true.
            editor.putBoolean(name, !sp.getBoolean(name, false))
            editor.apply()
        }
    }
}
