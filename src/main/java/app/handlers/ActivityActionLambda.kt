package app.handlers

import android.view.View
import app.events.AdEvent
import lormevo.auggruit.flashorit.aversen.coopform.Residvatio
import lormevo.auggruit.flashorit.aversen.coopform.tabars.PermagraphActivity

/**
 * The friends screen's observers of its view model (PermagraphActivity.onLateSetup), merged by
 * the app's build into one class; [kind] picks one:
 * 0 the friends list arrived: it replaces the shown one;
 * 1 a friend's "may see me" switch answered (AdEvent): when the server took it, the row shows it;
 * 2 (done, position) of a change to one friend: that row is drawn again as it stands;
 * 3 whether the server took the code entered to add a friend: the loading overlay hides and,
 *   when it did, the field is cleared and the list read again.
 * It is the Java-shaped Function1 that ObserverAdapter's function constructor takes.
 */
class ActivityActionLambda(
    private val activity: PermagraphActivity,
    private val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        if (activity.isFinishing || activity.isDestroyed) return
        val adapter = activity.adapter
        when (kind) {
            0 -> {
                val friends = (value as? List<*>).orEmpty().filterIsInstance<Residvatio>()
                adapter.setList(friends)
                activity.updateEmptyState()
            }
            1 -> {
                val event = value as AdEvent
                if (event.done && event.position in 0 until adapter.itemCount) {
                    adapter.data[event.position].canViewMe = event.enabled
                    adapter.notifyItemChanged(event.position)
                }
                activity.updateEmptyState()
            }
            2 -> {
                val (_, position) = value as Pair<*, *>
                if (position is Int && position in 0 until adapter.itemCount) adapter.notifyItemChanged(position)
                activity.updateEmptyState()
            }
            else -> {
                activity.binding.filterLayout.visibility = View.GONE
                if (value == true) {
                    activity.binding.queryField.setText("")
                    activity.viewModel.startLoading()
                }
            }
        }
    }
}
