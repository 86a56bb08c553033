/*
 * Posts a local notification when a broadcast scheduled by MyNorification arrives. It reads the
 * title, message and number extras from the intent. The number is both the notification id and the
 * request code of the PendingIntent that opens AppActivity when the notification is tapped. On API
 * 26 and later the notification goes to the "channel_id" channel that MyNorification.Create
 * registers; older versions set sound and vibration on the notification itself.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

public class MyBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String strNumber = intent.getStringExtra("number");

        // Throws NumberFormatException if "number" is missing or not an integer, so no
        // notification is posted.
        int iNumber = Integer.parseInt(strNumber);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent gameIntent = new Intent(context, AppActivity.class);

        // FLAG_UPDATE_CURRENT with the number as the request code means a later alarm with the
        // same number reuses and updates this tap intent instead of adding another.
        PendingIntent pIntent = PendingIntent.getActivity(context, iNumber, gameIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 on, sound and vibration come from the channel's settings, so this branch
            // sets no defaults.
            builder = new Notification.Builder(context, "channel_id");
            Log.d("Alarm","### MyBroadcast ###" );

            builder.setSmallIcon(R.drawable.notify_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notify_icon))
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(intent.getStringExtra("tt"))
                    .setContentText(intent.getStringExtra("msg"))
                    .setContentIntent(pIntent)
                    .setAutoCancel(true);
        } else {
            builder = new Notification.Builder(context);
            Log.d("Alarm", "### MyBroadcast ###");

            builder.setSmallIcon(R.drawable.notify_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notify_icon))
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(intent.getStringExtra("tt"))
                    .setContentText(intent.getStringExtra("msg"))
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setContentIntent(pIntent)
                    .setAutoCancel(true);
        }


        // It is posted with iNumber as its id, so a new notification with the same number replaces
        // the one shown instead of stacking beside it.
        Notification notification = builder.build();
        // 전송
        notificationManager.notify(iNumber, notification);

    }
}
