/*
 * Holds the state for tracking pointer velocity: an AxisTracker for axis 0 and one for axis 1, and
 * a platform VelocityTracker that stays null until assigned. It also keeps three pointer ids that
 * start at -1, a scroll velocity and an extremes pair seeded as {Integer.MAX_VALUE, 0}. The
 * constructor otherwise only stores the context and listener.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.view.VelocityTracker;

final public class PointerVelocityTracker
{
   public final AxisTracker xAxisTracker;
   public final AxisTracker yAxisTracker;
   public VelocityTracker velocityTracker;
   public final DataHolder listener;
   public final Context context;
   public float scrollVelocity;
   public int activePointerId = -1;
   public int secondaryPointerId = -1;
   public int thirdPointerId = -1;
   public final int[] extremes;

   public PointerVelocityTracker(Context context, DataHolder listener)
   {
      super();
      AxisTracker xTracker = new AxisTracker(0);
      AxisTracker yTracker = new AxisTracker(1);
      this.extremes = new int[]{Integer.MAX_VALUE, 0};
      this.context = context;
      this.listener = listener;
      this.xAxisTracker = xTracker;
      this.yAxisTracker = yTracker;
   }

}
