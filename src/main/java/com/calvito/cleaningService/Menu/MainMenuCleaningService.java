/*
 * Serves as the home screen for a signed-in user. It picks one of two layouts from resource
 * strings, wires each tile to its feature screen, and starts background work: two JobScheduler
 * jobs and a foreground service. Three of its network calls (tenant info, all notification counts,
 * open panic) run only until one succeeds and then cache their result in AppController flags and
 * counters, so later recreations of the screen read the cache instead. EventBus events posted
 * elsewhere toggle the panic banner, refresh badge counts, or replace the screen when a mocked
 * location is reported. Each onResume publishes the user's position and profile to Firebase
 * Realtime Database and asks for location permission and GPS when they are missing.
 */
package com.calvito.cleaningService.Menu;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.safety.locationlistenerhelper.core.LocationTracker;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.Absensi.Activity.MenuAbsensi;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfaceNotification;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ELetter.MenuELetter;
import com.calvito.calvito.FirebaseUtils.BackgroundUtils;
import com.calvito.calvito.FirebaseUtils.MyGPSService;
import com.calvito.calvito.FirebaseUtils.MyService;
import com.calvito.calvito.FirebaseUtils.UserFirebaseModel;
import com.calvito.calvito.Instruksi.Activity.InstructionToMeActivity;
import com.calvito.calvito.Instruksi.Activity.MenuItruksiDanru;
import com.calvito.calvito.Login.Activity.ChangePasswordActivity;
import com.calvito.calvito.Login.Activity.LoginActivity;
import com.calvito.calvito.Menu.Activity.ProfileMenuActivity;
import com.calvito.calvito.Menu.ForegroundService;
import com.calvito.calvito.Menu.Activity.UnderConstruction;
import com.calvito.calvito.ModelService.FirebaseToken.FirebaseTokenSave;
import com.calvito.calvito.ModelService.General.TenantInfo;
import com.calvito.calvito.ModelService.LoginService.UserModel;
import com.calvito.calvito.ModelService.Panic.FinishPanic.FinishPanic;
import com.calvito.calvito.ModelService.Panic.HavePanic.HavePanic;
import com.calvito.calvito.ModelService.Panic.SendPanic.SendPanic;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.Notification.Notification;
import com.calvito.calvito.Panic.Activity.ListSignalPanicGroupRedesign;
import com.calvito.calvito.Panic.Activity.ListSignalPanicSayaRedesign;
import com.calvito.calvito.Panic.Maps.ListPanic;
import com.calvito.calvito.Panic.Maps.MapsActivity;
import com.calvito.calvito.Patroli.Activity.MenuPatroli;
import com.calvito.calvito.R;
import com.calvito.calvito.Regu.Activity.ReguMapsActivity;
import com.calvito.calvito.Setting.NotificationSetting;
import com.calvito.calvito.Utility.GPSTracker;
import com.calvito.calvito.Utility.MockDetectedActivity;
import com.calvito.calvito.Utility.MockLocation.MockLocation;
import com.calvito.calvito.Utility.VersionUtil;
import com.calvito.calvito.cctv.CctvActivity;
import com.calvito.calvito.cleaningservice.ememo.historyememo.MenuEmemo;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.nikartm.support.ImageBadgeView;

import timber.log.Timber;

/**
 * Implements EasyPermissions.PermissionCallbacks so that location-permission results forwarded
 * from onRequestPermissionsResult come back to onPermissionsGranted and onPermissionsDenied on
 * this instance.
 */
public class MainMenuCleaningService extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    View menuView;
    /**
     * Root reference of the Realtime Database. logout and updateLocation write the user's record
     * under AppController.getFirebaseUserTable() through it.
     */
    private DatabaseReference dbFirebase;
    ImageButton btnMenuAtas;
    Button btnSignalPanikSaya,btnSignalPanikGroup;
    ImageBadgeView btnAbsen, btnLaporan, btnInstruksi, btnPatroli;
    ImageView btnPanic, btnRegu, btnJanusa, btnIki, cctv, lainlain;
    /**
     * componentName, jobScheduler and jobInfo are overwritten by both StartBackgroundTask and
     * StartGPSBackgroundTask, so after onCreate they describe whichever job was scheduled last.
     */
    private ComponentName componentName;
    private JobScheduler jobScheduler;
    TextView txthavePanic, txtVersion, tvEmemo, tvSPA,tvAbsensi;
    ProgressDialog progressDialog;
    ImageBadgeView badgeViewPanic;
    HavePanic havePanic;
    APIInterfacesRest apiInterface;
    /**
     * Request code for the location permission prompt. onPermissionsDenied compares against it to
     * decide whether to show the explanation dialog.
     */
    private int locationRequest = 1445;
    /**
     * Item id of the settings entry that is added to the overflow popup at runtime. The popup's
     * click listener matches the same id to open NotificationSetting.
     */
    private int hiddenSetting = -10051988;
    private boolean mBound = false;
    private LocationTracker locationTracker;
    private JobInfo jobInfo;

    /**
     * Created in onCreate, registered with LocalBroadcastManager in onResume and unregistered in
     * onPause, so location broadcasts are only logged while the screen is in the foreground.
     */
    private MyReceiver myReceiver;
    public static int countInstructionNotif, countAbsensiNotif, countPatroliNotif, countReportNotif, countPanicNotif;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The alternate layout is used when any one of the three resource strings matches,
        // compared case-insensitively. Otherwise the default mainmenu layout is inflated.
        if ("globalArrow".equalsIgnoreCase(getResources().getString(R.string.septimpti_type)) || "UMUM".equalsIgnoreCase(getResources().getString(R.string.polisi)) || "UMUM".equalsIgnoreCase(getResources().getString(R.string.ontime))) {
            setContentView(R.layout.mainmenu_septimpti);
            // The e-letter button is looked up only inside this branch, where the alternate layout
            // is inflated.
            ImageView btneletter = findViewById(R.id.btneletter);
            btneletter.setOnClickListener(view -> {
                Intent intent = new Intent(this, MenuELetter.class);
                startActivity(intent);
            });
            // When the ontime string is "UMUM", the alternate layout is still used, but its
            // e-letter button is hidden.
            if ("UMUM".equalsIgnoreCase(getResources().getString(R.string.ontime))) {
                btneletter.setVisibility(View.GONE);
            }
        }else{
            setContentView(R.layout.mainmenu);
        }
        dbFirebase = FirebaseDatabase.getInstance().getReference();
        Context applicationContext = getApplicationContext();
        jobScheduler = (JobScheduler) applicationContext.
                getSystemService(applicationContext.JOB_SCHEDULER_SERVICE);
        myReceiver = new MyReceiver();
        // Cancels every pending job of this app before rescheduling, so job 1 always restarts its
        // delay on each creation of this screen. Job 2 is scheduled again below only while GPS
        // tracking is enabled in the profile.
        jobScheduler.cancelAll();

        // Registered here and unregistered in onDestroy, so badge, panic and mock-location events
        // are delivered for the whole life of the activity, including while it is stopped.
        EventBus.getDefault().register(this);
        StartBackgroundTask();
        // The group's report reminder (ForegroundService) runs alongside the signed-in app.
        ContextCompat.startForegroundService(this, new Intent(this, ForegroundService.class));
        // Sends the device's messaging token to the server only when it differs from the one
        // stored in the cached profile.
        getTokenFromFirebaseServer();
        // Tenant info is requested on each creation until one call succeeds, because its callback
        // is what sets this flag.
        if (!AppController.getHasCheckTenantInfo()) {
            checkOfflineAndSettingMenu();
        }
        // A status of 1 in the cached profile enables the GPS job. Any other value leaves job 2
        // cancelled by the cancelAll above.
        if (AppController.getUserProfile().getSuccess().getStatusGPSTrackking() == 1) {
            StartGPSBackgroundTask();
        }
        // All tiles live inside the included app_menu view, so they are looked up from menuView
        // rather than from the activity root.
        menuView = findViewById(R.id.app_menu);
        btnMenuAtas = menuView.findViewById(R.id.more);
        btnAbsen = menuView.findViewById(R.id.btnAbsen);
        btnLaporan = menuView.findViewById(R.id.btnLaporan);
        btnInstruksi = menuView.findViewById(R.id.btnInstruksi);
        btnPanic = menuView.findViewById(R.id.imageView);
        btnPatroli = menuView.findViewById(R.id.btnPatroli);
        btnRegu = menuView.findViewById(R.id.btnRegu);
        btnJanusa = menuView.findViewById(R.id.btnJanusa);
        btnIki = menuView.findViewById(R.id.btnIki);
        cctv = menuView.findViewById(R.id.cctv);
        lainlain = menuView.findViewById(R.id.lainlain);
        txthavePanic = menuView.findViewById(R.id.havePanic);
        tvAbsensi = menuView.findViewById(R.id.tvAbsensi);
        tvEmemo = menuView.findViewById(R.id.tvEmemo);
        tvSPA = menuView.findViewById(R.id.tvSPA);
        btnSignalPanikSaya = menuView.findViewById(R.id.btnSignalPanikSaya);
        btnSignalPanikGroup = menuView.findViewById(R.id.btnSignalPanikGroup);
        txtVersion = menuView.findViewById(R.id.tvVersion);
        // The label shows "Versi " followed by the app's version name, for example "Versi 2.3.1".
        txtVersion.setText("Versi " + VersionUtil.getVersionName(this));
        badgeViewPanic = menuView.findViewById(R.id.ibv_icon);
        badgeViewPanic.setOnClickListener(view -> {
        });
        // The first creation in a session asks the server for all counts. Later creations reuse
        // the numbers stored in AppController. The attendance badge is not restored from the cache
        // here.
        if (!AppController.getHasCheckAllCountNotification()) {
            getAllCountNotification();
        } else {
            badgeViewPanic.setBadgeValue(AppController.getPanicNotificationNumber());
            btnLaporan.setBadgeValue(AppController.getReportNotificationNumber());
            btnInstruksi.setBadgeValue(AppController.getInstructionNotificationNumber());
            btnPatroli.setBadgeValue(AppController.getPatrolNotificationNumber());
        }

        // A new popup is built on each tap, so the settings entry reflects the current
        // AppController setting every time the menu opens.
        btnMenuAtas.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(MainMenuCleaningService.this, btnMenuAtas);
            popup.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.profile) {
                    startActivity(new Intent(MainMenuCleaningService.this, ProfileMenuActivity.class));
                }
                if (item.getItemId() == R.id.ganti_password) {
                    startActivity(new Intent(MainMenuCleaningService.this, ChangePasswordActivity.class));
                }if(item.getItemId() == hiddenSetting){
                    startActivity(new Intent(MainMenuCleaningService.this, NotificationSetting.class));
                }
                if (item.getItemId() == R.id.logout) {
                    logout();
                }

                return true;
            });

            popup.inflate(R.menu.menu_login);
            // The settings entry is added only after checkOfflineAndSettingMenu has stored a
            // tenant setting of 1. It goes into group 0 with order 3, after the inflated items.
            if(AppController.getHiddenSetting()){
                popup.getMenu().add(0, hiddenSetting, 3, getResources().getString(R.string.Setting));
            }
            popup.show();

        });

        btnAbsen.setOnClickListener(view -> {
            startActivity(new Intent(MainMenuCleaningService.this, MenuAbsensi.class));
        });

        btnLaporan.setOnClickListener(view -> {
            startActivity(new Intent(MainMenuCleaningService.this, MenuEmemo.class));
        });
        btnInstruksi.setOnClickListener(view -> {
            // Users whose position level id is 1, or who have a non-null RoUser, get
            // MenuItruksiDanru. Everyone else gets InstructionToMeActivity.
            if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getLevelId() == 1 || AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                startActivity(new Intent(MainMenuCleaningService.this, MenuItruksiDanru.class));
            } else {
                startActivity(new Intent(MainMenuCleaningService.this, InstructionToMeActivity.class));
            }
        });

        btnSignalPanikSaya.setOnClickListener(view -> {
            Intent intent = new Intent(this, ListSignalPanicSayaRedesign.class);
            this.startActivity(intent);
        });

        btnSignalPanikGroup.setOnClickListener(view -> {
            Intent intent = new Intent(this, ListSignalPanicGroupRedesign.class);
            this.startActivity(intent);
        });

        // Opens another installed app by its package name. When that app is not installed,
        // getLaunchIntentForPackage returns null and the market: URI for the same package is
        // opened instead.
        btnJanusa.setOnClickListener(view -> {
            PackageManager pm = getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage("id.co.aristi.branchlessbanking.janusa");
            if (launchIntent == null)
            {
                launchIntent = new Intent(Intent.ACTION_VIEW);
                launchIntent.setData(Uri.parse("market://details?id=id.co.aristi.branchlessbanking.janusa"));
            }
            // NEW_TASK makes the other app start in its own task rather than on this app's back
            // stack.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchIntent);
        });

        // Same launch-or-store fallback as the tile above, for a different package.
        btnIki.setOnClickListener(view -> {
            PackageManager pm = getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage("com.duniabayarindonesia.duwit");
            if (launchIntent == null)
            {
                launchIntent = new Intent(Intent.ACTION_VIEW);
                launchIntent.setData(Uri.parse("market://details?id=com.duniabayarindonesia.duwit"));
            }
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchIntent);
        });
        btnPatroli.setOnClickListener(view -> {
            startActivity(new Intent(MainMenuCleaningService.this, MenuPatroli.class));
        });

        // Each tap asks the server again whether the user has an unfinished panic, rather than
        // trusting the cached banner state.
        btnPanic.setOnClickListener(view -> checkPanic());

        btnRegu.setOnClickListener(view -> {
            startActivity(new Intent(MainMenuCleaningService.this, ReguMapsActivity.class));
        });

        cctv.setOnClickListener(view -> {
            startActivity(new Intent(MainMenuCleaningService.this, CctvActivity.class));
        });

        lainlain.setOnClickListener(view -> startActivity(new Intent(MainMenuCleaningService.this, UnderConstruction.class)));

        // The banner state comes from the server once per session. After that it comes from
        // AppController, which the SendPanic and FinishPanic events keep current.
        if (!AppController.getHasCheckPanic()) {
            checkPanicInMenu();
        } else {
            if(AppController.getHasPanic()){
                txthavePanic.setVisibility(View.VISIBLE);
            }
            else {
                txthavePanic.setVisibility(View.GONE);
            }
        }

        // Header and horizontal carousel of three fixed health messages, each pairing a caption
        // with a drawable.
        TextView tv_message = (TextView)findViewById(R.id.textView);
        tv_message.setText("PESAN KESEHATAN");
        tv_message.setTextSize(20);
        tv_message.setTypeface(Typeface.DEFAULT_BOLD);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        List<MessagepdpModel> mmpm = new ArrayList<>();
        mmpm.add(new MessagepdpModel("Memakai Masker", R.drawable.masker));
        mmpm.add(new MessagepdpModel("Menjaga Jarak", R.drawable.socialdistancing));
        mmpm.add(new MessagepdpModel("Mencuci Tangan", R.drawable.handwash));

        MessageAdapter messageAdapter = new MessageAdapter(mmpm);
        recyclerView.setAdapter(messageAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVisibility(View.VISIBLE);

        // Runs last because it changes the visibility of tiles bound above.
        filterPositionAccess();
    }

    /**
     * Hides tiles by the level id of the user's position. Level 2 loses the patrol and report
     * tiles with their labels, and level 4 loses the attendance tile and its label. Levels 1, 3
     * and 5, and any other value, keep every tile.
     */
    private void filterPositionAccess() {
        switch(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getLevelId()){
            case 1:
                break;
            case 2:
                btnPatroli.setVisibility(View.GONE);
                tvSPA.setVisibility(View.GONE);
                btnLaporan.setVisibility(View.GONE);
                tvEmemo.setVisibility(View.GONE);
                break;
            case 3:
                break;
            case 4:
                btnAbsen.setVisibility(View.GONE);
                tvAbsensi.setVisibility(View.GONE);
                break;
            case 5:
                break;
        }
    }

    /**
     * Fetches the unread count for one notification type, shows it on the given badge and caches
     * it in AppController. Type 9 is queried together with type 10, so type 9 sends [9, 10] while
     * type 6 sends [6]. Only types 6, 8, 9 and 11 update anything, and types 9 and 11 both store
     * into the panic counter.
     */
    private void getCountNotification(ImageBadgeView bageView, int type) {
        int[] arrayType;
        if(type == 9){
            arrayType = new int[]{type,10};
        }else {
            arrayType = new int[]{type};
        }
        APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken())
                .create(APIInterfaceNotification.class)
                .getCountMultipeNotification(arrayType).enqueue(new Callback<DTO<Integer>>() {
            @Override
            public void onResponse(Call<DTO<Integer>> call, Response<DTO<Integer>> response) {
                // Non-2xx responses and bodies with a status code other than 200 leave the badge
                // and the cache unchanged.
                if (response.isSuccessful() && response.body().getStatusCode() == 200) {
                    int countNotif = response.body().getSuccess();
                    switch (type){
                        case 6:
                            bageView.setBadgeValue(countNotif);
                            AppController.setReportNotificationNumber(countNotif);
                            break;
                        case 8:
                            bageView.setBadgeValue(countNotif);
                            AppController.setInstructionNotificationNumber(countNotif);
                            break;
                        case 9:
                            bageView.setBadgeValue(countNotif);
                            AppController.setPanicNotificationNumber(countNotif);
                            break;
                        case 11:
                            bageView.setBadgeValue(countNotif);
                            AppController.setPanicNotificationNumber(countNotif);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<DTO<Integer>> call, Throwable t) {
                Timber.e(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Fetches counts for types 10, 9, 8, 6 and 11 in one request and routes each returned entry to
     * its badge and AppController counter.
     */
    private void getAllCountNotification(){
        APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken())
                .create(APIInterfaceNotification.class)
                .countAllNotification(new int[]{10,9,8,6,11})
                .enqueue(new Callback<DTOList<Notification>>() {
                    @Override
                    public void onResponse(Call<DTOList<Notification>> call, Response<DTOList<Notification>> response) {
                        if (response.isSuccessful() && response.body().getStatusCode() == 200){
                            // Set before the entries are applied so the next onCreate takes the
                            // cached branch. A failed call leaves the flag false, and the next
                            // creation tries again.
                            AppController.setHasCheckAllCountNotification(true);
                            for(Notification each:response.body().getSuccess()){
                                switch (each.getmTypeMobileNotificationId()){
                                    case 11:
                                        badgeViewPanic.setBadgeValue(each.getTotal());
                                        AppController.setPanicNotificationNumber(each.getTotal());
                                        break;
                                    case 6:
                                        btnLaporan.setBadgeValue(each.getTotal());
                                        AppController.setReportNotificationNumber(each.getTotal());
                                        break;
                                    // Types 9 and 10 both go to the patrol badge and counter. Each
                                    // entry overwrites rather than adds, so with total 2 for type
                                    // 9 followed by 3 for type 10 the badge ends at 3.
                                    case 9:
                                    case 10:
                                        int countPatrol = each.getTotal();
                                        btnPatroli.setBadgeValue(countPatrol);
                                        AppController.setPatrolNotificationNumber(countPatrol);
                                        break;
                                    case 8:
                                        btnInstruksi.setBadgeValue(each.getTotal());
                                        AppController.setInstructionNotificationNumber(each.getTotal());
                                        break;
                                }
                            }
                        }
                    }

                    // Failures leave the badges and the cached flag unchanged.
                    @Override
                    public void onFailure(Call<DTOList<Notification>> call, Throwable t) {

                    }
                });
    }

    /**
     * Non-cancelable dialog whose only button opens the system location settings. Called from
     * onResume whenever GPSTracker reports that no location is available.
     */
    public void showSettingsGPSAlert(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Alert GPS Off!");
        alertDialog.setMessage("Mohon Aktifkan GPS Anda ");
        alertDialog.setPositiveButton(getResources().getString(R.string.activate), (dialog, which) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Asks the server whether the user has an unfinished panic, caches the answer and toggles the
     * panic banner.
     */
    private void checkPanicInMenu() {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getHavePanic().enqueue(new Callback<HavePanic>() {
            @Override
            public void onResponse(Call<HavePanic> call, Response<HavePanic> response) {
                HavePanic  havePanic   = response.body() ;
                if ( havePanic != null ) {
                    // The status code is compared through its string form against "200". Any other
                    // code leaves the banner and the flag unchanged.
                    if (havePanic.getStatusCode().toString().equalsIgnoreCase("200")) {
                        AppController.setHasCheckPanic(true);
                        // Caching both the checked flag and the answer lets onCreate skip this
                        // call for the rest of the session.
                        AppController.setHasPanic(havePanic.getSuccess().getDoIHave());
                        if (havePanic.getSuccess().getDoIHave()) {
                            txthavePanic.setVisibility(View.VISIBLE);
                        } else {
                            txthavePanic.setVisibility(View.GONE);
                        }

                    }

                } else {

                    // Reached when there is no parsed body. The toast shows the text of the error
                    // body.
                    JSONObject jObjError;
                    // No body: show the error body returned by the server
                    try {
                        jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(MainMenuCleaningService.this, "Check Panic Failed " + ",  " +  response.errorBody().string() , Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(MainMenuCleaningService.this, "Check Panic Failed" + ", " + response.errorBody().string(), Toast.LENGTH_LONG).show();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<HavePanic> call, Throwable t) {
                // The application context is used for the toast, so it is shown independently of
                // this activity's window.
                Context context = getApplicationContext();
                Toast.makeText(context, "Maaf koneksi bermasalah" , Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * Loads tenant settings once per session: the offline-mode status is copied into the cached
     * profile, and the mobile notification setting decides whether the hidden settings menu entry
     * appears.
     */
    private void checkOfflineAndSettingMenu(){
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
            apiInterface.getTenantInfo().enqueue(new Callback<DTO<TenantInfo>>() {
                @Override
                public void onResponse(Call<DTO<TenantInfo>> call, Response<DTO<TenantInfo>> response) {
                    if (response.isSuccessful() && response.body().getStatusCode() == 200) {
                        // Writes into the profile object held by AppController, so other screens
                        // that read the profile see the new offline mode.
                        AppController.getUserProfile().getSuccess().setStatusOfflineMode((response.body()).getSuccess().getStatusOfflineMode());
                        AppController.setHasCheckTenantInfo(true);
                        ///status setting or hidden menu setting
                        switch (response.body().getSuccess().getStatusSettingNotifMobile()){
                            case 0:
                                AppController.setHiddenSetting(false);
                                break;
                            case 1:
                                AppController.setHiddenSetting(true);
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<DTO<TenantInfo>> call, Throwable t) {
                    Timber.e(t.getLocalizedMessage());
                }
            });
    }

    /**
     * Signs the user out. The server must first clear the stored messaging token, and only a 200
     * status then marks the database record offline, clears local data and returns to login. The
     * loading dialog cannot be cancelled, so the user waits for one of the callback paths, each of
     * which dismisses it.
     */
    private void logout() {
        LottieAlertDialog alertDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        alertDialog.setCancelable(false);
        alertDialog.show();
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        // An empty string is sent as the new token value.
        apiInterface.clearFirebaseToken("").enqueue(new Callback<DTO>() {
            @Override
            public void onResponse(Call<DTO> call, Response<DTO> response) {
                //Response from API
                if (response.isSuccessful()) {
                    // With any status other than 200, the user stays signed in and only the
                    // server's status detail is shown.
                    if (response.body().getStatusCode() == 200) {
                        UserFirebaseModel userFirebaseModel = AppController.getUserFirebase();
                        // Only a record that already has a status is rewritten, with its status
                        // set to "offline" under the user's id.
                        if (userFirebaseModel.getStatus() != null) {
                            userFirebaseModel.setStatus("offline");
                            dbFirebase.child(AppController.getFirebaseUserTable()).child(String.valueOf(userFirebaseModel.getId())).setValue(userFirebaseModel);
                            AppController.setUserFirebase(userFirebaseModel);
                        }

                        // Both the "isLogin" setting and AppController's cached data are cleared
                        // before LoginActivity starts, so the login screen begins without a
                        // session.
                        AppUtil.setSetting(MainMenuCleaningService.this,"isLogin","0");
                        AppController.logoutClearData();

                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        // CLEAR_TOP, together with finish below, removes this menu from the stack
                        // so back does not return to it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        alertDialog.dismiss();
                        Toast.makeText(MainMenuCleaningService.this, response.body().getStatusDetail(), Toast.LENGTH_LONG).show();
                        startActivity(intent);
                        finish();
                    } else {
                        alertDialog.dismiss();
                        Toast.makeText(MainMenuCleaningService.this, response.body().getStatusDetail(), Toast.LENGTH_LONG).show();

                    }

                } else {
                    alertDialog.dismiss();
                    JSONObject jObjError;
                    // Show the status detail from the error body
                    try {
                        jObjError = new JSONObject(response.errorBody().string());
                        // Reads the "status_detail" key of the JSON error body. A parse failure or
                        // a missing key falls to the catch, which shows the raw error body
                        // instead.
                        String statusDetail = jObjError.get("status_detail").toString();
                        Toast.makeText(MainMenuCleaningService.this, statusDetail, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(MainMenuCleaningService.this, "Logout gagal " + response.errorBody().string(), Toast.LENGTH_LONG).show();
                        } catch (IOException e1) {
                            progressDialog.dismiss();
                            e1.printStackTrace();
                        }

                    }

                }

            }

            @Override
            public void onFailure(Call<DTO> call, Throwable t) {
                alertDialog.dismiss();
                Toast.makeText(MainMenuCleaningService.this, "Koneksi Bermasalah", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Schedules MyService as job id 1 to run no sooner than 30000 ms (30 s) from now on any
     * network. setPersisted keeps the job across device reboots. Scheduling the same id again
     * replaces a pending job with that id.
     */
    public void StartBackgroundTask() {
        Context applicationContext = getApplicationContext();
        jobScheduler = (JobScheduler) applicationContext.
                getSystemService(applicationContext.JOB_SCHEDULER_SERVICE);
        componentName = new ComponentName(applicationContext, MyService.class);
        jobInfo = new JobInfo.Builder(1, componentName)
                .setMinimumLatency(30000)
                .setPersisted(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setRequiresCharging(false).build();
        jobScheduler.schedule(jobInfo);
    }

    /**
     * Schedules MyGPSService as job id 2 with a 60000 ms (60 s) minimum delay. The separate id
     * lets it coexist with job 1 instead of replacing it.
     */
    public void StartGPSBackgroundTask() {
        Context applicationContext = getApplicationContext();
        jobScheduler = (JobScheduler) applicationContext.
                getSystemService(applicationContext.JOB_SCHEDULER_SERVICE);
        componentName = new ComponentName(applicationContext, MyGPSService.class);
        jobInfo = new JobInfo.Builder(2, componentName)
                .setMinimumLatency(60000)
                .setPersisted(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setRequiresCharging(false).build();
        jobScheduler.schedule(jobInfo);
        Timber.e("startGpsBackgroundTask");

    }

    /**
     * Decides where the panic tile leads. An unfinished panic reopens its map. No panic, or any
     * status other than 200, opens the panic list.
     */
    private void checkPanic() {
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
        alert.setTitle(getResources().getString(R.string.checking_doihavepanic));
        alert.setMessage(getResources().getString(R.string.waiting_do_i_have_panic));

        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getHavePanic().enqueue(new Callback<HavePanic>() {
            @Override
            public void onResponse(Call<HavePanic> call, Response<HavePanic> response) {
                HavePanic  havePanic   = response.body() ;
                if ( havePanic != null ) {

                    if (havePanic.getStatusCode().toString().equalsIgnoreCase("200")) {

                        if (havePanic.getSuccess().getDoIHave()) {
                            // The map screen receives "tipe" = "NOT_FINISH", the panic type id as
                            // a string in "id_tipe", and the panic's own id in "id".
                            Intent intent = new Intent(MainMenuCleaningService.this, MapsActivity.class);
                            intent.putExtra("tipe", "NOT_FINISH");
                            intent.putExtra("id_tipe", String.valueOf(havePanic.getSuccess().getMyUnfinishedPanic().getPanic_type_id()) );
                            intent.putExtra("id", havePanic.getSuccess().getMyUnfinishedPanic().getId());
                            startActivity(intent);

                        } else {
                            startActivity(new Intent(MainMenuCleaningService.this, ListPanic.class));
                        }

                    } else {
                        startActivity(new Intent(MainMenuCleaningService.this, ListPanic.class));
                    }

                } else {

                    JSONObject jObjError;
                    // No body: show the error body returned by the server
                    try {
                        jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(MainMenuCleaningService.this, "check panic button Failed " + ",  " +  response.errorBody().string() , Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(MainMenuCleaningService.this, "check panic button Failed" + ", " + response.errorBody().string(), Toast.LENGTH_LONG).show();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<HavePanic> call, Throwable t) {
                Context context = getApplicationContext();
                Toast.makeText(context, "Maaf koneksi bermasalah" , Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * Asks AppController to check for an app update each time the screen becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        AppController.checkUpdate(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Receives MockLocation events on the main thread. When the location is reported as mocked, it
     * replaces the whole task with MockDetectedActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MockLocation message) {
        if (message.isMocked()) {
            Intent intent = new Intent(getApplicationContext(), MockDetectedActivity.class);
            // CLEAR_TASK with NEW_TASK clears every activity in the task, so back cannot return to
            // the menu.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishPanic message) {
        AppController.setHasPanic(false);
        txthavePanic.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendPanic message) {
        AppController.setHasPanic(true);
        txthavePanic.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(int value) {
        btnPatroli.setBadgeValue(AppController.getPatrolNotificationNumber());
        badgeViewPanic.setBadgeValue(AppController.getPanicNotificationNumber());
        btnLaporan.setBadgeValue(AppController.getReportNotificationNumber());
        btnInstruksi.setBadgeValue(AppController.getInstructionNotificationNumber());
        btnAbsen.setBadgeValue(AppController.getAbsenNotificationNumber());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events are no longer delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gets the current instance token asynchronously. A failed task is only logged, and the server
     * keeps its previous token.
     */
    private void getTokenFromFirebaseServer() {
        FirebaseInstanceId.getInstance()
                .getInstanceId()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.w("MainMenu", "getInstanceId failed");
                        return;
                    }

                    String token = task.getResult().getToken();
                    // Compares with the token stored in the cached profile, so an unchanged token
                    // causes no network call.
                    if (!AppController.getUserProfile().getSuccess().getUser().getPersonnel().getFirebaseToken().equals(token)) {
                        storeFirebaseToken(token);
                    }
                });
    }

    /**
     * Saves the token on the server. On success, it also stores the token in the cached profile,
     * so the next comparison in getTokenFromFirebaseServer matches and skips the call.
     */
    private void storeFirebaseToken(String refreshedToken) {
        APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken())
                .create(APIInterfacesRest.class)
                .setFirebaseToken(refreshedToken).enqueue(new Callback<FirebaseTokenSave>() {
            @Override
            public void onResponse(Call<FirebaseTokenSave> call, Response<FirebaseTokenSave> response) {

                if (response.isSuccessful()) {
                    //Call Success
                    Log.e(MainMenuCleaningService.class.getSimpleName(), response.body().getStatusDetail());
                    UserModel profile = AppController.getUserProfile();
                    // The profile is written back through setUserProfile after the change, not
                    // just mutated in place.
                    profile.getSuccess().getUser().getPersonnel().setFirebaseToken(refreshedToken);
                    AppController.setUserProfile(profile);
                }
            }

            @Override
            public void onFailure(Call<FirebaseTokenSave> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The filter uses LocationUpdatesService.ACTION_BROADCAST, the same action that MyReceiver
        // expects. onPause unregisters the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, new android.content.IntentFilter(com.calvito.calvito.FirebaseUtils.LocationUpdatesService.ACTION_BROADCAST));
        // Publishes the position on every resume, before the GPS and permission checks below.
        updateLocation();
        try {
            GPSTracker gpsTracker = new GPSTracker(this);
            // When no location source is available, the settings dialog is shown. Exceptions from
            // GPSTracker are only logged.
            if (!gpsTracker.canGetLocation()) {
                showSettingsGPSAlert();
            }
        } catch (Exception e) {
            Timber.e("gps tracker : %s", e.getLocalizedMessage());
        }

        try {
            String[] perms = {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
            // Requests coarse and fine location together, under request code locationRequest. A
            // denial reaches onPermissionsDenied.
            if (!EasyPermissions.hasPermissions(this, perms)) {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(
                        this, getResources().getString(R.string.request_loc_permission),
                        locationRequest, perms);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause so no broadcast arrives after the screen leaves the
        // foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
        super.onPause();
    }

    /**
     * Non-cancelable dialog whose button requests location permission again. A further denial
     * brings this dialog back through onPermissionsDenied, so it reappears until the user grants
     * permission.
     */
    public void showSettingsLocationPermissionAlert(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Permission Location!");
        alertDialog.setMessage("Mohon Berikan izin untuk mengakses Lokasi anda");
        alertDialog.setPositiveButton(getResources().getString(R.string.activate), (dialog, which) -> {
            try {
                String[] perms = {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
                if (!EasyPermissions.hasPermissions(this, perms)) {
                    // Do not have permissions, request them now
                    EasyPermissions.requestPermissions(this, getResources().getString(R.string.request_loc_permission), locationRequest, perms);
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);//for request permission

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the location request code triggers the explanation dialog. Denials for other codes
        // are ignored.
        if (requestCode == locationRequest) {

            showSettingsLocationPermissionAlert();
        }
    }

    //For badge notification
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(Notification notification) {
        // Shows the count already stored in AppController for the notification's type. Type 11
        // updates the panic badge, 3 attendance, 6 report, 8 instruction and 9 patrol. Other
        // types, including 10, change nothing.
        Timber.e("onNotification event : %s", notification.getMTypeMobileNotificationId());
        int notificationNumber;
        switch (notification.getMTypeMobileNotificationId()) {
            case 11:
                Timber.e("patrol event");
                notificationNumber = AppController.getPanicNotificationNumber();
                badgeViewPanic.setBadgeValue(notificationNumber);
                Timber.e("notification number panic : %s", notificationNumber);
                break;
            case 3:
                notificationNumber = AppController.getAbsenNotificationNumber();
                btnAbsen.setBadgeValue(notificationNumber);
                Timber.e("notification number absen : %s", notificationNumber);
                break;
            case 6:
                notificationNumber = AppController.getReportNotificationNumber();
                btnLaporan.setBadgeValue(notificationNumber);
                Timber.e("notification number report : %s", notificationNumber);
                break;
            case 8:
                notificationNumber = AppController.getInstructionNotificationNumber();
                btnInstruksi.setBadgeValue(notificationNumber);
                Timber.e("notification number instruction : %s", notificationNumber);
                break;
            case 9:
                Timber.e("patrol event");
                notificationNumber = AppController.getPatrolNotificationNumber();
                btnPatroli.setBadgeValue(notificationNumber);
                Timber.e("notification number patrol : %s", notificationNumber);
                break;
        }

    }
    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // Delegates to onBackPressed and returns true without calling super.
        onBackPressed();
        return true;
    }

    // Publishes the current position and profile data of this user to Firebase
    private void updateLocation() {
        // Builds the user's record from the cached profile and the current GPS fix, then writes it
        // to the Realtime Database. All exceptions are logged rather than thrown.
        try {
            GPSTracker gpsTracker = new GPSTracker(this);
            // Without an available location nothing is written, so the previous record stays in
            // the database.
            if (!gpsTracker.canGetLocation()) {
                return;
            }
            try {
                // lastSeen is formatted in Indonesian with Jakarta time, as the day, full month
                // name, year and 24-hour time, for example "dd MMMM yyyy HH:mm".
                Locale locale = new Locale("in", "ID");
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm", locale);
                dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
                dbFirebase = FirebaseDatabase.getInstance().getReference();
                UserFirebaseModel userFirebaseModel = AppController.getUserFirebase();
                userFirebaseModel.setPersonnel_id(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
                userFirebaseModel.setLongitude("" + gpsTracker.getLongitude());
                userFirebaseModel.setLatitude("" + gpsTracker.getLatitude());
                // Group, tenant and project fields each sit in their own try, so a missing group
                // or tenant skips only those fields and the record is still written.
                try {
                    userFirebaseModel.setIdGrup(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getId());
                    userFirebaseModel.setTenant(AppController.getUserProfile().getSuccess().getTenant().getId());
                    userFirebaseModel.setProject_id(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getProject_id());
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e("not saved %s", e.getLocalizedMessage());
                }
                try {
                    userFirebaseModel.setTenantName(AppController.getUserProfile().getSuccess().getTenant().getName());
                    userFirebaseModel.setProjectName(AppController.getUserProfile().getSuccess().getTenant().getProjectName());
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e("not saved %s", e.getLocalizedMessage());
                }
                userFirebaseModel.setLastSeen(dateFormat.format(new Date()));
                userFirebaseModel.setPicture(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPhotoUrl());
                try {
                    userFirebaseModel.setGroupName(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getName());
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e("not saved %s", e.getLocalizedMessage());
                }
                userFirebaseModel.setAppVersion(VersionUtil.getVersionName(getApplicationContext()));
                userFirebaseModel.setAndroidVersion(Build.VERSION.RELEASE);
                // A non-null RoUser sets category 2. Otherwise a non-zero group category is
                // copied. With a zero category the previous value is kept.
                try {
                    if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                        userFirebaseModel.setCategoryUser(2);
                    } else if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getGroup_category().intValue() != 0) {
                        userFirebaseModel.setCategoryUser(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getGroup_category());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e("not saved %s", e.getLocalizedMessage());
                }
                // The whole record replaces the node at table/userId.
                dbFirebase.child(AppController.getFirebaseUserTable()).child(String.valueOf(userFirebaseModel.getId())).setValue(userFirebaseModel);
                // The onDisconnect hook makes the database server set this user's status to
                // "offline" when the connection drops. It is registered unless both resource
                // strings match: septimpti_type is "globalArrow" and polisi is "UMUM".
                if (!"globalArrow".equalsIgnoreCase(getResources().getString(R.string.septimpti_type)) || !"UMUM".equalsIgnoreCase(getResources().getString(R.string.polisi))) {
                    dbFirebase.child(AppController.getFirebaseUserTable()).child(String.valueOf(userFirebaseModel.getId())).child("status").onDisconnect().setValue("offline");
                }
                // The updated model is cached so logout and the next call start from the latest
                // values.
                AppController.setUserFirebase(userFirebaseModel);
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("not saved %s", e.getLocalizedMessage());
            }
        } catch (Exception e) {
            Timber.e("gps tracker : %s", e.getLocalizedMessage());
        }
    }


    /**
     * Receives location broadcasts while the screen is resumed and only logs them.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The Location is read from a parcelable extra under this key. A broadcast without it
            // is ignored.
            Location location = intent.getParcelableExtra("com.calvito.calvito.globalarrow.location");
            if (location != null) {
                Timber.e(BackgroundUtils.getLocationText(location));
            }
        }
    }

    private void onMoreButtonClick(final View v) {


    }

}
