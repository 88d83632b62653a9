package actions

import app.api.ApiClient
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.CurerneActivity

/**
 * The member list screen's (CurerneActivity) results by [kind]: 0 the view model's members
 * (shown in the list), 1 the friends list the screen asked for again on a new intent (its JSON,
 * or null on failure), 2 the back-press ad is over (the screen closes).
 */
class CurerneListCallback(private val activity: CurerneActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                activity.showMembers((value as? List<Advoalit>) ?: emptyList())
            }
            1 -> {
                val json = value as? String ?: return
                activity.showMembers(ApiClient.parseAdvoalits(json))
            }
            else -> activity.finish()
        }
    }
}
