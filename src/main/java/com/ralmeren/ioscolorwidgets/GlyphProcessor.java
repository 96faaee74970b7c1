package com.ralmeren.ioscolorwidgets;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

/** Finds the emoji of the loaded data in text and marks each with a span from the span factory. */
public final class GlyphProcessor {
    public final GlyphMetadata metadata;
    public final PermissionRationaleHelper spanFactory;
    public final Object glyphChecker;

    public GlyphProcessor(GlyphMetadata metadata, PermissionRationaleHelper spanFactory, Object glyphChecker) {
        this.metadata = metadata;
        this.spanFactory = spanFactory;
        this.glyphChecker = glyphChecker;
    }

    /**
     * Marks the emoji found between start and end. Returns text itself when it holds none there,
     * otherwise text with the spans added (a copy when text cannot take spans).
     */
    public CharSequence process(CharSequence text, int start, int end) {
        EmojiMatcher matcher = new EmojiMatcher(metadata.rootNode, false, null);
        Spannable out = null;
        int sequenceStart = start;
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(text, i);
            if (matcher.state == 1) {
                sequenceStart = i;
            }
            if (matcher.processCodePoint(codePoint) == 3) {
                // The emoji ended before this code point, which is read again as a new start.
                out = mark(out, text, matcher.lastEmojiNode, sequenceStart, i);
                continue;
            }
            i += Character.charCount(codePoint);
        }
        if (matcher.state == 2 && matcher.currentNode.metadata != null
                && (matcher.matchCount > 1 || matcher.isNonEmoji())) {
            out = mark(out, text, matcher.currentNode, sequenceStart, end);
        }
        return out == null ? text : out;
    }

    private Spannable mark(Spannable out, CharSequence text, EmojiNode node, int from, int to) {
        if (out == null) {
            out = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        }
        out.setSpan(spanFactory.createSpan(node.metadata), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return out;
    }
}
