/*
 * Saved view state that carries one bounds rectangle through a parcel as four floats in left, top,
 * right, bottom order. The parcel constructor reads them back in that same order.
 */
package jim.libs.android.views.maskableframelayout;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class MaskableSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator CREATOR = new MaskableSavedStateCreator();
    RectF bounds;

    MaskableSavedState(Parcel parcel) {
        super(parcel);
        // Java evaluates arguments left to right, so the four reads line up with the four writes
        // in writeToParcel.
        this.bounds = new RectF(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat());
    }

    public MaskableSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        if (this.bounds != null) {
            parcel.writeFloat(this.bounds.left);
            parcel.writeFloat(this.bounds.top);
            parcel.writeFloat(this.bounds.right);
            parcel.writeFloat(this.bounds.bottom);
            return;
        }
        // A null rectangle is written as four zeros, so restoring it always yields an empty
        // rectangle, never null.
        parcel.writeFloat(0.0f);
        parcel.writeFloat(0.0f);
        parcel.writeFloat(0.0f);
        parcel.writeFloat(0.0f);
    }
}
