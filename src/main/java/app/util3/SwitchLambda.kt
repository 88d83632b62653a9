package app.util3

import android.app.Activity
import android.util.Log
import android.widget.Toast
import app.api.ApiClient
import app.handlers.ActionDispatchLambda
import app.paging.AreaRecordViewModel
import app.ui2.LocationEvent
import app.ui2.PageResult
import app.ui5.LocaleItem
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.assimtio.RolleencActivity
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.MultirativActivity
import lormevo.auggruit.flashorit.aversen.trinkcho.alleien.InfurrenActivity

/**
 * The app's shared small callback (the app build merged many one-line lambdas into this one class):
 * [kind] picks what an invocation does with the captured [target]. It is handed on as an ad's
 * "finished" callback (`(Boolean) -> Unit`), a request's result or error handler, or an observer of a
 * LiveData value; the argument an invocation gets is ignored by the kinds that only act on [target].
 *
 * Kinds (by caller):
 * - 2, 15, 26: the back-press ad of LaunffeActivity, RudisumActivity and VistatuActivity is done:
 *   the screen closes (kind 2 made without a target, app.handlers.ClickHandler's ad after an empty
 *   share code, has nothing to close).
 * - 14: the guide's last page (MaltrfosteActivity) is done, its ad shown or skipped: the guide closes.
 * - 8 (FinmanitActivity's alert pages) as 3; 16 (its date picker's selection) as 4.
 * - 3 as a success handler (app.paging.BuildPayloadAction): the answer is a page of warn-area
 *   records ([ApiClient.parseSummary]); the target, a (success, page) handler, gets it.
 * - 3, 4 as error handlers (code, message) (app.map.SharePanelCallback): creating (3) or updating
 *   (4) the warn area failed: the target, a one-argument callback, gets the message.
 * - 10: the post of an entered text is done (the view model's Boolean) on RolleencActivity or in
 *   LaunffeActivity's code dialog: a toast tells the outcome; when the server took it, Rolleenc
 *   closes.
 * - 12: a page request of the target AreaRecordViewModel failed: the message is logged (the page's
 *   result handler updates the model).
 * - 13: the warn area was deleted (DeleteWarnAreaClickListener): the target action (the map's reload) runs.
 * - 17: MultirativActivity's view model posted a page of records: the first page replaces the list,
 *   later ones are appended.
 * - 27: InfurrenActivity's view model posted the language list: the list shows it.
 */
class SwitchLambda(@JvmField val target: Any?, @JvmField val kind: Int) :
    (Any?) -> Unit, (Any?, Any?) -> Unit {

    constructor(kind: Int) : this(null, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            2, 14, 15, 26 -> (target as? Activity)?.finish()
            3, 8 -> {
                val page = ApiClient.parseSummary(value as? String ?: "")
                // ActionDispatchLambda is a one- and a two-argument function at once, which a Kotlin
                // cast to a function type (it checks one arity) refuses.
                val handler = target as? ActionDispatchLambda ?: target as (Any?, Any?) -> Any?
                handler.invoke(page != null, page)
            }
            4, 16 -> (target as (Any?) -> Any?).invoke(value)
            10 -> {
                val activity = target as Activity
                if (activity.isFinishing || activity.isDestroyed) return
                if (value == true) {
                    Toast.makeText(activity, R.string.rolleenc_sent, Toast.LENGTH_SHORT).show()
                    if (activity is RolleencActivity) activity.finish()
                } else {
                    Toast.makeText(activity, R.string.rolleenc_failed, Toast.LENGTH_SHORT).show()
                }
            }
            12 -> Log.w("AreaRecordViewModel", "page ${(target as AreaRecordViewModel).page} failed: $value")
            13 -> (target as () -> Any?).invoke()
            17 -> {
                val activity = target as MultirativActivity
                val page = value as? PageResult ?: return
                val items = page.list.filterIsInstance<LocationEvent>()
                if (page.currPage <= 1) activity.adapter.setList(items) else activity.adapter.addData(items)
            }
            27 -> {
                val activity = target as InfurrenActivity
                activity.adapter.setList((value as? List<*>).orEmpty().filterIsInstance<LocaleItem>())
            }
            else -> throw IllegalStateException("SwitchLambda kind $kind has no action")
        }
    }

    /** As an error handler (code, message): kinds 3 and 4 hand the message on, the others act as [invoke]. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            3, 4 -> (target as (Any?) -> Any?).invoke(second)
            else -> invoke(first)
        }
    }
}
