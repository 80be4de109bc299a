/*
 * Shows a sorted list of countries in a RecyclerView that can be narrowed by name prefix, and
 * reports a tapped country to a listener. The input is sorted once at construction into
 * sourceItems. filter rebuilds filteredItems from that copy, and positions, binding and clicks all
 * index filteredItems. Each view holder is inflated while an InflationContext with branding and
 * strings is set. The row whose code matches selectedItemCode gets the selected background, and
 * every other row gets a stroke drawable.
 */
package com.garsavex.sdk.internal

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garsavex.R

internal class CountryListAdapter(
    items: List<Country>,
    private val selectedItemCode: String,
    private val listener: OnCountrySelectedListener,
    private val resourcesProvider: ThemeDrawables,
    private val strings: LocalizedStrings
) : RecyclerView.Adapter<CountryListAdapter.CountryViewHolder>() {

    /**
     * Sorting uses Country's natural ordering, and this sorted copy stays fixed for the adapter's
     * lifetime.
     */
    private val sourceItems: List<Country> = items.sorted()
    /**
     * This is a mutable copy of the sorted list; it is cleared and refilled in place, so
     * references to it stay valid.
     */
    private val filteredItems = ArrayList(sourceItems)
    private var selectedDrawable: Drawable? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        // The context is set just for this inflation and cleared in finally, so it does not leak
        // past this call even if inflation throws.
        InflationContext.setContext(InflationContext(resourcesProvider.branding, strings))
        try {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vrff_country_item, parent, false)
            selectedDrawable = ContextCompat.getDrawable(parent.context, R.drawable.vrff_doc_item_selected)
            return CountryViewHolder(view, resourcesProvider, selectedDrawable)
        } finally {
            InflationContext.clearContext()
        }
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        // The live filteredItems list is passed, so a click reads whatever the list holds at click
        // time.
        holder.bind(filteredItems[position], listener, selectedItemCode, filteredItems)
    }

    override fun getItemCount(): Int = filteredItems.size

    fun filter(filterString: String?) {
        filteredItems.clear()
        if (filterString.isNullOrEmpty()) {
            filteredItems.addAll(sourceItems)
        } else {
            val matchingItems = ArrayList<Country>()
            for (item in sourceItems) {
                // Both sides are lowercased, making the prefix match case-insensitive: "ge"
                // matches "Germany" but not "Niger".
                if (item.name.lowercase().startsWith(filterString.lowercase())) {
                    matchingItems.add(item)
                }
            }
            filteredItems.addAll(matchingItems)
        }
        // Every row is rebound, because the list contents may have changed arbitrarily.
        notifyDataSetChanged()
    }

    interface OnCountrySelectedListener {
        fun onCountrySelected(item: Country)
    }

    class CountryViewHolder(
        itemView: View,
        private val resourcesProvider: ThemeDrawables,
        private val selectedBackground: Drawable?
    ) : RecyclerView.ViewHolder(itemView) {

        private val labelView: TextView = itemView.findViewById(R.id.country_label)
        private val rowView: View = itemView.findViewById(R.id.country_item)

        init {
            labelView.setTextColor(resourcesProvider.branding.onBackground)
        }

        fun bind(item: Country, listener: OnCountrySelectedListener, selectedItemCode: String, sortedItems: List<Country>) {
            labelView.setText(item.name)
            // The colour and background are reset on every bind because holders are recycled;
            // otherwise a reused row would keep the previous country's state.
            labelView.setTextColor(resourcesProvider.branding.onBackground)
            // The code match ignores case, so "de" selects a country whose code is "DE".
            if (selectedItemCode.equals(item.code, ignoreCase = true)) {
                rowView.background = selectedBackground
            } else {
                rowView.background = resourcesProvider.createStrokeDrawable()
            }
            rowView.setOnClickListener {
                // The position is read at click time and skipped when it is NO_POSITION, which
                // happens when the holder is no longer bound to a position.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) listener.onCountrySelected(sortedItems[position])
            }
        }
    }
}
