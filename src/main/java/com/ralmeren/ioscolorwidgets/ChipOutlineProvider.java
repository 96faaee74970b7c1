package com.ralmeren.ioscolorwidgets;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/**
 * Outline provider that takes its outline from the {@link Chip}'s drawable, or hides the outline
 * when there is none.
 */
public final class ChipOutlineProvider extends ViewOutlineProvider {

  public final Chip chip;

  public ChipOutlineProvider(Chip chip) {
    this.chip = chip;
  }

  @Override
  public final void getOutline(View ignored, Outline outline) {
    // Without a chip drawable the outline gets alpha 0, meaning fully transparent. The View argument is
    // never read.
    if (chip.getChipDrawable() != null) {
        chip.getChipDrawable().getOutline(outline);
    } else {
      outline.setAlpha(0.0f);
    }
  }
}
