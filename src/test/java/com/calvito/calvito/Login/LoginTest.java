/*
 * Drives the login screen and the help and password-reset screens it links to against the backend
 * that TestHost.start() runs, and checks the stored profile, settings, Firebase record, dialogs
 * and started screens. setUp points the url_update setting at that same backend so that the update
 * tests can publish releases to it. The public static helpers waitForStart, waitForDialog and
 * clickPositive poll through TestHost.waitUntil. Screens started by the app are read from
 * TestHost.nextStarted(), so each wait consumes the intents it passes over.
 */
package com.calvito.calvito.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.FirebaseUtils.UserFirebaseModel;
import com.calvito.calvito.Login.Activity.BantuanLogin;
import com.calvito.calvito.Login.Activity.LoginActivity;
import com.calvito.calvito.Login.Activity.LupaPasswordActivity;
import com.calvito.calvito.Login.Activity.LupaPasswordPage2Activity;
import com.calvito.calvito.Menu.Activity.MainMenu;
import com.calvito.calvito.Menu.Activity.NoConnection;
import com.calvito.calvito.ModelService.LoginService.UserModel;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import backend.Releases;

/** Signing in from the login screen, and the account help it links to. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Kept so that a test can publish a release to the running backend.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestHost.start();
        AppUtil.setSetting(TestHost.app(), "url_update", backend.url());
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /**
     * Only presses the button; whatever follows is awaited by the caller.
     */
    private LoginActivity typeAndSignIn(String email, String password) {
        LoginActivity login = TestHost.launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.txtUsername)).setText(email);
        ((EditText) login.findViewById(R.id.txtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /** Waits until the app starts the given screen; intents of other screens are passed over. */
    public static Intent waitForStart(Class<? extends Activity> screen) {
        // Each poll drains started intents until one names the screen, so intents for other
        // screens are lost; a poll that finds none returns false and keeps the wait going.
        AtomicReference<Intent> found = new AtomicReference<>();
        TestHost.waitUntil(screen.getSimpleName(), () -> {
            Intent next = TestHost.nextStarted();
            while (next != null && (next.getComponent() == null
                    || !next.getComponent().getClassName().equals(screen.getName()))) {
                next = TestHost.nextStarted();
            }
            found.set(next);
            return next != null;
        });
        return found.get();
    }

    public static Dialog waitForDialog(String what) {
        // A showing LottieAlertDialog is passed over so that it is not taken for the dialog being
        // awaited.
        TestHost.waitUntil(what, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof com.labters.lottiealertdialoglibrary.LottieAlertDialog));
        return ShadowDialog.getLatestDialog();
    }

    public static void clickPositive(Dialog dialog) {
        // A dialog may be either AlertDialog class, and the two share no getButton type, so each
        // one is cast on its own.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    private static UserFirebaseModel firebaseRecord(int userId) {
        AtomicReference<DataSnapshot> snapshot = new AtomicReference<>();
        // Reads the user's record once from the Firebase user table, keyed by user id; a cancelled
        // read leaves the snapshot null, so the wait below cannot succeed.
        FirebaseDatabase.getInstance().getReference().child(AppController.getFirebaseUserTable())
                .child(String.valueOf(userId)).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        snapshot.set(dataSnapshot);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
        TestHost.waitUntil("firebase record", () -> snapshot.get() != null);
        return snapshot.get().getValue(UserFirebaseModel.class);
    }

    @Test
    public void signInStoresProfileRecordAndTokenThenOpensHome() throws Exception {
        typeAndSignIn("danru.a@example.com", "rahasia1");
        waitForStart(MainMenu.class);

        UserModel profile = AppController.getUserProfile();
        assertEquals("danru.a@example.com", profile.getSuccess().getUser().getEmail());
        // The isLogin setting reads 1 after a successful sign-in.
        assertEquals("1", AppUtil.getSetting(TestHost.app(), "isLogin", ""));
        UserFirebaseModel record = firebaseRecord(profile.getSuccess().getUser().getId());
        assertEquals("online", record.getStatus());
        assertEquals("danru.a@example.com", record.getEmail());
        // The server keeps this device's push token: the next sign-in carries it.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        // signIn returns the profile the server sends, whose personnel carries the push token it
        // kept.
        assertEquals(token, TestHost.signIn("danru.a@example.com", "rahasia1")
                .getSuccess().getUser().getPersonnel().getFirebaseToken());
    }

    /** The process resumed on the login screen while signed out: the sign-in itself starts the updates. */
    @Test
    public void signInStartsTheLocationUpdates() {
        // The permission and an enabled GPS provider are set before sign-in, since the sign-in is
        // what starts the updates.
        shadowOf(TestHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = TestHost.app().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        typeAndSignIn("danru.a@example.com", "rahasia1");
        waitForStart(MainMenu.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.25);
        fix.setLongitude(106.85);
        // The fix is given after home starts; idling delivers it, and the app keeps the latitude
        // as the string -6.25.
        shadowOf(lm).simulateLocation(fix);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("-6.25", AppController.getLastLocationLat());
    }

    @Test
    public void wrongPasswordShowsTheServersDetail() {
        LoginActivity login = typeAndSignIn("danru.a@example.com", "salah");
        Dialog dialog = waitForDialog("error dialog");
        // The text comes from the server's error answer, and the login screen stays open.
        assertEquals("Email atau password salah.",
                ((TextView) dialog.findViewById(R.id.textView15)).getText().toString());
        assertEquals(false, login.isFinishing());
    }

    @Test
    public void signedInElsewhereAsksToKickTheOtherDevice() throws Exception {
        // Another device signed in and stored its push token.
        String other = TestHost.signIn("satpam.a1@example.com", "rahasia2").getSuccess().getToken();
        // The other session stores a push token that differs from this device's, which is the case
        // the kick dialog below is expected for.
        APIClient.getClientWithApi(other).create(APIInterfacesRest.class).setFirebaseToken("other-device").execute();

        typeAndSignIn("satpam.a1@example.com", "rahasia2");
        AlertDialog kick = (AlertDialog) waitForDialog("kick dialog");
        assertEquals(TestHost.app().getString(R.string.kick),
                shadowOf(kick).getMessage().toString());
        clickPositive(kick);

        waitForStart(MainMenu.class);
        // After the kick, the other session's token is refused with 401.
        assertEquals(401, APIClient.getClientWithApi(other).create(APIInterfacesRest.class)
                .getTenantInfo().execute().code());
    }

    @Test
    public void forgotPasswordResetsWithTheMailedCode() throws Exception {
        LoginActivity login = TestHost.launch(LoginActivity.class, null);
        login.findViewById(R.id.lupaPassword).performClick();
        LupaPasswordActivity first = TestHost.launch(LupaPasswordActivity.class, waitForStart(LupaPasswordActivity.class));
        ((EditText) first.findViewById(R.id.txtEmail)).setText("satpam.a2@example.com");

        // The stand-in server "mails" the code to its log.
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // System.out is swapped only around the click and the dialog, and is restored in finally
        // so that a failing step does not leave the test's output captured.
        System.setOut(new PrintStream(mail, true));
        try {
            first.findViewById(R.id.btnEmail).performClick();
            clickPositive(waitForDialog("code sent"));
        } finally {
            System.setOut(out);
        }
        // The code is the run of digits that follows the account's email in the captured log.
        Matcher code = Pattern.compile("code for satpam.a2@example.com: (\\d+)").matcher(mail.toString());
        assertEquals(true, code.find());

        Intent page2 = waitForStart(LupaPasswordPage2Activity.class);
        // The second page receives the email as an extra, which it sends along with the code.
        assertEquals("satpam.a2@example.com", page2.getStringExtra("email"));
        LupaPasswordPage2Activity second = TestHost.launch(LupaPasswordPage2Activity.class, page2);
        ((EditText) second.findViewById(R.id.txtCode)).setText(code.group(1));
        ((EditText) second.findViewById(R.id.txtPasswordBaru)).setText("baru123");
        ((EditText) second.findViewById(R.id.txtKonfirmasi)).setText("baru123");
        second.findViewById(R.id.btnKirim).performClick();
        waitForDialog("reset done");

        // Signing in with the new password shows that the reset took effect.
        assertEquals(200, (int) TestHost.signIn("satpam.a2@example.com", "baru123").getStatusCode());
    }

    @Test
    public void resetWithAWrongCodeIsRefused() {
        // Launched directly with the email extra, skipping the first page; a wrong code must raise
        // the server's message as a toast.
        Intent intent = new Intent().putExtra("email", "satpam.a2@example.com");
        LupaPasswordPage2Activity second = TestHost.launch(LupaPasswordPage2Activity.class, intent);
        ((EditText) second.findViewById(R.id.txtCode)).setText("000000");
        ((EditText) second.findViewById(R.id.txtPasswordBaru)).setText("baru123");
        ((EditText) second.findViewById(R.id.txtKonfirmasi)).setText("baru123");
        second.findViewById(R.id.btnKirim).performClick();
        TestHost.waitUntil("error toast", () -> "Kode reset tidak valid.".equals(
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginHelpOpensAnAnswerOnTap() {
        LoginActivity login = TestHost.launch(LoginActivity.class, null);
        login.findViewById(R.id.btnBantuanLogin).performClick();
        BantuanLogin help = TestHost.launch(BantuanLogin.class, waitForStart(BantuanLogin.class));
        // The answer under layout2 starts hidden, and the tap shows it.
        assertEquals(View.GONE, help.findViewById(R.id.filler2).getVisibility());
        help.findViewById(R.id.layout2).performClick();
        assertEquals(View.VISIBLE, help.findViewById(R.id.filler2).getVisibility());
    }

    /** Waits until the update feed has answered and its answer has been handled. */
    private static void waitForUpdateCheck() {
        // The check runs on a thread named AppUpdater; once no such thread is alive its result has
        // been posted, and idling the main looper lets the dialog appear.
        TestHost.waitUntil("update feed", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().equals("AppUpdater") && t.isAlive()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static boolean updateDialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The update offer is recognised as a showing AppCompat dialog whose positive button reads
        // Update.
        return dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing() && "Update".equals(
                ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void updateIsOfferedOnlyForANewerVersion() {
        TestHost.launch(LoginActivity.class, null);
        waitForUpdateCheck();
        // With no newer release published, the first launch offers nothing.
        assertEquals(false, updateDialogShown());

        // Releases.publish adds a release to the running backend, and a fresh launch checks the
        // feed again.
        Releases.publish(backend, 108);
        TestHost.launch(LoginActivity.class, null);
        waitForUpdateCheck();
        assertEquals(true, updateDialogShown());
    }

    @Test
    public void unreachableServerShowsNoConnectionWhoseUpArrowLeadsBackToLogin() {
        // Stopping the backend before the sign-in makes the server unreachable, so the app starts
        // NoConnection instead of home.
        TestHost.stop();
        typeAndSignIn("danru.a@example.com", "rahasia1");
        NoConnection screen = TestHost.launch(NoConnection.class, waitForStart(NoConnection.class));
        // Robolectric's system does not carry out navigateUpTo; the press is taken and goes up to the parent screen.
        assertEquals(true, shadowOf(screen).clickMenuItem(android.R.id.home));
        // The up arrow's target is the declared parent, the login screen.
        assertEquals(LoginActivity.class.getName(), screen.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
