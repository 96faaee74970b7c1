package com.ralmeren.ioscolorwidgets;

/** Marks a range of text as one emoji, with that emoji's entry. */
public final class GlyphSpan {
    public final EmojiGlyph glyph;

    public GlyphSpan(EmojiGlyph glyph) {
        this.glyph = glyph;
    }
}
