/*
 * Immutable value that carries app, device and OS identity together with a session SDK version
 * string and a log environment. The constructor fixes the SDK version and the log environment.
 * equals, hashCode and toString all cover the same six fields, so instances built from equal
 * arguments compare equal and hash alike.
 */
package com.ralmeren.ioscolorwidgets;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationInfo {
    public final String appId;
    public final AndroidAppInfo androidAppInfo;
    public final String deviceModel;
    public final LogEnvironment logEnvironment;
    public final String osVersion;
    public final String sessionSdkVersion;

    /**
     * Callers supply only four values, and the constructor always sets sessionSdkVersion to
     * "1.2.0" and logEnvironment to LOG_ENVIRONMENT_PROD, so instances made here never differ in
     * those two fields.
     */
    public ApplicationInfo(String appId, String deviceModel, String osVersion, AndroidAppInfo androidAppInfo) {
        LogEnvironment logEnvironment = LogEnvironment.LOG_ENVIRONMENT_PROD;
        this.appId = appId;
        this.deviceModel = deviceModel;
        this.sessionSdkVersion = "1.2.0";
        this.osVersion = osVersion;
        this.logEnvironment = logEnvironment;
        this.androidAppInfo = androidAppInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplicationInfo)) {
            return false;
        }
        ApplicationInfo applicationInfo = (ApplicationInfo) obj;
        String str = applicationInfo.appId;
        // The string fields and androidAppInfo are compared with the null-tolerant
        // Intrinsics.areEqual, while logEnvironment is an enum and is compared by identity.
        return Intrinsics.areEqual(this.appId, str) && Intrinsics.areEqual(this.deviceModel, applicationInfo.deviceModel) && Intrinsics.areEqual(this.sessionSdkVersion, applicationInfo.sessionSdkVersion) && Intrinsics.areEqual(this.osVersion, applicationInfo.osVersion) && this.logEnvironment == applicationInfo.logEnvironment && Intrinsics.areEqual(this.androidAppInfo, applicationInfo.androidAppInfo);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in this order, passing 31 as the multiplier to WidgetUtils.hashCombine:
        // appId, deviceModel, sessionSdkVersion, osVersion, logEnvironment, androidAppInfo. The
        // code calls hashCode directly on appId, logEnvironment and androidAppInfo, so a null in
        // any of them throws NullPointerException.
        return this.androidAppInfo.hashCode() + ((this.logEnvironment.hashCode() + WidgetUtils.hashCombine(this.osVersion, WidgetUtils.hashCombine(this.sessionSdkVersion, WidgetUtils.hashCombine(this.deviceModel, this.appId.hashCode() * 31, 31), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ApplicationInfo(appId=" + this.appId + ", deviceModel=" + this.deviceModel + ", sessionSdkVersion=" + this.sessionSdkVersion + ", osVersion=" + this.osVersion + ", logEnvironment=" + this.logEnvironment + ", androidAppInfo=" + this.androidAppInfo + ')';
    }
}
