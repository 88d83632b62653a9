/*
 * Runs one of two actions for EnsladisActivity, chosen by kind. Kind 0 inflates the blendstoc
 * layout without a parent, checks that seven child views exist by id, and wraps the inflated root
 * in a ConstraintBinding. If any of those views is missing, it aborts with a NullPointerException
 * naming that view. Any other kind finishes the activity and returns Unit.
 */
package ui.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ConstraintBinding;
import keys.ByteKeys;
import strings.StringDecoder;
import app.views.ViewFinder;

import lormevo.auggruit.flashorit.shiris.roamlle.EnsladisActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InflateLayoutAction implements Function0 {
    public final EnsladisActivity activity;
    public final int kind;

    public InflateLayoutAction(EnsladisActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        EnsladisActivity activity = this.activity;
        final ConstraintLayout layout;
        switch (kind) {
            case 0:
                int i = EnsladisActivity.UNSPECIFIED_VALUE;
                View view = activity.getLayoutInflater().inflate(com.hjmobigps.location.R.layout.blendstoc, null, false);
                // id always holds the id of the view currently being checked, so the exception
                // below names the first one found missing.
                int id = com.hjmobigps.location.R.id.appalan;
                TextView appalan = (TextView) ViewFinder.findChildViewById(com.hjmobigps.location.R.id.appalan, view);
                // The checks run in a fixed order and stop at the first null. The views found are
                // only tested, not kept.
                if (appalan != null) {
                    id = com.hjmobigps.location.R.id.assielit;
                    TextView assielit = (TextView) ViewFinder.findChildViewById(com.hjmobigps.location.R.id.assielit, view);
                    if (assielit != null) {
                        id = com.hjmobigps.location.R.id.facaricat;
                        TextView facaricat = (TextView) ViewFinder.findChildViewById(com.hjmobigps.location.R.id.facaricat, view);
                        if (facaricat != null) {
                            id = com.hjmobigps.location.R.id.history_constraint_element;
                            layout = (ConstraintLayout) ViewFinder.findChildViewById(com.hjmobigps.location.R.id.history_constraint_element, view);
                            if (layout != null) {
                                id = com.hjmobigps.location.R.id.indiglos;
                                ImageView indiglos = (ImageView) ViewFinder.findChildViewById(com.hjmobigps.location.R.id.indiglos, view);
                                if (indiglos != null) {
                                    id = com.hjmobigps.location.R.id.reiettin;
                                    ImageView reiettin = (ImageView) ViewFinder.findChildViewById(com.hjmobigps.location.R.id.reiettin, view);
                                    if (reiettin != null) {
                                        id = com.hjmobigps.location.R.id.textview_large;
                                        TextView textViewLarge = (TextView) ViewFinder.findChildViewById(com.hjmobigps.location.R.id.textview_large, view);
                                        if (textViewLarge != null) {
                                            // The inflated root is cast to ConstraintLayout, so
                                            // the layout's root element must be one or the cast
                                            // throws.
                                            return new ConstraintBinding((ConstraintLayout) view);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The message joins a decoded prefix with the resource name of id. If facaricat is
                // missing, for example, id was set to R.id.facaricat just before that lookup, so
                // its name ends the message.
                throw new NullPointerException(StringDecoder.decode(new byte[0], ByteKeys.value).concat(view.getResources().getResourceName(id)));
            default:
                int j = EnsladisActivity.UNSPECIFIED_VALUE;
                // Ends the activity without touching the view hierarchy.
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
