/*
 * Schedules and cancels local notifications through AlarmManager. Create must run first: it
 * registers the "channel_id" notification channel on API 26 and later and stores the activity that
 * every other method uses. Each scheduling method puts the title, message and number extras on an
 * intent for MyBroadcast and wraps it in a broadcast PendingIntent whose request code is the
 * parsed number; MyBroadcast posts the notification when the alarm fires. The intent always
 * targets the same receiver, so only the number tells alarms apart: scheduling a number again
 * replaces its earlier alarm, and AlarmCancel finds it by that number.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;

public class MyNorification {


    private AppActivity m_Activity;
    private Context m_Context;


    public void Create(AppActivity activity, Context context ) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // 오레오 버전
            NotificationManager mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // The id must match the one MyBroadcast builds its notifications with; the name and
            // description are what the system settings show for this channel.
            NotificationChannel mChannel = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription("channel description");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.GREEN);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 100, 200});
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        m_Activity  = activity;
        // m_Context is stored, but the alarm methods use m_Activity as their context.
        m_Context   = context;
    }

    public void AlarmOneHourLate( String strTitle, String strMessage, String strNumber)
    {
        Intent intent = new Intent(m_Activity,MyBroadcast.class); //intent 생성
        intent.putExtra("msg", strMessage);
        intent.putExtra("tt", strTitle);
        intent.putExtra("number", strNumber);

        Calendar calendar = Calendar.getInstance();

        // A non-numeric strNumber throws NumberFormatException here, before the try block, so
        // nothing is scheduled.
        int iNumber = Integer.parseInt(strNumber);

        // Calendar is lenient by default, so hour 23 + 1 rolls into the next day: at 23:30 the
        // alarm is set for 00:30 the next day.
        calendar.set( calendar.get(calendar.YEAR)
                ,  calendar.get(calendar.MONTH)
                ,  calendar.get(calendar.DATE)
                ,  calendar.get(calendar.HOUR_OF_DAY) + 1
                ,  calendar.get(calendar.MINUTE)
                ,  calendar.get(calendar.SECOND)  );


        // FLAG_UPDATE_CURRENT keeps one PendingIntent per request code and updates its extras, so
        // calling again with the same number moves the alarm and changes its text.
        PendingIntent pIntent = PendingIntent.getBroadcast(m_Activity, iNumber, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) m_Activity.getSystemService(Context.ALARM_SERVICE);
        try {
            // RTC_WAKEUP uses wall-clock time and wakes the device; any exception is swallowed, so
            // a failed schedule is not reported.
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pIntent);
        }catch(Exception e){
        }
    }



    public void fnHeartChargeAlarm( String strTitle, String strMessage, String strNumber, int iCharge_Hours, int iCharge_Mins, int iCharge_Secs)
    {
        Intent intent = new Intent(m_Activity,MyBroadcast.class); //intent 생성
        intent.putExtra("msg", strMessage);
        intent.putExtra("tt", strTitle);
        intent.putExtra("number", strNumber);

        Calendar calendar = Calendar.getInstance();

        int iNumber = Integer.parseInt(strNumber);

        // Each offset is added to its own field and the lenient Calendar carries the overflow: at
        // 10:50:30 with 0 h, 20 min and 40 s the fields become 10:70:70, which normalizes to
        // 11:11:10.
        calendar.set( calendar.get(calendar.YEAR)
                ,  calendar.get(calendar.MONTH)
                ,  calendar.get(calendar.DATE)
                ,  calendar.get(calendar.HOUR_OF_DAY) + iCharge_Hours
                ,  calendar.get(calendar.MINUTE) + iCharge_Mins
                ,  calendar.get(calendar.SECOND) + iCharge_Secs );


        PendingIntent pIntent = PendingIntent.getBroadcast(m_Activity, iNumber, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) m_Activity.getSystemService(Context.ALARM_SERVICE);
        try {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pIntent);
        }catch(Exception e){
        }
    }


    public void AlarmCancel( String strNumber )
    {
        AlarmManager alarmManager = (AlarmManager) m_Activity.getSystemService(Context.ALARM_SERVICE);
        // Extras are ignored when PendingIntents are matched, so this intent without them still
        // matches the one scheduled under the same number.
        Intent intent = new Intent(m_Activity, MyBroadcast.class);

        int iNumber = Integer.parseInt(strNumber);
        PendingIntent sender = PendingIntent.getBroadcast(m_Activity, iNumber, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (sender != null) {
            alarmManager.cancel(sender);
            // Also cancels the PendingIntent itself, so a later getBroadcast with this number
            // starts fresh.
            sender.cancel();
        }
    }

    public void Alarm(String strTitle,  String strMessage, String strNumber, String strDate ) {


        Intent intent = new Intent(m_Activity,MyBroadcast.class); //intent 생성
        intent.putExtra("msg", strMessage);
        intent.putExtra("tt", strTitle);
        intent.putExtra("number", strNumber);


        Calendar calendar = Calendar.getInstance();
        // In Alarm and Alarm2 the number is both the request code and the offset in days.
        int iNumber = Integer.parseInt(strNumber);

        long nowTime = System.currentTimeMillis();
        java.util.Date date = new Date(nowTime);
        // strDate is only logged; it does not change the scheduled time.
        Log.d("Alarm","### Time Test ### " + date.getTime() + " ###"+ strDate + " ###" );


        // iNumber days from today at 12:40
        calendar.set(calendar.get(calendar.YEAR)
                ,  calendar.get(calendar.MONTH)
                ,  calendar.get(calendar.DATE) + iNumber
                ,  12
                ,  40
                ,  0 );


        // Example: number "3" gives 12:40:00 three days from today; "0" after 12:40 gives a time
        // already past, which AlarmManager delivers at once.
        PendingIntent sender = PendingIntent.getBroadcast(m_Activity, iNumber, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) m_Activity.getSystemService(Context.ALARM_SERVICE);
        // Unlike AlarmOneHourLate and fnHeartChargeAlarm, this call has no try/catch, so an
        // exception reaches the caller.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
    }

    /**
     * Works like Alarm, but the time of day is 10:00:00 and the scheduled time is logged
     * afterward.
     */
    public void Alarm2(String strTitle,  String strMessage, String strNumber, String strDate ) {


        Intent intent = new Intent(m_Activity,MyBroadcast.class); //intent 생성
        intent.putExtra("msg", strMessage);
        intent.putExtra("tt", strTitle);
        intent.putExtra("number", strNumber);


        int iNumber = Integer.parseInt(strNumber);

        long nowTime = System.currentTimeMillis();
        java.util.Date date = new Date(nowTime);
        Log.d("Time Test","### Time Test ### " + date.getTime() + " ###"+  date.getHours() + " ###" );


        // iNumber days from today at 10:00
        Calendar calendar = Calendar.getInstance();

        calendar.set( calendar.get(calendar.YEAR)
                , calendar.get(calendar.MONTH)
                , calendar.get(calendar.DATE) + iNumber
                , 10
                , 0
                , 0 );


        // It shares request codes and target with every other scheduler here, so Alarm and Alarm2
        // called with the same number replace each other's alarm.
        PendingIntent sender = PendingIntent.getBroadcast(m_Activity, iNumber, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) m_Activity.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);

        Log.d("Alarm","### " + calendar.getTime() + " ###" );
    }

}
