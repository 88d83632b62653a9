/*
 * Handles a click on a PromoDialog. Id 0 only dismisses. Any other id dismisses, then reaches the
 * HumgetatActivity through the dialog's state object, moves its task to the background and
 * schedules an ActivityTask on it.
 */
package app.ads.ui;

import android.view.View;

import app.actions.ActivityTask;
import app.common.NativeEventHandler;
import app.ui.dialog.PromoDialog;

import lormevo.auggruit.flashorit.theiscar.HumgetatActivity;

/**
 * Описание: Обработчик нажатий на кнопки диалога
 * Тип: class
 * Пакет: app.ads.ui
 */
public final class DialogCloseListener implements View.OnClickListener {

    public final PromoDialog dialog;
    public final int id;

    public DialogCloseListener(PromoDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.id) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                PromoDialog promoDialog = this.dialog;
                promoDialog.dismiss();
                // dialogState must be null or a NativeEventHandler whose activity is a
                // HumgetatActivity, or the casts throw ClassCastException.
                final NativeEventHandler handler = (NativeEventHandler) promoDialog.dialogState;
                if (handler != null) {
                    final HumgetatActivity activity = (HumgetatActivity) handler.activity;
                    // pendingLaunch is set before posting, so further clicks do nothing more while
                    // it stays true.
                    if (!activity.pendingLaunch) {
                        activity.pendingLaunch = true;
                        activity.moveTaskToBack(true);
                        // postDelayed on the root view runs the ActivityTask on the main thread
                        // 300 milliseconds after this click.
                        activity.getBinding().root.postDelayed(new ActivityTask(activity, 1), 300L);
                    }
                }
        }
    }
}
