/*
 * Platform hook for restoring MaskableSavedState; reading the fields is left to the state's own
 * parcel constructor.
 */
package jim.libs.android.views.maskableframelayout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a MaskableSavedState from its parcel.
 */
class MaskableSavedStateCreator implements Parcelable.Creator<MaskableSavedState> {

    @Override
    public MaskableSavedState createFromParcel(Parcel parcel) {
        return new MaskableSavedState(parcel);
    }

    @Override
    public MaskableSavedState[] newArray(int size) {
        // The array's elements all start null.
        return new MaskableSavedState[size];
    }
}
