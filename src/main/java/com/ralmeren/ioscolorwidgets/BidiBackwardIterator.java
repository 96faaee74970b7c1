/*
 * Reads a text backward one code point at a time and returns each one's bidi directionality class.
 * The caller sets index, then calls previousDirectionality while index is above zero. Chars below
 * 1792 are looked up in a table filled once at class load.
 */
package com.ralmeren.ioscolorwidgets;

public final class BidiBackwardIterator {
    public static final byte[] directionalityTable;
    public int index;
    public final int length;
    public final CharSequence text;
    public char currentChar;

    static {
        byte[] bArr = new byte[1792];
        directionalityTable = bArr;
        for (int i = 0; i < 1792; i++) {
            bArr[i] = Character.getDirectionality(i);
        }
    }

    public BidiBackwardIterator(CharSequence charSequence) {
        this.text = charSequence;
        this.length = charSequence.length();
    }

    public final byte previousDirectionality() {
        int i = this.index - 1;
        CharSequence charSequence = this.text;
        char charAt = charSequence.charAt(i);
        this.currentChar = charAt;
        // For a surrogate pair, codePointBefore joins the two chars and index moves back by 2. A
        // lone low surrogate moves it back by 1.
        if (Character.isLowSurrogate(charAt)) {
            int codePointBefore = Character.codePointBefore(charSequence, this.index);
            this.index -= Character.charCount(codePointBefore);
            return Character.getDirectionality(codePointBefore);
        }
        this.index--;
        char c = this.currentChar;
        if (c >= 1792) {
            return Character.getDirectionality(c);
        }
        return directionalityTable[c];
    }
}
