/*
 * Value object holding one session id. Equality, hash and string form all depend on that id alone,
 * and the constructor rejects a null id through Kotlin's parameter check.
 */
package com.ralmeren.ioscolorwidgets;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {

    public final String sessionId;

    public SessionDetails(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetails)) {
            return false;
        }
        // areEqual compares the ids with equals and tolerates null on either side.
        if (!Intrinsics.areEqual(sessionId, ((SessionDetails) obj).sessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + sessionId + ")";
    }
}
