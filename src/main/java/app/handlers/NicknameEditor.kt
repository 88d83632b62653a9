package app.handlers

import androidx.lifecycle.lifecycleScope
import app.ads.ui.ActionCallback
import app.ads.ui.StringCallback
import app.api.FriendsDeleter
import app.location.PrefsHelper
import keys.ByteKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lormevo.auggruit.flashorit.aversen.coopform.Residvatio
import lormevo.auggruit.flashorit.aversen.coopform.tabars.PermagraphActivity
import strings.StringDecoder

/**
 * The friends list's dialog results for the friend at [position] (PermagraphActivity, opened from a
 * row's menu by app.handlers.PopupClickListener): the rename dialog hands the new name
 * ([StringCallback]), which becomes the friend's name and is kept as its nickname
 * ("nickname_<code>"); the delete dialog's confirm ([ActionCallback]) asks the backend to remove the
 * friend (gps/delete/friends) and, when that worked, takes the row out of the list.
 */
class NicknameEditor private constructor(
    private val friend: Residvatio,
    private val activity: PermagraphActivity,
    private val position: Int,
    private val delete: Boolean
) : StringCallback, ActionCallback {

    /** The delete dialog's confirm. */
    constructor(activity: PermagraphActivity, position: Int, friend: Residvatio) : this(friend, activity, position, true)

    /** The rename dialog's result. */
    constructor(friend: Residvatio, activity: PermagraphActivity, position: Int) : this(friend, activity, position, false)

    override fun invoke(string: String) {
        val name = string.trim()
        if (name.isEmpty()) return
        friend.name = name
        PrefsHelper.putString(activity, "nickname_" + friend.locationCode, name)
        if (position in 0 until activity.adapter.itemCount) activity.adapter.notifyItemChanged(position)
    }

    override fun invoke() {
        if (!delete) return
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val params = mapOf<String, Any>(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) to friend.locationCode)
            val ok = runCatching {
                FriendsDeleter(params, System.currentTimeMillis().toString()).fetch()
            }.onFailure { it.printStackTrace() }.isSuccess
            withContext(Dispatchers.Main) {
                if (activity.isFinishing || activity.isDestroyed) return@withContext
                val index = activity.adapter.data.indexOf(friend)
                if (ok && index >= 0) {
                    activity.adapter.removeAt(index)
                    activity.updateEmptyState()
                }
            }
        }
    }
}
