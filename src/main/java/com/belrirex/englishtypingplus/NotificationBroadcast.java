/*
 * Builds and posts a reminder notification each time an alarm fires, then schedules the next alarm
 * in a chain. A counter read from the "NotificationUnit" preferences picks the kind of message. At
 * stored values 1, 3, 5, 7 and 9 a practice reminder is posted; at other values a test reminder is
 * posted, or a premium notification when the stored click count is 5 or 10. The text is either a
 * random generic message or one built from the last practice or test mode saved in the same
 * preferences. The counter is then advanced, saved, and used both to choose the delay and as the
 * request code of the next alarm. Everything after reading preferences runs only while the
 * post-notifications permission is granted.
 */
package com.belrirex.englishtypingplus;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.listeners.AdManager;

import java.util.Random;

/**
 * Receiver that is both the notification poster and the alarm target it reschedules, so every
 * alarm it sets comes back to this same onReceive.
 */
public class NotificationBroadcast extends BroadcastReceiver{

    /**
     * Fallback level number, used only when "testLevelNo" is absent from preferences.
     */
    public int testLevelNo = 0;
    /**
     * Defaults used as getString fallbacks, so an empty preference file still maps to a known case
     * in each mode switch.
     */
    public String previousPractice = "Basics_Learn", previousTest = "Sentence_Test";
    /**
     * Text slots filled by the switches below; a branch that matches no case leaves them with
     * whatever value this instance already held, null at first.
     */
    public String practiceMessage, testMessage, practiceTitle, testTitle;
    /**
     * Static, but reloaded from preferences at the start of every onReceive, so the stored value
     * rather than this field carries state between alarms.
     */
    public static int alarmRequestCode;
    @Override
    public final void onReceive(Context context, Intent intent) {

        Resources res = context.getResources();
        // Relies on the launcher drawable resolving to a BitmapDrawable; any other drawable type
        // makes this cast throw before anything is posted.
        Bitmap bitmap = ((BitmapDrawable) res.getDrawable(R.drawable.applogochatgpt_round, null)).getBitmap();

        Intent notificationIntent = new Intent(context, MainActivity.class);

        // Extra lets MainActivity tell a launch from a notification tap apart from a normal
        // launch.
        notificationIntent.putExtra("isClickNotification",true);
        // With CLEAR_TOP an existing MainActivity in the task is reused and activities above it
        // are closed instead of stacking another copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        SharedPreferences sharedPreferences = context.getSharedPreferences("NotificationUnit", Context.MODE_PRIVATE);

        // Only read here, never written by this receiver, so while it stays 5 or 10 every
        // test-branch alarm shows the premium notification instead of a test reminder.
        int NotificationClickCount = sharedPreferences.getInt("NotificationClickCount",0);

        // These saved values feed the level-based and mode-based messages below.
        testLevelNo = sharedPreferences.getInt("testLevelNo", testLevelNo);
        previousPractice = sharedPreferences.getString("previousPractice", previousPractice);
        previousTest = sharedPreferences.getString("previousTest", previousTest);

        // One shared tap intent for all three notification kinds; request code 103 is fixed, so
        // each post reuses the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 103, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        // Defaults to 1, so on a first run with nothing stored the practice branch is taken and
        // the next delay is the first one in the schedule.
        alarmRequestCode = sharedPreferences.getInt("ALARM_PI_REQ_CODE", 1); // Request code is required

        Random random = new Random();

// Post Permission is Given or not Check here...
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) { // Permission is Given


            // Notification is called from here...

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

            // Odd stored codes 1 to 9 go to the practice branch; all others, including 0 and the
            // even codes 2 to 10, land here. For example, a stored 4 posts a test reminder and
            // becomes 5.
            if (alarmRequestCode !=  1 && alarmRequestCode != 3 && alarmRequestCode != 5 && alarmRequestCode != 7 && alarmRequestCode != 9){
// Exam Mode & Test Notifications...

                // Take Test Notification (Test) If one of the Test's Level was Completed, Unlocking Notification (Test)...

                if(NotificationClickCount == 5 || NotificationClickCount == 10){

                    // This is For Premium Purpose Notification...

                    // Again Post Notification on 127 NotificationId...
                    NotificationCompat.Builder clickNotification = new NotificationCompat.Builder(context, "Channel_Id_Not_6355");
                    // Uses notification id 127, so a later premium post replaces an earlier one
                    // rather than stacking.
                    clickNotification.setSmallIcon(R.drawable.applogochatgpt_round);
                    clickNotification.setLargeIcon(bitmap);
                    clickNotification.setContentTitle("Get Typing Premium");
                    clickNotification.setContentText("Learn Complete English Typing with us!!");
                    clickNotification.setContentIntent(pendingIntent);
                    clickNotification.setAutoCancel(true);
                    clickNotification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                    notificationManager.notify(127, clickNotification.build());
                }


                else{

                    // nextInt(4) returns 0 to 3, so about one run in four uses a generic message
                    // and the rest use the saved test mode.
                    int randomPosition = random.nextInt(4);


                    if(randomPosition == 1) {
                        // Seven outcomes but cases 0 and 1 share one message, so that message
                        // comes up about twice as often as each of the others.
                        int randomPickPosition = random.nextInt(7);

                        switch (randomPickPosition) {
                            case 0:
                            case 1:
                                testTitle = "Let's Give Typing Tests!";
                                testMessage = "Learn, Practice & Give Level wise Tests.";
                                break;

                            case 2:
                                testTitle = "Level Up Your Typing Speed!";
                                testMessage = "Give Level wise Typing Speed Tests & Level Up Your Speed.";
                                break;

                            case 3:
                                testTitle = "Hey, Give a Typing Tests!";
                                testMessage = "Daily, Give Level wise Typing Tests & Clear Any Typing Exams.";
                                break;

                            case 4:
                                testTitle = "Hi Student,";
                                testMessage = "It's Your Test Time! Give a Level wise Test Now.";
                                break;

                            case 5:
                                testTitle = "Today, Give a Typing Tests!";
                                testMessage = "Hey Students, Now It's Time to Test Typing Speed.";
                                break;

                            case 6:
                                testTitle = "Hey, Give Paragraph Tests!";
                                testMessage = "Give Paragraph Tests Like an Exam Center.";
                                break;

                        }
                    }

                    else{


// For Unlocked Test's Level or Cross (X) Test's Mark Show Notification...

                        switch (previousTest){

                            // With testLevelNo 3 the text reads "Complete Level 3 & Open Level 4
                            // Typing Test!".
                            case "Sentence_Test":

                                testTitle = "Give Sentences Level wise Tests!";
                                testMessage = "Complete Level "+(testLevelNo)+" & Open Level "+(testLevelNo+1)+" Typing Test!";
                                break;

                            case "Word_Test":

                                testTitle = "Give Words Level wise Tests!";
                                testMessage = "Complete Level "+(testLevelNo)+" & Open Level "+(testLevelNo+1)+" Typing Test!";
                                break;

                            case "Character_Test":

                                testTitle = "Give Characters Level wise Tests!";
                                // Character tests mention only the next level; testLevelNo 0 gives
                                // "Unlock Level 1 Typing Test!".
                                testMessage = "Unlock Level "+(testLevelNo+1)+" Typing Test!";

                                break;

                        }

                    }


                    // Again Post Notification on 125 NotificationId...
                    NotificationCompat.Builder clickNotification = new NotificationCompat.Builder(context, "Channel_Id_Not_6301");
                    // Test reminders use id 125, separate from practice (123) and premium (127),
                    // so at most one of each kind is shown at a time.
                    clickNotification.setSmallIcon(R.drawable.applogochatgpt_round);
                    clickNotification.setLargeIcon(bitmap);
                    clickNotification.setContentTitle(testTitle);
                    clickNotification.setContentText(testMessage);
                    clickNotification.setContentIntent(pendingIntent);
                    clickNotification.setAutoCancel(true);
                    clickNotification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                    notificationManager.notify(125, clickNotification.build());


                }

            }


            else{


// Practice Notifications...


                int randomPosition = random.nextInt(3);

                // nextInt(3) gives 0 to 2, so about one run in three picks a generic practice
                // message and two in three follow the saved practice mode.
                if(randomPosition == 1) {
                    int randomPickPosition = random.nextInt(6);

                    switch (randomPickPosition) {
                        case 0:

                            practiceTitle = "Let's Start Typing!";
                            practiceMessage = "Learn, Practice & Give Tests.";
                            break;

                        case 1:

                            practiceTitle = "Hi, Do Practice Everyday...";
                            practiceMessage = "Regularly, Increasing Your Typing Speed & Accuracy.";
                            break;

                        case 2:

                            practiceTitle = "What is Your typing Speed?";
                            practiceMessage = "Find Your Typing Speed with Full Details Analysis.";
                            break;

                        case 3:

                            practiceTitle = "Let's Do Typing Practices!";
                            practiceMessage = "Daily, Do Typing Practice & Clear Any Typing Test Exams.";
                            break;

                        case 4:

                            practiceTitle = "Hi Student,";
                            practiceMessage = "It's Your Practice Time! Do Practice Now.";
                            break;

                        case 5:

                            practiceTitle = "It's Your Practice Time!";
                            practiceMessage = "Hey Students, Now It's Time to Practice.";
                            break;

                    }
                }


                else{


// For Last Practice (Mode's) Notification...

                    switch(previousPractice){

                        // No default case, so an unrecognised previousPractice leaves
                        // practiceTitle and practiceMessage as they were.
                        case("Basics_Learn"):

                            practiceTitle = "Let's Start Typing!";
                            practiceMessage = "Learn, Practice & Give Tests.";
                            break;

                        case("Advance_Learn"):

                            practiceTitle = "Let's Learn Typing!";
                            practiceMessage = "In Advance Learn, Finger Position Improve with Practice.";
                            break;

                        case("Sentence_Practice"):

                            practiceTitle = "Let's Do Paragraph Typing!";
                            practiceMessage = "Customize Sentences & Do Practice Now.";
                            break;

                        case("Word_Practice"):

                            practiceTitle = "Let's Do Words Typing!";
                            practiceMessage = "Customize Words & Do Practice Now.";
                            break;

                        case("Character_Practice"):

                            practiceTitle = "Let's Do Characters Typing!";
                            practiceMessage = "Customize Characters & Do Practice Now.";

                            break;

                        case("ExamMode_Practice"):

                            practiceTitle = "Do Exam Center Experience!";
                            practiceMessage = "In Exam Mode Practice, Exactly Feel Exam Center Experience.";
                            break;

                    }
                }


                // Again Post Notification on 123 NotificationId...
                NotificationCompat.Builder clickNotification = new NotificationCompat.Builder(context, "Channel_Id_Not_6000");
                // Practice reminders post on id 123 and replace any earlier practice reminder
                // still showing.
                clickNotification.setSmallIcon(R.drawable.applogochatgpt_round);
                clickNotification.setLargeIcon(bitmap);
                clickNotification.setContentTitle(practiceTitle);
                clickNotification.setContentText(practiceMessage);
                clickNotification.setContentIntent(pendingIntent);
                clickNotification.setAutoCancel(true);
                clickNotification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                notificationManager.notify(123, clickNotification.build());

            }


            // Advancing before the switch means the delay is picked by the next step's number. A
            // stored 1 becomes 2 and waits 21600000 ms.
            alarmRequestCode++;


            // Delay until the next notification grows with each one; after the tenth no new alarm is set.
            long time = 0;

            switch (alarmRequestCode){

                // Reached when the advanced value is 1 or above 10. A stored 0 becomes 1 here and
                // would get a 1000 ms delay.
                default:
                    time = 1000;
                    break;
                // Delays are milliseconds added to the current time: 21600000 ms is six hours, and
                // 43200000 ms for steps 3 and 4 is twelve.
                case 2:
                    time = 21600000;
                    break;
                case 3:
                    time = 43200000;
                    break;
                case 4:
                    time = 43200000;
                    break;
                case 5:
                    // Step 5 waits one day (86400000 ms); steps 6 to 9 wait two, three, five and
                    // seven days.
                    time = 86400000;
                    break;
                case 6:
                    time = 172800000;
                    break;
                case 7:
                    time = 259200000;
                    break;
                case 8:
                    time = 432000000;
                    break;
                case 9:
                    time = 604800000;

                    break;
                case 10:
                    // The step reached after the practice post at stored code 9 resets to 0, which
                    // suppresses scheduling below and makes the next run start in the test branch.
                    time = 0;
                    alarmRequestCode = 0;
                    break;

            }

            // Saving happens only inside the permission check, so without the permission the
            // counter never advances and no further alarm is set.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The code is saved after the delay switch, so the end of the cycle stores 0.
            editor.putInt("ALARM_PI_REQ_CODE", alarmRequestCode);
            editor.apply();

            // The chain continues only while AdManager.isNotificationActivate is true. Otherwise no
            // next alarm is set.
            if(alarmRequestCode != 0 && AdManager.isNotificationActivate){
                // Each alarm targets this same receiver, so the chain continues only through these
                // self-scheduled broadcasts.
                Intent notifyIntent = new Intent(context, NotificationBroadcast.class);
                // Using the step number as request code makes each alarm's PendingIntent distinct,
                // so one step's alarm does not overwrite another's with a different code.
                PendingIntent notifyPendingIntent = PendingIntent.getBroadcast(context, alarmRequestCode
                        , notifyIntent,  PendingIntent.FLAG_IMMUTABLE);

                // RTC_WAKEUP fires against wall-clock time and wakes the device, and set() allows
                // the system to deliver the alarm late rather than exactly on time.
                AlarmManager alarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
                alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, notifyPendingIntent);
            }

        }

    }



}
