/*
 * Keeps entries in a linked list behind an empty head node. toString writes ", " before every
 * entry but the first, and writes "name=" only for named entries.
 */
package com.ralmeren.ioscolorwidgets;

/** Builds "ClassName{value, name=value}" from the entries linked after head; tail is the last one. */
public final class ToStringBuilder {
    public final String className;
    /**
     * The head carries no value and is never printed, so a builder with no entries gives
     * "ClassName{}".
     */
    public final ToStringEntry head = new ToStringEntry();
    public ToStringEntry tail = head;

    public ToStringBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        String separator = "";
        for (ToStringEntry e = head.next; e != null; e = e.next) {
            sb.append(separator);
            separator = ", ";
            if (e.name != null) {
                sb.append(e.name).append('=');
            }
            sb.append(e.value);
        }
        return sb.append('}').toString();
    }
}
