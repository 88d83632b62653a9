package app.handlers

import android.view.View
import lormevo.auggruit.flashorit.aversen.coopform.Residvatio
import lormevo.auggruit.flashorit.aversen.coopform.tabars.PermagraphActivity

/**
 * The friends screen's observers of its view model (PermagraphActivity.onLateSetup), merged by
 * the app's build into one class; [kind] picks one:
 * 0 the friends list arrived: it replaces the shown one;
 * 1 an event about the list: the rows are drawn again;
 * 2 (done, position) of a change to one friend: that row is drawn again when done;
 * 3 whether the list is loading: the loading overlay shows or hides.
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
                adapter.notifyDataSetChanged()
                activity.updateEmptyState()
            }
            2 -> {
                val (done, position) = value as Pair<*, *>
                if (done == true && position is Int && position in 0 until adapter.itemCount) {
                    adapter.notifyItemChanged(position)
                }
                activity.updateEmptyState()
            }
            else -> {
                activity.binding.filterLayout.visibility = if (value == true) View.VISIBLE else View.GONE
            }
        }
    }
}
