/*
 * Resolves string resource ids to text through the given Context.
 */
package com.garsavex.demo.utils.stringFetcher

import android.content.Context

class AndroidStringFetcherImpl(private val context: Context) : StringFetcher {
    override fun getString(id: Int): String = context.getString(id)
}
