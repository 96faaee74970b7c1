/*
 * The class is an immutable value holding four strings. Its equality, hash and string form all use
 * every field.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.Objects;

/** The app's package, version name, build version and the device maker; equal when all four are. */
public final class AndroidAppInfo {
    public final String packageName;
    public final String versionName;
    public final String appBuildVersion;
    public final String deviceManufacturer;

    public AndroidAppInfo(String packageName, String versionName, String appBuildVersion, String deviceManufacturer) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.appBuildVersion = appBuildVersion;
        this.deviceManufacturer = deviceManufacturer;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AndroidAppInfo)) {
            return false;
        }
        AndroidAppInfo other = (AndroidAppInfo) o;
        // Objects.equals lets a null field match a null field in the other object instead of
        // throwing.
        return Objects.equals(packageName, other.packageName) && Objects.equals(versionName, other.versionName)
                && Objects.equals(appBuildVersion, other.appBuildVersion) && Objects.equals(deviceManufacturer, other.deviceManufacturer);
    }

    @Override
    public int hashCode() {
        // The hash uses the same four fields as equals, so equal objects always have equal hashes.
        return Objects.hash(packageName, versionName, appBuildVersion, deviceManufacturer);
    }

    @Override
    public String toString() {
        // The printed label is "AndroidApplicationInfo", not the class name.
        return "AndroidApplicationInfo(packageName=" + packageName + ", versionName=" + versionName
                + ", appBuildVersion=" + appBuildVersion + ", deviceManufacturer=" + deviceManufacturer + ')';
    }
}
