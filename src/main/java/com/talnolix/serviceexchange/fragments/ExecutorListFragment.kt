/*
 * Shows the enabled executors whose workString matches the query from the navigation arguments,
 * with favourites first. The "executors" node is read once when the view is created. The result is
 * filtered and passed to updateList, which builds a fresh ExecutorsAdapter and supplies the
 * callback that toggles favourites.
 */
package com.talnolix.serviceexchange.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.talnolix.serviceexchange.adapters.ExecutorsAdapter
import com.talnolix.serviceexchange.databinding.FragmentExecutorListBinding
import com.talnolix.serviceexchange.model.Executor
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExecutorListFragment : Fragment() {

    private val args: ExecutorListFragmentArgs by navArgs()

    private lateinit var binding: FragmentExecutorListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExecutorListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }

        // A single get() fetches one snapshot, so later database changes do not refresh the list.
        // The match is exact, so the default empty query keeps only executors with an empty
        // workString.
        Firebase.database.reference.child("executors").get().addOnSuccessListener {
            val result = it.children.map { item ->
                item.getValue(Executor::class.java)!!
            }

            updateList(result.filter { ex ->
                ex.workString == args.query &&
                        ex.enabled
            })
        }
    }

    private fun updateList(items: List<Executor>) {
        // The screen was left before the read completed.
        if (view == null) return
        val prefs = requireContext()
            .getSharedPreferences("prefs", Context.MODE_PRIVATE)

        // false sorts before true and sortedBy is stable, so favourites (key false) come first and
        // keep their database order: [A, B (favourite)] becomes [B, A].
        val adapter = ExecutorsAdapter(items.sortedBy {
            !prefs.getBoolean(it.name, false)
        }) {
            // This flips the stored flag for the tapped name, but the list is not re-sorted until
            // it is loaded again.
            prefs.edit().apply {
                putBoolean(it, !prefs.getBoolean(it, false))
                apply()
            }
        }

        with(binding) {
            recycler.adapter = adapter
        }
    }

}
