// Stand-in for the Firebase app entry point, which no registry here serves: it only hands
// AnalyticsFactory the one app instance.
package firebasecore

class FirebaseEntry private constructor() {
    companion object {
        val instance = FirebaseEntry()
    }
}
