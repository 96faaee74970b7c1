/*
 * Value type for an installation identifier; it rejects null and compares, hashes and prints by
 * the string alone.
 */
package com.ralmeren.ioscolorwidgets;

/** An installation identifier; equal when the identifier strings are. */
public final class Identifier {
    public final String identifier;

    public Identifier(String identifier) {
        if (identifier == null) {
            throw new NullPointerException("Null identifier");
        }
        this.identifier = identifier;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Identifier && identifier.equals(((Identifier) o).identifier);
    }

    @Override
    public int hashCode() {
        // XOR with a constant keeps hashCode consistent with equals, since equal strings always
        // give equal results.
        return identifier.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Identifier{identifier=" + identifier + "}";
    }
}
