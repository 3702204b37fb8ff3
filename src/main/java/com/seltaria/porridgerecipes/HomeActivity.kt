/*
 * Starting screen: onCreate refills ArrayStore from the counter array and then hosts HomeFragment
 * in the content view, and openSearch starts SearchActivity with a filter string as an extra.
 */
package com.seltaria.porridgerecipes

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

/** The app's start: fills [ArrayStore] and shows [HomeFragment]. */
class HomeActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Loaded before the fragment's view is created, which reads the counter's first entry.
        ArrayStore.load(resources.getTextArray(R.array.counter))
        // The load also runs on recreation, so the list is rebuilt before super restores any
        // fragment.
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commit()
        }
    }

    /** Opens the search screen with [filter]: "" for all, a category id or a meal id. */
    fun openSearch(filter: String) {
        startActivity(Intent(this, SearchActivity::class.java).putExtra(SearchActivity.FILTER, filter))
    }
}
