/*
 * Hand-written view binding: inflate parses fragment_home into a ConstraintLayout root, and the
 * constructor then looks up each named child once, so every field holds a fixed view reference.
 */
package com.seltaria.porridgerecipes.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.seltaria.porridgerecipes.R

/** View binding for `res/layout/fragment_home.xml`, written as the generator would make it. */
class FragmentHomeBinding private constructor(val root: ConstraintLayout) {

    /**
     * requireViewById throws IllegalArgumentException for an id the layout lacks, so a missing
     * view fails inside inflate instead of turning up later as null.
     */
    val searchAll: Button = root.requireViewById(R.id.searchAll)
    val breakfast: Button = root.requireViewById(R.id.breakfast)
    val lunch: Button = root.requireViewById(R.id.lunch)
    val dinner: Button = root.requireViewById(R.id.dinner)
    val supper: Button = root.requireViewById(R.id.supper)
    val categoryContainer: LinearLayout = root.requireViewById(R.id.categoryContainer)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHomeBinding {
            // attachToParent is forced false, so the result is always the layout root itself; any
            // attaching is done by hand on the next line.
            val root = inflater.inflate(R.layout.fragment_home, parent, false) as ConstraintLayout
            if (attachToParent) parent?.addView(root)
            return FragmentHomeBinding(root)
        }
    }
}
