/*
 * Interface adding no members of its own beyond those inherited from ChronologyMarker.
 */
package com.ralmeren.ioscolorwidgets;

public interface ExtendedMarker extends ChronologyMarker {

}
