// Stand-in for the analytics service, which no registry here serves: the app only declares a
// field of this type.
package com.google.firebase.analytics;

/**
 * An empty class: the library's version offers getInstance and logEvent.
 */
public class FirebaseAnalytics {
}
