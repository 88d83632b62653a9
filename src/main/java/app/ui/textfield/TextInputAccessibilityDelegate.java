/*
 * Accessibility delegate that describes a TextInputLayout's EditText to accessibility services.
 * onInitializeAccessibilityNodeInfo gathers the text, hint, error, placeholder and counter state,
 * reading some of them through PrivateLambdas by method name, writes them into the node, and then
 * hands the node to the end icon's delegate. onPopulateAccessibilityEvent forwards events to that
 * same delegate, and reflection failures while reaching it become IllegalStateException.
 */
package app.ui.textfield;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;

import app.reflect.PrivateLambdas;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final TextInputLayout textInputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfoWrapper) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfoWrapper);
        TextInputLayout textInputLayout = this.textInputLayout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = (CharSequence) PrivateLambdas.callOn(textInputLayout, "getCounterOverflowDescription");
        boolean isEmpty = TextUtils.isEmpty(text);
        boolean isEmpty2 = TextUtils.isEmpty(hint);
        // z is true when the hint is collapsed, that is, when isHintExpanded returned false.
        boolean z = !(Boolean) PrivateLambdas.callOn(textInputLayout, "isHintExpanded");
        boolean isEmpty3 = TextUtils.isEmpty(error);
        boolean z2 = !isEmpty3 || !TextUtils.isEmpty(counterOverflowDescription);
        CharSequence charSequence = !isEmpty2 ? hint.toString() : "";
        // The start icon is later looked up inside the prefix view's parent, which serves here as
        // the start affix container.
        ViewGroup startAffixLayout = (ViewGroup) textInputLayout.getPrefixTextView().getParent();
        View prefixView = textInputLayout.getPrefixTextView();
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoWrapper.unwrap();
        // Traversal order: after the prefix when it is visible, otherwise after the start icon.
        if (prefixView.getVisibility() == View.VISIBLE) {
            accessibilityNodeInfo.setLabelFor(prefixView);
            accessibilityNodeInfo.setTraversalAfter(prefixView);
        } else {
            accessibilityNodeInfo.setTraversalAfter(startAffixLayout.findViewById(com.google.android.material.R.id.text_input_start_icon));
        }
        // Node text priority is typed text, then hint, then placeholder; while the hint is
        // expanded the placeholder is appended, so hint City with placeholder Paris reads as City,
        // Paris.
        if (!isEmpty) {
            accessibilityNodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(charSequence)) {
            accessibilityNodeInfo.setText(charSequence);
            if (!z && placeholderText != null) {
                accessibilityNodeInfo.setText(charSequence + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            accessibilityNodeInfo.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(charSequence)) {
            accessibilityNodeInfo.setHintText(charSequence);
            // The hint counts as showing only while the field is empty.
            accessibilityNodeInfo.setShowingHintText(isEmpty);
        }
        // A max length is reported only once the text has reached the counter limit: with a limit
        // of 10, text of length 10 reports 10, and length 9 reports -1.
        if (text == null || text.length() != counterMaxLength) {
            counterMaxLength = -1;
        }
        accessibilityNodeInfo.setMaxTextLength(counterMaxLength);
        // The error text wins; the counter overflow description is used only when no error is set.
        if (z2) {
            if (isEmpty3) {
                error = counterOverflowDescription;
            }
            accessibilityNodeInfo.setError(error);
        }
        AppCompatTextView captionView = textInputLayout.findViewById(com.google.android.material.R.id.textinput_helper_text);
        if (captionView != null) {
            accessibilityNodeInfo.setLabelFor(captionView);
        }
        // Runs last so the end icon delegate sees, and can adjust, the node this method filled in.
        PrivateLambdas.callOn(endIconDelegate(textInputLayout), "onInitializeAccessibilityNodeInfo", view, nodeInfoWrapper);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        PrivateLambdas.callOn(endIconDelegate(this.textInputLayout), "onPopulateAccessibilityEvent", view, accessibilityEvent);
    }

    // The end icon delegate and these TextInputLayout members are not public: reached by reflection.
    private static Object endIconDelegate(TextInputLayout layout) {
        try {
            Field field = TextInputLayout.class.getDeclaredField("endLayout");
            field.setAccessible(true);
            return PrivateLambdas.callOn(field.get(layout), "getEndIconDelegate");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
