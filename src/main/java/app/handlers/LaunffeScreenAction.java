/*
 * Zero-argument callback bound to a LaunffeActivity whose behaviour depends on the kind given at
 * construction. Kind 0 inflates the pulleoss layout without a parent, looks up its child views one
 * by one and assembles them into a ListItemBinding. If a view is missing it throws a
 * NullPointerException naming the first id it could not find. Any other kind asks the activity to
 * share its download link and returns Unit, so callers must cast the result according to the kind
 * they chose.
 */
package app.handlers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.hjmobigps.location.R;

import app.binding.ListItemBinding;
import keys.ByteKeys;
import strings.StringDecoder;
import app.ui6.LayoutBinding;
import app.views.ViewFinder;

import lormevo.auggruit.flashorit.aversen.coopform.tabars.LaunffeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunffeScreenAction implements Function0 {
    public final int kind;
    public final LaunffeActivity activity;

    public LaunffeScreenAction(LaunffeActivity launffeActivity, int i) {
        this.kind = i;
        this.activity = launffeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        LaunffeActivity launffeActivity = this.activity;
        switch (i) {
            case 0:
                int inflateCode = LaunffeActivity.defaultCode;
                // Inflating with a null parent and attachToRoot false returns the detached layout
                // root itself; that root is later cast to ConstraintLayout, so the layout's top
                // element must be one.
                View inflate = launffeActivity.getLayoutInflater().inflate(R.layout.pulleoss, null, false);
                // missingId is set just before each lookup, so when a lookup returns null it
                // already holds the failing id; the nested checks stop at the first absent view,
                // so an error reports only one id even if several are missing.
                int missingId = R.id.admitar;
                ImageView imageView = (ImageView) ViewFinder.findChildView(R.id.admitar, inflate);
                if (imageView != null) {
                    missingId = R.id.calibtor;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildView(R.id.calibtor, inflate);
                    if (appCompatTextView != null) {
                        missingId = R.id.cart_frame_section_427;
                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildView(R.id.cart_frame_section_427, inflate);
                        if (frameLayout != null) {
                            missingId = R.id.chiixtur;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildView(R.id.chiixtur, inflate);
                            if (appCompatImageView != null) {
                                missingId = R.id.contrlusiv;
                                FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildView(R.id.contrlusiv, inflate);
                                if (frameLayout2 != null) {
                                    missingId = R.id.deplerenc;
                                    FrameLayout frameLayout3 = (FrameLayout) ViewFinder.findChildView(R.id.deplerenc, inflate);
                                    if (frameLayout3 != null) {
                                        missingId = R.id.extrtivat;
                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildView(R.id.extrtivat, inflate);
                                        if (lottieAnimationView != null) {
                                            missingId = R.id.foeend;
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildView(R.id.foeend, inflate);
                                            if (appCompatTextView2 != null) {
                                                missingId = R.id.percteu;
                                                // percteu is an included layout, so it is fetched as
                                                // a plain View and wrapped by LayoutBinding.bind
                                                // instead of being cast to a widget type.
                                                View includedView = ViewFinder.findChildView(R.id.percteu, inflate);
                                                if (includedView != null) {
                                                    LayoutBinding bind = LayoutBinding.bind(includedView);
                                                    missingId = R.id.refreker;
                                                    FrameLayout frameLayout4 = (FrameLayout) ViewFinder.findChildView(R.id.refreker, inflate);
                                                    if (frameLayout4 != null) {
                                                        missingId = R.id.undeiou;
                                                        FrameLayout frameLayout5 = (FrameLayout) ViewFinder.findChildView(R.id.undeiou, inflate);
                                                        if (frameLayout5 != null) {
                                                            // Reached only when all eleven lookups succeeded;
                                                            // the root cast and the argument order tie this call
                                                            // to ListItemBinding's constructor signature.
                                                            return new ListItemBinding((ConstraintLayout) inflate, appCompatTextView, frameLayout, appCompatImageView, frameLayout2, frameLayout3, lottieAnimationView, appCompatTextView2, bind, frameLayout4, frameLayout5);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Report the first view id that could not be found
                String resourceName = inflate.getResources().getResourceName(missingId);
                // getResourceName turns the numeric id into its full package:type/entry name,
                // which is appended to a fixed prefix decoded with ByteKeys.KEY. Throwing here
                // means the caller never receives a partly filled binding.
                throw new NullPointerException(StringDecoder.decode(new byte[]{39, 26, 66, 68, 81, 93, 13, 83, 67, 82, 73, 70, 3, 1, 84, 83, 24, 69, 3, 22, 70, 23, 79, 90, 30, 27, 17, 126, 124, 9, 74}, ByteKeys.KEY).concat(resourceName));
            default:
                int shareCode = LaunffeActivity.defaultCode;
                // Sharing is left entirely to the activity; this branch does no view work.
                launffeActivity.shareDownloadLink();
                return Unit.INSTANCE;
        }
    }
}
