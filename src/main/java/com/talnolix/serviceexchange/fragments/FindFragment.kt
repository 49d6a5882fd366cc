/*
 * Builds a search form of four dropdown text fields (sphere, type, service, city) and navigates to
 * the executor list with their values joined into one query string. Sphere, type and city get
 * fixed adapters from config lists, while the service adapter is rebuilt from allWorks whenever
 * the sphere or type text changes, so service suggestions follow the chosen pair. Every field's
 * change listener re-evaluates the find button, which is enabled only when all four fields are
 * non-empty. The binding is set in onCreateView and must exist before onViewCreated wires the
 * listeners.
 */
package com.talnolix.serviceexchange.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.talnolix.serviceexchange.NavGraphDirections
import com.talnolix.serviceexchange.R
import com.talnolix.serviceexchange.config.allWorks
import com.talnolix.serviceexchange.config.cities
import com.talnolix.serviceexchange.config.workSpheres
import com.talnolix.serviceexchange.config.workTypes
import com.talnolix.serviceexchange.databinding.FragmentFindBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FindFragment : Fragment() {

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFindBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFindBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Sphere
        val sphereAdapter =
            ArrayAdapter(
                requireContext(),
                R.layout.item_dropdown,
                workSpheres
            )
        (binding.sphereInput.editText as? AutoCompleteTextView)
            ?.setAdapter(sphereAdapter)
        // The !! requires each input layout to hold an edit text, while the as? cast attaches an
        // adapter only when it is an AutoCompleteTextView, so the listener is added either way.
        binding.sphereInput.editText!!.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {
            }

            // Service suggestions are rebuilt first, then the button state is rechecked.
            override fun afterTextChanged(s: Editable?) {
                updateServiceAdapter()
                updateFindBtn()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Type
        val typeAdapter =
            ArrayAdapter(
                requireContext(),
                R.layout.item_dropdown,
                workTypes
            )
        (binding.typeInput.editText as? AutoCompleteTextView)
            ?.setAdapter(typeAdapter)
        binding.typeInput.editText!!.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateServiceAdapter()
                updateFindBtn()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Service text does not feed any adapter, so its changes only refresh the button.
        binding.serviceInput.editText!!.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateFindBtn()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // City
        val cityAdapter =
            ArrayAdapter(
                requireContext(),
                R.layout.item_dropdown,
                cities
            )
        (binding.cityInput.editText as? AutoCompleteTextView)
            ?.setAdapter(cityAdapter)
        binding.cityInput.editText!!.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateFindBtn()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Button
        binding.findBtn.setOnClickListener {
            // Fields are joined with semicolons in fixed order, e.g. sphere "A", type "B", service
            // "C", city "D" gives "A;B;C;D".
            val query =
                "${binding.sphereInput.editText!!.text};" +
                        "${binding.typeInput.editText!!.text};" +
                        "${binding.serviceInput.editText!!.text};" +
                        "${binding.cityInput.editText!!.text}"
            findNavController().navigate(
                NavGraphDirections.startExecutorListFragment(query)
            )
        }

        // Run once at setup so the service list and button reflect any text already present,
        // leaving the button disabled on an empty form.
        updateServiceAdapter()
        updateFindBtn()
    }

    private fun updateServiceAdapter() {
        val sphere = binding.sphereInput.editText!!.text.toString()
        val type = binding.typeInput.editText!!.text.toString()
        // Looks up sphere, then type, as exact keys; if either misses, for instance while the
        // sphere is half typed, the service dropdown gets an empty list.
        val values = allWorks[sphere]?.get(type) ?: listOf()
        // A new adapter replaces the previous one on every call instead of updating it.
        val serviceAdapter =
            ArrayAdapter(
                requireContext(),
                R.layout.item_dropdown,
                values
            )
        (binding.serviceInput.editText as? AutoCompleteTextView)
            ?.setAdapter(serviceAdapter)
    }

    private fun updateFindBtn() {
        // Only emptiness is checked, so a field holding just spaces counts as filled.
        binding.findBtn.isEnabled = listOf(
            binding.sphereInput.editText!!,
            binding.typeInput.editText!!,
            binding.serviceInput.editText!!,
            binding.cityInput.editText!!,
        ).all { it.text.toString().isNotEmpty() }
    }

}
