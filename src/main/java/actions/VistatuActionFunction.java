/*
 * Zero-argument action whose variant selects one of four jobs. Variants 0 to 2 act on a
 * VistatuActivity for one Advoalit item at a list position: 0 closes the menus and reports a
 * follow change, while 1 and 2 close the popup and show a lazily created, cached MultiLayoutDialog
 * wired to a CountdownCoroutine. Variant 3 builds one object-kind serial descriptor per element of
 * a parent descriptor and returns that array instead of Unit. The Object-typed fields hold
 * different types depending on the constructor, so invoke casts them according to the variant.
 */
package actions;

import android.widget.PopupWindow;

import descriptors.ClassDescriptors;
import descriptors.SerialDescriptor;
import descriptors.StructuralKinds;

import app.ads.ui.MultiLayoutDialog;

import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit;
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VistatuActionFunction implements Function0 {
    public final int variant;
    /**
     * Holds the VistatuActivity for variants 0 to 2 and the serial name String for variant 3; a
     * variant paired with the other constructor's layout throws ClassCastException in invoke.
     */
    public final Object activity;
    public final Object advoalit;
    /**
     * List position for variants 0 to 2, element count for variant 3.
     */
    public final int position;

    public VistatuActionFunction(VistatuActivity vistatuActivity, int position, Advoalit advoalit, int variant) {
        this.variant = variant;
        this.activity = vistatuActivity;
        this.position = position;
        this.advoalit = advoalit;
    }

    /**
     * Always produces variant 3: elementCount goes into position, serialName into activity and the
     * descriptor into advoalit.
     */
    public VistatuActionFunction(int elementCount, String serialName, SerialDescriptor descriptor) {
        this.variant = 3;
        this.position = elementCount;
        this.activity = serialName;
        this.advoalit = descriptor;
    }

    @Override
    public final Object invoke() {
        Object obj = this.advoalit;
        Object obj2 = this.activity;
        int i = this.position;
        switch (this.variant) {
            case 0:
                VistatuActivity vistatuActivity = (VistatuActivity) obj2;
                vistatuActivity.dismissMenus();
                vistatuActivity.onFollowChanged(i, (Advoalit) obj);
                return Unit.INSTANCE;
            case 1:
                VistatuActivity vistatuActivity2 = (VistatuActivity) obj2;
                PopupWindow popupWindow = vistatuActivity2.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (vistatuActivity2.satelliteToggle == null) {
                    // The dialog is built once and kept on the activity; later calls reuse it but
                    // install a fresh callback, so it acts on the item of the latest call.
                    vistatuActivity2.satelliteToggle = new MultiLayoutDialog(vistatuActivity2, 0);
                }
                MultiLayoutDialog multiLayoutDialog = vistatuActivity2.satelliteToggle;
                if (multiLayoutDialog != null) {
                    multiLayoutDialog.setCallback(new CountdownCoroutine((Advoalit) obj, vistatuActivity2, i));
                    multiLayoutDialog.show();
                }
                return Unit.INSTANCE;
            case 2:
                VistatuActivity vistatuActivity3 = (VistatuActivity) obj2;
                PopupWindow popupWindow2 = vistatuActivity3.popupWindow;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                if (vistatuActivity3.mapOverlay == null) {
                    vistatuActivity3.mapOverlay = new MultiLayoutDialog(vistatuActivity3, 2);
                }
                MultiLayoutDialog multiLayoutDialog2 = vistatuActivity3.mapOverlay;
                if (multiLayoutDialog2 != null) {
                    // This dialog gets its CountdownCoroutine through setTarget, built with a
                    // different argument order than the satellite dialog's callback above.
                    multiLayoutDialog2.setTarget(new CountdownCoroutine(vistatuActivity3, i, (Advoalit) obj));
                    multiLayoutDialog2.show();
                }
                return Unit.INSTANCE;
            default:
                // one descriptor per element, named "<serial name>.<element name>"
                SerialDescriptor[] descriptors = new SerialDescriptor[i];
                for (int i3 = 0; i3 < i; i3++) {
                    // Example: serial name Shape with element count 2 and elements Circle and
                    // Square gives Shape.Circle and Shape.Square, each an OBJECT kind with no
                    // child elements; a count of 0 returns an empty array.
                    descriptors[i3] = ClassDescriptors.buildClassDescriptor((String) obj2 + '.' + ((SerialDescriptor) obj).getElementName(i3), StructuralKinds.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
                }
                return descriptors;
        }
    }
}
