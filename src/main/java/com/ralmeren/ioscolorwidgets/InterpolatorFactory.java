/*
 * Builds a Lottie keyframe animation for a list of keyframes, with the animation class chosen by
 * the stored type. The list-only constructor is for gradients: it fixes the type to 1 and rewrites
 * the list in place so that both ends of each keyframe share the same stop positions. That lets
 * the gradient animation pair stops one to one between start and end. Both constructors pass the
 * list and 3 to the base class.
 */
package com.ralmeren.ioscolorwidgets;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The type picks Lottie's keyframe animation: 0 colour, 1 gradient, 2 integer, 3 point, 4 scale,
 * 5 shape, and any type above 5 text.
 */
public final class InterpolatorFactory extends BaseDelegateFactory {
    public final int type;

    public InterpolatorFactory(int type, List keyframes) {
        super(keyframes, 3);
        this.type = type;
    }

    @Override
    public final BaseKeyframeAnimation createDelegate() {
        switch (this.type) {
            case 0:
                return new ColorKeyframeAnimation((List) this.items);
            case 1:
                return new GradientColorKeyframeAnimation((List) this.items);
            case 2:
                return new IntegerKeyframeAnimation((List) this.items);
            case 3:
                return new PointKeyframeAnimation((List) this.items);
            case 4:
                return new ScaleKeyframeAnimation((List) this.items);
            case 5:
                return new ShapeKeyframeAnimation((List) this.items);
            default:
                return new TextKeyframeAnimation((List) this.items);
        }
    }

    /**
     * Mutates the caller's list; each keyframe is either kept or replaced by a copy with resampled
     * stops.
     */
    public InterpolatorFactory(ArrayList arrayList) {
        super(arrayList, 3);
        this.type = 1;
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 < arrayList.size()) {
                Keyframe stopPair = (Keyframe) arrayList.get(i2);
                GradientColor startStops = (GradientColor) stopPair.startValue;
                GradientColor endStops = (GradientColor) stopPair.endValue;
                // When both ends have a different number of stops, resample them onto the merged, de-duplicated positions
                if (!(startStops == null || endStops == null || startStops.getPositions().length == endStops.getPositions().length)) {
                    // For start positions [0, 0.5, 1] and end positions [0, 1], this yields merged
                    // [0, 0.5, 1, 0, 1], then sorted [0, 0, 0.5, 1, 1], and finally unique [0,
                    // 0.5, 1] applied to both ends.
                    float[] mergedPositions = new float[(startStops.getPositions().length + endStops.getPositions().length)];
                    System.arraycopy(startStops.getPositions(), 0, mergedPositions, 0, startStops.getPositions().length);
                    System.arraycopy(endStops.getPositions(), 0, mergedPositions, startStops.getPositions().length, endStops.getPositions().length);
                    Arrays.sort(mergedPositions);
                    float[] uniquePositions = new float[mergedPositions.length];
                    // NaN compares unequal to every float, so the first sorted position is always
                    // kept.
                    float lastValue = Float.NaN;
                    int i3 = 0;
                    int uniqueCount = 0;
                    while (true) {
                        int i5 = i3;
                        if (i5 >= mergedPositions.length) {
                            break;
                        }
                        // Sorting puts equal positions next to each other, so comparing with the
                        // last kept value is enough to drop duplicates.
                        if (mergedPositions[i5] != lastValue) {
                            lastValue = mergedPositions[i5];
                            uniquePositions[uniqueCount] = lastValue;
                            uniqueCount++;
                        }
                        i3 = i5 + 1;
                    }
                    // Trims the buffer to the count actually filled.
                    float[] copyOfRange = Arrays.copyOfRange(uniquePositions, 0, uniqueCount);
                    stopPair = stopPair.copyWith(startStops.copyWithPositions(copyOfRange), endStops.copyWithPositions(copyOfRange));
                }
                // Writes back to the same index, so the list size and order never change.
                arrayList.set(i2, stopPair);
                i = i2 + 1;
            } else {
                return;
            }
        }
    }
}
