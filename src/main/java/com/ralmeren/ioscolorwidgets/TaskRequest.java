package com.ralmeren.ioscolorwidgets;

/** Work to be run by a TaskRunner; execute returns its result. */
public interface TaskRequest {
    Object execute() throws Exception;
}
