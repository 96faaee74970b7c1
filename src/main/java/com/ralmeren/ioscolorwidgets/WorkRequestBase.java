/*
 * Base for work requests that holds the id, spec and tag set exactly as passed in; the set is
 * stored, not copied.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkRequestBase {
    public final Set tags;
    public final UUID workId;
    public final ActionItem workSpec;

    public WorkRequestBase(UUID uuid, ActionItem actionItem, HashSet hashSet) {
        this.workId = uuid;
        this.workSpec = actionItem;
        this.tags = hashSet;
    }
}
