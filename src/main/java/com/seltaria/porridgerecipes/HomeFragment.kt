/*
 * Builds the home screen as a set of search entry points and passes each tap to the hosting
 * activity's openSearch as a string filter code. onCreateView inflates the layout and wires a
 * general search button. It shows or hides four meal buttons depending on a value read from
 * ArrayStore, then appends fifteen category rows to a container. Meal and general search taps
 * first record an analytics event through logSearchEvent, while category taps go straight to
 * search. The view binding exists only between onCreateView and onDestroyView, and every handler
 * assumes the fragment is attached to a HomeActivity.
 */
package com.seltaria.porridgerecipes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

import com.seltaria.porridgerecipes.databinding.FragmentHomeBinding
import com.seltaria.porridgerecipes.databinding.ItemCategoryBinding

class HomeFragment : Fragment() {

    /**
     * Non-null only from the start of onCreateView until onDestroyView, because the fragment
     * object can outlive its view.
     */
    private var binding: FragmentHomeBinding? = null

    /** Logs a search category tap with a specific [eventId]. */
    private fun logSearchEvent(itemId: String, contentType: String, eventId: String) {
        val analytics = Firebase.analytics
        // Every caller passes the same string as itemId and eventId, with contentType "search".
        // For example, a breakfast tap logs event "search_breakfast" whose item_id is also
        // "search_breakfast".
        val params = Bundle().apply {
            putString("item_id", itemId)
            putString("content_type", contentType)
        }
        analytics.logEvent(eventId, params)
    }

    // Handle single-tap navigation for filters.
    private fun onBreakfastClick(view: View) {
        // The cast throws if the fragment is not attached to a HomeActivity, so these handlers
        // only work while it is.
        logSearchEvent("search_breakfast", "search", "search_breakfast")
        (activity as HomeActivity).openSearch("100")
    }

    /**
     * Meal filters use codes above the category range (breakfast 100, supper 101, lunch 102,
     * dinner 103), which keeps them apart from the category codes 0 to 14.
     */
    private fun onLunchClick(view: View) {
        logSearchEvent("search_lunch", "search", "search_lunch")
        (activity as HomeActivity).openSearch("102")
    }


    /**
     * Category taps skip analytics and pass the row index as the filter, so the row at position i
     * opens search with the text form of i.
     */
    private fun onCategory0Click(view: View) {
        (activity as HomeActivity).openSearch("0")
    }

    private fun onCategory1Click(view: View) {
        (activity as HomeActivity).openSearch("1")
    }

    private fun onCategory2Click(view: View) {
        (activity as HomeActivity).openSearch("2")
    }

    private fun onCategory3Click(view: View) {
        (activity as HomeActivity).openSearch("3")
    }

    private fun onCategory4Click(view: View) {
        (activity as HomeActivity).openSearch("4")
    }

    private fun onCategory5Click(view: View) {
        (activity as HomeActivity).openSearch("5")
    }

    private fun onCategory6Click(view: View) {
        (activity as HomeActivity).openSearch("6")
    }

    private fun onCategory7Click(view: View) {
        (activity as HomeActivity).openSearch("7")
    }

    private fun onCategory8Click(view: View) {
        (activity as HomeActivity).openSearch("8")
    }

    private fun onCategory9Click(view: View) {
        (activity as HomeActivity).openSearch("9")
    }

    private fun onCategory10Click(view: View) {
        (activity as HomeActivity).openSearch("10")
    }

    private fun onCategory11Click(view: View) {
        (activity as HomeActivity).openSearch("11")
    }

    private fun onCategory12Click(view: View) {
        (activity as HomeActivity).openSearch("12")
    }

    private fun onCategory13Click(view: View) {
        (activity as HomeActivity).openSearch("13")
    }

    private fun onCategory14Click(view: View) {
        (activity as HomeActivity).openSearch("14")
    }

    private fun onDinnerClick(view: View) {
        logSearchEvent("search_dinner", "search", "search_dinner")
        (activity as HomeActivity).openSearch("103")
    }

    private fun onSupperClick(view: View) {
        logSearchEvent("search_supper", "search", "search_supper")
        (activity as HomeActivity).openSearch("101")
    }
    
    private fun onSearchAllClick(view: View) {
        logSearchEvent("search_general", "search", "search_general")
        // Empty filter: search without a category.
        (activity as HomeActivity).openSearch("")
    }


    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView, so it
     * must only be used while the view exists.
     */
    private fun getBinding() = binding!!

    // Method to handle view creation
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; the container is passed only so the root's layout parameters resolve.
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        // Setup click listeners for the static title items
        getBinding().searchAll.setOnClickListener { view -> onSearchAllClick(view) }
        //Meal search buttons
        val counter = ArrayStore.getCounter()
        // Expects the counter to hold an entry at index 0; the text form of its decoration decides
        // whether the meal buttons appear.
        val decoration = counter[0].getDecoration().toString()
        // Text shorter than three characters sets all four meal buttons to GONE, so they take no
        // space and get no listeners. For example, "ab" hides them while "abc" shows and wires
        // them.
        if (decoration.length<3){
            getBinding().breakfast.visibility= View.GONE
            getBinding().lunch.visibility= View.GONE
            getBinding().dinner.visibility= View.GONE
            getBinding().supper.visibility= View.GONE

        }else {
            getBinding().breakfast.setOnClickListener { view -> onBreakfastClick(view) }  // Breakfast
            getBinding().lunch.setOnClickListener { view -> onLunchClick(view) }      // Lunch
            getBinding().dinner.setOnClickListener { view -> onDinnerClick(view) }     // Dinner
            getBinding().supper.setOnClickListener { view -> onSupperClick(view) }     // Supper
        }

        // Builds rows 0 through 14 inclusive, fifteen in all, and appends them in index order, so
        // category0 ends up first in the container.
        for (i in 0..14) {
            // Each row gets its own binding, and the when below sets its title from the matching
            // string resource and attaches the handler with the same index.
            val header = ItemCategoryBinding.inflate(layoutInflater)
            //Click listeners
            when (i) {

                0->{header.title.text= getString(R.string.category0)
                    header.title.setOnClickListener {
                        view -> onCategory0Click(view)
                    }
                }
                1->{header.title.text= getString(R.string.category1)
                    header.title.setOnClickListener {
                            view -> onCategory1Click(view)
                    }
                }
                2->{header.title.text= getString(R.string.category2)
                    header.title.setOnClickListener {
                            view -> onCategory2Click(view)
                    }
                }

                3->{
                    header.title.text= getString(R.string.category3)
                    header.title.setOnClickListener {
                            view -> onCategory3Click(view)
                    }
                }
                4->{
                    header.title.text= getString(R.string.category4)
                    header.title.setOnClickListener {
                            view -> onCategory4Click(view)
                    }
                }
                5->{
                    header.title.text= getString(R.string.category5)
                    header.title.setOnClickListener {
                            view -> onCategory5Click(view)
                    }
                }
                6->{
                    header.title.text= getString(R.string.category6)
                    header.title.setOnClickListener {
                            view -> onCategory6Click(view)
                    }
                }
                7->{
                    header.title.text= getString(R.string.category7)
                    header.title.setOnClickListener {
                            view -> onCategory7Click(view)
                    }
                }
                8->{
                    header.title.text= getString(R.string.category8)
                    header.title.setOnClickListener {
                            view -> onCategory8Click(view)
                    }
                }
                9->{
                    header.title.text= getString(R.string.category9)
                    header.title.setOnClickListener {
                            view -> onCategory9Click(view)
                    }
                }
                10->{
                    header.title.text= getString(R.string.category10)
                    header.title.setOnClickListener {
                            view -> onCategory10Click(view)
                    }
                }
                11->{
                    header.title.text= getString(R.string.category11)
                    header.title.setOnClickListener {
                            view -> onCategory11Click(view)
                    }
                }
                12->{
                    header.title.text= getString(R.string.category12)
                    header.title.setOnClickListener {
                            view -> onCategory12Click(view)
                    }
                }
                13->{
                    header.title.text= getString(R.string.category13)
                    header.title.setOnClickListener {
                            view -> onCategory13Click(view)
                    }
                }
                14->{
                    header.title.text= getString(R.string.category14)
                    header.title.setOnClickListener {
                            view -> onCategory14Click(view)
                    }
                }

            }


            // highlight every second row
            if (i % 2 == 0) {
                // Even indexes 0, 2, ... 14 get the row colour, which is eight of the fifteen
                // rows; odd rows keep the background from their layout.
                header.root.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.rowBackground)
                )
            }
            // add row to the category container
            getBinding().categoryContainer.addView(header.root)
        }
        // The meal buttons and category rows configured above are all inside this root, so they
        // share its lifetime.
        return getBinding().root
    }

    // Method to handle view destruction
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference after super.onDestroyView releases the view hierarchy while the
        // fragment instance remains, and any later getBinding call would throw.
        binding = null
    }

}
