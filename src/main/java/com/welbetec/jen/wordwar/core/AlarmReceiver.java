/*
 * Posts a daily reminder notification when this receiver gets a broadcast and the player has not
 * played for a day. It reads the last played time from shared preferences and, if a reminder is
 * due, shows a notification on the daily_reminder channel that opens MainActivity when tapped and
 * then clears itself.
 */
package com.welbetec.jen.wordwar.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.welbetec.jen.wordwar.R;

public class AlarmReceiver extends BroadcastReceiver
{

 @Override
 public void onReceive(Context context, Intent intent)
 {
  // The stored value is a millisecond timestamp. If none is stored, the default of 999 makes the
  // gap far larger than a day, so a player with no recorded game gets a reminder.
  long loadedLastPlayedTime = context.getSharedPreferences("com.acme.studio.ww1.USER_LAST_PLAYED_TIME_PREF",0).getLong("com.acme.studio.ww1.USER_LAST_PLAYED_TIME", 999);
   
  long currentTime = System.currentTimeMillis();
  
  // notify only when the last game is at least a day old
  if((currentTime-loadedLastPlayedTime)>=86400000L)
  {
   Intent launchIntent = new Intent(context, MainActivity.class);
   // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across alarms. Newer Android
   // versions require a mutability flag, which FLAG_IMMUTABLE supplies.
   PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
   
   NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
   Notification.Builder builder = new Notification.Builder(context);
   // Android 8 and later show a notification only on a channel.
   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
   {
    notificationManager.createNotificationChannel(new NotificationChannel("daily_reminder", "Daily reminder", NotificationManager.IMPORTANCE_DEFAULT));
    builder.setChannelId("daily_reminder");
   }
   Notification notification = 
     builder
      .setSmallIcon(R.drawable.ic_notification)
      .setContentTitle("Word War")
      .setContentText("Get your daily dose of words, go now!!")
      .setContentIntent(pendingIntent)
      .setAutoCancel(true)
      .build();

   notification.flags |= Notification.FLAG_AUTO_CANCEL;
   // The fixed id 1 makes a new reminder replace an earlier unread one instead of stacking.
   notificationManager.notify(1, notification);   
  }
 }

}
