package com.ralmeren.ioscolorwidgets;

import android.util.SparseArray;

/**
 * A node of the emoji trie: children by next code point, and the emoji that ends here (null when
 * no emoji ends at this node).
 */
public final class EmojiNode {
    public SparseArray<EmojiNode> children;
    public EmojiGlyph metadata;
}
