/*
 * Adapts a list of language items to RecyclerView rows, each showing a flag, a name and a radio
 * button. Items arrive whole through updateItems, and a tap reports the item under the row at that
 * moment to the listener. The adapter never changes a selection itself, so a new selection shows
 * only after the caller passes in a list with the new item marked.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorbenor.ertugrul.ringtones.R
import com.lorbenor.ertugrul.ringtones.databinding.ItemLanguageBinding
import com.lorbenor.ertugrul.ringtones.databinding.inflateBinding
import com.lorbenor.ertugrul.ringtones.helpers.adapters.binding.DebouncedClickBindingAdapter
import com.lorbenor.ertugrul.ringtones.helpers.datamodel.LanguageItem
import listeners.DebounceClickListener
import listeners.LanguageSelectionListener

/** The language rows: flag, name and whether the language is the selected one. */
class LanguageAdapter(private val listener: LanguageSelectionListener) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
    /**
     * Replaced whole by updateItems, never changed in place; starts empty, so zero rows show until
     * the first update.
     */
    private var items = listOf<LanguageItem>()

    class LanguageViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateItems(languages: List<LanguageItem>) {
        // With no diffing, every visible row is rebound after the swap.
        items = languages
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The click handler reads the list and the position when the tap happens, not when the row is
     * made, so a recycled row still reports its current item. getOrNull turns NO_POSITION (-1), or
     * a position past a list that shrank, into no callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val holder = LanguageViewHolder(
            inflateBinding(LayoutInflater.from(parent.context), R.layout.item_language, parent) as ItemLanguageBinding
        )
        // Set once per row view, so rebinding after a tap keeps the row's debounce time.
        DebouncedClickBindingAdapter.setDebouncedClick(
            holder.binding.languageItem,
            DebounceClickListener { items.getOrNull(holder.bindingAdapterPosition)?.let(listener::onLanguageSelected) }
        )
        return holder
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = items[position]
        holder.binding.languageFlag.setImageResource(item.countryFlag)
        holder.binding.languageName.text = item.languageName
        // Set on every bind, because a recycled row keeps the checked state of its previous item.
        holder.binding.languageSelected.isChecked = item.isSelected
    }
}
