/*
 * Dismisses a popup window and opens one of two MultiLayoutDialog instances cached on the
 * activity, each wired to a NicknameEditor for the clicked position and Residvatio. Type 0 uses
 * activity.dialog and attaches the editor with setTarget. Any other type uses activity.dialog2 and
 * attaches it with setCallback.
 */
package app.handlers

import android.view.View
import android.widget.PopupWindow
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.coopform.Residvatio
import lormevo.auggruit.flashorit.aversen.coopform.tabars.PermagraphActivity
import app.ads.ui.MultiLayoutDialog

class PopupClickListener(
    val window: PopupWindow,
    val activity: PermagraphActivity,
    val position: Int,
    val residvatio: Residvatio,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                window.dismiss()
                // The first click creates the dialog and the assignment below caches it, so later
                // clicks reuse the same instance.
                val alertDialogHandler = activity.dialog ?: MultiLayoutDialog(activity, 2)
                val message = activity.getString(R.string.claspla)
                val nicknameEditor = NicknameEditor(activity, position, residvatio)
                // A fresh editor is attached on every click, so a reused dialog acts on the
                // currently clicked position.
                alertDialogHandler.setTarget(nicknameEditor)
                alertDialogHandler.show()
                activity.dialog = alertDialogHandler
            }
            else -> {
                window.dismiss()
                val codeGeneratorHandler = activity.dialog2 ?: MultiLayoutDialog(activity, 0)
                // As in the other branch, the cached dialog gets a new editor each time, so it
                // reflects the clicked position.
                codeGeneratorHandler.setCallback(NicknameEditor(residvatio, activity, position))
                codeGeneratorHandler.show()
                activity.dialog2 = codeGeneratorHandler
            }
        }
    }
}
