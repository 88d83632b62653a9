package B668;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.SavedState;

/**
 * Parcelable creator merged by kind; kind 9 is SavedState's CREATOR: a parcelled SavedState holds no
 * parent state, so it reads back as SavedState.EMPTY.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        if (parcel.readParcelable(classLoader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return SavedState.EMPTY;
    }

    @Override
    public SavedState createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
