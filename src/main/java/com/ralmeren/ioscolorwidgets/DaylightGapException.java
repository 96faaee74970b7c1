/*
 * Builds the message for an instant that falls inside a daylight-saving gap: a fixed prefix, then
 * the instant printed with PATTERN, then the optional detail in parentheses. The formatter comes
 * from DateFormatCache.CACHE, keyed by the pattern string. On a miss, buildFormatter walks the
 * pattern token by token through DateFormatCache.parseToken and turns each token's first character
 * and length into a field appended to a FormatterBuilder. The finished formatter is stored with
 * putIfAbsent, and the cache accepts new entries only while it holds fewer than 500.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.ConcurrentHashMap;

public final class DaylightGapException extends IllegalArgumentException {
    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    public DaylightGapException(String str, long j) {
        // If str is null, the parenthesized part is left out and the message is just the prefix
        // followed by the formatted instant.
        super(AnalyticsLogger.concat("Illegal instant due to time zone offset transition (daylight savings time 'gap'): ", buildFormatter().print(new InstantHolder(j)), str != null ? AnalyticsLogger.concat(" (", str, ")") : ""));
    }

    // Returns the cached formatter for PATTERN, building it token by token on first use.
    private static DateFormatter buildFormatter() {
        DateFormatter formatter = (DateFormatter) DateFormatCache.CACHE.get(PATTERN);
        if (formatter != null) {
            return formatter;
        }
        FormatterBuilder builder = new FormatterBuilder(6);
        int patternLength = PATTERN.length();
        // A one-element array lets parseToken read the start index and also report back the
        // position where the token ended.
        int[] position = new int[1];
        for (int index = 0; index < patternLength; index++) {
            position[0] = index;
            String token = DateFormatCache.parseToken(position);
            // The loop continues from the position parseToken reported, and index++ then moves
            // past it to the next token.
            index = position[0];
            int tokenLength = token.length();
            // An empty token ends the walk early, and the formatter is built from whatever fields
            // were appended up to that point.
            if (tokenLength == 0) {
                break;
            }
            char c = token.charAt(0);
            switch (c) {
                case '\'':
                    // A quoted token keeps its leading quote, which is dropped here. A single
                    // remaining character is appended as a char literal, and longer text as a
                    // string literal.
                    String literal = token.substring(1);
                    if (literal.length() == 1) {
                        builder.appendCharLiteral(literal.charAt(0));
                    } else {
                        builder.appendStringLiteral(new String(literal));
                    }
                    break;
                case 'G':
                    builder.appendText(DateFieldType.ERA);
                    break;
                case 'C':
                    // The century is signed, and its minimum and maximum digit counts are both the
                    // token length.
                    builder.appendSignedDecimal(DateFieldType.CENTURY_OF_ERA, tokenLength, tokenLength);
                    break;
                case 'x':
                case 'y':
                case 'Y':
                    // A two-letter year is read against a pivot thirty years before the current
                    // year, or before the current weekyear for x. For example, a current year of N
                    // gives a pivot of N minus 30.
                    if (tokenLength == 2) {
                        boolean lenientParse;
                        // This peeks at the following token. Parsing is lenient unless that token
                        // is numeric, and at the end of the pattern it is lenient. The loop resets
                        // position from index at its start, so the peek does not move the walk.
                        if (index + 1 < patternLength) {
                            position[0]++;
                            lenientParse = !DateFormatCache.isNumericToken(DateFormatCache.parseToken(position));
                            position[0]--;
                        } else {
                            lenientParse = true;
                        }
                        if (c != 'x') {
                            BaseDateTime now = new CurrentDateTime();
                            int pivot = now.chronology.year().get(now.millis) - 30;
                            builder.appendObject(new TwoDigitYearField(DateFieldType.YEAR, pivot, lenientParse));
                        } else {
                            BaseDateTime now = new CurrentDateTime();
                            int pivot = now.chronology.weekyear().get(now.millis) - 30;
                            builder.appendObject(new TwoDigitYearField(DateFieldType.WEEKYEAR, pivot, lenientParse));
                        }
                    } else {
                        // The default maximum of 9 digits is narrowed to the token length only
                        // when the next token counts as numeric under isNumericToken.
                        int maxDigits = 9;
                        if (index + 1 < patternLength) {
                            position[0]++;
                            if (DateFormatCache.isNumericToken(DateFormatCache.parseToken(position))) {
                                maxDigits = tokenLength;
                            }
                            position[0]--;
                        }
                        // Y maps to the unsigned year of era, while x and y append signed weekyear
                        // and year fields.
                        if (c == 'Y') {
                            builder.appendDecimal(DateFieldType.YEAR_OF_ERA, tokenLength, maxDigits);
                        } else if (c == 'x') {
                            builder.appendSignedDecimal(DateFieldType.WEEKYEAR, tokenLength, maxDigits);
                        } else {
                            builder.appendSignedDecimal(DateFieldType.YEAR, tokenLength, maxDigits);
                        }
                    }
                    break;
                case 'M':
                    // Three letters give a short text month through TextField, four or more give
                    // the full text month, and one or two give a number of at most two digits.
                    if (tokenLength >= 3) {
                        if (tokenLength >= 4) {
                            builder.appendText(DateFieldType.MONTH_OF_YEAR);
                        } else {
                            builder.appendObject(new TextField(DateFieldType.MONTH_OF_YEAR, true));
                        }
                    } else {
                        builder.appendDecimal(DateFieldType.MONTH_OF_YEAR, tokenLength, 2);
                    }
                    break;
                case 'd':
                    builder.appendDecimal(DateFieldType.DAY_OF_MONTH, tokenLength, 2);
                    break;
                case 'a':
                    builder.appendText(DateFieldType.HALFDAY_OF_DAY);
                    break;
                case 'h':
                    builder.appendDecimal(DateFieldType.CLOCKHOUR_OF_HALFDAY, tokenLength, 2);
                    break;
                case 'H':
                    builder.appendDecimal(DateFieldType.HOUR_OF_DAY, tokenLength, 2);
                    break;
                case 'k':
                    builder.appendDecimal(DateFieldType.CLOCKHOUR_OF_DAY, tokenLength, 2);
                    break;
                case 'K':
                    builder.appendDecimal(DateFieldType.HOUR_OF_HALFDAY, tokenLength, 2);
                    break;
                case 'm':
                    builder.appendDecimal(DateFieldType.MINUTE_OF_HOUR, tokenLength, 2);
                    break;
                case 's':
                    builder.appendDecimal(DateFieldType.SECOND_OF_MINUTE, tokenLength, 2);
                    break;
                case 'S':
                    // S appends a fraction of SECOND_OF_DAY with exactly tokenLength digits, so
                    // the SSS in PATTERN gives three digits.
                    builder.appendFraction(DateFieldType.SECOND_OF_DAY, tokenLength, tokenLength);
                    break;
                case 'e':
                    builder.appendDecimal(DateFieldType.DAY_OF_WEEK, tokenLength, 1);
                    break;
                case 'E':
                    if (tokenLength >= 4) {
                        builder.appendText(DateFieldType.DAY_OF_WEEK);
                    } else {
                        builder.appendObject(new TextField(DateFieldType.DAY_OF_WEEK, true));
                    }
                    break;
                case 'D':
                    builder.appendDecimal(DateFieldType.DAY_OF_YEAR, tokenLength, 3);
                    break;
                case 'w':
                    builder.appendDecimal(DateFieldType.WEEK_OF_WEEKYEAR, tokenLength, 2);
                    break;
                case 'z':
                    // Four or more z characters append a printer with a null parser. Shorter forms
                    // pass the same ZoneNamePrinter as both printer and parser.
                    if (tokenLength >= 4) {
                        builder.append(new ZoneNamePrinter(0), null);
                    } else {
                        ZoneNamePrinter namePrinter = new ZoneNamePrinter(1);
                        builder.append(namePrinter, namePrinter);
                    }
                    break;
                case 'Z':
                    // One Z and two Z differ only in the boolean passed to ZoneOffsetPrinter.
                    // Three or more Z characters use the single shared ZoneIdPrinter.
                    if (tokenLength == 1) {
                        builder.appendObject(new ZoneOffsetPrinter(null, "Z", false, 2));
                    } else if (tokenLength == 2) {
                        builder.appendObject(new ZoneOffsetPrinter(null, "Z", true, 2));
                    } else {
                        ZoneIdPrinter idPrinter = ZoneIdPrinter.INSTANCE;
                        builder.append(idPrinter, idPrinter);
                    }
                    break;
                default:
                    // Any other first character rejects the whole pattern, and the offending token
                    // is named in the message.
                    throw new IllegalArgumentException("Illegal pattern component: ".concat(token));
            }
        }
        formatter = builder.toFormatter();
        ConcurrentHashMap map = DateFormatCache.CACHE;
        // With 500 or more entries, the new formatter is still returned but is not cached. If
        // another thread stored an entry first, putIfAbsent keeps that entry and it is returned
        // instead.
        if (map.size() < 500) {
            DateFormatter existing = (DateFormatter) map.putIfAbsent(PATTERN, formatter);
            if (existing != null) {
                formatter = existing;
            }
        }
        return formatter;
    }
}
