/*
 * Serves three kinds of data through one class whose six Object fields take a different meaning
 * for each constructor. bind builds the view form from a FrameLayout holding two images, a text
 * view and a nested frame. createChecked validates and builds a key record of type URL, serialized
 * value, material type, output prefix type and id requirement. The no-argument constructor fills
 * the fields with drawable-id arrays that getTintList matches against. Static helpers build button
 * tint lists, apply a colour filter and assemble a three-layer rating drawable, and each instance
 * method only makes sense on an instance built by its matching constructor.
 */
package app.ui6;

import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.KeyData.KeyMaterialType;

import app.callbacks2.ColorFilterFactory;
import app.callbacks2.DrawableResolver;
import app.callbacks2.ThemeColors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjmobigps.location.R;

import java.security.GeneralSecurityException;

import androidx.viewbinding.ViewBinding;
import app.views.ViewFinder;
import androidx.core.content.ContextCompat;
import strings.StringDecoder;
import keys.ByteKeys;
import androidx.core.graphics.ColorUtils;

public final class LayoutBinding implements ViewBinding {

    /**
     * Every field is declared Object and holds views, key parts or int arrays of drawable ids,
     * depending on the constructor. Code that casts them, such as getRoot and getTintList, relies
     * on the matching constructor having been used.
     */
    public final Object checkableIds;
    public final Object rootView;
    public final Object backgroundIds;
    public final Object controlNormalIds;
    public final Object tabIds;
    public final Object activatedIds;

    /**
     * bind passes the same FrameLayout as root and as rootFrame, so in this form rootView and
     * checkableIds refer to one view.
     */
    public LayoutBinding(FrameLayout root, AppCompatImageView firstImage, AppCompatTextView text, FrameLayout frameStack,
            AppCompatImageView secondImage, FrameLayout rootFrame) {
        this.rootView = root;
        this.controlNormalIds = firstImage;
        this.activatedIds = text;
        this.backgroundIds = frameStack;
        this.tabIds = secondImage;
        this.checkableIds = rootFrame;
    }

    /** View-binding form, as the home screen's chooser bar names them: the title text. */
    public Object getChooserTitle() {
        return activatedIds;
    }

    /** View-binding form: the first (left) image. */
    public Object getChooserLeftIcon() {
        return controlNormalIds;
    }

    /** View-binding form, as the title bars name them: the title text. */
    public Object getTvTitle() {
        return activatedIds;
    }

    /** View-binding form: the back image. */
    public Object getBtnBack() {
        return controlNormalIds;
    }

    /** View-binding form: the second (right) image. */
    public Object getChooserIcon() {
        return tabIds;
    }

    /** View-binding form, as the list screens name them (Multirativ, Finmanit): the title text. */
    public Object getTitleText() {
        return activatedIds;
    }

    /** View-binding form, as the list screens name them: the back image. */
    public Object getBackButton() {
        return controlNormalIds;
    }

    /** View-binding form, as the warn-area editor names them: the first (left) image. */
    public Object getLeftIcon() {
        return controlNormalIds;
    }

    /** View-binding form, as the warn-area editor names them: the second (right) image. */
    public Object getRightIcon() {
        return tabIds;
    }

    /**
     * Key-record form. This constructor enforces no rule between outputPrefixType and num;
     * createChecked does. controlNormalIds holds whatever Util.toBytesFromPrintableAscii returns
     * for str.
     */
    public LayoutBinding(String str, com.google.crypto.tink.shaded.protobuf.ByteString value, KeyMaterialType request, OutputPrefixType outputPrefixType, Integer num) {
        this.rootView = str;
        this.controlNormalIds = com.google.crypto.tink.internal.Util.toBytesFromPrintableAscii(str);
        this.activatedIds = value;
        this.backgroundIds = request;
        this.tabIds = outputPrefixType;
        this.checkableIds = num;
    }

    /** Key-record form: the key's type URL (rootView). */
    public Object getTypeUrl() {
        return rootView;
    }

    /** Key-record form: the serialized key proto (activatedIds). */
    public Object getValue() {
        return activatedIds;
    }

    /** Key-record form: the output prefix type (tabIds). */
    public Object getOutputPrefixType() {
        return tabIds;
    }

    /** Key-record form: the id requirement, null for a RAW key (checkableIds). */
    public Object getIdRequirement() {
        return checkableIds;
    }

    /**
     * Fills every field with an int array of appcompat drawable ids. getTintList consults only
     * controlNormalIds, tabIds and checkableIds; rootView, activatedIds and backgroundIds are not
     * consulted there.
     */
    public LayoutBinding() {
        this.rootView = new int[]{
                R.drawable.abc_textfield_search_default_mtrl_alpha,
                R.drawable.abc_textfield_default_mtrl_alpha,
                R.drawable.abc_ab_share_pack_mtrl_alpha
        };
        this.controlNormalIds = new int[]{
                R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                R.drawable.abc_seekbar_tick_mark_material,
                R.drawable.abc_ic_menu_share_mtrl_alpha,
                R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                R.drawable.abc_ic_menu_cut_mtrl_alpha,
                R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                R.drawable.abc_ic_menu_paste_mtrl_am_alpha
        };
        this.activatedIds = new int[]{
                R.drawable.abc_textfield_activated_mtrl_alpha,
                R.drawable.abc_textfield_search_activated_mtrl_alpha,
                R.drawable.abc_cab_background_top_mtrl_alpha,
                R.drawable.abc_text_cursor_material,
                R.drawable.abc_text_select_handle_left_mtrl,
                R.drawable.abc_text_select_handle_middle_mtrl,
                R.drawable.abc_text_select_handle_right_mtrl
        };
        this.backgroundIds = new int[]{
                R.drawable.abc_popup_background_mtrl_mult,
                R.drawable.abc_cab_background_internal_bg,
                R.drawable.abc_menu_hardkey_panel_mtrl_mult
        };
        this.tabIds = new int[]{
                R.drawable.abc_tab_indicator_material,
                R.drawable.abc_textfield_search_material
        };
        this.checkableIds = new int[]{
                R.drawable.abc_btn_check_material,
                R.drawable.abc_btn_radio_material,
                R.drawable.abc_btn_check_material_anim,
                R.drawable.abc_btn_radio_material_anim
        };
    }

    /**
     * Enforces the pairing between prefix type and id requirement before constructing: RAW demands
     * a null num, and every other value, a null prefix included, demands a non-null one. For
     * example, (RAW, null) and (TINK, 42) pass, while (RAW, 42) and (TINK, null) throw
     * GeneralSecurityException.
     */
    public static LayoutBinding createChecked(String str, com.google.crypto.tink.shaded.protobuf.ByteString value, KeyMaterialType request, OutputPrefixType outputPrefixType, Integer num) throws GeneralSecurityException {
        if (outputPrefixType == OutputPrefixType.RAW) {
            if (num != null) {
                throw new GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.");
            }
        } else {
            if (num == null) {
                throw new GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.");
            }
        }
        return new LayoutBinding(str, value, request, outputPrefixType, num);
    }

    /**
     * A null mode falls back to ColorFilterFactory.DEFAULT_MODE. mutate() is called first so the
     * filter lands on this drawable's own state rather than on state it may share with other
     * drawables loaded from the same resource.
     */
    public static void applyTint(Drawable drawable, int i, PorterDuff.Mode mode) {
        if (mode == null) {
            mode = ColorFilterFactory.DEFAULT_MODE;
        }
        drawable.mutate().setColorFilter(ColorFilterFactory.createColorFilter(i, mode));
    }

    /**
     * ColorStateList returns the colour of the first state set that matches, so disabled must
     * precede pressed and focused, with the enabled entry last as the general case. Pressed and
     * focused share one colour, the highlight composited over baseControlColor: with a fully
     * transparent highlight they equal the base, and with an opaque one they equal the highlight.
     */
    public static ColorStateList createColorStateList(Context context, int baseControlColor) {
        int[] colors = new int[4];
        int[][] states = new int[4][];
        // Despite its name, this holds colorControlHighlight and feeds the pressed and focused
        // colours; the disabled colour comes from colorButtonNormal instead.
        int disabledColor = ThemeColors.resolveThemeColor(context, R.attr.colorControlHighlight);

        colors[0] = ThemeColors.resolveNormalColor(context, R.attr.colorButtonNormal);
        states[0] = ThemeColors.DISABLED_STATE;

        states[1] = ThemeColors.PRESSED_STATE;
        colors[1] = ColorUtils.compositeColors(disabledColor, baseControlColor);

        states[2] = ThemeColors.FOCUSED_STATE;
        colors[2] = ColorUtils.compositeColors(disabledColor, baseControlColor);

        states[3] = ThemeColors.ENABLED_STATE;
        colors[3] = baseControlColor;

        return new ColorStateList(states, colors);
    }

    /**
     * Linear scan that returns on the first match; an empty array gives false, and a null array
     * throws NullPointerException in the for-each loop.
     */
    public static boolean containsId(int id, int[] data) {
        for (int value : data) {
            if (value == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the four children in a fixed order and stops at the first missing one. viewId
     * always holds the id being looked up, so the error names exactly that child; for example, if
     * the first two lookups succeed but notification_frame_stack is absent, the message ends with
     * that id's resource name.
     */
    public static LayoutBinding bind(View view) {
        int viewId = R.id.freqwhil;
        AppCompatImageView iv = (AppCompatImageView) ViewFinder.findView(R.id.freqwhil, view);
        if (iv != null) {
            viewId = R.id.grabstark;
            AppCompatTextView tv = (AppCompatTextView) ViewFinder.findView(R.id.grabstark, view);
            if (tv != null) {
                viewId = R.id.notification_frame_stack;
                FrameLayout fl = (FrameLayout) ViewFinder.findView(R.id.notification_frame_stack, view);
                if (fl != null) {
                    viewId = R.id.stovtnes;
                    AppCompatImageView iv2 = (AppCompatImageView) ViewFinder.findView(R.id.stovtnes, view);
                    if (iv2 != null) {
                        // The bound view itself becomes the root, so it must be a FrameLayout or
                        // the cast throws ClassCastException.
                        FrameLayout rootView = (FrameLayout) view;
                        return new LayoutBinding((FrameLayout) view, iv, tv, fl, iv2, rootView);
                    }
                }
            }
        }
        // The resource name of the missing id is appended to a message prefix decoded at run time
        // with ByteKeys.key.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException(StringDecoder.decodeString(new byte[]{39, 26, 66, 68, 81, 93, 13, 83, 67, 82, 73, 70, 3, 1, 84, 83, 24, 69, 3, 22, 70, 23, 79, 90, 30, 27, 17, 126, 124, 9, 74}, ByteKeys.key).concat(missingId));
    }

    /**
     * Builds the layers a rating bar draws. Each star drawable is used as is when it is already a
     * BitmapDrawable of exactly dimSize by dimSize pixels; otherwise it is drawn into a fresh
     * ARGB_8888 bitmap of that size. With a 48-pixel dimension, a 48×48 BitmapDrawable is reused,
     * while a 24×24 one or a vector is rasterized to 48×48.
     */
    public static LayerDrawable createRatingDrawable(DrawableResolver resolver, Context ctx, int resId) {
        int dimSize = ctx.getResources().getDimensionPixelSize(resId);

        Drawable emptyStarsDrawable = resolver.loadDrawable(ctx, R.drawable.abc_star_black_48dp);
        Drawable halfStarsDrawable = resolver.loadDrawable(ctx, R.drawable.abc_star_half_black_48dp);

        boolean reusesEmpty = emptyStarsDrawable instanceof BitmapDrawable
                && emptyStarsDrawable.getIntrinsicWidth() == dimSize
                && emptyStarsDrawable.getIntrinsicHeight() == dimSize;

        BitmapDrawable emptyBitmap;
        BitmapDrawable fullBitmapTiled;
        if (reusesEmpty) {
            emptyBitmap = (BitmapDrawable) emptyStarsDrawable;
            // The progress layer wraps the same bitmap in a separate BitmapDrawable, so setting
            // its tile mode below leaves the background layer untouched; the fallback branch
            // likewise makes two drawables over one copy.
            fullBitmapTiled = new BitmapDrawable(emptyBitmap.getBitmap());
        } else {
            Bitmap copy = Bitmap.createBitmap(dimSize, dimSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(copy);
            emptyStarsDrawable.setBounds(0, 0, dimSize, dimSize);
            emptyStarsDrawable.draw(canvas);

            emptyBitmap = new BitmapDrawable(copy);
            fullBitmapTiled = new BitmapDrawable(copy);
        }

        // Only the full-star layer repeats horizontally, letting one star bitmap span a whole row;
        // the half-star and background layers are not tiled.
        fullBitmapTiled.setTileModeX(Shader.TileMode.REPEAT);

        BitmapDrawable halfBitmap;
        boolean reusesHalf = halfStarsDrawable instanceof BitmapDrawable
                && halfStarsDrawable.getIntrinsicWidth() == dimSize
                && halfStarsDrawable.getIntrinsicHeight() == dimSize;
        if (reusesHalf) {
            halfBitmap = (BitmapDrawable) halfStarsDrawable;
        } else {
            Bitmap halfCopy = Bitmap.createBitmap(dimSize, dimSize, Bitmap.Config.ARGB_8888);
            Canvas c2 = new Canvas(halfCopy);
            halfStarsDrawable.setBounds(0, 0, dimSize, dimSize);
            halfStarsDrawable.draw(c2);
            halfBitmap = new BitmapDrawable(halfCopy);
        }

        LayerDrawable rating = new LayerDrawable(new Drawable[]{emptyBitmap, halfBitmap, fullBitmapTiled});
        // These are the layer ids progress bars look up to clip by progress: background for the
        // empty stars, secondaryProgress for half stars and progress for the tiled full stars.
        rating.setId(0, android.R.id.background);
        rating.setId(1, android.R.id.secondaryProgress);
        rating.setId(2, android.R.id.progress);

        return rating;
    }

    @Override
    public View getRoot() {
        // Casts rootView, so it returns the bound view only for instances made by bind or the view
        // constructor.
        return (FrameLayout) this.rootView;
    }

    /**
     * Specific drawable ids are tested before the arrays, so an id listed both here and in an
     * array gets the earlier rule. The array checks cast the fields to int[], so only a
     * no-argument instance reaches them, and an id matching no rule returns null.
     */
    public ColorStateList getTintList(Context context, int resId) {
        if (resId == R.drawable.abc_edit_text_material) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        if (resId == R.drawable.abc_switch_thumb_material) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList normalThumb = ThemeColors.resolveColorStateList(context, R.attr.colorSwitchThumbNormal);
            // A missing or single-colour thumb list is replaced by three resolved theme colours,
            // while a stateful one supplies its own disabled colour and its default colour for the
            // enabled case. The checked colour is colorControlActivated either way.
            if (normalThumb == null || !normalThumb.isStateful()) {
                states[0] = ThemeColors.DISABLED_STATE;
                colors[0] = ThemeColors.resolveNormalColor(context, R.attr.colorSwitchThumbNormal);

                states[1] = ThemeColors.CHECKED_STATE;
                colors[1] = ThemeColors.resolveThemeColor(context, R.attr.colorControlActivated);

                states[2] = ThemeColors.ENABLED_STATE;
                colors[2] = ThemeColors.resolveThemeColor(context, R.attr.colorSwitchThumbNormal);
            } else {
                states[0] = ThemeColors.DISABLED_STATE;
                colors[0] = normalThumb.getColorForState(ThemeColors.DISABLED_STATE, 0);

                states[1] = ThemeColors.CHECKED_STATE;
                colors[1] = ThemeColors.resolveThemeColor(context, R.attr.colorControlActivated);

                states[2] = ThemeColors.ENABLED_STATE;
                colors[2] = normalThumb.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        }
        if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            return createColorStateList(context, ThemeColors.resolveThemeColor(context, R.attr.colorButtonNormal));
        }
        if (resId == R.drawable.abc_btn_borderless_material) {
            // A base of 0 makes the enabled colour fully transparent, and pressed and focused
            // become the highlight composited over transparent.
            return createColorStateList(context, 0);
        }
        if (resId == R.drawable.abc_btn_colored_material) {
            return createColorStateList(context, ThemeColors.resolveThemeColor(context, R.attr.colorAccent));
        }
        if (resId == R.drawable.abc_spinner_mtrl_am_alpha || resId == R.drawable.abc_spinner_textfield_background_material) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_spinner);
        }
        if (containsId(resId, (int[]) this.controlNormalIds)) {
            return ThemeColors.resolveColorStateList(context, R.attr.colorControlNormal);
        }
        if (containsId(resId, (int[]) this.tabIds)) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_default);
        }
        if (containsId(resId, (int[]) this.checkableIds)) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_btn_checkable);
        }
        if (resId == R.drawable.abc_seekbar_thumb_material) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_seek_thumb);
        }
        return null;
    }
}
