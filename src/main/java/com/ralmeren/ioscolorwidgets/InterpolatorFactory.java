package com.ralmeren.ioscolorwidgets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The type picks the delegate: 1, 3 and 4 all build StepDelegate with 0, 1 and 2, and any type
 * above 5 gets DefaultDelegate.
 */
public final class InterpolatorFactory extends BaseDelegateFactory {
    public final int type;

    public InterpolatorFactory(int i, List list) {
        super(list, 3);
        this.type = i;
    }

    @Override
    public final ValueInterpolator createDelegate() {
        switch (this.type) {
            case 0:
                return new LinearDelegate((List) this.items);
            case 1:
                return new StepDelegate(0, (List) this.items);
            case 2:
                return new CubicDelegate((List) this.items);
            case 3:
                return new StepDelegate(1, (List) this.items);
            case 4:
                return new StepDelegate(2, (List) this.items);
            case 5:
                return new EaseDelegate((List) this.items);
            default:
                return new DefaultDelegate((List) this.items);
        }
    }

    /**
     * Fixes type 1 and rewrites the list in place. Pairs with a null end, or with the same stop
     * count at both ends, are kept as they are.
     */
    public InterpolatorFactory(ArrayList arrayList) {
        super(arrayList, 3);
        this.type = 1;
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 < arrayList.size()) {
                StopPair stopPair = (StopPair) arrayList.get(i2);
                FloatStops floatStops = (FloatStops) stopPair.start;
                FloatStops floatStops2 = (FloatStops) stopPair.end;
                // When both ends have a different number of stops, resample them onto the merged, de-duplicated positions
                if (!(floatStops == null || floatStops2 == null || floatStops.values.length == floatStops2.values.length)) {
                    // Example: ends [0, 0.5, 1] and [0, 1] merge to [0, 0, 0.5, 1, 1], which is
                    // then sorted and reduced to [0, 0.5, 1]. Both ends are resampled at those
                    // three positions.
                    float[] fArr = new float[(floatStops.values.length + floatStops2.values.length)];
                    System.arraycopy(floatStops.values, 0, fArr, 0, floatStops.values.length);
                    System.arraycopy(floatStops2.values, 0, fArr, floatStops.values.length, floatStops2.values.length);
                    Arrays.sort(fArr);
                    float[] fArr2 = new float[fArr.length];
                    // The NaN seed equals nothing, so the first value is always kept. The sort
                    // puts duplicates next to each other, so one comparison removes them. NaN
                    // stops are never merged, because NaN never equals itself.
                    float f = Float.NaN;
                    int i3 = 0;
                    int i4 = 0;
                    while (true) {
                        int i5 = i3;
                        if (i5 >= fArr.length) {
                            break;
                        }
                        if (fArr[i5] != f) {
                            f = fArr[i5];
                            fArr2[i4] = f;
                            i4++;
                        }
                        i3 = i5 + 1;
                    }
                    float[] copyOfRange = Arrays.copyOfRange(fArr2, 0, i4);
                    stopPair = new StopPair(floatStops.resample(copyOfRange), floatStops2.resample(copyOfRange));
                }
                arrayList.set(i2, stopPair);
                i = i2 + 1;
            } else {
                return;
            }
        }
    }
}
