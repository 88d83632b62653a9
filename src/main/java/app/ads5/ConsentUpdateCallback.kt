package app.ads5

/** The name AdLoadController gives [app.consent.ConsentSuccessCallback] on the fallback presenter's path. */
typealias ConsentUpdateCallback = app.consent.ConsentSuccessCallback
