/*
 * Binds a list of executors into rows showing name, picture, working hours and address, with a
 * favourite toggle, a dial button and a Telegram button. The favourite flag lives in the "prefs"
 * shared preferences, keyed by executor name. The adapter only reads that flag: it redraws the
 * icon from the stored value right after calling onFavSelected, so the callback must update the
 * flag synchronously for the icon to change. Dial and Telegram taps build intents from the item's
 * phone number and handle, and the Telegram path falls back to a t.me link through openUrl, which
 * swallows any error.
 */
package com.talnolix.serviceexchange.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talnolix.serviceexchange.R
import com.talnolix.serviceexchange.databinding.ItemExecutorBinding
import com.talnolix.serviceexchange.model.Executor
import com.bumptech.glide.Glide

class ExecutorsAdapter(
    val items: List<Executor>,
    val onFavSelected: (String) -> Unit
) : RecyclerView.Adapter<ExecutorsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemExecutorBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemExecutorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // This is the same preferences file and the same keys that ExecutorListFragment uses, so
        // two executors with the same name share one flag.
        val prefs = holder.binding.root.context
            .getSharedPreferences("prefs", Context.MODE_PRIVATE)

        with(holder.binding) {
            title.text = item.name
            Glide.with(preview).load(item.image).into(preview)
            workTime.text = "Часы работы: ${item.workTime}"
            address.text = "Адрес: ${item.address}"

            // The flag is read after the callback runs; an edit saved with apply() is visible in
            // memory at once, so the icon shows the new state.
            favImage.setOnClickListener {
                onFavSelected.invoke(item.name)

                if (prefs.getBoolean(item.name, false)) {
                    favImage.setImageResource(R.drawable.ic_fav)
                } else {
                    favImage.setImageResource(R.drawable.ic_fav_border)
                }
            }
            // The icon is set on every bind because holders are reused and would otherwise keep
            // the previous row's icon.
            if (prefs.getBoolean(item.name, false)) {
                favImage.setImageResource(R.drawable.ic_fav)
            } else {
                favImage.setImageResource(R.drawable.ic_fav_border)
            }

            callBtn.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    // Only digits are kept, so "+7 (900) 123-45-67" becomes tel:79001234567, and
                    // ACTION_DIAL opens the dialer without placing the call.
                    data = Uri.parse("tel:${item.phoneNumber.filter {
                        it in '0'..'9'
                    }}")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                root.context.startActivity(intent)
            }

            textBtn.isVisible = item.telegram.isNotEmpty()
            textBtn.setOnClickListener {
                try {
                    // Started directly so a missing Telegram app falls back to the web link
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=${item.telegram}")).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    root.context.startActivity(intent)
                } catch (e: Exception) {
                    root.context.openUrl("https://t.me/${item.telegram}")
                }
            }
        }
    }

    fun Context.openUrl(url: String) = try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    override fun getItemCount(): Int = items.size
}
