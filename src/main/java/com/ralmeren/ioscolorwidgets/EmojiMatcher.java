/*
 * Matches emoji sequences by walking an EmojiNode tree one code point per call to
 * processCodePoint. State 1 waits at the root and state 2 is inside a match. Each call returns 1
 * when the match is dropped or never started, 2 while the sequence is still growing, and 3 when
 * the sequence that ended before this code point is an emoji, which leaves its node in
 * lastEmojiNode. reset returns to the root after every finished or failed match.
 */
package com.ralmeren.ioscolorwidgets;

import android.util.SparseArray;

import java.util.Arrays;

public final class EmojiMatcher {
    public final EmojiNode rootNode;
    public final boolean strict;
    public EmojiNode lastEmojiNode;
    public EmojiNode currentNode;
    public final int[] exceptionCodePoints;
    public int lastCodePoint;
    public int state = 1;
    public int matchCount;

    public EmojiMatcher(EmojiNode rootNode, boolean strict, int[] exceptCodePoints) {
        this.rootNode = rootNode;
        this.currentNode = this.rootNode;
        this.strict = strict;
        this.exceptionCodePoints = exceptCodePoints;
    }

    /**
     * Example: with a path A then B ending at a node that has metadata, feeding A returns 2 and B
     * returns 2. An unrelated code point then returns 3 with lastEmojiNode at B's node, and that
     * unrelated code point does not start a new match in the same call.
     */
    public final int processCodePoint(int codePoint) {
        SparseArray<EmojiNode> children = this.currentNode.children;
        EmojiNode nextNode = null;
        if (children != null) {
            nextNode = children.get(codePoint);
        }

        int result = 1;
        switch (this.state) {
            case 2: {
                if (nextNode != null) {
                    this.currentNode = nextNode;
                    ++this.matchCount;
                    result = 2;
                    break;
                }
                // U+FE0E asks for text presentation, so the pending match is dropped and 1 is
                // returned.
                final boolean isVS15 = codePoint == 65038;
                if (isVS15) {
                    this.reset();
                    break;
                }
                final boolean isVS16 = codePoint == 65039;
                // U+FE0F keeps the match open without moving in the tree or raising matchCount.
                if (isVS16) {
                    result = 2;
                    break;
                }
                final boolean hasEmoji = this.currentNode.metadata != null;
                if (!hasEmoji) {
                    this.reset();
                    break;
                }
                // A single code point counts only when isNonEmoji agrees; longer sequences are
                // reported without that check.
                if (this.matchCount == 1) {
                    if (this.isNonEmoji()) {
                        this.lastEmojiNode = this.currentNode;
                        this.reset();
                        result = 3;
                        break;
                    }
                    this.reset();
                    break;
                } else {
                    this.lastEmojiNode = this.currentNode;
                    this.reset();
                    result = 3;
                    break;
                }
            }
            default: {
                if (nextNode != null) {
                    this.state = 2;
                    this.currentNode = nextNode;
                    this.matchCount = 1;
                    result = 2;
                    break;
                }
                this.reset();
                break;
            }
        }
        // Saved after the switch, so isNonEmoji sees the code point fed before the current one.
        this.lastCodePoint = codePoint;
        return result;
    }

    public final void reset() {
        this.state = 1;
        this.currentNode = this.rootNode;
        this.matchCount = 0;
    }

    /**
     * True when metadata field 6 holds a non-zero byte or the previous code point was U+FE0F.
     * Otherwise it is false unless strict; in strict mode it is true unless the node's first code
     * point appears in exceptionCodePoints, which binarySearch needs sorted ascending, and a null
     * list gives true.
     */
    public final boolean isNonEmoji() {
        boolean isTextStyle = false;
        BaseFragmentState baseFragmentState = this.currentNode.metadata.getState();
        // An offset of 0 means field 6 is absent, which counts as false.
        int offset = baseFragmentState.fieldOffset(6);
        if (offset != 0 && baseFragmentState.buffer.get(offset + baseFragmentState.position) != 0) {
            isTextStyle = true;
        }
        if (isTextStyle) {
            return true;
        }
        boolean isVS16 = lastCodePoint == 65039;
        if (isVS16) {
            return true;
        }
        if (!this.strict) {
            return false;
        }
        if (this.exceptionCodePoints == null) {
            return true;
        }
        return Arrays.binarySearch(this.exceptionCodePoints, this.currentNode.metadata.getCodepointAt(0)) < 0;
    }
}
