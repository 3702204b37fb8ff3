/*
 * Keeps one process-wide list of counter entries, which each load call replaces as a whole.
 */
package com.seltaria.porridgerecipes

/** One entry of the counter; its decoration is the text of its item in the `counter` array. */
class CounterEntry(private val decoration: CharSequence) {
    fun getDecoration() = decoration
}

/** Holds the counter entries, filled by the start. */
object ArrayStore {

    /**
     * Empty until the first load, so getCounter gives an empty list before then.
     */
    private var counter: List<CounterEntry> = emptyList()

    fun load(items: Array<CharSequence>) {
        counter = items.map { CounterEntry(it) }
    }

    fun getCounter() = counter
}
