package app.text

import app.map2.MapHelper
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit
import lormevo.auggruit.flashorit.aversen.rentevai.Embfere

/**
 * The friends' labels of the warn-area list (Embfere, LacnitCallback; they spell it
 * StringDecoder, the name the app's build gave this merged lambda; it decodes nothing).
 * [kind] 6: a friend ([Advoalit]) gives its label (nickname, else name, else code).
 */
class FriendLabelMapper(@JvmField val kind: Int) : (Any?) -> String {

    override fun invoke(item: Any?): String = when (item) {
        is Advoalit -> item.displayName
        else -> item?.toString().orEmpty()
    }

    companion object {
        /**
         * Friend id (the member code) to label, for the friends in [items] (other items are skipped),
         * else for the friends the members map saved last (app.map2.MapHelper).
         */
        @JvmStatic
        fun buildLabelMap(owner: Embfere.Companion, items: MutableList<*>): HashMap<String, String> {
            val labels = HashMap<String, String>()
            // Without friends among the items, the friends the members map saved last
            val friends = items.filterIsInstance<Advoalit>().ifEmpty { MapHelper.getFriends() }
            for (friend in friends) {
                labels[friend.advoId] = owner.FRIEND_LABEL(friend)
            }
            return labels
        }
    }
}
