/*
 * Manages the helper and error captions shown under a Material TextInputLayout. Caption states are
 * 0 for none, 1 for helper text and 2 for error, and currentCaptionState and captionToShow track
 * what is on screen and what should be. Caption views go into a lazily built horizontal row below
 * the input, with indices 0 and 1 sharing a weighted FrameLayout slot. setCaptionState swaps
 * captions either at once or with fade and slide animations, then has the layout refresh its
 * background, label and box state through reflection.
 */
package app.ui.textfield;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.resources.MaterialResources;

import com.google.android.material.textfield.TextInputLayout;
import com.hjmobigps.location.R;

import insets.InsetsHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class HelperTextIndicator {
    /**
     * Holds the most recently started animated transition so cancelCaptionAnimator can stop it.
     */
    public AnimatorSet captionAnimator;
    /**
     * Distance in pixels from which an incoming caption slides down while it fades in.
     */
    public final float captionTranslationYPx;
    /**
     * Caption state (0, 1 or 2) that refreshCaptionState moves towards.
     */
    public int captionToShow;
    public final Context context;
    public int currentCaptionState;
    public CharSequence errorContentDescription;
    public FrameLayout errorFrame;
    public AppCompatTextView errorView;
    public final TextInputLayout inputLayout;
    public LinearLayout indicatorArea;
    /**
     * Number of views added through addIndicatorView and not yet removed; the row is hidden when
     * it reaches 0.
     */
    public int indicatorViewsCount;
    public boolean errorEnabled;
    public boolean helperTextEnabled;
    public CharSequence errorText;
    public int errorTextAppearance;
    public ColorStateList errorTextColor;
    public Typeface captionTypeface;
    public AppCompatTextView helperTextView;
    public CharSequence helperText;
    public int captionSpacing;
    public int helperTextAppearance;
    public final int durationMedium;
    public final int durationShort;
    public final int durationShortIn;
    public ColorStateList helperTextColor;
    public final TimeInterpolator emphasizedDecelerateInterpolator;
    public final TimeInterpolator emphasizedInterpolator;
    public final TimeInterpolator linearInterpolator;

    public HelperTextIndicator(TextInputLayout textInputLayout) {
        Context context = textInputLayout.getContext();
        this.context = context;
        this.inputLayout = textInputLayout;
        this.captionTranslationYPx = context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        // Durations come from theme motion attributes, and the numbers are millisecond fallbacks
        // used when the theme lacks them; durationShort and durationShortIn read the same
        // attribute but fall back to 217 and 167.
        this.durationShort = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort4, 217);
        this.durationMedium = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationMedium4, 167);
        this.durationShortIn = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort4, 167);
        this.emphasizedDecelerateInterpolator = MotionUtils.resolveThemeInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, AnimationUtils.DECELERATE_INTERPOLATOR);
        TimeInterpolator linear = AnimationUtils.LINEAR_INTERPOLATOR;
        // Reads the same theme attribute as emphasizedDecelerateInterpolator but falls back to a
        // linear curve instead of a decelerating one.
        this.emphasizedInterpolator = MotionUtils.resolveThemeInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, linear);
        this.linearInterpolator = MotionUtils.resolveThemeInterpolator(context, R.attr.motionEasingLinearInterpolator, linear);
    }

    /**
     * Moves from caption state i to i2, animating when z is true; when both states are equal
     * nothing happens, not even the layout refresh.
     */
    public final void setCaptionState(int i, int i2, boolean z) {
        if (i == i2) {
            return;
        }
        if (z) {
            AnimatorSet animatorSet = new AnimatorSet();
            this.captionAnimator = animatorSet;
            ArrayList arrayList = new ArrayList();
            addCaptionAnimators(arrayList, this.errorEnabled, this.errorView, 2, i, i2);
            addCaptionAnimators(arrayList, this.helperTextEnabled, this.helperTextView, 1, i, i2);
            // The set has to last as long as its slowest member, so the longest duration plus
            // start delay is found. Example with fallback durations, going from helper (1) to
            // error (2): the helper fades out over 167 ms, while the error fades in over 167 ms
            // and slides over 217 ms, both after a 167 ms delay, giving 384 ms.
            int size = arrayList.size();
            long j = 0;
            for (int i3 = 0; i3 < size; i3++) {
                Animator animator = (Animator) arrayList.get(i3);
                j = Math.max(j, animator.getDuration() + animator.getStartDelay());
            }
            // A do-nothing animator with that total length is put first in the set so the set
            // spans the whole transition.
            ValueAnimator ofInt = ValueAnimator.ofInt(0, 0);
            ofInt.setDuration(j);
            arrayList.add(0, ofInt);
            animatorSet.playTogether(arrayList);
            TextView captionView = getCaptionView(i);
            TextView captionView2 = getCaptionView(i2);
            // CaptionAnimatorListener receives both states and both views; this branch does not
            // set currentCaptionState itself.
            animatorSet.addListener(new CaptionAnimatorListener(this, i2, captionView, i, captionView2));
            animatorSet.start();
        } else if (i != i2) {
            // Without animation the target caption becomes fully visible at once; state 0 has no
            // view to show.
            if (i2 != 0) {
                View captionView3 = getCaptionView(i2);
                if (captionView3 != null) {
                    captionView3.setVisibility(View.VISIBLE);
                    captionView3.setAlpha(1.0f);
                }
            }
            if (i != 0) {
                TextView captionView4 = getCaptionView(i);
                if (captionView4 != null) {
                    captionView4.setVisibility(View.INVISIBLE);
                    // Only the helper caption (state 1) has its text cleared when hidden; the
                    // error view keeps its text.
                    if (i == 1) {
                        captionView4.setText((CharSequence) null);
                    }
                }
            }
            this.currentCaptionState = i2;
        }
        TextInputLayout textInputLayout = this.inputLayout;
        // updateEditTextBackground, updateLabelState and updateTextInputBoxState are not public in TextInputLayout
        try {
            // These calls run after both branches; a missing or renamed private method surfaces as
            // IllegalStateException.
            invokeLayout(textInputLayout, "updateEditTextBackground", new Class[0]);
            invokeLayout(textInputLayout, "updateLabelState", new Class[]{boolean.class, boolean.class}, z, false);
            invokeLayout(textInputLayout, "updateTextInputBoxState", new Class[0]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Looks up name with the exact parameter types declared on TextInputLayout itself, not on a
     * superclass, makes it accessible and invokes it on layout with args.
     */
    private static void invokeLayout(TextInputLayout layout, String name, Class[] types, Object... args) throws ReflectiveOperationException {
        Method method = TextInputLayout.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        method.invoke(layout, args);
    }

    /**
     * Does nothing when no transition has been started yet.
     */
    public final void cancelCaptionAnimator() {
        AnimatorSet animatorSet = this.captionAnimator;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * Removes a view added by addIndicatorView with the same index, from errorFrame for indices 0
     * and 1 and from the row otherwise; it does nothing before the row exists. When the last
     * counted view goes, the whole row becomes GONE.
     */
    public final void removeIndicatorView(AppCompatTextView appCompatTextView, int i) {
        ViewGroup viewGroup;
        if (this.indicatorArea == null) {
            return;
        }
        if ((i == 0 || i == 1) && (viewGroup = this.errorFrame) != null) {
            viewGroup.removeView(appCompatTextView);
        } else {
            this.indicatorArea.removeView(appCompatTextView);
        }
        int i2 = this.indicatorViewsCount - 1;
        this.indicatorViewsCount = i2;
        if (i2 == 0) {
            this.indicatorArea.setVisibility(View.GONE);
        }
    }

    /**
     * Clears helperText and stops any running transition. If the helper caption is showing, the
     * target becomes error (2) when errors are enabled and errorText is non-empty, and none (0)
     * otherwise; in every other state captionToShow keeps its previous value. The move animates
     * only if shouldAnimateCaptionView allows it, comparing against empty text.
     */
    public final void refreshCaptionState() {
        this.helperText = null;
        cancelCaptionAnimator();
        if (this.currentCaptionState == 1) {
            if (!this.errorEnabled || TextUtils.isEmpty(this.errorText)) {
                this.captionToShow = 0;
            } else {
                this.captionToShow = 2;
            }
        }
        setCaptionState(this.currentCaptionState, this.captionToShow, shouldAnimateCaptionView(this.helperTextView, ""));
    }

    /**
     * Adds the animators for caption state i in the move from i2 to i3, and adds nothing when the
     * view is null, the caption is disabled, or it is neither source nor target. The target fades
     * to alpha 1 with durationMedium and the emphasized curve; the source fades to 0 with
     * durationShortIn and the linear curve.
     */
    public final void addCaptionAnimators(ArrayList arrayList, boolean z, AppCompatTextView textView, int i, int i2, int i3) {
        boolean z2;
        float f;
        if (textView == null || !z || (i != i3 && i != i2)) {
            return;
        }
        if (i3 == i) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z2) {
            f = 1.0f;
        } else {
            f = 0.0f;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(textView, View.ALPHA, f);
        int i4 = z2 ? this.durationMedium : this.durationShortIn;
        int i5 = this.durationShortIn;
        ofFloat.setDuration(i4);
        ofFloat.setInterpolator(z2 ? this.emphasizedInterpolator : this.linearInterpolator);
        // A caption that replaces another waits durationShortIn so the outgoing one can fade
        // first; one coming in from state 0 starts at once and does not slide.
        if (i3 == i && i2 != 0) {
            ofFloat.setStartDelay(i5);
        }
        arrayList.add(ofFloat);
        if (i3 == i && i2 != 0) {
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, -this.captionTranslationYPx, 0.0f);
            ofFloat2.setDuration(this.durationShort);
            ofFloat2.setInterpolator(this.emphasizedDecelerateInterpolator);
            ofFloat2.setStartDelay(i5);
            arrayList.add(ofFloat2);
        }
    }

    /**
     * On first use builds the caption row: a horizontal LinearLayout spanning the input's width,
     * holding a FrameLayout with width 0 and weight 1 so it takes the space left over by other
     * indicators. Padding is aligned only if an EditText is already attached.
     */
    public final void addIndicatorView(AppCompatTextView appCompatTextView, int i) {
        if (this.indicatorArea == null && this.errorFrame == null) {
            LinearLayout linearLayout = new LinearLayout(this.context);
            this.indicatorArea = linearLayout;
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            TextInputLayout textInputLayout = this.inputLayout;
            textInputLayout.addView(this.indicatorArea, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.errorFrame = new FrameLayout(this.context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            this.indicatorArea.addView(this.errorFrame, layoutParams);
            if (textInputLayout.getEditText() != null) {
                adjustIndicatorPadding();
            }
        }
        // Indices 0 and 1 share the FrameLayout slot; any other index is appended to the row at
        // its natural width.
        if (i != 0 && i != 1) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.indicatorArea.addView(appCompatTextView, layoutParams);
        } else {
            this.errorFrame.setVisibility(View.VISIBLE);
            this.errorFrame.addView(appCompatTextView);
        }
        this.indicatorArea.setVisibility(View.VISIBLE);
        this.indicatorViewsCount++;
    }

    /**
     * Matches the row's start and end padding to the EditText's so captions line up with the typed
     * text, and takes the top padding from a dimension; at font scale 1.3 or more, all three come
     * from the larger-font dimensions instead. Bottom padding is always 0, and nothing happens
     * until both the row and an EditText exist.
     */
    public final void adjustIndicatorPadding() {
        LinearLayout linearLayout = this.indicatorArea;
        if (linearLayout != null && this.inputLayout.getEditText() != null) {
            Context context = this.context;
            View editText = this.inputLayout.getEditText();
            boolean fontScaled = MaterialResources.isFontScaleAtLeast1_3(context);
            View view = this.indicatorArea;
            WeakHashMap weakHashMap = InsetsHelper.viewMap;
            int paddingStart = editText.getPaddingStart();
            int paddingEnd = editText.getPaddingEnd();
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
            if (fontScaled) {
                paddingStart = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
            }
            if (fontScaled) {
                dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top);
            }
            if (fontScaled) {
                paddingEnd = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
            }
            view.setPaddingRelative(paddingStart, dimensionPixelSize, paddingEnd, 0);
        }
    }

    /**
     * Maps a caption state to its view: 1 gives the helper view, 2 the error view, and anything
     * else null.
     */
    public final TextView getCaptionView(int i) {
        if (i != 1) {
            if (i != 2) {
                return null;
            }
            return this.errorView;
        }
        return this.helperTextView;
    }

    /**
     * Animation needs the layout to be laid out and enabled, plus a real change: a different
     * target state, no view to compare, or view text that differs from the given text.
     */
    public final boolean shouldAnimateCaptionView(AppCompatTextView appCompatTextView, CharSequence charSequence) {
        WeakHashMap weakHashMap = InsetsHelper.viewMap;
        TextInputLayout textInputLayout = this.inputLayout;
        return textInputLayout.isLaidOut() && textInputLayout.isEnabled() && (this.captionToShow != this.currentCaptionState || appCompatTextView == null || !TextUtils.equals(appCompatTextView.getText(), charSequence));
    }
}
