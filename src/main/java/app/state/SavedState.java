/*
 * Abstract Parcelable carrying one wrapped parent state, with the shared EMPTY instance standing
 * for none. The wrapping constructor rejects null and turns EMPTY into a null field, while the
 * Parcel constructor turns a null read back into EMPTY.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedState implements Parcelable {
    public final Parcelable superState;

    public static final EmptyState EMPTY = new EmptyState();
    public static final Parcelable.Creator<SavedState> CREATOR = new B668.SavedStateCreator(9);

    public SavedState() {
        this.superState = null;
    }

    public SavedState(Parcelable parcelable) {
        if (parcelable == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // Example: wrapping EMPTY stores null, writeToParcel writes null, and unparceling then
        // yields superState EMPTY.
        this.superState = parcelable == EMPTY ? null : parcelable;
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable parcelable = parcel.readParcelable(classLoader);
        this.superState = parcelable == null ? EMPTY : parcelable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
    }
}
