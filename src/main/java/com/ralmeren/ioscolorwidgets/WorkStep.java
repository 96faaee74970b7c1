package com.ralmeren.ioscolorwidgets;

/** One step of crash-report work (loading settings, writing a report), run by a StepRunner. */
public interface WorkStep {
    Object execute() throws Exception;
}
