/*
 * Wraps a Bundle as a Parcelable; writeToParcel stores it and the parcel constructor reads it
 * back.
 */
package com.ralmeren.ioscolorwidgets;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcel implements Parcelable {
    public static final Creator<BundleParcel> CREATOR = new MultiParcelableCreator(4);
    public final Bundle bundle;

    public BundleParcel(Bundle bundle2) {
        this.bundle = bundle2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeBundle(this.bundle);
    }

    /**
     * A null loader or a null bundle skips setClassLoader; otherwise the given loader is used when
     * the bundle's contents are unparcelled later.
     */
    public BundleParcel(Parcel parcel, ClassLoader classLoader) {
        this.bundle = parcel.readBundle();
        if (classLoader != null) {
            Bundle bundle2 = this.bundle;
            if (bundle2 != null) {
                bundle2.setClassLoader(classLoader);
            }
        }
    }
}
