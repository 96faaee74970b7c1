/*
 * Declares one callback that receives an Android Context to set something up.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;

public interface ContextInitializer
{
   void initialize(Context context);
}
