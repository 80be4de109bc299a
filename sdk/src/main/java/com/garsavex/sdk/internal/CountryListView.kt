/*
 * A frame stacking a vertical column (search field over a list that takes all remaining height), a
 * centered progress bar and a failure text, each shown or hidden only by its own method. The
 * list's adapter is rebuilt from the stored countries whenever the countries or the selection
 * change, and each rebuild reapplies the current search text so the filter survives. Typing
 * filters through whichever adapter is current, and a country tapped in the adapter goes to the
 * listener's onCountrySelected.
 */
package com.garsavex.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The country list of CountrySelectScreen: a search field that filters the list as the user types,
 * the list (CountryListAdapter), a loading indicator and a failure text.
 */
@SuppressLint("ViewConstructor")
internal class CountryListView(
    context: Context,
    private val strings: LocalizedStrings,
    private val resourcesProvider: GarsavexResourcesProvider,
    @Suppress("UNUSED_PARAMETER") viewDependencies: InflationContext,
    private val listener: Listener,
) : FrameLayout(context) {

    interface Listener {
        fun onCountrySelected(country: Country)
        fun onBackPressed()
        fun onDismissed()
        fun onCountryChanged(country: Country)
    }

    val search = EditText(context)
    val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    private val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(search)
        addView(list, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }
    private val loading = ProgressBar(context)
    /**
     * The failure text is the network-error description, set once at construction.
     */
    private val failure = TextView(context).apply { text = strings.networkErrorDescription }
    private var adapter: CountryListAdapter? = null
    private var countries: List<Country> = emptyList()

    init {
        setBackgroundColor(resourcesProvider.branding.background)
        addView(content)
        // The progress bar starts visible, centered over the content, until hideLoading is called.
        addView(loading, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        addView(failure)
        failure.visibility = View.GONE
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Until showCountries binds an adapter this filters nothing, but the text is still
                // applied at the next bind.
                adapter?.filter(s?.toString())
            }
        })
    }

    fun showCountries(countries: List<Country>, selected: Country?, preselectedCode: String?) {
        this.countries = countries
        // The selection comes from selected, else preselectedCode, else an empty code; e.g.
        // selected null and preselectedCode DE bind with DE.
        bindAdapter(selected?.code ?: preselectedCode ?: "")
    }

    fun setSelectedCountry(country: Country) {
        // Builds a new adapter over the stored list rather than updating the current one, so the
        // whole list is redrawn with the new selection.
        bindAdapter(country.code)
    }

    private fun bindAdapter(selectedCode: String) {
        adapter = CountryListAdapter(countries, selectedCode, object : CountryListAdapter.OnCountrySelectedListener {
            override fun onCountrySelected(item: Country) = listener.onCountrySelected(item)
        }, resourcesProvider, strings).also {
            // Filtering before the adapter is attached keeps whatever the user already typed
            // across a rebuild.
            it.filter(search.text?.toString())
            list.adapter = it
        }
    }

    fun showLoading() { loading.visibility = View.VISIBLE }
    fun hideLoading() { loading.visibility = View.GONE }
    fun showContent() { content.visibility = View.VISIBLE }
    fun hideContent() { content.visibility = View.GONE }
    fun showFailure() { failure.visibility = View.VISIBLE }
    fun hideError() { failure.visibility = View.GONE }
}
