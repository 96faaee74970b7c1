package com.ralmeren.ioscolorwidgets;

/** One emoji of the emoji table: its metadata table and the code points that make it up. */
public final class EmojiGlyph {
    public final BaseFragmentState state;
    public final int[] codepoints;

    public EmojiGlyph(BaseFragmentState state, int[] codepoints) {
        this.state = state;
        this.codepoints = codepoints;
    }

    public BaseFragmentState getState() {
        return state;
    }

    public int getCodepointAt(int index) {
        return codepoints[index];
    }
}
