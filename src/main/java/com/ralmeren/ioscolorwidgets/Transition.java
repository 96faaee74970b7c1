/*
 * Describes one animated transition by type, duration and an optional interpolator. Callers push
 * raw progress in with setProgress and read it back through getInterpolatedProgress, which passes
 * it through the interpolator if one was given and otherwise returns it unchanged.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.animation.Interpolator;

public abstract class Transition
{
   public final Interpolator interpolator;
   public final long duration;
   public final int type;
   public float progress;

   public Transition(int type, Interpolator interpolator, long duration)
   {
      this.type = type;
      this.interpolator = interpolator;
      this.duration = duration;
   }

   public long getDuration()
   {
      return this.duration;
   }

   /**
    * With a null interpolator progress stays linear, so 0.3 comes back as 0.3.
    */
   public float getInterpolatedProgress()
   {
      float value;
      if (this.interpolator != null)
      {
         value = this.interpolator.getInterpolation(this.progress);
      }
      else
      {
         value = this.progress;
      }

      return value;
   }

   public int getType()
   {
      return this.type;
   }

   public void setProgress(float progress)
   {
      this.progress = progress;
   }
}
