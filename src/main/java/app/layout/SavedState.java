/*
 * Saved state for a parent view that keeps each child's Parcelable state keyed by int id in a
 * SparseArray. writeToParcel writes the inherited state, then the count, the ids and the states as
 * parallel arrays; the Parcel constructor reads them back in that same order, and
 * ParcelableCreator with flag 0 calls it.
 */
package app.layout;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import state.AbsSavedState;

public final class SavedState extends AbsSavedState {

    public static final Parcelable.Creator<SavedState> CREATOR =
            new ParcelableCreator(0);
    /**
     * May be null before writing, which writes a count of 0 and two empty arrays; a state read
     * from a Parcel always has a non-null array.
     */
    public SparseArray childStates;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        final int size = source.readInt();
        final int[] ids = new int[size];
        // readIntArray needs an array of exactly the written length, which is why the count is
        // written first.
        source.readIntArray(ids);
        final Parcelable[] savedStates = source.readParcelableArray(loader);
        childStates = new SparseArray(size);
        for (int i = 0; i < size; i++) {
            // append fits because keys were written in the SparseArray's ascending key order, so
            // each one belongs at the end.
            childStates.append(ids[i], savedStates[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        final SparseArray childStates = this.childStates;
        final int size = childStates != null ? childStates.size() : 0;
        dest.writeInt(size);
        final int[] ids = new int[size];
        final Parcelable[] savedStates = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            ids[i] = childStates.keyAt(i);
            savedStates[i] = (Parcelable) childStates.valueAt(i);
        }
        dest.writeIntArray(ids);
        dest.writeParcelableArray(savedStates, flags);
    }

}
