/*
 * Inflates one category row with no parent, so the layout params on the XML root are not applied,
 * and keeps a reference to the row's title view.
 */
package com.seltaria.porridgerecipes.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.seltaria.porridgerecipes.R

/** View binding for `res/layout/item_category.xml`, written as the generator would make it. */
class ItemCategoryBinding private constructor(val root: FrameLayout) {

    val title: TextView = root.requireViewById(R.id.title)

    companion object {
        fun inflate(inflater: LayoutInflater): ItemCategoryBinding =
            ItemCategoryBinding(inflater.inflate(R.layout.item_category, null, false) as FrameLayout)
    }
}
