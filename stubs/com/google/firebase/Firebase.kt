// Stand-in for the Firebase entry point (see FirebaseAnalytics.kt): it only gives analytics its
// receiver.
package com.google.firebase

object Firebase
