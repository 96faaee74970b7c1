/*
 * Static pass-throughs to Android Notification.Builder and Notification.Action.Builder setters.
 * They cover allowing generated replies, custom collapsed, expanded and heads-up content views,
 * and remote input history. Each returns whatever the platform setter returns, which is the same
 * builder, so calls can be chained.
 */
package com.ralmeren.ioscolorwidgets;

import android.widget.RemoteViews;

public abstract class NotificationBuilders
{
   public static android.app.Notification.Action.Builder setAllowGeneratedReplies(android.app.Notification.Action.Builder builder, boolean allowGeneratedReplies)
   {
      return builder.setAllowGeneratedReplies(allowGeneratedReplies);
   }

   public static android.app.Notification.Builder setCustomBigContentView(android.app.Notification.Builder builder, RemoteViews views)
   {
      return builder.setCustomBigContentView(views);
   }

   public static android.app.Notification.Builder setCustomContentView(android.app.Notification.Builder builder, RemoteViews views)
   {
      return builder.setCustomContentView(views);
   }

   public static android.app.Notification.Builder setCustomHeadsUpContentView(android.app.Notification.Builder builder, RemoteViews views)
   {
      return builder.setCustomHeadsUpContentView(views);
   }

   public static android.app.Notification.Builder setRemoteInputHistory(android.app.Notification.Builder builder, CharSequence[] history)
   {
      return builder.setRemoteInputHistory(history);
   }
}
