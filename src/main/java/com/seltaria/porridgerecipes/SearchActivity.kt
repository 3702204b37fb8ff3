/*
 * Shows the filter extra of the launching intent in one TextView built in code, formatted through
 * the search_filter string; a missing extra is passed as null.
 */
package com.seltaria.porridgerecipes

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/** The search screen: shows the filter that it was opened with. */
class SearchActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = getString(R.string.search_filter, intent.getStringExtra(FILTER))
        })
    }

    companion object {
        const val FILTER = "filter"
    }
}
