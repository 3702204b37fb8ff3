// Stand-in for Firebase analytics, which no registry here serves: logEvent records each event
// with its parameters in the Android log under the tag "Analytics" instead of sending it.
package analyticsext

import android.os.Bundle
import android.util.Log

import firebasecore.FirebaseEntry

class Analytics {
    fun logEvent(name: String, params: Bundle) {
        Log.i("Analytics", "$name $params")
    }
}

object AnalyticsFactory {
    private val analytics = Analytics()

    fun getAnalytics(app: FirebaseEntry) = analytics
}
