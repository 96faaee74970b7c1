/*
 * Interface that extends BaseMarker without adding any members.
 */
package com.ralmeren.ioscolorwidgets;

public interface ScopeMarker extends BaseMarker {
}
