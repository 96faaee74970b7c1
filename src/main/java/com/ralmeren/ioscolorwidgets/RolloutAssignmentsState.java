/*
 * Wraps the list of rollout assignments in one holder; the list itself is stored as given.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.List;

/** The rollout assignments built by DataHolder.build2(). */
public final class RolloutAssignmentsState {
    public final List rolloutAssignments;

    public RolloutAssignmentsState(List rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }
}
