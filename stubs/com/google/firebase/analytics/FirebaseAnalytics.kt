// Stand-in for Firebase analytics, whose versions on Maven Central with this Kotlin form don't
// resolve here: logEvent records each event with its parameters in the Android log under the tag
// "Analytics" instead of sending it.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

import com.google.firebase.Firebase

class FirebaseAnalytics {
    /**
     * Event names are not checked here; the real library drops invalid names.
     */
    fun logEvent(name: String, params: Bundle) {
        Log.i("Analytics", "$name $params")
    }
}

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance
