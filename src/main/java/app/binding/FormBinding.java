/*
 * Stores the views of a simple form, several TextViews and one EditText input, under typed fields,
 * and getRoot returns the outer LinearLayout. The constructor only assigns its arguments. Five of
 * them are TextView, so the compiler cannot catch them passed out of order.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final EditText inputText;
    public final TextView messageText;
    public final TextView labelText;
    public final TextView footerText;

    public FormBinding(
        LinearLayout root,
        TextView titleText,
        TextView subtitleText,
        EditText inputText,
        TextView messageText,
        TextView labelText,
        TextView footerText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputText = inputText;
        this.messageText = messageText;
        this.labelText = labelText;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
