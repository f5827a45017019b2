/*
 * Turns incoming push data messages into system notifications, in-app badge events and updates to
 * the stored user profile, and sends a refreshed push token to the server. onMessageReceived reads
 * the TYPE key and handles each message in one branch. Most branches build a PendingIntent and
 * call sendUserNotification, which picks the channel and sound from the shared alarm field and
 * posts under the shared notifyID field. REPORT and ELETTER messages first fetch the item over
 * Retrofit, so their notification is posted later from a callback that restores both fields under
 * the same lock. Badge counters live in AppController, and each change is announced by posting a
 * Notification object on the default EventBus.
 */
package com.calvito.calvito.FirebaseUtils;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.calvito.calvito.Absensi.Activity.AbsenApproval.MenuAbsensiApproval;
import com.calvito.calvito.Absensi.Activity.MenuAbsensi;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.HumanCapital.Activity.MenuHumanCapital;
import com.calvito.calvito.Instruksi.Activity.DetailInstruksiFromPushNotif;
import com.calvito.calvito.Laporan.Activity.DetailLaporan;
import com.calvito.calvito.Laporan.Activity.DetailLaporanTeamResponseFromNotification;
import com.calvito.calvito.Laporan.ModelDummy.Laporan;
import com.calvito.calvito.Login.Activity.SplashScreen;
import com.calvito.calvito.ModelService.Eletter.getEletter.Eletter;
import com.calvito.calvito.ModelService.FirebaseToken.FirebaseTokenSave;
import com.calvito.calvito.ModelService.LoginService.Group;
import com.calvito.calvito.ModelService.LoginService.Position;
import com.calvito.calvito.ModelService.LoginService.UserModel;
import com.calvito.calvito.ModelService.Panic.GetPanicById.Type;
import com.calvito.calvito.ModelService.Regu.ListRegu.ListRegu;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroup;
import com.calvito.calvito.ModelService.Report.ListReport.Attachment;
import com.calvito.calvito.ModelService.Report.ListReport.Success;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.Notification.Notification;
import com.calvito.calvito.Panic.MapsNotification;
import com.calvito.calvito.Patroli.Activity.DetailInfoZonaNotif;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The fields notifyID and alarm are written by onMessageReceived and read by sendUserNotification,
 * so every writer holds this object's monitor while it sets them and posts.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    
    /**
     * Used both as the notification id and as the PendingIntent request code, so messages get
     * separate entries and separate intents instead of replacing one another.
     */
    int notifyID;
    /**
     * SharedPrefUtil key under which saveFirebaseToken stores a token once the server has accepted
     * it.
     */
    public static final String FIREBASE_TOKEN ="token";
    /**
     * Placed in Notification.total on CLEAR_NOTIFICATION and READ_NOTIFICATION events, which marks
     * the EventBus event as a count change rather than a new arrival.
     */
    public static final int CLEAR_NOTIFICATION = -999;
    private static final String TAG = "FirebaseIDService";
    private Context context = this;
    // panic type id that selects the notification sound; 0 for ordinary notifications
    int alarm = 0;
    /**
     * Panic type ids compared with alarm in sendUserNotification; each one selects its own channel
     * and raw sound resource.
     */
    private final int MEDIS = 1;
    private final int KEBAKARAN = 2;
    private final int KEAMANAN = 3;



    /**
     * Uploads a new push token, but only while the "isLogin" setting is "1", so a logged-out
     * device never sends one. Any exception thrown while reading the setting or starting the
     * upload is printed and swallowed.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        try{
            if(AppUtil.getSetting(this,"isLogin","0").equalsIgnoreCase("1")){
            saveFirebaseToken(s);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Dispatches one data message by its TYPE value, compared ignoring case. Messages without a
     * data payload, or those arriving while "isLogin" is not "1", are dropped. Being synchronized,
     * it cannot interleave with the report and e-letter callbacks, which take the same monitor
     * before they post.
     */
    @Override
    public synchronized void onMessageReceived(RemoteMessage remoteMessage) {
        // Derived from uptime, so two messages arriving at different milliseconds get different
        // ids. For example, an uptime of 5000 ms gives id 5000. The int cast keeps only the low 32
        // bits, so after about 24.8 days of uptime the id wraps to a negative number.
        notifyID = (int) SystemClock.uptimeMillis();
        if(remoteMessage.getData().size() > 0){
            if(AppUtil.getSetting(getApplicationContext(),"isLogin","0").equalsIgnoreCase("1")){
                Timber.e("Firebase notif");
                String TYPE = remoteMessage.getData().get("TYPE");
                // A data message with no TYPE key fails here with a NullPointerException instead
                // of reaching the comparisons below.
                Objects.requireNonNull(TYPE);
                Timber.e( TYPE);
                // INSTRUCTION and FEEDBACK are standalone ifs. The if/else-if chain starting at
                // IJIN is still evaluated afterwards, but no later branch can match the same TYPE.
                if(remoteMessage.getData().get("TYPE").equalsIgnoreCase("INSTRUCTION")) {
                    Intent intent = new Intent(context, DetailInstruksiFromPushNotif.class);
                    Timber.e(remoteMessage.getData().get("ID"));
                    // ID must be a plain integer string; anything else throws
                    // NumberFormatException before any notification is built.
                    intent.putExtra("detailid", Integer.parseInt(remoteMessage.getData().get("ID")));
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE );
                    Notification notification = new Notification();
                    // Badge type 8 is the instruction counter. It is incremented and posted before
                    // the preference check, so the in-app count grows even when system
                    // notifications for instructions are turned off.
                    notification.setMTypeMobileNotificationId(8);
                    AppController.setInstructionNotificationNumber(AppController.getInstructionNotificationNumber() + 1);
                    EventBus.getDefault().post(notification);
                    alarm = 0;
                    if(AppController.getInstructionNotification()) {
                        sendUserNotification(remoteMessage.getData().get("TITLE"), remoteMessage.getData().get("BODY"), pendingIntent);
                    }
                }

                // Opens the same detail screen as INSTRUCTION, with the feedback flag set and the
                // sender passed along.
                if(remoteMessage.getData().get("TYPE").equalsIgnoreCase("FEEDBACK")) {
                    Intent intent = new Intent(context, DetailInstruksiFromPushNotif.class);
                    Timber.e(remoteMessage.getData().get("ID"));
                    // ID carries two integers separated by ';'. For example, "15;42" gives
                    // detailid 15 and senderId 42. An ID without ';' throws
                    // ArrayIndexOutOfBoundsException, already in the log call below.
                    String[] idd = remoteMessage.getData().get("ID").split(";");
                    Timber.e("sender id : %s",Integer.parseInt(idd[1]));
                    intent.putExtra("detailid", Integer.parseInt(idd[0]));
                    intent.putExtra("senderId", Integer.parseInt(idd[1]));
                    intent.putExtra("feedback",true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE );
                    alarm = 0;
                    // The system notification is posted before the counter update here, which is
                    // the reverse of the INSTRUCTION order. Both updates still happen in the same
                    // synchronized call.
                    if(AppController.getInstructionNotification()) {
                        sendUserNotification(remoteMessage.getData().get("TITLE"), remoteMessage.getData().get("BODY"), pendingIntent);
                    }
                    Notification notification = new Notification();
                    notification.setMTypeMobileNotificationId(8);
                    AppController.setInstructionNotificationNumber(AppController.getInstructionNotificationNumber() + 1);
                    EventBus.getDefault().post(notification);
                }

                // Leave requests skip the preference check and the badge counters, so a
                // notification is always shown.
                if(remoteMessage.getData().get("TYPE").equalsIgnoreCase("IJIN")) {
                    Intent intent = new Intent(context, MenuAbsensiApproval.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE );
                    alarm = 0;
                    sendUserNotification(remoteMessage.getData().get("TITLE"), remoteMessage.getData().get("BODY"), pendingIntent);
                }

                else if(remoteMessage.getData().get("TYPE").equalsIgnoreCase("REPORT")) {
                    alarm = 0;

                    if(AppController.getReportNotification()) {
                        getReportById(context, remoteMessage.getData().get("ID"), remoteMessage);
                    }
                }

                else if(remoteMessage.getData().get("TYPE").equalsIgnoreCase("ELETTER")) {
                    alarm = 0;

                    if(AppController.getELetterNotification()) {
                        getEletterById(context, remoteMessage.getData().get("ID"), remoteMessage);
                    }
                }

                else if(remoteMessage.getData().get("TYPE").equalsIgnoreCase("PATROLI")) {

                    // ID is passed on unchanged as a String extra, unlike the integer extras of
                    // the instruction branches.
                    Intent intent = new Intent(context, DetailInfoZonaNotif.class);
                    intent.putExtra("id", remoteMessage.getData().get("ID"));
                    // CLEAR_TASK discards whatever task the app had open, so the zone detail
                    // screen starts on a fresh back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE );
                    Notification notification = new Notification();
                    // Badge type 9 counts patrol notifications; like instructions, it is
                    // incremented whether or not the system notification is enabled.
                    notification.setMTypeMobileNotificationId(9);
                    AppController.setPatrolNotificationNumber(AppController.getPatrolNotificationNumber() + 1);
                    EventBus.getDefault().post(notification);
                    alarm = 0;

                    if(AppController.getPatrolNotification()) {
                        sendUserNotification(remoteMessage.getData().get("TITLE"), remoteMessage.getData().get("BODY"), pendingIntent);
                    }
                }

                else if(remoteMessage.getData().get("TYPE").equalsIgnoreCase("TEAM_RESPONSE")){
                    // Team responses are always shown, with the raw ID string handed to the detail
                    // screen.
                    Intent intent = new Intent(context, DetailLaporanTeamResponseFromNotification.class);
                    intent.putExtra("id", remoteMessage.getData().get("ID"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE );
                    alarm = 0;
                    sendUserNotification(remoteMessage.getData().get("TITLE"), remoteMessage.getData().get("BODY"), pendingIntent);

                }
                else if(remoteMessage.getData().get("TYPE").equalsIgnoreCase("KICK")){
                    Intent intent = new Intent(context, SplashScreen.class);
                    intent.putExtra("id", remoteMessage.getData().get("ID"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE );
                    // Clearing the login flag makes the guard at the top drop every later message
                    // and stops onNewToken from uploading tokens, until a new login sets the flag
                    // again.
                    AppUtil.setSetting(context,"isLogin","0");
                    // Launched directly as well as placed in the notification, so the user is
                    // returned to the splash screen at once, with the old task cleared.
                    Intent intent2 = new Intent(this, SplashScreen.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    alarm = 0;
                    sendUserNotification(remoteMessage.getData().get("TITLE"), remoteMessage.getData().get("BODY"), pendingIntent);
                    startActivity(intent2);
                }
                else if(remoteMessage.getData().get("TYPE").equalsIgnoreCase("OFFLINEMODE")){
                    Intent intent = new Intent(context, SplashScreen.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE );
                    alarm = 0;
                    // STATUS must be an integer string; it becomes the offline-mode status in the
                    // stored profile.
                    Timber.e("status : %s" ,remoteMessage.getData().get("STATUS") );
                    String status = remoteMessage.getData().get("STATUS") ;
                    UserModel userProfile = AppController.getUserProfile();
                    userProfile.getSuccess().setStatusOfflineMode(Integer.parseInt(status));
                    // Writing the edited profile back through AppController makes the change
                    // visible to code that reads the profile later. The log line below reads it
                    // back to show the stored value.
                    AppController.setUserProfile(userProfile);
                    Timber.e("string : %s" ,status );
                    Timber.e("from preference : %s" ,AppController.getUserProfile().getSuccess().getStatusOfflineMode() );

                    sendUserNotification(remoteMessage.getData().get("TITLE"), remoteMessage.getData().get("BODY"), pendingIntent);
                }
                else if(remoteMessage.getData().get("TYPE").equalsIgnoreCase("GEOFENCING")){
                    // Geofencing updates only change stored data and post no system notification.
                    alarm = 0;
                    Timber.e("status geofencing: %s" ,remoteMessage.getData().get("STATUS") );
                    String status = remoteMessage.getData().get("STATUS");
                    UserModel userProfile = AppController.getUserProfile();
                    // STATUS and RADIUS must parse as integers. LATITUDE and LONGITUDE are stored
                    // as the strings received. A missing RADIUS fails at requireNonNull.
                    userProfile.getSuccess().getUser().getPersonnel().getGroup().setStatus_geofencing(Integer.parseInt(status));
                    userProfile.getSuccess().getUser().getPersonnel().getGroup().setLatitude(remoteMessage.getData().get("LATITUDE"));
                    userProfile.getSuccess().getUser().getPersonnel().getGroup().setLongitude(remoteMessage.getData().get("LONGITUDE"));
                    userProfile.getSuccess().getUser().getPersonnel().getGroup().setRadius(Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("RADIUS"))));
                    AppController.setUserProfile(userProfile);
                }
                else if(remoteMessage.getData().get("TYPE").equalsIgnoreCase("MUTATION")){
                    Timber.e("MUTATION");
                    Intent intent = new Intent(context, SplashScreen.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE );
                    alarm = 0;
                    Timber.e("Group ID : %s", remoteMessage.getData().get("GROUP_ID"));
                    Timber.e("POSITION ID : %s", remoteMessage.getData().get("POSITION_ID"));
                    Timber.e("POSITION NAME : %s", remoteMessage.getData().get("POSITION_NAME"));
                    Timber.e("POSITION CODE : %s", remoteMessage.getData().get("POSITION_CODE"));
                    // GROUP_ID is only logged; the new group comes from the server through
                    // updateGroup.
                    String group_id = remoteMessage.getData().get("GROUP_ID");
                    String position_id= remoteMessage.getData().get("POSITION_ID");
                    String position_name= remoteMessage.getData().get("POSITION_NAME");
                    String position_code= remoteMessage.getData().get("POSITION_CODE");
                    UserModel userProfile= AppController.getUserProfile();
                    Position position = userProfile.getSuccess().getUser().getPersonnel().getPosition();
                    position.setCode(position_code);
                    // POSITION_ID must be an integer string, or the branch stops here before
                    // anything is saved or shown.
                    position.setId(Integer.parseInt(position_id));
                    position.setName(position_name);
                    userProfile.getSuccess().getUser().getPersonnel().setPosition(position);

                    // Nothing in this branch saves the profile itself; it is passed to
                    // updateGroup, which calls setUserProfile only when the group request returns
                    // status 200. The notification below is posted without waiting for that
                    // request.
                    updateGroup(userProfile);
                    sendUserNotification(remoteMessage.getData().get("TITLE"), remoteMessage.getData().get("BODY"), pendingIntent);
                }
                else if(remoteMessage.getData().get("TYPE").equalsIgnoreCase("PHOTOURL")){
                    // With no PHOTO_URL the message is ignored. This branch leaves alarm as it was
                    // and posts no notification.
                    if (remoteMessage.getData().get("PHOTO_URL") != null){
                        Timber.e("Photo URL : %s", remoteMessage.getData().get("PHOTO_URL"));
                        UserModel user = AppController.getUserProfile();
                        user.getSuccess().getUser().getPersonnel().setPhotoUrl(remoteMessage.getData().get("PHOTO_URL"));
                        // updateGroup also persists the edited profile, including the new photo,
                        // on a successful group response.
                        updateGroup(user);

                        DatabaseReference mUsersDatabase = FirebaseDatabase.getInstance().getReference();
                        UserFirebaseModel userFirebaseModel = AppController.getUserFirebase();

                        userFirebaseModel.setPicture(remoteMessage.getData().get("PHOTO_URL"));

                        // setValue writes the whole cached user object under the user table node
                        // keyed by the user's id, replacing what was stored there. The local copy
                        // is then saved so both hold the same picture.
                        mUsersDatabase.child(AppController.getFirebaseUserTable())
                                .child(String.valueOf(userFirebaseModel.getId()))
                                .setValue(userFirebaseModel);

                        AppController.setUserFirebase(userFirebaseModel);

                    }
                }
                else if(remoteMessage.getData().get("TYPE").equalsIgnoreCase("GPSTRACKING")) {
                    alarm = 0;
                    String status = remoteMessage.getData().get("STATUS");
                    UserModel user = AppController.getUserProfile();
                    // STATUS must be an integer string; it is stored as the GPS tracking status.
                    user.getSuccess().setStatusGPSTrackking(Integer.parseInt(status));
                    AppController.setUserProfile(user);
                    // Only the value 1 schedules the background job; any other value updates the
                    // stored status and schedules nothing.
                    if (Integer.parseInt(status) == 1) {
                        startGPSBackgroundTask();
                    }
                }
                else if(remoteMessage.getData().get("TYPE").equalsIgnoreCase("PANIC")) {
                    Gson gson = new Gson();
                    // CODE holds a JSON object parsed with Gson into a panic Type. Its id, 1, 2 or
                    // 3, picks the matching alarm channel and sound in sendUserNotification, and
                    // any other id falls back to the generic channel.
                    Type type = gson.fromJson(remoteMessage.getData().get("CODE"), Type.class);
                    alarm = type.getId() ;

                    Intent intent = new Intent(context, MapsNotification.class);
                    intent.putExtra("panicid", Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("ID"))));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE );

                    // A second intent for the same panic, used to open the map screen immediately
                    // rather than only on a tap.
                    Intent intent2 = new Intent(this, MapsNotification.class);
                    intent2.putExtra("panicid", Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("ID"))));
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Notification notification = new Notification();
                    // Badge type 11 counts panics. Like instructions and patrols, it is
                    // incremented before the preference check.
                    notification.setMTypeMobileNotificationId(11);
                    AppController.setPanicNotificationNumber(AppController.getPanicNotificationNumber() + 1);
                    EventBus.getDefault().post(notification);

                    // With panic notifications enabled, an insistent alarm is posted and the map
                    // is opened at once. With them disabled, only the badge count changes.
                    if(AppController.getPanicNotification()) {
                        sendUserNotification(remoteMessage.getData().get("TITLE"), remoteMessage.getData().get("BODY"), pendingIntent);
                        startActivity(intent2);
                    }
                }

                else if(remoteMessage.getData().get("TYPE").equalsIgnoreCase("REPLACEMENT")){
                    // Replacement and reward messages always notify, each opening its own menu on
                    // a cleared task.
                    Intent intent = new Intent(context, MenuAbsensi.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE );
                    alarm = 0;
                    sendUserNotification(remoteMessage.getData().get("TITLE"), remoteMessage.getData().get("BODY"), pendingIntent);
                }
                else if(remoteMessage.getData().get("TYPE").equalsIgnoreCase("REWARD")) {
                    Intent intent = new Intent(context, MenuHumanCapital.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE );
                    alarm = 0;
                    sendUserNotification(remoteMessage.getData().get("TITLE"), remoteMessage.getData().get("BODY"), pendingIntent);
                }
                else if(remoteMessage.getData().get("TYPE").equalsIgnoreCase("CLEAR_NOTIFICATION")) {
                    int id = Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("ID")));
                    Notification notification = new Notification();
                    notification.setTotal(CLEAR_NOTIFICATION);
                    // Ids 3, 6, 8, 9 and 11 reset the absence, report, instruction, patrol and
                    // panic counters. Any other id resets nothing and posts badge type 999.
                    switch (id) {
                        case 3:
                            AppController.setAbsenNotificationNumber(0);
                            notification.setMTypeMobileNotificationId(3);
                            break;
                        case 6:
                            AppController.setReportNotificationNumber(0);
                            notification.setMTypeMobileNotificationId(6);
                            break;
                        case 8:
                            AppController.setInstructionNotificationNumber(0);
                            notification.setMTypeMobileNotificationId(8);
                            break;
                        case 9:
                            AppController.setPatrolNotificationNumber(0);
                            notification.setMTypeMobileNotificationId(9);
                            break;
                        case 11:
                            AppController.setPanicNotificationNumber(0);
                            notification.setMTypeMobileNotificationId(11);
                            break;
                        default:
                            notification.setMTypeMobileNotificationId(999);
                            break;
                    }
                    EventBus.getDefault().post(notification);
                }

                else if(remoteMessage.getData().get("TYPE").equalsIgnoreCase("READ_NOTIFICATION")) {
                    int id = Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("ID")));
                    Notification notification = new Notification();
                    notification.setTotal(CLEAR_NOTIFICATION);
                    // A counter already at 0 is left at 0 and gets no type id, but the event is
                    // still posted with the CLEAR_NOTIFICATION total. Unknown ids post type 999.
                    switch (id) {
                        case 3:
                            if (AppController.getAbsenNotificationNumber() > 0) {
                                AppController.setAbsenNotificationNumber(AppController.getAbsenNotificationNumber() - 1);
                                notification.setMTypeMobileNotificationId(3);
                            }
                            break;
                        case 6:
                            if (AppController.getReportNotificationNumber() > 0) {
                                AppController.setReportNotificationNumber(AppController.getReportNotificationNumber() - 1);
                                notification.setMTypeMobileNotificationId(6);
                            }
                            break;
                        case 8:
                            if (AppController.getInstructionNotificationNumber() > 0) {
                                AppController.setInstructionNotificationNumber(AppController.getInstructionNotificationNumber() - 1);
                                notification.setMTypeMobileNotificationId(8);
                            }
                            break;
                        case 9:
                            if (AppController.getPatrolNotificationNumber() > 0) {
                                AppController.setPatrolNotificationNumber(AppController.getPatrolNotificationNumber() - 1);
                                notification.setMTypeMobileNotificationId(9);
                            }
                            break;
                        case 11:
                            if (AppController.getPanicNotificationNumber() > 0) {
                                AppController.setPanicNotificationNumber(AppController.getPanicNotificationNumber() - 1);
                                notification.setMTypeMobileNotificationId(11);
                            }
                            break;
                        default:
                            notification.setMTypeMobileNotificationId(999);
                            break;
                    }
                    EventBus.getDefault().post(notification);
                }
            }
        }
    }



    /**
     * Builds and posts one notification for the current alarm value and notifyID; callers set both
     * fields before calling. On Android O and later the channel decides sound and importance, and
     * on older versions the builder's sound and priority are used.
     */
    private void sendUserNotification(String title,String mess, PendingIntent pendingIntent){
        String channelId,channelName;
        int importance;
        // importance is only read when creating a channel, which happens on O and later, so the 0
        // used on older versions is never read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            importance = NotificationManager.IMPORTANCE_HIGH;
        }
        else{
            importance = 0;
        }
        Uri path;

        // Panic types map to a channel and a sound that share their name. Every other alarm value,
        // 0 included, uses the "generic" channel with the default notification sound.
        switch (alarm) {
            case KEAMANAN:
                channelId ="KEAMANAN";
                channelName = "KEAMANAN";
                // Builds an android.resource URI from the package name and the raw resource id, so
                // the sound is played from the app's own resources.
                path = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://" + getApplicationContext().getPackageName() + "/" + R.raw.panik_keamanan);
                break;
            case KEBAKARAN:
                channelId ="KEBAKARAN";
                channelName = "KEBAKARAN";
                path = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://" + getApplicationContext().getPackageName() + "/" + R.raw.panik_kebakaran);
                break;
            case MEDIS:
                channelId ="MEDIS";
                channelName = "MEDIS";
                path = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://" + getApplicationContext().getPackageName() + "/" + R.raw.panik_medis);
                break;
            default:
                channelId ="generic";
                channelName = channelId;
                path = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                break;
        }
        // setSound and setPriority only take effect below Android O; from O on, the channel
        // created below controls both.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,channelId)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(path)
                .setContentIntent(pendingIntent);
        // BigTextStyle shows the whole body when the notification is expanded; setContentText
        // supplies the single collapsed line.
        notificationBuilder.setStyle( new NotificationCompat.BigTextStyle().bigText(mess));
        notificationBuilder.setContentText(mess);
        notificationBuilder.setSmallIcon(getNotificationIcon(notificationBuilder));
        notificationBuilder.setWhen(System.currentTimeMillis());
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification notification = notificationBuilder.build();
        // Ordinary notifications alert once. FLAG_INSISTENT makes panic sounds repeat until the
        // notification is cancelled or the notification shade is opened.
        if (alarm == 0){
            notification.flags |= android.app.Notification.FLAG_ONLY_ALERT_ONCE;
        }
        else {
            notification.flags |= android.app.Notification.FLAG_INSISTENT;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Panic channels use the alarm audio usage, so the sound follows the alarm volume
            // stream instead of the notification stream.
            AudioAttributes.Builder audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
                if (alarm != 0){
                    audioAttributes.setUsage(AudioAttributes.USAGE_ALARM);
                }
            else {
                audioAttributes.setUsage(AudioAttributes.USAGE_NOTIFICATION);
            }
            // The channel is created on every call. Android keeps the sound and importance of a
            // channel id once it exists, so changing these values later has no effect on installed
            // devices until the channel id changes.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setSound(path, audioAttributes.build());
            nm.createNotificationChannel(channel);
        }

        if (nm != null) {
            // Posting under notifyID gives each message its own entry; a repeated id would replace
            // the earlier notification.
            nm.notify(notifyID , notification);
        }
    }

    /**
     * Sets the accent colour on Lollipop and later and returns the launcher icon as the small icon
     * on every version.
     */
    private int getNotificationIcon(NotificationCompat.Builder notificationBuilder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(0x036085);
            return R.mipmap.ic_launcher;
        }
        return R.mipmap.ic_launcher;
    }



    /**
     * Schedules the background GPS job that runs MyGPSService no sooner than 3 seconds from now,
     * once any network is available. It is called from the GPSTRACKING branch and from
     * updateGroup.
     */
    public void startGPSBackgroundTask(){
        JobScheduler jobScheduler =
                (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        ComponentName serviceComponent = new ComponentName(getApplicationContext(), MyGPSService.class);
        JobInfo.Builder builder =
                new JobInfo.Builder(2, serviceComponent);
        builder.setMinimumLatency(3000L); // wait at least 3000 ms
        // A persisted job is kept across device reboots; JobScheduler needs the boot-completed
        // permission for this.
        builder.setPersisted(true);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY); // require any network
        builder.setRequiresCharging(false); // we don't care if the device is charging or not

        jobScheduler.schedule(builder.build());
        Timber.e("startGpsBackgroundTask");

    }

    /**
     * Fetches the user's group from the server, copies its fields into a new Group and saves the
     * given profile with it, together with the project's GPS tracking status. Non-200 replies and
     * network failures leave the stored profile unchanged.
     */
    private void updateGroup(UserModel user) {
        // The token is read from the profile already stored, not from the user argument; the
        // argument is only the object that gets edited and saved.
        APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class).getMyListRegu().enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(Call<ListRegu> call, Response<ListRegu> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatusCode() == 200) {
                        Timber.e("on success get Group");
                        MyGroup body = response.body().getSuccess().getMyGroup();
                        Group group = new Group();
                        group.setRadius(body.getRadius());
                        group.setLongitude(body.getLongitude());
                        group.setLatitude(body.getLatitude());
                        group.setStatus_geofencing(body.getStatus_geofencing());
                        group.setCode(body.getCode());
                        group.setId(body.getId());
                        group.setProject_id(body.getProjectId());
                        group.setGroup_category(body.getGroupCategory());
                        // A project with GPS tracking status 1 also starts the background GPS job,
                        // in addition to storing the status.
                        if (body.getProject().getStatusGPSTracking() == 1) {
                            startGPSBackgroundTask();
                        }
                        user.getSuccess().getUser().getPersonnel().setGroup(group);
                        user.getSuccess().setStatusGPSTrackking(body.getProject().getStatusGPSTracking());
                        AppController.setUserProfile(user);
                    }
                }
            }

            @Override
            public void onFailure(Call<ListRegu> call, Throwable t) {
            }

        });
    }
    /**
     * Fetches a report by id and, on a 200 reply, posts its notification and bumps the report
     * badge, type 6. The fetch is asynchronous, so by the time the callback runs the shared
     * notifyID may already belong to a later message.
     */
    private void getReportById(Context context, String report_id, RemoteMessage remoteMessage) {
        // Captured now, while onMessageReceived still holds the lock and the field still holds
        // this message's id.
        final int reportNotifyID = notifyID;

        APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class).getReportById(report_id).enqueue(new Callback<DTO<Success>>() {

            @Override
            public void onResponse(Call<DTO<Success>> call, Response<DTO<Success>> response) {
                if (response.isSuccessful()) {
                    Success success = response.body().getSuccess();
                    if (response.body().getStatusCode() == 200){
                        Timber.e("get report success : %s", response.body().getSuccess().getMessage());
                        List<String> fileLists = new ArrayList<>();
                        // Each attachment path is prefixed with the server base URL so the detail
                        // screen gets full URLs.
                        for (Attachment attachment : success.getAttachments()) {
                            fileLists.add("https://app-server.example/" + attachment.getAttachmentUrl());
                        }

                        // The creation timestamp is split by AppUtil into date, month, year and
                        // hour parts, which Laporan takes as separate arguments.
                        @SuppressLint("SimpleDateFormat") Laporan laporan = new Laporan(
                                success.getCreated_by().getCompleteName(),
                                success.getCreated_by().getPhotoUrl(),
                                fileLists,
                                success.getCategory().getName(),
                                success.getSubject(),
                                success.getMessage(),
                                AppUtil.getDateFromStringFormat(success.getCreatedAt()),
                                AppUtil.getMonthFromStringFormat(success.getCreatedAt()),
                                AppUtil.getYearFromStringFormat(success.getCreatedAt()),
                                AppUtil.getHourFromStringFormat(success.getCreatedAt()),
                                success.getProject().getName(),
                                success.getGroup().getName(),
                                success.getLatitude(),
                                success.getLongitude(),
                                false
                        );

                        Intent intent = new Intent(context, DetailLaporan.class);
                        intent.putExtra("data", laporan);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The id captured when the message arrived is used, so each report keeps
                        // its own pending intent and notification.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, reportNotifyID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
                        Notification notification = new Notification();
                        notification.setMTypeMobileNotificationId(6);
                        // The report counter grows only after the fetch succeeds, so a failed
                        // fetch adds no badge and no notification.
                        AppController.setReportNotificationNumber(AppController.getReportNotificationNumber() + 1);
                        EventBus.getDefault().post(notification);
                        // Holding the same monitor as onMessageReceived keeps a new message from
                        // changing notifyID or alarm between these assignments and the read in
                        // sendUserNotification.
                        synchronized (MyFirebaseMessagingService.this) {
                            notifyID = reportNotifyID;
                            alarm = 0;
                            sendUserNotification(remoteMessage.getData().get("TITLE"), remoteMessage.getData().get("BODY"), pendingIntent);
                        }

                    }

                }
            }



            // A failed request is only logged; the message is dropped without a notification.
            @SuppressLint("TimberArgCount")
            @Override
            public void onFailure(Call<DTO<Success>> call, Throwable t) {
                Timber.e("get report onFailure : %s", t.getLocalizedMessage());
            }
        });
    }
    /**
     * Works like getReportById for e-letters. It fills Laporan from the letter's personnel and
     * project date-time, and uses badge type 12 with the letter counter.
     */
    private void getEletterById(Context context, String report_id, RemoteMessage remoteMessage) {
        // Captured here for the same reason as in getReportById: later messages overwrite the
        // field before the callback runs.
        final int letterNotifyID = notifyID;

        APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class).getEletterById(report_id).enqueue(new Callback<DTO<Eletter>>() {

            @Override
            public void onResponse(Call<DTO<Eletter>> call, Response<DTO<Eletter>> response) {
                if (response.isSuccessful()) {
                    Eletter success = response.body().getSuccess();
                    if (response.body().getStatusCode() == 200){
                        Timber.e("get report success : %s", response.body().getSuccess().getMessage());
                        List<String> fileLists = new ArrayList<>();
                        for (com.calvito.calvito.ModelService.Eletter.Attachment attachment : success.getAttachments()) {
                            fileLists.add("https://app-server.example/" + attachment.getAttachmentUrl());
                        }

                        // E-letters have no project name, group or coordinates, so those Laporan
                        // arguments are an empty string and nulls.
                        @SuppressLint("SimpleDateFormat") Laporan laporan = new Laporan(
                                success.getPersonnel().getComplete_name(),
                                success.getPersonnel().getPhoto_url(),
                                fileLists,
                                success.getCategory().getName(),
                                success.getSubject(),
                                success.getMessage(),
                                AppUtil.getDateFromStringFormat(success.getCreated_at_project_date_time()),
                                AppUtil.getMonthFromStringFormat(success.getCreated_at_project_date_time()),
                                AppUtil.getYearFromStringFormat(success.getCreated_at_project_date_time()),
                                AppUtil.getHourFromStringFormat(success.getCreated_at_project_date_time()),
                                "",
                                null,
                                null,
                                null,
                                false
                        );

                        Intent intent = new Intent(context, DetailLaporan.class);
                        intent.putExtra("data", laporan);
                        // The extra "title" gives DetailLaporan the e-letter heading, since it
                        // shows both reports and letters.
                        intent.putExtra("title", context.getResources().getString(R.string.eletter));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, letterNotifyID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
                        Notification notification = new Notification();
                        notification.setMTypeMobileNotificationId(12);
                        AppController.setLetterNotificationNumber(AppController.getLetterNotificationNumber() + 1);
                        EventBus.getDefault().post(notification);
                        // Same lock and restore order as the report callback, so this letter's id
                        // and the generic channel are in place when sendUserNotification reads
                        // them.
                        synchronized (MyFirebaseMessagingService.this) {
                            notifyID = letterNotifyID;
                            alarm = 0;
                            sendUserNotification(remoteMessage.getData().get("TITLE"), remoteMessage.getData().get("BODY"), pendingIntent);
                        }

                    }

                }
            }



            @SuppressLint("TimberArgCount")
            @Override
            public void onFailure(Call<DTO<Eletter>> call, Throwable t) {
                Timber.e("get report onFailure : %s", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Sends the token to the server with the stored session token. A token is stored locally only
     * after the server answers with status 200.
     */
    private void saveFirebaseToken(final String firebasetoken){

        APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class).setFirebaseToken(firebasetoken).enqueue(new Callback<FirebaseTokenSave>() {
            @Override
            public void onResponse(@NonNull Call<FirebaseTokenSave> call, @NonNull Response<FirebaseTokenSave> response) {
                FirebaseTokenSave result = response.body();
                String serverResponse = "";

                if(result!=null){
                    // The status code is compared as a string, so "200" is the only value that
                    // stores the token.
                    serverResponse = result.getStatusCode().toString();

                    if(serverResponse.equalsIgnoreCase("200")){

                        SharedPrefUtil.getInstance(getApplicationContext())
                                .put(MyFirebaseMessagingService.FIREBASE_TOKEN,firebasetoken);
                    }
                }
                else {
                    // With no parsed body, the error body is read as JSON for its status_detail. A
                    // missing body or malformed JSON raises an exception that is caught and
                    // ignored.
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String message = jsonObject.get("status_detail").toString();

                    }
                    catch (Exception e) {

                    }

                }
            }


            @Override
            public void onFailure(Call<FirebaseTokenSave> call, Throwable t) {
                // On a network failure the call is cancelled and nothing is stored; the token is
                // sent again the next time onNewToken runs while logged in.
                call.cancel();
            }
        });

    }

}
