/*
 * Handles a click on a MultiLayoutDialog. Id 0 only dismisses; any other id dismisses and then
 * runs the callback stored on the dialog.
 */
package app.ads.ui;

import android.view.View;

/**
 * Описание: Обработчик нажатий на кнопки диалога
 * Тип: class
 * Пакет: app.ads.ui
 */
public final class DialogActionListener implements View.OnClickListener {

    public final MultiLayoutDialog dialog;
    public final int id;

    public DialogActionListener(MultiLayoutDialog dialog, int id) {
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
                MultiLayoutDialog multiLayoutDialog = this.dialog;
                multiLayoutDialog.dismiss();
                // extra must be null or an ActionCallback, or this cast throws ClassCastException;
                // null means nothing runs after dismissing.
                final ActionCallback callback = (ActionCallback) multiLayoutDialog.extra;
                if (callback != null) {
                    callback.invoke();
                }
        }
    }
}
