/*
 * Turns a click on a PrivacyDialog into one action chosen by the integer id given at construction.
 * The actions read the dialog's message, its link text and its activity. Each listener is bound to
 * one dialog and one id.
 */
package app.ads.ui;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ScreenLauncher;

import com.hjmobigps.location.R;

import kotlin.text.StringsKt;

import app.analytics.EventLogger;
import strings.StringDecoder;
import keys.ByteKeys;

/**
 * Описание: Обработчик нажатий на кнопки диалога
 * Тип: class
 * Пакет: app.ads.ui
 */
public final class ActionClickListener implements View.OnClickListener {

    public final PrivacyDialog target;
    public final int id;

    public ActionClickListener(PrivacyDialog target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        PrivacyDialog dialog = this.target;
        // Ids 0 to 3 have fixed actions; any other id, such as 7, falls to the default branch and
        // calls ScreenLauncher.openHelpHub.
        switch (this.id) {
            case 0:
                // Only this branch closes the dialog, and it is also the only one that logs no
                // event.
                dialog.dismiss();
                return;
            case 1: {
                EventLogger.logEvent(StringDecoder.decode(new byte[]{}, ByteKeys.KEY));
                String message = dialog.message;
                // A message that is empty or only whitespace skips both the clipboard call and the
                // toast.
                if (!StringsKt.isBlank(message)) {
                    com.bumptech.glide.CommonHelpers.copyToClipboard(dialog.activity, message);
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(dialog.getContext(), R.string.rethatch, 0).show();
                }
                return;
            }
            case 2:
                EventLogger.logEvent(StringDecoder.decode(new byte[]{}, ByteKeys.KEY));
                com.bumptech.glide.AppHelpers.openPermagraph(dialog.activity);
                return;
            case 3: {
                EventLogger.logEvent(StringDecoder.decode(new byte[]{}, ByteKeys.KEY));
                String linkText = dialog.linkText;
                // Blank text is mapped to null, so the single null check below filters out both
                // cases before sharing.
                if (StringsKt.isBlank(linkText)) {
                    linkText = null;
                }
                if (linkText != null) {
                    com.bumptech.glide.CommonHelpers.shareText(dialog.activity, linkText);
                }
                return;
            }
            default:
                EventLogger.logEvent(StringDecoder.decode(new byte[]{}, ByteKeys.KEY));
                ScreenLauncher.openHelpHub(dialog.activity);
        }
    }
}
