/*
 * Font-loading callback whose kind decides what the untyped target is and how it reacts. With kind
 * 0 the target must be a Chip: a retrieved font sets the chip's text to its custom text when
 * useCustomText is on, or else to its current text, then requests layout and redraw. A failure is
 * ignored for kind 0. With any other kind the target must be a WeakCallbackHolder: it is marked
 * done and its listener, if still reachable, gets onComplete.
 */
package com.ralmeren.ioscolorwidgets;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontCallbackHandler extends AbstractStateBase {
    public final int kind;
    public final Object target;

    public FontCallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (this.kind) {
            case 0:
                break;
            default:
                WeakCallbackHolder holder = (WeakCallbackHolder) this.target;
                holder.done = true;
                Listener listener = (Listener) holder.listenerRef.get();
                if (listener != null) {
                    listener.onComplete();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        switch (this.kind) {
            default:
                // For a holder, a font delivered from cache leaves the holder untouched, while
                // failures and fresh retrievals both complete it.
                if (!fromCache) {
                    WeakCallbackHolder holder = (WeakCallbackHolder) this.target;
                    holder.done = true;
                    Listener listener = (Listener) holder.listenerRef.get();
                    if (listener != null) {
                        listener.onComplete();
                        return;
                    }
                    return;
                }
                return;
            case 0:
                Chip chip = (Chip) this.target;
                ChipSettings settings = chip.chipDrawable;
                chip.setText(settings.useCustomText ? settings.customText : chip.getText());
                chip.requestLayout();
                chip.invalidate();
        }
    }
}
