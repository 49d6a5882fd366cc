/*
 * Shows and edits the signed-in user's executor profile, which is stored in the Firebase Realtime
 * Database under executors/<uid>. When the view is created, the record is read and handed to
 * updateUi, which fills the dropdowns and text fields and wires their listeners. Every field
 * change re-runs updateSaveBtn, and sphere or type changes also re-run updateServiceAdapter. On
 * save, handleImageUrl first uploads any newly picked logo to Storage and then lets the save step
 * overwrite the record. imageUri and imageUrl carry the logo between the picker, the upload and
 * the write.
 */
package com.talnolix.serviceexchange.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import com.talnolix.serviceexchange.R
import com.talnolix.serviceexchange.config.allWorks
import com.talnolix.serviceexchange.config.cities
import com.talnolix.serviceexchange.config.workSpheres
import com.talnolix.serviceexchange.config.workTypes
import com.talnolix.serviceexchange.databinding.FragmentExecutorBinding
import com.talnolix.serviceexchange.model.Executor
import com.bumptech.glide.Glide
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExecutorFragment : Hilt_ExecutorFragment() {

    lateinit var binding: FragmentExecutorBinding
    /**
     * The image picked in the gallery but not yet uploaded. It stays null until onActivityResult
     * sets it, and while it is null handleImageUrl skips the upload.
     */
    private var imageUri: Uri? = null
    /**
     * Request code passed to startActivityForResult, which onActivityResult checks for.
     */
    private val PICK_IMAGE = 1001
    /**
     * Logo URL written to the record. It starts as the stored URL, if there is one, and is
     * replaced by the download URL after an upload.
     */
    var imageUrl = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =  FragmentExecutorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        binding.loadLayout.visibility = View.VISIBLE
        // Needs a signed-in user. A missing record or a failed read gives an empty form through
        // updateUi(null), so a first-time executor can still fill it in.
        Firebase.database.reference.child("executors").child(Firebase.auth.currentUser!!.uid).get().addOnCompleteListener {
           if (it.isSuccessful && it.result.exists()) {
               val executor = it.result.getValue(Executor::class.java)!!
               updateUi(executor)
           } else {
               it.exception?.printStackTrace()
               updateUi(null)
           }
        }
    }

    /**
     * Fills the form from the record, or leaves it blank for null, then attaches the listeners
     * that keep the service list and the save button in step with the fields.
     */
    private fun updateUi(executor: Executor?) {
        // The screen was left before the read completed.
        if (view == null) return
        binding.loadLayout.visibility = View.GONE
        // workString holds four parts separated by ";" in the order written at save:
        // sphere;type;service;city. For example, "A;B;C;D" gives sphere A, type B, service C and
        // city D.
        val sphere: String? = executor?.workString?.split(";")?.get(0)
        val type: String? = executor?.workString?.split(";")?.get(1)
        val service: String? = executor?.workString?.split(";")?.get(2)
        val city: String? = executor?.workString?.split(";")?.get(3)
        val sphereAdapter = ArrayAdapter(requireContext(), R.layout.item_dropdown, workSpheres)
        (binding.sphereInput.editText as? AutoCompleteTextView)?.setAdapter(sphereAdapter)
        binding.sphereInput.editText!!.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                updateServiceAdapter()
                updateSaveBtn()
            }

        })
        // The sphere listener is attached before this text is set, so setting it also rebuilds the
        // service list. Passing false to setText stops the dropdown from filtering or popping up.
        sphere?.let { (binding.sphereInput.editText as? AutoCompleteTextView)?.setText(it, false) }
        val typeAdapter = ArrayAdapter(requireContext(), R.layout.item_dropdown, workTypes)
        (binding.typeInput.editText as? AutoCompleteTextView)?.setAdapter(typeAdapter)
        binding.typeInput.editText!!.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                updateServiceAdapter()
                updateSaveBtn()
            }

        })
        type?.let { (binding.typeInput.editText as? AutoCompleteTextView)?.setText(it, false) }
        // The service text is set before its listener is attached. Only the final updateSaveBtn
        // call picks it up here.
        service?.let { (binding.serviceInput.editText as? AutoCompleteTextView)?.setText(it, false) }
        binding.serviceInput.editText!!.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                updateSaveBtn()
            }

        })
        val cityAdapter = ArrayAdapter(requireContext(), R.layout.item_dropdown, cities)
        (binding.cityInput.editText as? AutoCompleteTextView)?.setAdapter(cityAdapter)
        binding.cityInput.editText!!.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                updateSaveBtn()
            }

        })
        city?.let { (binding.cityInput.editText as? AutoCompleteTextView)?.setText(it, false) }
        executor?.name?.let {
            binding.nameInput.editText!!.setText(it)
        }
        executor?.workTime?.let {
            binding.timeInput.editText!!.setText(it)
        }
        executor?.address?.let {
            binding.addressInput.editText!!.setText(it)
        }
        executor?.phoneNumber?.let {
            binding.phoneInput.editText!!.setText(it)
        }
        executor?.telegram?.let {
            binding.telegramInput.editText!!.setText(it)
        }
        executor?.enabled?.let {
           binding.switchEnabled.isChecked = it
        }
        // Name, time, address and phone are required fields with no dropdown, so they share one
        // listener that only re-checks the save button. Telegram is left out because it is
        // optional.
        val inputs = listOf(
            binding.nameInput.editText,
            binding.timeInput.editText,
            binding.addressInput.editText,
            binding.phoneInput.editText
        )
        inputs.forEach {
            it!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    updateSaveBtn()
                }

            })
        }
        // Previews the stored logo, and also keeps its URL so that a save without a new image
        // writes the same logo back.
        executor?.image?.let { url ->
            imageUrl = url
            Glide.with(binding.preview).load(imageUrl).into(binding.preview)
        }
        // Offers one chooser that combines generic content picking with the gallery picker. The
        // result arrives in onActivityResult.
        binding.setImageBtn.setOnClickListener {
            val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
            galleryIntent.type = "image/*"

            val photoPickerIntent = Intent(Intent.ACTION_PICK)
            photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")

            val chooserIntent = Intent.createChooser(galleryIntent, "Select Image")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(photoPickerIntent))

            startActivityForResult(chooserIntent, PICK_IMAGE)
        }

        // The loading overlay is shown before the upload and is hidden again in every outcome: on
        // success, on a failed write, or in handleImageUrl when the upload fails.
        binding.saveBtn.setOnClickListener {
            binding.loadLayout.visibility = View.VISIBLE
            handleImageUrl {
                val enabled = binding.switchEnabled.isChecked
                val name = binding.nameInput.editText!!.text.toString()
                 val logo =  imageUrl
                 val address = binding.addressInput.editText!!.text.toString()
                 val workTime = binding.timeInput.editText!!.text.toString()
                 val phoneNumber = binding.phoneInput.editText!!.text.toString()
                 // trim link
                 val telegram = binding.telegramInput.editText!!.text.toString().split("@").last().split("/").last()
                 // Built in the same sphere;type;service;city order that updateUi splits on.
                 val workString = "${binding.sphereInput.editText!!.text};${binding.typeInput.editText!!.text};${binding.serviceInput.editText!!.text};${binding.cityInput.editText!!.text}"
                 val executor = Executor(name, logo, workTime, address, workString, phoneNumber, telegram, enabled)
                 // setValue replaces the whole record for this user, so every field, including
                 // enabled and the logo, is written on each save.
                 Firebase.database.reference.child("executors").child(Firebase.auth.currentUser!!.uid).setValue(executor).addOnCompleteListener {
                    // The screen was left before the write completed.
                    if (view == null) return@addOnCompleteListener
                    if (it.isSuccessful) {
                        Toast.makeText(requireContext(), "Сохранено!", Toast.LENGTH_SHORT).show()
                        binding.loadLayout.visibility = View.GONE
                    } else {
                        it.exception!!.printStackTrace()
                        showError(it.exception!!)
                        binding.loadLayout.visibility = View.GONE
                    }
                 }
            }
        }
        updateServiceAdapter()
        updateSaveBtn()
    }

    /**
     * Runs finish only once the logo URL is final. With a picked image, the stream is uploaded to
     * logo/<uid> and imageUrl is set to its download URL first. With no picked image, finish runs
     * at once with the current imageUrl.
     */
    private fun handleImageUrl(finish: () -> Unit) {
       if (imageUri != null) {
           val inputStream = requireContext().contentResolver.openInputStream(imageUri!!)!!
           val storageRef = Firebase.storage.reference.child("logo").child(Firebase.auth.currentUser!!.uid)
           // Each upload goes to the same path per user, so a new logo replaces the previous file.
           storageRef.putStream(inputStream).continueWithTask { task ->
               if (task.isSuccessful) {
                   storageRef.downloadUrl
               } else {
                   task.exception?.let {
                       // Rethrowing fails the chained task, so the listener below takes its error
                       // branch instead of asking for a URL.
                       throw it
                   }
                   storageRef.downloadUrl
               }
           }.addOnCompleteListener { task ->
               if (task.isSuccessful) {
                   imageUrl = task.result.toString()
                   finish()
               } else {
                   task.exception!!.printStackTrace()
                   showError(task.exception!!)
                   binding.loadLayout.visibility = View.GONE
               }
           }
       } else {
           finish()
       }
    }

    /**
     * Service options depend on both sphere and type. allWorks is looked up by sphere and then by
     * type, and an unknown or empty pair gives an empty list.
     */
    private fun updateServiceAdapter() {
        val sphere = binding.sphereInput.editText!!.text.toString()
        val type = binding.typeInput.editText!!.text.toString()
        val dropdownItems = allWorks[sphere]?.get(type) ?: emptyList()
        val adapter = ArrayAdapter(requireContext(), R.layout.item_dropdown, dropdownItems)
        (binding.serviceInput.editText as? AutoCompleteTextView)?.setAdapter(adapter)
    }

    /**
     * Save is enabled only when all eight required fields are non-empty. Telegram and the logo are
     * not checked.
     */
    private fun updateSaveBtn() {
        val sphere = binding.sphereInput.editText!!.text.toString()
        val type = binding.typeInput.editText!!.text.toString()
        val service = binding.serviceInput.editText!!.text.toString()
        val city = binding.cityInput.editText!!.text.toString()
        val name = binding.nameInput.editText!!.text.toString()
        val time = binding.timeInput.editText!!.text.toString()
        val address = binding.addressInput.editText!!.text.toString()
        val phone = binding.phoneInput.editText!!.text.toString()
        val inputs = listOf(sphere, type, service, city, name, time, address, phone)
        // For example, with the phone left blank, the all check is false and the button stays
        // disabled.
        binding.saveBtn.isEnabled = inputs.all { it.isNotEmpty() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only accepts a confirmed pick from this fragment's own request. The image is previewed
        // now but uploaded only on save.
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_IMAGE) {
            data?.data?.let { uri ->
                imageUri = uri
                Glide.with(binding.preview).load(imageUri).into(binding.preview)
            }
        }
    }

    /**
     * Both the upload and the write report failures here.
     */
    fun showError(e: Exception) {
        // The screen was left before the upload or the write failed.
        if (view == null) return
        // Joins the exception's message with its cause's message, using an empty string for either
        // one that is missing.
        Toast.makeText(requireContext(), (e.message ?: "") + (e.cause?.message ?: ""), Toast.LENGTH_SHORT).show()
    }
}
