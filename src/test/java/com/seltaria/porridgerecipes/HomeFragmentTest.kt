/*
 * Robolectric tests that start HomeActivity from the launcher intent and check the home screen:
 * its fifteen category rows, the meal buttons, the search intent each tap starts, and the
 * analytics events, read back from the log tag the stub writes to. The helpers find views by id,
 * tap a view and take the next started intent, and collect the logged event messages.
 */
package com.seltaria.porridgerecipes

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * The list is in screen order, and the tap results line up with it: breakfast gives 100, lunch
     * 102, dinner 103 and supper 101.
     */
    private val meals = listOf(R.id.breakfast, R.id.lunch, R.id.dinner, R.id.supper)

    /** Builds the activity that the launcher intent names, as Android starts the app. */
    private fun launch(): ActivityController<HomeActivity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // This also checks that the manifest's launcher entry is HomeActivity.
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(HomeActivity::class.java, intent)
    }

    private fun rows(activity: HomeActivity) = activity.requireViewById<LinearLayout>(R.id.categoryContainer)

    private fun title(activity: HomeActivity, row: Int) =
        rows(activity).getChildAt(row).requireViewById<TextView>(R.id.title)

    /** Taps [view] and returns the filter of the search that it opened. */
    private fun tap(view: View): String? {
        view.performClick()
        // This takes the intent off the shadow application's queue, so each tap reads only what it
        // started; if nothing was started, the non-null Intent type makes this line throw.
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        return intent.getStringExtra(SearchActivity.FILTER)
    }

    /**
     * Each message is the event name, a space, then the Bundle's text, so substringBefore(' ')
     * gives the name.
     */
    private fun events() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    @Test
    fun startShowsHomeScreenWithEveryCategoryRow() {
        val activity = launch().setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is HomeFragment)
        assertEquals(15, rows(activity).childCount)
        for (i in 0..14) {
            val id = activity.resources.getIdentifier("category$i", "string", activity.packageName)
            assertEquals(activity.getString(id), title(activity, i).text)
            // Rows alternate: even indices 0, 2 … 14 have a rowBackground ColorDrawable, and odd
            // ones have no background, so the nullable cast gives null.
            val background = rows(activity).getChildAt(i).background as ColorDrawable?
            assertEquals(if (i % 2 == 0) activity.getColor(R.color.rowBackground) else null, background?.color)
        }
        meals.forEach { assertEquals(View.VISIBLE, activity.requireViewById<View>(it).visibility) }
    }

    @Test
    fun mealButtonsHiddenWhenFirstDecorationIsShort() {
        // Only create has run, so the reload below replaces HomeActivity's own load before the
        // later lifecycle steps; a single decoration of two characters must leave all four meal
        // buttons GONE.
        val controller = launch().create()
        ArrayStore.load(arrayOf("ab"))
        val activity = controller.start().resume().visible().get()
        meals.forEach { assertEquals(View.GONE, activity.requireViewById<View>(it).visibility) }
    }

    @Test
    fun searchAllLogsItsEventAndOpensSearchWithEmptyFilter() {
        val activity = launch().setup().get()
        // Search all sends an empty filter and must log exactly one event, and single throws if
        // there is any other.
        assertEquals("", tap(activity.requireViewById(R.id.searchAll)))
        val event = events().single()
        assertTrue(event, event.startsWith("search_general "))
        assertTrue(event, "item_id=search_general" in event && "content_type=search" in event)
    }

    @Test
    fun mealButtonsLogTheirEventsAndOpenSearchWithTheirIds() {
        val activity = launch().setup().get()
        assertEquals(listOf("100", "102", "103", "101"), meals.map { tap(activity.requireViewById(it)) })
        assertEquals(
            listOf("search_breakfast", "search_lunch", "search_dinner", "search_supper"),
            events().map { it.substringBefore(' ') })
    }

    @Test
    fun categoryRowsOpenSearchWithTheirIdsWithoutAnalytics() {
        val activity = launch().setup().get()
        // A row's filter is its index, so row 0 gives "0" and row 14 gives "14"; rows log no
        // events.
        assertEquals("0", tap(title(activity, 0)))
        assertEquals("14", tap(title(activity, 14)))
        assertTrue(events().isEmpty())
    }

    @Test
    fun searchScreenShowsItsFilter() {
        val activity = launch().setup().get()
        // openSearch is called directly, and SearchActivity is then built from the intent it
        // produced.
        activity.openSearch("103")
        val intent = shadowOf(activity).nextStartedActivity
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        val shown = search.requireViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertEquals(search.getString(R.string.search_filter, "103"), shown.text)
    }

    @Test
    fun recreationBuildsTheScreenOnceMore() {
        val controller = launch().setup()
        val before = rows(controller.get())
        // onCreate adds HomeFragment only when there is no saved state, so recreation must leave
        // one fragment, with a new row container that is rebuilt with fifteen working rows.
        val activity = controller.recreate().get()
        assertEquals(1, activity.supportFragmentManager.fragments.size)
        assertNotSame(before, rows(activity))
        assertEquals(15, rows(activity).childCount)
        assertEquals("14", tap(title(activity, 14)))
    }
}
