/*
 * Sets up the app process and holds app-wide state and settings behind static accessors. At
 * startup, onCreate initialises Firebase, DBFlow, Universal Image Loader and a TLSv1.2 SSLContext,
 * saves the application context in a static field, and registers the app as a process lifecycle
 * observer. Most static getters and setters wrap AppUtil settings: objects are saved as Gson JSON
 * under fixed keys and read back on each call, and an empty string gives a new default object.
 * getAppContext returns null until onCreate has run, so the accessors need onCreate to have run
 * first. When the process resumes while logged in, the app binds LocationUpdatesService and marks
 * the stored Firebase user online.
 */
package com.calvito.calvito.Application;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.dbflow5.config.FlowConfig;
import com.dbflow5.config.FlowManager;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.calvito.calvito.FirebaseUtils.LocationUpdatesService;
import com.calvito.calvito.FirebaseUtils.UserFirebaseModel;
import com.calvito.calvito.LocalDB.Migration.MigrationDB;
import com.calvito.calvito.LocalDB.CalvitoDatabase;
import com.calvito.calvito.ModelService.LoginService.UserModel;
import com.calvito.calvito.ModelService.Regu.ListRegu.ListRegu;
import com.calvito.calvito.R;
import com.calvito.calvito.Registration.Model.RegistrationModel;
import com.calvito.calvito.ApiService.AppUtil;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import org.json.JSONObject;

import p32929.updaterlib.AppUpdater;
import p32929.updaterlib.UpdateListener;
import p32929.updaterlib.UpdateModel;

import timber.log.Timber;

public class AppController extends android.app.Application implements LifecycleObserver, Configuration.Provider {
    /**
     * Set in onCreate, so getInstance returns null before the Application has been created.
     */
    private static AppController singleton;
    Handler currhandler;
    Handler lochandler;
    private static Context context;

    public final static int VERSION = 1;

    public final static String NAME = "CALVITO";
    public final static String TAG = "AppController";

    /**
     * Shared cache that both getUserProfile and getUserProfileRO overwrite, so it holds whichever
     * of the two profiles was read last.
     */
    public static UserModel userProfile;
    public static UserFirebaseModel userFirebase;
    /**
     * Likewise overwritten by both getListRegu and getListReguRO.
     */
    public static ListRegu listRegu;
    public static String username;
    /**
     * Kept only in memory: unlike the settings-backed values, it is not persisted and is lost when
     * the process ends.
     */
    public static String timezeone;
    /**
     * Reassigned on every resume in appInResumeState before it is used there.
     */
    private DatabaseReference dbFirebase;


    /**
     * Parses the "usermodel" JSON again on every call, so callers always see the last value saved
     * by setUserProfile. If nothing is stored, the getSetting default of "" selects a new
     * UserModel.
     */
    public static UserModel getUserProfile() {
        Gson gson = new Gson();
        String json = AppUtil.getSetting(getAppContext(), "usermodel","");
        if(!json.equalsIgnoreCase("")) {
            userProfile = gson.fromJson(json, UserModel.class);
        }else{
            userProfile = new UserModel();
        }
        return userProfile;
    }

    /**
     * Reads a separate key, "usermodelRO", but assigns the same static userProfile field that
     * getUserProfile uses.
     */
    public static UserModel getUserProfileRO() {
        Gson gson = new Gson();
        String json = AppUtil.getSetting(getAppContext(), "usermodelRO","");
        if(!json.equalsIgnoreCase("")) {
            userProfile = gson.fromJson(json, UserModel.class);
        }else{
            userProfile = new UserModel();
        }
        return userProfile;
    }

    /**
     * Appends the tenant code from the stored profile to a fixed prefix; for a tenant code "A7"
     * the result is "SIAPPUSERTRACKINGA7". Each call deserializes the profile again.
     */
    public static String getFirebaseUserTable() {
        return "SIAPPUSERTRACKING" + getUserProfile().getSuccess().getTenant().getCode();
    }
    /**
     * Same scheme as getFirebaseUserTable with a different prefix, so both tables stay scoped to
     * the same tenant.
     */
    public static String getFirebaseGpsTable() {
        return "SIAPPGPSTRACKING" + getUserProfile().getSuccess().getTenant().getCode();
    }

    public static UserFirebaseModel getUserFirebase(){
        Gson gson = new Gson();
        String json = AppUtil.getSetting(getAppContext(), "userfirebase","");
        if(!json.equalsIgnoreCase("")) {
            userFirebase = gson.fromJson(json, UserFirebaseModel.class);
        }else{
            userFirebase = new UserFirebaseModel();
        }
        return userFirebase;
    }

    /**
     * Only writes the setting; the static userFirebase field changes on the next getUserFirebase
     * call.
     */
    public static void setUserFirebase(UserFirebaseModel data){

        Gson gson = new Gson();
        String json = gson.toJson(data);
        AppUtil.setSetting(getAppContext(), "userfirebase", json);
    }

    public static com.calvito.calvito.ModelService.Regu.ListRegu.ListRegu getListRegu() {
        Gson gson = new Gson();
        String json = AppUtil.getSetting(getAppContext(), "listregu","");
        if(!json.equalsIgnoreCase("")) {
            listRegu = gson.fromJson(json, com.calvito.calvito.ModelService.Regu.ListRegu.ListRegu.class);
        }else{
            listRegu = new ListRegu();
        }
        return listRegu;
    }

    public static void setListRegu(ListRegu lstRegu){

        Gson gson = new Gson();
        String json = gson.toJson(lstRegu);
        AppUtil.setSetting(getAppContext(), "listregu", json);
    }

    /**
     * Reads the "listreguro" key but shares the listRegu cache with getListRegu.
     */
    public static ListRegu getListReguRO() {
        Gson gson = new Gson();
        String json = AppUtil.getSetting(getAppContext(), "listreguro","");
        if(!json.equalsIgnoreCase("")) {
            listRegu = gson.fromJson(json, ListRegu.class);
        }else{
            listRegu = new ListRegu();
        }
        return listRegu;
    }

    public static void setListReguRO(ListRegu lstRegu){

        Gson gson = new Gson();
        String json = gson.toJson(lstRegu);
        AppUtil.setSetting(getAppContext(), "listreguro", json);
    }

    /**
     * Stored as a string whose default is "0" when nothing has been saved.
     */
    public static void setIsMockedOpened(String mock){
        AppUtil.setSetting(getAppContext(), "mockdetection", mock);
    }

    public static String getIsMockedOpened(){
        return AppUtil.getSetting(getAppContext(), "mockdetection", "0");
    }

    /**
     * Like the other setters, this persists JSON and leaves the static cache alone until the
     * matching getter runs.
     */
    public static void setUserProfile(UserModel uProfile){
        Gson gson = new Gson();
        String json = gson.toJson(uProfile);
        AppUtil.setSetting(getAppContext(), "usermodel", json);
    }

    public static void setUserProfileRO(UserModel uProfile){
        Gson gson = new Gson();
        String json = gson.toJson(uProfile);
        AppUtil.setSetting(getAppContext(), "usermodelRO", json);
    }

    public static void setUsername(String username) {
        AppController.username = username;
    }

    public static String getTimezeone() {
        return timezeone;
    }

    public static void setTimezeone(String timezeone) {
        AppController.timezeone = timezeone;
    }

    /**
     * The notification toggles below default to true when unset; hiddenSetting defaults to false.
     */
    public static boolean getSplashScreenSetting(){
        return AppUtil.getSetting(getAppContext(), "splashscreenSetting", true);
    }

    public static void setSplashScreenSetting(boolean screenSetting){
        AppUtil.setSetting(getAppContext(), "splashscreenSetting", screenSetting);
    }

    public static boolean getPanicNotification(){
        return AppUtil.getSetting(getAppContext(), "panicNotifSetting", true);
    }

    public static void setPanicNotification(boolean panicNotification){
        AppUtil.setSetting(getAppContext(), "panicNotifSetting", panicNotification);
    }

    public static boolean getReportNotification(){
        return AppUtil.getSetting(getAppContext(), "reportNotifSetting", true);
    }

    public static void setReportNotification(boolean reportNotification){
        AppUtil.setSetting(getAppContext(), "reportNotifSetting", reportNotification);
    }

    public static boolean getELetterNotification(){
        return AppUtil.getSetting(getAppContext(), "eletterNotifSetting", true);
    }

    public static void setELetterNotification(boolean eLetterNotification){
        AppUtil.setSetting(getAppContext(), "eletterNotifSetting", eLetterNotification);
    }

    public static boolean getPatrolNotification(){
        return AppUtil.getSetting(getAppContext(), "patrolNotifSetting", true);
    }

    public static void setPatrolNotification(boolean patrolNotification){
        AppUtil.setSetting(getAppContext(), "patrolNotifSetting", patrolNotification);
    }

    public static boolean getInstructionNotification(){
        return AppUtil.getSetting(getAppContext(), "instructionNotifSetting", true);
    }

    public static void setInstructionNotification(boolean instructionNotification){
        AppUtil.setSetting(getAppContext(), "instructionNotifSetting", instructionNotification);
    }

    public static boolean getHiddenSetting(){
        return AppUtil.getSetting(getAppContext(), "hiddenSetting", false);
    }

    public static void setHiddenSetting(boolean hiddenSetting){
        AppUtil.setSetting(getAppContext(), "hiddenSetting", hiddenSetting);
    }

    /**
     * Notification counters default to 0 and are zeroed again by logoutClearData.
     */
    public static int getPatrolNotificationNumber(){
        return AppUtil.getSetting(getAppContext(), "patrolNotification", 0);
    }

    public static void setPatrolNotificationNumber(int sum){
        AppUtil.setSetting(getAppContext(), "patrolNotification", sum);
    }

    public static int getPanicNotificationNumber(){
        return AppUtil.getSetting(getAppContext(), "panicNotification", 0);
    }

    public static void setPanicNotificationNumber(int sum){
        AppUtil.setSetting(getAppContext(), "panicNotification", sum);
    }

    public static int getReportNotificationNumber(){
        return AppUtil.getSetting(getAppContext(), "reportNotification", 0);
    }

    public static void setReportNotificationNumber(int sum){
        AppUtil.setSetting(getAppContext(), "reportNotification", sum);
    }

    public static int getLetterNotificationNumber(){
        return AppUtil.getSetting(getAppContext(), "letterNotification", 0);
    }

    public static void setLetterNotificationNumber(int sum){
        AppUtil.setSetting(getAppContext(), "letterNotification", sum);
    }

    public static int getInstructionNotificationNumber(){
        return AppUtil.getSetting(getAppContext(), "instructionNotification", 0);
    }

    public static void setInstructionNotificationNumber(int sum){
        AppUtil.setSetting(getAppContext(), "instructionNotification", sum);
    }

    public static int getAbsenNotificationNumber(){
        return AppUtil.getSetting(getAppContext(), "absenNotification", 0);
    }

    public static void setAbsenNotificationNumber(int sum){
        AppUtil.setSetting(getAppContext(), "absenNotification", sum);
    }

    /**
     * Filled in and cleared only by mServiceConnection's callbacks.
     */
    private LocationUpdatesService mService = null;
    private boolean mBound = false;

    /**
     * On connection the binder is cast to LocationUpdatesService.LocalBinder, a cast that works
     * only for a binder from the same process. Location updates are then requested at once, so
     * each successful bind from appInResumeState starts updates.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Timber.e("onServiceConnected");
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
            mService.requestLocationUpdates();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service's hosting process is lost; both references are cleared so
            // that mBound matches mService.
            mService = null;
            mBound = false;
        }
    };

    /**
     * Coordinates are stored as strings, and both getters return "0" when nothing has been saved.
     */
    public static void setLastLocationLat(String lastLocationLat){
        AppUtil.setSetting(getAppContext(), "lastLocationLat", lastLocationLat);
    }

    public static void setLastLocationLong(String lastLocationLong){
        AppUtil.setSetting(getAppContext(), "lastLocationLong", lastLocationLong);
    }

    public static String getLastLocationLat(){
        return AppUtil.getSetting(getAppContext(), "lastLocationLat", "0");
    }

    public static String getLastLocationLong(){
        return AppUtil.getSetting(getAppContext(), "lastLocationLong", "0");
    }

    public static void setHasCheckPanic(boolean hasCheckPanic){
        AppUtil.setSetting(getAppContext(), "checkPanic", hasCheckPanic);
    }

    public static boolean getHasCheckPanic(){
        return AppUtil.getSetting(getAppContext(), "checkPanic", false);
    }

    public static void setHasPanic(boolean hasPanic){
        AppUtil.setSetting(getAppContext(), "hasPanic", hasPanic);
    }

    public static boolean getHasPanic(){
        return AppUtil.getSetting(getAppContext(), "hasPanic", false);
    }

    public static void setHasCheckTenantInfo(boolean hascheckTenantInfo){
        AppUtil.setSetting(getAppContext(), "hasCheckTenantInfo", hascheckTenantInfo);
    }

    public static boolean getHasCheckTenantInfo(){
        return AppUtil.getSetting(getAppContext(), "hasCheckTenantInfo", false);
    }

    public static void setHasCheckAllCountNotification(boolean hasCheckAllCountNotification){
        AppUtil.setSetting(getAppContext(), "hasCheckAllCountNotification", hasCheckAllCountNotification);
    }

    public static boolean getHasCheckAllCountNotification(){
        return AppUtil.getSetting(getAppContext(), "hasCheckAllCountNotification", false);
    }

    /**
     * Writes empty UserModel and UserFirebaseModel objects as JSON instead of removing the keys,
     * so later getters take the Gson branch and return objects with default fields. Settings such
     * as "isLogin", the notification toggles, the regu lists, registration data and the last
     * location are left unchanged.
     */
    public static void logoutClearData(){
        setUserProfile(new UserModel());
        setUserFirebase(new UserFirebaseModel());
        setHasPanic(false);
        setHasCheckPanic(false);
        setHasCheckTenantInfo(false);
        setHasCheckAllCountNotification(false);
        setAbsenNotificationNumber(0);
        setPatrolNotificationNumber(0);
        setPanicNotificationNumber(0);
        setReportNotificationNumber(0);
        setInstructionNotificationNumber(0);
        setLetterNotificationNumber(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase and DBFlow are initialised before anything else in the app can query them.
        FirebaseApp.initializeApp(this);
        FlowManager.init(new FlowConfig.Builder(this).build());

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
        ImageLoader.getInstance().init(config);

        // The static context and singleton are set only after the library setup, so static
        // accessors called earlier in onCreate would see null.
        AppController.context = getApplicationContext();
        AppController.singleton = this;
        // This registration makes appInResumeState run each time the process as a whole comes to
        // the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        try {
            // Asks Google Play services to update the security provider before the TLSv1.2 context
            // is built. Any of the four caught exceptions is printed and startup carries on.
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException
                | NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static Context getAppContext() {
        return AppController.context;
    }

    public static AppController getInstance() {
        return AppController.singleton;
    }

    public Handler getLocationHandler() {
        return this.lochandler;
    }


    /**
     * Runs on the process-level ON_RESUME, that is, when the app's first activity resumes after
     * the app was in the background. It acts only when "isLogin" is "1". BIND_AUTO_CREATE creates
     * the service if it is not already running.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void appInResumeState() {
        String isLogin = AppUtil.getSetting(getAppContext(), "isLogin", "0");
        if (isLogin.equalsIgnoreCase("1")) {
            bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
            dbFirebase = FirebaseDatabase.getInstance().getReference();
                    UserFirebaseModel userFirebaseModel = getUserFirebase();
                    // A null status skips both the Firebase write and the local save, so only a
                    // user record with a stored status is set online.
                    if (userFirebaseModel.getStatus() != null) {
                        userFirebaseModel.setStatus("online");
                        // The record is written under the tenant's user table at the child named
                        // by the user id, then saved locally so that the stored copy also reads
                        // "online".
                        dbFirebase.child(getFirebaseUserTable()).child(String.valueOf(userFirebaseModel.getId())).setValue(userFirebaseModel);
                        setUserFirebase(userFirebaseModel);
                    }
        }
    }

    /**
     * The feed name is chosen from the settings host. If any of four string resources equals
     * "globalArrow", ignoring case, "androidupdateglobalArrow.json" is used instead of
     * "androidupdate.json".
     */
    public static void checkUpdate(Context context){
        // The update feed's host is the "url_update" setting, so that a run can point it elsewhere.
        String updateHost = AppUtil.getSetting(context, "url_update", "https://updates.example/");
        String updateUrl = updateHost + "androidupdate.json";
        if("globalArrow".equalsIgnoreCase(context.getResources().getString(R.string.septimpti_type))
                || "globalArrow".equalsIgnoreCase(context.getResources().getString(R.string.ga))
                || "globalArrow".equalsIgnoreCase(context.getResources().getString(R.string.cakra))
                || "globalArrow".equalsIgnoreCase(context.getResources().getString(R.string.akpol_type))
        ){
            updateUrl = updateHost + "androidupdateglobalArrow.json";
        }
        new AppUpdater(context, updateUrl, new UpdateListener() {
                    @Override
                    public void onJsonDataReceived(final UpdateModel updateModel, JSONObject jsonObject) {

                        // Shows the dialog only when the installed version code is lower; for
                        // example, installed 5 and remote 6 shows it, while 6 and 6 does nothing.
                        // The dialog is built on the passed context, so that context has to be
                        // able to host a dialog.
                        if(AppUpdater.getCurrentVersionCode(context) < updateModel.getVersionCode()){
                            new AlertDialog.Builder(context)
                                    .setTitle("Terdapat update baru")
                                    .setMessage("Anda menggunakan versi lawas, harap untuk mengupdate aplikasi anda")
                                    .setCancelable(updateModel.isCancellable())
                                    .setPositiveButton("Update", (dialogInterface, i) -> {
                                        // Opens the URL from the update feed with ACTION_VIEW,
                                        // which lets the system pick an app to handle it.
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateModel.getUrl()));
                                        context.startActivity(intent);
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Feed or parse failures are only logged; the user sees nothing.
                        Log.e("CheckUpdate", error);
                    }
                }).execute();

    }

    /**
     * Builds a new Room instance on every call, in a file named after the app_name string plus
     * ".db". The migrations chain from version 2 to version 9. fallbackToDestructiveMigration
     * recreates the database, and its data is lost, when no path exists; a version 1 file, for
     * example, has none.
     */
    public static CalvitoDatabase getAppDataBase() {


        String dbName = getAppContext().getResources().getString(R.string.app_name);

        return Room.databaseBuilder(getAppContext(), CalvitoDatabase.class, dbName+".db")
                .addMigrations(MigrationDB.MIGRATION_2_3)
                .addMigrations(MigrationDB.MIGRATION_3_4)
                .addMigrations(MigrationDB.MIGRATION_4_5)
                .addMigrations(MigrationDB.MIGRATION_5_6)
                .addMigrations(MigrationDB.MIGRATION_6_7)
                .addMigrations(MigrationDB.MIGRATION_7_8)
                .addMigrations(MigrationDB.MIGRATION_8_9)
                .fallbackToDestructiveMigration()
                .build();
    }

    public static WorkManager getWorkManager() {
        return WorkManager.getInstance(getAppContext());
    }

    /** WorkManager starts on demand with this; its JobScheduler ids stay clear of the app's jobs 1 and 2. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setJobSchedulerJobIdRange(1000, 100000).build();
    }

    /**
     * Returns the distance in metres from the personnel group's stored coordinates to the given
     * location, and leaves any radius check to the caller. Points 0.001 degrees of latitude apart
     * give about 111 m. Double.parseDouble throws if a stored coordinate is missing or not
     * numeric.
     */
    public static double withinRadius(Location selfLocation) {

        double latitude = Double.parseDouble(getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getLatitude());
        double longitude = Double.parseDouble(getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getLongitude());
        // The "gps" provider name is only a label; the location exists just to call distanceTo.
        Location defaultradiusLocation = new Location("gps");
        defaultradiusLocation.setLongitude(longitude);
        defaultradiusLocation.setLatitude(latitude);

        return defaultradiusLocation.distanceTo(selfLocation);
    }

    public static void setRegistrationData(RegistrationModel data){

        Gson gson = new Gson();
        String json = gson.toJson(data);
        AppUtil.setSetting(getAppContext(), "registration", json);
    }

    /**
     * Unlike the profile getters, this caches nothing and returns either the parsed object or a
     * new one.
     */
    public static RegistrationModel getRegistrationData(){

        Gson gson = new Gson();
        String json = AppUtil.getSetting(getAppContext(), "registration","");
        if(!json.equalsIgnoreCase("")) {
            return gson.fromJson(json, RegistrationModel.class);
        }else{
            return new RegistrationModel();
        }

    }
}
