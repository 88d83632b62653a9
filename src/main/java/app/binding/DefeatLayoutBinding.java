/*
 * Inflates the defeat layout and binds its views, failing at once if any expected view is absent.
 * inflate looks up each id in turn through ViewFinder.findView and stops at the first null result.
 * Only when every lookup succeeds does it call the constructor. Some looked-up views are checked
 * for presence but not kept. The getters below the fields give second names to the same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import keys.ByteKeys;
import strings.StringDecoder;
import androidx.viewbinding.ViewBinding;
import app.views.ViewFinder;

import com.hjmobigps.location.R;

import lormevo.auggruit.flashorit.approtube.manheigh.Intesltrat;

public final class DefeatLayoutBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView attrImage;
    public final AppCompatTextView grabText;
    public final AppCompatImageView grauticImage;
    public final Intesltrat promoView;
    public final AppCompatTextView regularText;
    public final AppCompatTextView sharingText;

    // The same views under the names OnboardingDialog reads them by.
    public AppCompatImageView getTab1() { return attrImage; }
    public AppCompatImageView getTab2() { return grauticImage; }
    public AppCompatTextView getIntroText() { return grabText; }
    public AppCompatTextView getDescText() { return sharingText; }
    public AppCompatTextView getActionBtn() { return regularText; }
    public Intesltrat getPager() { return promoView; }
    /**
     * getPager and getViewPager both return promoView, so code using either name sees the same
     * instance.
     */
    public Intesltrat getViewPager() { return promoView; }

    public DefeatLayoutBinding(
        LinearLayoutCompat root,
        AppCompatImageView attrImage,
        AppCompatTextView grabText,
        AppCompatImageView grauticImage,
        Intesltrat promoView,
        AppCompatTextView regularText,
        AppCompatTextView sharingText
    ) {
        this.root = root;
        this.attrImage = attrImage;
        this.grabText = grabText;
        this.grauticImage = grauticImage;
        this.promoView = promoView;
        this.regularText = regularText;
        this.sharingText = sharingText;
    }

    public static DefeatLayoutBinding inflate(LayoutInflater inflater) {
        // n holds the id of the view being looked up, so a missing one can be named
        int n;
        // With a null parent and false, the view comes back unattached and without a parent's
        // layout params. Its root must be a LinearLayoutCompat for the cast on success.
        View view = inflater.inflate(R.layout.defeat, null, false);
        AppCompatImageView attrImage = (AppCompatImageView)ViewFinder.findView(n=R.id.attrina, view);
        // details_linearlayoutcompat_frame must exist for the binding to succeed, yet the result
        // is discarded. The same holds later for history_appcompattextview_top and
        // user_appcompatimageview_main_460.
        if (attrImage != null && (LinearLayoutCompat)ViewFinder.findView(n=R.id.details_linearlayoutcompat_frame, view) != null) {
            AppCompatImageView grauticImage;
            AppCompatTextView grabText = (AppCompatTextView)ViewFinder.findView(n=R.id.grabstark, view);
            // grauticImage is assigned inside the condition, and only if grabText was found.
            // Short-circuiting leaves n at the id of whichever lookup returned null.
            if (grabText != null && (grauticImage = (AppCompatImageView)ViewFinder.findView(n=R.id.grautic, view)) != null && (AppCompatTextView)ViewFinder.findView(n=R.id.history_appcompattextview_top, view) != null) {
                Intesltrat promoView = (Intesltrat)ViewFinder.findView(n=R.id.promuou, view);
                if (promoView != null) {
                    AppCompatTextView regularText = (AppCompatTextView)ViewFinder.findView(n=R.id.regller, view);
                    if (regularText != null) {
                        AppCompatTextView sharingText = (AppCompatTextView)ViewFinder.findView(n=R.id.sharinabl, view);
                        if (sharingText != null && (AppCompatImageView)ViewFinder.findView(n=R.id.user_appcompatimageview_main_460, view) != null) {
                            // Reached only when every lookup, kept or not, returned non-null.
                            return new DefeatLayoutBinding((LinearLayoutCompat)view, attrImage, grabText, grauticImage, promoView, regularText, sharingText);
                        }
                    }
                }
            }
        }
        // n was first set on the attrina lookup and each chain stops at its first null, so n holds
        // the id that was missing. getResourceName turns that id into a readable name.
        String resourceName = view.getResources().getResourceName(n);
        // The message is a prefix produced by StringDecoder.decode with ByteKeys.key, followed by
        // the resource name. Callers see a NullPointerException rather than a resource error.
        throw new NullPointerException(StringDecoder.decode(new byte[]{39, 26, 66, 68, 81, 93, 13, 83, 67, 82, 73, 70, 3, 1, 84, 83, 24, 69, 3, 22, 70, 23, 79, 90, 30, 27, 17, 126, 124, 9, 74}, ByteKeys.key).concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
