/*
 * Runs the sign-in screen. It restores remembered credentials, asks for location, phone and camera
 * permissions, and on the login button spins the logo, reads a GPS position and sends username,
 * password and device ID to the login API. A 200 reply stores the profile in AppController. If the
 * account already holds a Firebase token, the user must confirm kicking the other session before
 * going on. The chain then runs through nextStepLogin, the user's record in the Firebase users
 * table, the messaging token, saving that token to the API, and loading the team list; only that
 * last step opens MainMenu. The fields login, rotation, latitude and longitude carry state between
 * these asynchronous callbacks.
 */
package com.calvito.calvito.Login.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Application.AppWidget;
import com.calvito.calvito.FirebaseUtils.UserFirebaseModel;
import com.calvito.calvito.Menu.Activity.MainMenu;
import com.calvito.calvito.Menu.Activity.NoConnection;
import com.calvito.calvito.ModelService.FirebaseToken.FirebaseTokenSave;
import com.calvito.calvito.ModelService.LoginService.UserModel;
import com.calvito.calvito.ModelService.Regu.ListRegu.ListRegu;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.R;
import com.calvito.calvito.Registration.RegistrationPage;
import com.calvito.calvito.Utility.GPSTracker;
import com.calvito.calvito.Utility.VersionUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Each step of the login chain starts the next from inside an asynchronous callback, so the fields
 * below are the only state shared between steps.
 */
public class LoginActivity extends AppCompatActivity {
    APIInterfacesRest apiInterface;
    AlertDialog alert;
    AlertDialog.Builder dialog;
    UserModel login;
    ListRegu lstRegu;
    EditText txtUsername, txtPassword;
    Button btnLogin;
    TextView btnBantuan,txtPendaftaran;
    /**
     * Created by startRotation on each login press; the response callbacks call cancel() on it, so
     * it must exist before any request returns.
     */
    private Rotate3dAnimation rotation;

    private StartNextRotate startNext;
    ProgressBar progress_bar;
    TextView lupaPassword;
    TextView txtVersion;
    private final String TAG = "Test3DRotateActivity";
   private ImageView image;
    private DatabaseReference dbFirebase;
    private AppCompatCheckBox chkIngat;
    LottieAlertDialog progressDialog;
    /**
     * Both stay empty until a location fix is read; saveUserFirebase uses an empty longitude to
     * skip writing coordinates.
     */
    String latitude = "", longitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        AppController.checkUpdate(this);
        // The sespimti view stays visible only when at least one of the three type resources
        // equals "globalArrow", ignoring case; otherwise it is removed from layout.
        if(!"globalArrow".equalsIgnoreCase(getResources().getString(R.string.septimpti_type)) &&
        !"globalArrow".equalsIgnoreCase(getString(R.string.akpol_type)) &&
        !"globalArrow".equalsIgnoreCase(getString(R.string.eagle_eyes_type))){
            findViewById(R.id.sespimti).setVisibility(View.GONE);
        }

        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);

        txtUsername = (EditText) findViewById(R.id.txtUsername);
        txtPassword = (EditText) findViewById(R.id.txtPassword);
        image = (ImageView) findViewById(R.id.logosiapp);
        dbFirebase = FirebaseDatabase.getInstance().getReference();
        chkIngat = (AppCompatCheckBox) findViewById(R.id.chkIngat);
        lupaPassword = (TextView) findViewById(R.id.lupaPassword);
        txtPendaftaran=(TextView) findViewById(R.id.pendaftaran);

        txtPendaftaran.setVisibility(View.GONE);
        lupaPassword.setOnClickListener(v -> {
            Intent moveActivity = new Intent(this, LupaPasswordActivity.class);
            startActivity(moveActivity);
        });
        // Values come from a previous login made with the checkbox ticked; when nothing is stored,
        // the default "" leaves the fields blank.
        txtUsername.setText(AppUtil.getSetting(this, "username", ""));
        txtPassword.setText(AppUtil.getSetting(this, "password", ""));
        // Only a stored "check" value of "true", in any case, ticks the box; a missing value gives
        // "" and leaves it unticked.
        if (AppUtil.getSetting(this, "check", "").equalsIgnoreCase("true")) {
            chkIngat.setChecked(true);
        } else {
            chkIngat.setChecked(false);
        }
        btnLogin = (Button) findViewById(R.id.btnLogin);
        btnBantuan = (TextView) findViewById(R.id.btnBantuanLogin);
        btnBantuan.setOnClickListener(view -> {
            Intent moveActivity = new Intent(this, BantuanLogin.class);
            startActivity(moveActivity);
        });

        // Requested on every creation; the boolean result is not used here, so login goes ahead
        // whether or not the permissions are granted.
        checkAndRequestPermissions(this);
        txtVersion=(TextView) findViewById(R.id.tvVersion);
        txtVersion.setText("Versi "+ VersionUtil.getVersionName(this));
        btnLogin.setOnClickListener(view -> {
            // Ticked saves the current text for the next start; unticked overwrites the stored
            // values with empty strings, so the next start shows blank fields.
            if (chkIngat.isChecked()) {
                AppUtil.setSetting(this, "username", txtUsername.getText().toString());

                AppUtil.setSetting(this, "password", txtPassword.getText().toString());

                AppUtil.setSetting(this, "check", "true");
            } else {
                AppUtil.setSetting(this, "username", "");
                AppUtil.setSetting(this, "password", "");
                AppUtil.setSetting(this, "check", "false");
            }
            // Must run before getData, because every response path calls rotation.cancel() and
            // relies on this field having been set.
            startRotation(0, 360);
            GPSTracker gps = new GPSTracker(this);

            // Check if GPS enabled
            if(gps.canGetLocation()) {

               // Overwritten only when a fix is available; otherwise the values from an earlier
               // press, or the initial empty strings, remain.
               latitude = String.valueOf(gps.getLatitude());
              longitude = String.valueOf(gps.getLongitude());
            }

            getData();
        });
    }
    private void openRegistrationPage(View view){
        startActivity(new Intent(this, RegistrationPage.class));
    }
    public void setGPS(){
        GPSTracker gps = new GPSTracker(this);

        // Check if GPS enabled
        if(gps.canGetLocation()) {

            latitude = String.valueOf(gps.getLatitude());
            longitude = String.valueOf(gps.getLongitude());
        }
    }


    /**
     * Collects each of the four permissions not yet granted and requests them all in one system
     * dialog. It returns false when anything was requested and true only when all four are
     * granted. For example, if only the camera is missing, a one-element array is requested and
     * the result is false. The context is cast to Activity, so callers must pass an Activity.
     */
    public  boolean checkAndRequestPermissions(Context context) {
        int ext = 6969;
        int permissionLoc = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionLocCoarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionCamera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int permissionPhone = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (permissionLoc != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (permissionLocCoarse != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (permissionPhone != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(((Activity) context), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), ext);
            return false;
        }



        return true;
    }
    /**
     * Any exception from the telephony lookup, such as one thrown when phone-state permission is
     * missing, is logged, and "" is sent as the device ID instead.
     */
    public String getIMEI(Activity activity) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) activity.
                    getSystemService(TELEPHONY_SERVICE);
            return telephonyManager.getDeviceId();
        }catch (Exception e){
            e.printStackTrace();
            return  "";
        }
    }

    private void getData() {
        // A fresh client is built for each attempt. enqueue runs the request off the main thread,
        // and Retrofit on Android delivers the callbacks back on the main thread, so they can
        // touch views.
        apiInterface = APIClient.getClient().create(APIInterfacesRest.class);
        Call<UserModel> call = apiInterface.getLogin(txtUsername.getText().toString(), txtPassword.getText().toString(), getIMEI(this));
        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> Call, Response<UserModel> response) {

                login = response.body();
                if (login != null) {

                    // The status code is compared as text, so a numeric 200 and the string "200"
                    // both match.
                    if (login.getStatusCode().toString().equalsIgnoreCase("200")) {
                        Gson gson = new Gson();
                        // The profile is stored before branching so that kickOtherUser and every
                        // later step can read the API token from AppController.
                        AppController.setUserProfile(login);
                        AppUtil.setSetting(LoginActivity.this, "isLogin", "1");
                        // An empty token means no other session is recorded, so login continues
                        // directly; a non-empty token asks the user to end that session first.
                        if (login.getSuccess().getUser().getPersonnel().getFirebaseToken().isEmpty()) {
                            nextStepLogin();
                        } else {
                            showDialogLoginNKick();
                        }


                    } else {
                        errorDialog(response.body().getStatusDetail());
                    }

                } else {
                    // A null body means an unsuccessful HTTP response. The spinner is stopped, the
                    // error body is read line by line into one string, and errorDialog then tries
                    // to pull status_detail out of it as JSON.
                    image.clearAnimation();
                    rotation.cancel();
                    InputStream is = response.errorBody().byteStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));

                    StringBuilder sb = new StringBuilder();
                    String line;
                    try {
                        while ((line = reader.readLine()) != null) {
                            sb.append(line).append('\n');
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    errorDialog(sb.toString());


                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                // A transport failure opens the NoConnection screen. This activity is not
                // finished, so returning from that screen shows the login form again.
                image.clearAnimation();
                Toast.makeText(getApplicationContext(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                startActivity(new Intent(LoginActivity.this, NoConnection.class));

                call.cancel();

            }
        });

    }
    /**
     * Setup a new 3D rotation on the container view.
     *
     * @param fromDegrees the start degree
     * @param toDegrees   the end degree
     */
    private void startRotation(float fromDegrees, float toDegrees) {
        // The pivot is the centre of the logo; for a 200 by 120 pixel view that gives (100, 60).
        // Before layout both are 0.
        final float centerX = image.getWidth() / 2.0f;
        final float centerY = image.getHeight() / 2.0f;

        Log.d(TAG, "centerX=" + centerX + ", centerY=" + centerY);
        rotation = new Rotate3dAnimation(fromDegrees,toDegrees,
                centerX, centerY, 0, true);
        // Two seconds at a constant rate. Fill-after keeps the last frame until clearAnimation or
        // cancel is called by a response callback.
        rotation.setDuration(2000);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new LinearInterpolator());

        // The listener only logs the end of the rotation, so nothing else in the chain waits on
        // the animation.
        startNext = new StartNextRotate();
        rotation.setAnimationListener(startNext);

        image.startAnimation(rotation);
    }

    /**
     * The cached Firebase record decides the path. With no email cached, the table is searched by
     * user id. With a matching username, the cached record is refreshed directly without a read.
     * With a different username, for example after another account used this device, the table is
     * searched too.
     */
    public void setUpDataFirebase() {
        UserFirebaseModel profileUser = AppController.getUserFirebase();
        if (profileUser.getEmail() == null) {
            Timber.e("userfirebase email null");
            checkUserFirebase();
        } else {
            if (profileUser.getUsername().equalsIgnoreCase(txtUsername.getText().toString())) {
                Timber.e("update firebase");
                updateUserFirebase(profileUser);
            } else {
                checkUserFirebase();
                Timber.e("check user firebase");
            }

        }


    }
    /**
     * Builds a new record from the stored login profile and writes it under the user's id. Group,
     * tenant and project fields sit in try blocks, so a profile without a group or tenant leaves
     * those fields unset instead of aborting the save. It ends by calling done(), which continues
     * to the token step.
     */
    public void saveUserFirebase() {


        // Last seen is written as day, full Indonesian month name, year and 24-hour time, in
        // Jakarta time whatever the device zone.
        Locale indonesia = new Locale("in", "ID");
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy HH:mm", indonesia);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
        UserFirebaseModel users = new UserFirebaseModel();
        users.setId(AppController.getUserProfile().getSuccess().getUser().getId());
        users.setUsername(AppController.getUserProfile().getSuccess().getUser().getUsername());
        users.setEmail(AppController.getUserProfile().getSuccess().getUser().getEmail());
        users.setHp(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getHp());
        users.setPicture(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPhotoUrl());
        users.setName(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getCompleteName());
        users.setPersonnel_id(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
        users.setAndroidVersion(Build.VERSION.RELEASE);
         users.setAppVersion(VersionUtil.getVersionName(this));
        // Coordinates are written only when a GPS fix was read at the button press; otherwise the
        // record has none.
        if (!longitude.isEmpty()) {
            users.setLongitude(longitude);
            users.setLatitude(latitude);
        }
         try {
             users.setIdGrup(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getId());
             users.setTenant(AppController.getUserProfile().getSuccess().getTenant().getId());
             users.setProject_id(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getProject_id());
         }catch (Exception e){
             e.printStackTrace();
         }
        try {
            users.setTenantName(AppController.getUserProfile().getSuccess().getTenant().getName());
            users.setProjectName(AppController.getUserProfile().getSuccess().getTenant().getProjectName());
        }catch (Exception e){
            e.printStackTrace();
        }
         Date date = new Date();
        String formattedDate = sdf.format(date);

        users.setLastSeen(formattedDate);
        users.setStatus("online");
        users.setPicture(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPhotoUrl());
        try {
            users.setGroupName(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getName());
        }catch (Exception e){
            e.printStackTrace();
        }
        // setValue replaces the whole node at users-table/<id> with this record.
        dbFirebase.child(AppController.getFirebaseUserTable()).child(String.valueOf(users.getId())).setValue(users);
        // The disconnect hook is skipped only when the septimpti type is "globalArrow" and polisi
        // is not "UMUM". For example, type "globalArrow" with polisi "UMUM" still registers it.
        // Once registered, the database server sets status to "offline" when this client's
        // connection drops.
        if(!"globalArrow".equalsIgnoreCase(getResources().getString(R.string.septimpti_type)) || "UMUM".equalsIgnoreCase(getResources().getString(R.string.polisi))) {
            dbFirebase.child(AppController.getFirebaseUserTable()).child(String.valueOf(users.getId())).child("status").onDisconnect().setValue("offline");
        }
        // Caching the record lets the next login with the same username take the direct update
        // path in setUpDataFirebase.
        AppController.setUserFirebase(users);
        done();
    }
    public void done() {
        getTokenFromFirebaseServer();
    }
    /**
     * Fetches the messaging instance token asynchronously. If the task fails, the chain stops
     * here: no token is saved and MainMenu is not opened.
     */
    private void getTokenFromFirebaseServer() {
        try {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            Timber.e("getInstanceId failed");
                            return;
                        }
                        // Get new Instance ID token
                        InstanceIdResult token = null;
                        token = Objects.requireNonNull(task.getResult());
                        // Passes the token string on to the API save, which shows its own loading
                        // dialog.
                        saveFirebaseToken(task.getResult().getToken());
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Runs a single read of users whose "id" child equals the logged-in user's id. The first match
     * is refreshed via updateUserFirebase; no match creates a new record via saveUserFirebase. Any
     * exception while mapping or writing is shown as a "Login Failed" toast.
     */
    public void checkUserFirebase() {

        Query queryRef = dbFirebase.child(AppController.getFirebaseUserTable()).orderByChild("id").equalTo(AppController.getUserProfile().getSuccess().getUser().getId());
        queryRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    List<UserFirebaseModel> listUserFirebase = new ArrayList<>();

                    for (DataSnapshot userFirebaseSnapshot : dataSnapshot.getChildren()) {
                        UserFirebaseModel userFirebase = userFirebaseSnapshot.getValue(UserFirebaseModel.class);
                        listUserFirebase.add(userFirebase);

                    }
                    if (listUserFirebase.size() > 0) {
                        UserFirebaseModel profileUser = listUserFirebase.get(0);
                        updateUserFirebase(profileUser);
                    } else {
                        saveUserFirebase();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(LoginActivity.this, "Login Failed, " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }


            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Refreshes the changeable fields of an existing record and keeps its id, username and email
     * as loaded. Unlike saveUserFirebase, it writes coordinates even when they are empty,
     * replacing any stored ones with empty strings.
     */
    public void updateUserFirebase(UserFirebaseModel dataFirebase) {

        Locale indonesia = new Locale("in", "ID");
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy HH:mm", indonesia);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
        dataFirebase.setLongitude(longitude);
        dataFirebase.setLatitude(latitude);
        dataFirebase.setStatus("online");
        dataFirebase.setHp(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getHp());
         Date date = new Date();
        String formattedDate = sdf.format(date);
        dataFirebase.setLastSeen(formattedDate);
        dataFirebase.setPicture(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPhotoUrl());
        dataFirebase.setName(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getCompleteName());
        try {
            dataFirebase.setIdGrup(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getId());
            dataFirebase.setTenant(AppController.getUserProfile().getSuccess().getTenant().getId());
            dataFirebase.setProject_id(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getProject_id());
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            dataFirebase.setTenantName(AppController.getUserProfile().getSuccess().getTenant().getName());
            dataFirebase.setProjectName(AppController.getUserProfile().getSuccess().getTenant().getProjectName());
        }catch (Exception e){
            e.printStackTrace();
        }
        // Writes the whole record back under its id. No disconnect hook is registered on this
        // path.
        dbFirebase.child(AppController.getFirebaseUserTable()).child(String.valueOf(dataFirebase.getId())).setValue(dataFirebase);
        AppController.setUserFirebase(dataFirebase);
        done();
    }

    /**
     * Shows a non-cancelable loading dialog, then posts the token with an authenticated client.
     * Only a 200 reply marks the login, resumes the application state and moves on to loading the
     * teams. A non-null body with another code just closes the dialog.
     */
    private void saveFirebaseToken(String token) {
        // dialog type 0: loading animation
        progressDialog = new LottieAlertDialog.Builder(LoginActivity.this, 0)
                .setTitle("Loading")
                .setDescription("Please Wait").build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Authenticates with the API token taken from the login profile stored earlier in the
        // chain.
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<FirebaseTokenSave> call = apiInterface.setFirebaseToken(token);
        call.enqueue(new Callback<FirebaseTokenSave>() {
            @Override
            public void onResponse(Call<FirebaseTokenSave> Call, Response<FirebaseTokenSave> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                FirebaseTokenSave storeToken = response.body();

                if (storeToken != null) {
                    if (storeToken.getStatusCode().toString().equalsIgnoreCase("200")) {
                        AppUtil.setSetting(LoginActivity.this, "isLogin", "1");
                        // The process resumed on this screen while signed out: follow the location now.
                        ((AppController) getApplication()).appInResumeState();
                        getDataRegu();

                    }
                } else {
                    try {
                        // The error body is expected as JSON with a status_detail field. If
                        // parsing or the lookup fails, the exception message is shown instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Object errorMessage = jObjError.get("status_detail");
                        Toast.makeText(LoginActivity.this, errorMessage.toString(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(LoginActivity.this, "Save Token Failed, " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                    }

                }

            }

            @Override
            public void onFailure(Call<FirebaseTokenSave> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                Toast.makeText(getApplicationContext(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();

                call.cancel();

            }
        });

    }

    /**
     * Final step of the chain. Every response stops the logo animation. On a 200 reply the team
     * list is cached in AppController, MainMenu is opened with CLEAR_TOP, and this screen finishes
     * so Back does not return to it.
     */
    private void getDataRegu() {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<ListRegu> call = apiInterface.getMyListRegu();
        call.enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(Call<ListRegu> Call, Response<ListRegu> response) {
                image.clearAnimation();
                rotation.cancel();
                lstRegu = response.body();
                if (lstRegu != null) {

                    if (lstRegu.getStatusCode().toString().equalsIgnoreCase("200")) {

                        AppController.setListRegu(lstRegu);


                        Intent i = new Intent(LoginActivity.this, MainMenu.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);

                        finish();


                    } else {
                        // The code is shown in the toast, and the user stays on the login screen
                        // with the spinner stopped.
                        Toast.makeText(LoginActivity.this, "Login Failed, " + lstRegu.getStatusCode(), Toast.LENGTH_LONG).show();
                    }

                } else {

                    image.clearAnimation();
                    rotation.cancel();
                    // The raw error body is shown whether or not it parses as JSON; parsing only
                    // decides which of the two toasts, with slightly different prefixes, is used.
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorBody);
                        Toast.makeText(LoginActivity.this, "Login Failed ,  " + errorBody, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        rotation.cancel();
                        image.setAnimation(null);
                        try {
                            Toast.makeText(LoginActivity.this, "Login Failed, " + errorBody, Toast.LENGTH_LONG).show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<ListRegu> call, Throwable t) {

                // The animation is stopped, but unlike a failed login request, no NoConnection
                // screen is opened.
                rotation.cancel();
                image.setAnimation(null);
                Toast.makeText(LoginActivity.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();

                call.cancel();

            }
        });


    }

    /**
     * The message may be a JSON body or plain text. {"status_detail":"x"} displays x; anything
     * that fails to parse, or lacks that key, is shown as given.
     */
    private void errorDialog(String message) {
        dialog = new AlertDialog.Builder(this);
        View viewAlert = getLayoutInflater().inflate(R.layout.errordialog_login, null);
        dialog.setView(viewAlert);
        dialog.setCancelable(true);
        Button btnOK;
        TextView textView;
        btnOK = (Button) viewAlert.findViewById(R.id.btOK);
        textView = (TextView) viewAlert.findViewById(R.id.textView15);
        TextView txtBantuanLogin;
        try {
            JSONObject jsonObject = new JSONObject(message);

            textView.setText(jsonObject.getString("status_detail") + "");
        } catch (Exception e) {
            textView.setText(message);
            Timber.e(e.getLocalizedMessage());
        }
        txtBantuanLogin = (TextView) viewAlert.findViewById(R.id.txtBantuanLogin);

        // The listener reads the alert field when clicked, which by then holds the dialog created
        // just below.
        btnOK.setOnClickListener(view -> alert.dismiss());
        alert = dialog.create();
        // If the dialog cannot be shown, a short generic toast is shown instead.
        try {
            alert.show();
        } catch (Exception e) {
            Timber.e("Exception when showing  errorDialog : %s", e.getLocalizedMessage());
            Toast.makeText(getApplicationContext(), "Terjadi Kesalahan", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the API to force-log-out the given user with the reason "kick". Login continues only
     * when the HTTP call succeeds and the body's status code is 200; any other reply just closes
     * the loading dialog.
     */
    private void kickOtherUser(int user_id) {
        // dialog type 0: loading animation
        LottieAlertDialog progressDialog = new LottieAlertDialog.Builder(LoginActivity.this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DTO> call = apiInterface.forceLogout(user_id, "kick");
        call.enqueue(new Callback<DTO>() {
            @Override
            public void onResponse(Call<DTO> call, Response<DTO> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful() && response.body().getStatusCode() == 200) {
                    nextStepLogin();
                }
            }

            @Override
            public void onFailure(Call<DTO> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(LoginActivity.this, getResources().getString(R.string.koneksi_bermasalah)+", "+t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The dialog cannot be dismissed by tapping outside. "Ya" kicks the session of the user just
     * logged in; "Batal" does nothing more, leaving the user on this screen.
     */
    private void showDialogLoginNKick() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getResources().getString(R.string.login))
                .setMessage(getResources().getString(R.string.kick))
                .setPositiveButton("Ya", (dialogInterface, i) -> {
                    kickOtherUser(login.getSuccess().getUser().getId());
                })
                .setNegativeButton("Batal", (dialogInterface, i) -> {})
                .create();
        alertDialog.show();
    }

    /**
     * Stores the profile again, then starts the asynchronous Firebase chain. The widget refresh
     * runs right away and does not wait for that chain to finish.
     */
    private void nextStepLogin() {
        AppController.setUserProfile(login);
        setUpDataFirebase();
        updateAppWidget();
    }

    /**
     * Broadcasts an update to every placed instance of the app widget; when none are placed, the
     * ID array is empty.
     */
    private void updateAppWidget() {
        Intent intent = new Intent(this, AppWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

        AppWidgetManager widgetManager = AppWidgetManager.getInstance(getApplication());
        ComponentName widgetComponent = new ComponentName(getApplication(), AppWidget.class);
        int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponent);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);

        sendBroadcast(intent);
    }

    /**
     * Listener of the logo's 3D rotation; logs when the rotation ends.
     */
    private class StartNextRotate implements Animation.AnimationListener {
        public StartNextRotate() {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            Log.d(TAG, "onAnimationEnd......");

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {

        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }


}
