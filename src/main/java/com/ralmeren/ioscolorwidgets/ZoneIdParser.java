/*
 * Prints and parses time-zone ids for a formatter. A static block sorts the provider's ids once.
 * Ids without '/' go into one list, and the other ids are grouped by their text up to one
 * character past the first '/', with only the part after the '/' stored. parseInto looks for a '/'
 * within the longest prefix length, chooses the matching group or the root list, and takes the
 * longest entry that matches at that point. On success it stores the zone in the bucket and
 * returns the new position; on failure it returns the complement of the start position.
 */
package com.ralmeren.ioscolorwidgets;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public enum ZoneIdParser implements ZoneIdFormatter, ZoneIdPrinter {
    INSTANCE;

    /**
     * Length of the longest prefix up to and including '/', for example 8 for "America/".
     * parseInto looks for a '/' only within this many characters.
     */
    public static final int maxPrefixLength;
    /**
     * Length of the longest full id. It is returned as both the estimated parsed length and the
     * maximum printed length.
     */
    public static final int maxZoneIdLength;
    /**
     * Ids that contain no '/', in sorted order.
     */
    public static final ArrayList rootZoneIds;
    /**
     * Maps each prefix, through the first character after '/', to the parts after '/' in sorted
     * order. The order holds because the ids are sorted before they are grouped.
     */
    public static final HashMap prefixZoneIds;

    // Ids without '/' are kept as they are; the others are grouped by their prefix
    // up to and including the first character after '/'.
    static {
        ArrayList zoneIds =
                new ArrayList(ZoneInfo.getProvider().getKeys());
        Collections.sort(zoneIds);
        rootZoneIds = new ArrayList();
        prefixZoneIds = new HashMap();
        int maxLength = 0;
        int maxPrefix = 0;
        for (Iterator it = zoneIds.iterator(); it.hasNext(); ) {
            String id = (String) it.next();
            int indexOf = id.indexOf('/');
            if (indexOf >= 0) {
                // indexOf found a character inside the id, so this test always passes and indexOf
                // moves one past the '/'.
                if (indexOf < id.length()) {
                    indexOf++;
                }
                maxPrefix = Math.max(maxPrefix, indexOf);
                // Example: "America/New_York" has '/' at index 7, so indexOf becomes 8. The key is
                // then "America/N" and the stored remainder is "New_York".
                String key = id.substring(0, indexOf + 1);
                String remainder = id.substring(indexOf);
                HashMap hashMap = prefixZoneIds;
                if (!hashMap.containsKey(key)) {
                    hashMap.put(key, new ArrayList());
                }
                List list = (List) hashMap.get(key);
                list.add(remainder);
            } else {
                rootZoneIds.add(id);
            }
            maxLength = Math.max(maxLength, id.length());
        }
        maxZoneIdLength = maxLength;
        maxPrefixLength = maxPrefix;
    }

    private ZoneIdParser() {
    }

    @Override
    public final void printPartialTo(StringBuilder sb, Locale_Context localDate, Locale locale) {
    }

    @Override
    public final int getEstimatedParsedLength() {
        return maxZoneIdLength;
    }

    @Override
    public final int getMaxPrintedLength() {
        return maxZoneIdLength;
    }

    @Override
    public final void printTo(
            StringBuilder sb, long instant, ChronoField chronoField, int offset, ZoneInfo zoneInfo, Locale locale) throws IOException {
        // Writes only the zone's id, or appends nothing when zoneInfo is null. The instant, field,
        // offset and locale are not used.
        sb.append((CharSequence) (zoneInfo != null ? zoneInfo.id : ""));
    }

    @Override
    public final int parseInto(
            ParseBucket parseBucket, CharSequence charSequence, int position) {
        List remainders;
        int remainderStart;
        String prefix;
        int length = charSequence.length();
        // The search for '/' stops at the end of the text or after maxPrefixLength characters,
        // whichever comes first.
        int min = Math.min(length, maxPrefixLength + position);
        int cursor = position;
        while (true) {
            // With no '/' in reach, the text is matched against the ids without '/', starting at
            // position.
            if (cursor >= min) {
                remainders = rootZoneIds;
                remainderStart = position;
                prefix = "";
                break;
            }
            if (charSequence.charAt(cursor) == '/') {
                String textPrefix = charSequence.subSequence(position, cursor + 1).toString();
                // For "America/New_York" at position 0, textPrefix is "America/" and remainders
                // are matched from index 8.
                remainderStart = textPrefix.length() + position;
                // The group key also holds the first character after '/'
                String lookupKey = textPrefix;
                // When '/' is the last character of the text, the bare prefix is used as the
                // lookup key.
                if (cursor + 1 < length) {
                    StringBuilder keyBuilder = StringBuilders.of(textPrefix);
                    keyBuilder.append(charSequence.charAt(cursor + 1));
                    lookupKey = keyBuilder.toString();
                }
                List group = (List) prefixZoneIds.get(lookupKey);
                if (group != null) {
                    prefix = textPrefix;
                    remainders = group;
                    break;
                }
                // An unknown prefix fails at once without trying the root ids; ~position is negative
                // and still encodes the start position.
                return position ^ -1;
            }
            cursor++;
        }
        String longest = null;
        // The whole list is scanned instead of stopping at the first match, so a longer id beats
        // one that is its prefix. When two matches have equal length, the earlier, sorted-first
        // entry is kept.
        for (int i = 0; i < remainders.size(); i++) {
            String remainder = (String) remainders.get(i);
            if (TextChecks.startsWithAt(charSequence, remainderStart, remainder)) {
                if (longest == null || remainder.length() > longest.length()) {
                    longest = remainder;
                }
            }
        }
        if (longest == null) {
            return position ^ -1;
        }
        // Joins the prefix and the matched remainder to rebuild the full id, for example
        // "America/" plus "New_York". For root ids no prefix is added.
        ZoneInfo zoneInfo = ZoneInfo.forId(prefix.concat(longest));
        parseBucket.savedState = null;
        parseBucket.zone = zoneInfo;
        // Returns the index just past the match, for example 8 + 8 = 16 for "America/New_York" at
        // position 0.
        return longest.length() + remainderStart;
    }

}
