/*
 * Handles a click on an HtmlInfoDialog. Id 0 only dismisses; any other id dismisses and then calls
 * the dialog's listener if its activity is still alive.
 */
package app.ads.ui;

import android.app.Activity;
import android.view.View;

/**
 * Описание: Обработчик нажатий на кнопки диалога
 * Тип: class
 * Пакет: app.ads.ui
 */
public final class DialogClickListener implements View.OnClickListener {

    public final HtmlInfoDialog owner;
    public final int id;

    public DialogClickListener(HtmlInfoDialog owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.id) {
            case 0:
                this.owner.dismiss();
                return;
            default:
                HtmlInfoDialog dialog = this.owner;
                // Dismissal comes first and always happens, so the dialog closes even when the
                // listener is skipped below.
                dialog.dismiss();
                final Activity activity = dialog.resolveActivity();
                // The listener is skipped when no activity resolves, or when the activity is
                // finishing or destroyed.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.listener.invoke();
                }
        }
    }
}
