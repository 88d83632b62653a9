/*
 * Wraps a CountdownAction so that it can be invoked from a suspending run call.
 */
package app.ads2

import ads.stats.CountdownAction

class SuspendActionRunner(private val action: CountdownAction) {

    suspend fun run() {
        action.invoke()
    }

}
