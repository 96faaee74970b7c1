package com.ralmeren.ioscolorwidgets;

/** The loaded emoji data: a trie of the known emoji by code point. */
public final class GlyphMetadata {
    public final EmojiNode rootNode;

    public GlyphMetadata(EmojiNode rootNode) {
        this.rootNode = rootNode;
    }
}
