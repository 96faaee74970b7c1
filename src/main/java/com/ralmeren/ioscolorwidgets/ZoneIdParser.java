package com.ralmeren.ioscolorwidgets;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Shared instance that prints a zone's id and parses ids from the provider's available ids, sorted
 * when the class loads.
 */
public enum ZoneIdParser implements ZoneIdFormatter, ZoneIdPrinter {
    INSTANCE;

    /**
     * Length of an id up to and including its first '/', longest over all ids; "America/New_York"
     * gives 8.
     */
    public static final int maxPrefixLength;
    public static final int maxZoneIdLength;
    public static final ArrayList rootZoneIds;
    public static final HashMap prefixZoneIds;

    // Ids without '/' are kept as they are; the others are grouped by their prefix
    // up to and including the first character after '/'.
    static {
        ArrayList arrayList =
                new ArrayList(ZoneInfo.getProvider().getKeys());
        Collections.sort(arrayList);
        rootZoneIds = new ArrayList();
        prefixZoneIds = new HashMap();
        int i = 0;
        int i2 = 0;
        for (Iterator it = arrayList.iterator(); it.hasNext(); ) {
            String str = (String) it.next();
            int indexOf = str.indexOf('/');
            if (indexOf >= 0) {
                // This always holds because indexOf is a valid index, so indexOf moves to the
                // position just after '/'.
                if (indexOf < str.length()) {
                    indexOf++;
                }
                i2 = Math.max(i2, indexOf);
                // For "America/New_York" the key is "America/N" and the stored remainder is
                // "New_York"; the remainder repeats the key's last character.
                String substring = str.substring(0, indexOf + 1);
                String substring2 = str.substring(indexOf);
                HashMap hashMap = prefixZoneIds;
                if (!hashMap.containsKey(substring)) {
                    hashMap.put(substring, new ArrayList());
                }
                List list = (List) hashMap.get(substring);
                list.add(substring2);
            } else {
                rootZoneIds.add(str);
            }
            i = Math.max(i, str.length());
        }
        maxZoneIdLength = i;
        maxPrefixLength = i2;
    }

    private ZoneIdParser() {
    }

    /**
     * Partial printing writes nothing; only printTo outputs the id.
     */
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
            StringBuilder sb, long j, ChronoField chronoField, int i, ZoneInfo zoneInfo, Locale locale) throws IOException {
        // A null zone prints nothing instead of failing.
        sb.append((CharSequence) (zoneInfo != null ? zoneInfo.id : ""));
    }

    @Override
    public final int parseInto(
            ParseBucket parseBucket, CharSequence charSequence, int i) {
        List list;
        int i2;
        String str;
        List list2 = rootZoneIds;
        int length = charSequence.length();
        // No grouped id has its '/' further than maxPrefixLength from the start, so the scan stops
        // there.
        int min = Math.min(length, maxPrefixLength + i);
        int i3 = i;
        while (true) {
            // With no '/' in reach, the text is matched against the ids without '/', starting at
            // i.
            if (i3 >= min) {
                list = list2;
                i2 = i;
                str = "";
                break;
            }
            if (charSequence.charAt(i3) == '/') {
                String charSequence2 = charSequence.subSequence(i, i3 + 1).toString();
                i2 = charSequence2.length() + i;
                // The group key also holds the first character after '/'
                String lookupKey = charSequence2;
                if (i3 + 1 < length) {
                    StringBuilder sb2 = StringBuilders.of(charSequence2);
                    sb2.append(charSequence.charAt(i3 + 1));
                    lookupKey = sb2.toString();
                }
                List list3 = (List) prefixZoneIds.get(lookupKey);
                if (list3 != null) {
                    str = charSequence2;
                    list = list3;
                    break;
                }
                // An unknown prefix fails at once without trying the root ids; ~i is negative and
                // still encodes the start position.
                return i ^ -1;
            }
            i3++;
        }
        String str2 = null;
        // The longest remainder wins, so one that is a prefix of another cannot end the match
        // early; on equal length the first found is kept.
        for (int i4 = 0; i4 < list.size(); i4++) {
            String str3 = (String) list.get(i4);
            if (TextChecks.startsWithAt(charSequence, i2, str3)) {
                if (str2 == null || str3.length() > str2.length()) {
                    str2 = str3;
                }
            }
        }
        if (str2 == null) {
            return i ^ -1;
        }
        // Rejoins prefix and remainder into the full id, as in "America/" plus "New_York".
        ZoneInfo zoneInfo = ZoneInfo.forId(str.concat(str2));
        parseBucket.savedState = null;
        parseBucket.zone = zoneInfo;
        // Returns the end position: "America/New_York" parsed at 0 gives 8 + 8 = 16.
        return str2.length() + i2;
    }

}
