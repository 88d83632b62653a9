package actions

import app.ads.ui.ActionCallback
import app.ads.ui.StringCallback
import app.location.PrefsHelper
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity

/**
 * The members map's dialog results for the member at [position]: the rename dialog hands the new
 * name ([StringCallback]), kept as the member's nickname ("nickname_<code>"); the delete dialog's
 * confirm ([ActionCallback]) asks the backend to remove the member (ListViewModelState.deleteMember,
 * whose result ActivityDataObserver 1 shows).
 */
class CountdownCoroutine private constructor(
    private val member: Advoalit,
    private val activity: VistatuActivity,
    private val position: Int,
    private val delete: Boolean
) : StringCallback, ActionCallback {

    /** The rename dialog's result. */
    constructor(member: Advoalit, activity: VistatuActivity, position: Int) : this(member, activity, position, false)

    /** The delete dialog's confirm. */
    constructor(activity: VistatuActivity, position: Int, member: Advoalit) : this(member, activity, position, true)

    override fun invoke(string: String) {
        val name = string.trim()
        if (name.isEmpty()) return
        PrefsHelper.putString(activity, "nickname_" + member.locationCode, name)
        member.mapMarker?.let {
            it.title = activity.getString(com.hjmobigps.location.R.string.marker_title, name) + member.address
        }
        activity.adapter.notifyItemChanged(position)
    }

    override fun invoke() {
        if (!delete) return
        activity.viewModel.value.deleteMember(position, member)
    }
}
