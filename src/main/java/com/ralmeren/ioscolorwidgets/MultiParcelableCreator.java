/*
 * One Parcelable creator shared by many saved-state types, chosen by the creatorType given at
 * construction. Both createFromParcel variants and newArray switch on that same number, so each
 * value must map to the same type in all three. For example, 8 builds SavedColorState from the
 * parcel and SavedColorState[n] arrays. Any value outside 0 to 12, negative ones included, falls
 * through to SavedDefaultState.
 */
package com.ralmeren.ioscolorwidgets;

import android.os.Parcel;
import android.os.Parcelable;

public final class MultiParcelableCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed for the creator's life; it selects the target type in every method.
     */
    public final int creatorType;

    public MultiParcelableCreator(int i) {
        this.creatorType = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.creatorType) {
            case 0:
                return new SavedState(parcel, null);
            case 1:
                return new SavedAdState(parcel, null);
            case 2:
                return new SavedSearchState(parcel, null);
            case 3:
                // For type 3 the parcel is read as a single nested Parcelable that must be null.
                // Anything else raises IllegalStateException; otherwise the shared
                // EmptySavedState.INSTANCE is returned instead of a new object.
                Parcelable readParcelable = parcel.readParcelable(null);
                if (readParcelable != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return EmptySavedState.INSTANCE;
            case 4:
                return new BundleParcel(parcel, null);
            case 5:
                return new SavedNavState(parcel, null);
            case 6:
                return new SavedPreferenceState(parcel, null);
            case 7:
                return new SavedSliderState(parcel, null);
            case 8:
                return new SavedColorState(parcel, null);
            case 9:
                return new SavedTabState(parcel, null);
            case 10:
                return new SavedWidgetState(parcel, null);
            case 11:
                return new SavedPickerState(parcel, null);
            case 12:
                return new SavedThemeState(parcel, null);
            default:
                return new SavedDefaultState(parcel, null);
        }
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.creatorType) {
            case 0:
                return new SavedState(parcel, classLoader);
            case 1:
                return new SavedAdState(parcel, classLoader);
            case 2:
                return new SavedSearchState(parcel, classLoader);
            case 3:
                // Same null-superState rule as above, read with the given loader.
                Parcelable readParcelable = parcel.readParcelable(classLoader);
                if (readParcelable != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return EmptySavedState.INSTANCE;
            case 4:
                return new BundleParcel(parcel, classLoader);
            case 5:
                return new SavedNavState(parcel, classLoader);
            case 6:
                return new SavedPreferenceState(parcel, classLoader);
            case 7:
                return new SavedSliderState(parcel, classLoader);
            case 8:
                return new SavedColorState(parcel, classLoader);
            case 9:
                return new SavedTabState(parcel, classLoader);
            case 10:
                return new SavedWidgetState(parcel, classLoader);
            case 11:
                return new SavedPickerState(parcel, classLoader);
            case 12:
                return new SavedThemeState(parcel, classLoader);
            default:
                return new SavedDefaultState(parcel, classLoader);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.creatorType) {
            case 0:
                return new SavedState[i];
            case 1:
                return new SavedAdState[i];
            case 2:
                return new SavedSearchState[i];
            case 3:
                return new EmptySavedState[i];
            case 4:
                return new BundleParcel[i];
            case 5:
                return new SavedNavState[i];
            case 6:
                return new SavedPreferenceState[i];
            case 7:
                return new SavedSliderState[i];
            case 8:
                return new SavedColorState[i];
            case 9:
                return new SavedTabState[i];
            case 10:
                return new SavedWidgetState[i];
            case 11:
                return new SavedPickerState[i];
            case 12:
                return new SavedThemeState[i];
            default:
                return new SavedDefaultState[i];
        }
    }
}
