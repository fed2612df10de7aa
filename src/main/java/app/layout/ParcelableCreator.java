/*
 * Rebuilds saved-state objects from a Parcel, one creator class serving many types: the flag fixed
 * at construction picks which type createFromParcel builds and which array type newArray
 * allocates. Flags 0 to 11 each map to one type, and any other value falls to SliderSavedState in
 * all three switches, so the switches must stay in step when a type is added. The two
 * createFromParcel methods differ only in the class loader passed on. SavedState in this package
 * uses flag 0 as its CREATOR.
 */
package app.layout;

import android.os.Parcel;
import android.os.Parcelable;

import button.ButtonSavedState;

import chip.ChipSavedState;

import drawer.DrawerSavedState;

import navigation.NavigationSavedState;

import pager.PagerSavedState;

import recycler.RecyclerSavedState;

import sheet.SheetSavedState;

import slider.SliderSavedState;

import state.AbsSavedState;

import textfield.CheckableSavedState;
import textfield.TextFieldSavedState;

import toolbar.ToolbarSavedState;

/**
 * Creator for several saved-state types; {@link #flag} selects the type.
 */
public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {

    /**
     * Fixed per instance; an instance made with a value outside 0 to 11 behaves as the slider
     * creator.
     */
    public final int flag;

    public ParcelableCreator(int flag) {
        this.flag = flag;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (flag) {

            case 0:
                return new SavedState(parcel, classLoader);
            case 1:
                return new RecyclerSavedState(parcel, classLoader);

            case 2:
                return new SheetSavedState(parcel, classLoader);
            case 3:
                return new NavigationSavedState(parcel, classLoader);
            case 4:
                return new PagerSavedState(parcel, classLoader);
            case 5:
                // Flag 5 reads back only a superState slot, which must be null; a non-null value
                // throws IllegalStateException instead of returning the shared
                // AbsSavedState.EMPTY_STATE.
                Parcelable superState = parcel.readParcelable(classLoader);
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 6:
                return new DrawerSavedState(parcel, classLoader);
            case 7:
                return new ToolbarSavedState(parcel, classLoader);

            case 8:
                return new ButtonSavedState(parcel, classLoader);
            case 9:
                return new ChipSavedState(parcel, classLoader);
            case 10:
                return new TextFieldSavedState(parcel, classLoader);
            case 11:
                return new CheckableSavedState(parcel, classLoader);
            // Any flag outside 0 to 11, negative values included, lands here.
            default:
                return new SliderSavedState(parcel, classLoader);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (flag) {
            case 0:
                return new SavedState(parcel, null);
            case 1:
                return new RecyclerSavedState(parcel, null);
            case 2:
                return new SheetSavedState(parcel, null);
            case 3:
                return new NavigationSavedState(parcel, null);
            case 4:
                return new PagerSavedState(parcel, null);
            case 5:
                Parcelable superState = parcel.readParcelable(null);
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 6:
                return new DrawerSavedState(parcel, null);
            case 7:
                return new ToolbarSavedState(parcel, null);

            case 8:
                return new ButtonSavedState(parcel, null);
            case 9:
                return new ChipSavedState(parcel, null);
            case 10:
                return new TextFieldSavedState(parcel, null);
            case 11:
                return new CheckableSavedState(parcel, null);
            default:
                return new SliderSavedState(parcel, null);
        }
    }

    @Override
    public Object[] newArray(int i) {
        switch (flag) {
            case 0:
                return new SavedState[i];
            case 1:
                return new RecyclerSavedState[i];
            case 2:
                return new SheetSavedState[i];
            case 3:
                return new NavigationSavedState[i];
            case 4:
                return new PagerSavedState[i];
            case 5:
                return new AbsSavedState[i];
            case 6:
                return new DrawerSavedState[i];
            case 7:
                return new ToolbarSavedState[i];
            case 8:
                return new ButtonSavedState[i];
            case 9:
                return new ChipSavedState[i];
            case 10:
                return new TextFieldSavedState[i];
            case 11:
                return new CheckableSavedState[i];
            default:
                return new SliderSavedState[i];

        }
    }
}
