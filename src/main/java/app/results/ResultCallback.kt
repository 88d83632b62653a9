package app.results

import androidx.core.util.Consumer

/** The name callers use for a one-argument result callback (AndroidX's Consumer, `accept`). */
typealias ResultCallback = Consumer<Any?>
