/*
 * Shows the signed-in user's profile from the profile cached in AppController. Which rows appear
 * depends on resource-string flags. onCreate binds the views, fills them from the cached
 * Personnel, wires the buttons, then calls loadNextPayrise, which reveals the service-date rows
 * and starts an asynchronous Retrofit request whose callback fills them. The map button first
 * writes the device location into the user's Firebase Realtime Database record, then opens a map
 * dialog for that record. Repeated taps on the version label share a counter with a delayed reset
 * task to unlock a hidden settings page.
 */
package com.calvito.calvito.Menu.Activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.FirebaseUtils.UserFirebaseModel;
import com.calvito.calvito.ModelService.LoginService.Personnel;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.R;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Utility.DateUtil;
import com.calvito.calvito.Utility.GPSTracker;
import com.calvito.calvito.Utility.ImageUtil;
import com.calvito.calvito.Utility.MapDialog;
import com.calvito.calvito.Utility.VersionUtil;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ProfileMenuActivity extends AppCompatActivity {

	TextView txtVersion, txtNik;

	ImageView btnCall;
	CircularImageView image;
	TextView txtName, txtJabatan, txtJenisKelamin, txtBeratBadan, txtTinggiBadan, txtTTL, txtEmail, txtNoHp, txtNoKamar, txtPosition;

	View lineTmt, linePayrise;

	private TextView txtTmt, txtNextPayrise;

	View viewNextPayrise, viewTMT;

	LinearLayout llBeratBadan, llPosition, llNoKamar, llTTL, llJabatan;
	LinearLayout llTinggiBadan;
	LinearLayout lineTinggiBadan;
	LinearLayout lineBeratBadan;

	Button btnOk;
	Button btnMaps;

	OkHttpClient cancelableClient;
	Intent data;

	private MapDialog mapDialog;

	Personnel dataProfile;

	private Handler handler;

	private Runnable runnable;
	/**
	 * Counts consecutive taps on the version label; the delayed runnable sets it back to 0 after
	 * two seconds without a tap.
	 */
	private int clickToSetting = 0;
	/**
	 * Holds the last toast from the version-tap handler so each tap can cancel it before a new one
	 * is shown.
	 */
	private Toast toast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mapDialog= new MapDialog(this);
		setContentView(R.layout.activity_profile);
		image =  findViewById(R.id.image);

		txtName =  findViewById(R.id.txtName);
		txtJabatan =  findViewById(R.id.txtJabatan);
		txtJenisKelamin =  findViewById(R.id.txtJenisKelamin);
		txtBeratBadan =  findViewById(R.id.txtBeratBadan);
		txtTinggiBadan =  findViewById(R.id.txtTinggiBadan);
		txtTTL =  findViewById(R.id.txtTTL);
		txtEmail =  findViewById(R.id.txtEmail);
		txtNoHp =  findViewById(R.id.txtNoHp);
		llTinggiBadan =  findViewById(R.id.layoutTinggiBadan);
		llBeratBadan =  findViewById(R.id.layoutBeratBadan);
		lineBeratBadan =  findViewById(R.id.lineBeratBadan);
		lineTinggiBadan =  findViewById(R.id.lineTinggiBadan);
		llPosition =  findViewById(R.id.layoutPosition);
		// The position opens the human-capital pages: career, reviews and syllabus.
		llPosition.setOnClickListener(view -> startActivity(new Intent(this, com.calvito.calvito.HumanCapital.Activity.MenuHumanCapital.class)));
		llNoKamar =  findViewById(R.id.layoutNoKamar);
		llTTL = findViewById(R.id.llTTL);
		llJabatan = findViewById(R.id.llJabatan);
		txtNoKamar =  findViewById(R.id.txtNoKamar);
		txtPosition =  findViewById(R.id.txtPosition);
		btnCall =  findViewById(R.id.btnCall);
		btnOk =  findViewById(R.id.btnOk);
		txtNik = findViewById(R.id.txtNik);

		btnMaps = findViewById(R.id.btnMaps);
		// The location is written before the dialog opens, and the dialog is given the id of that
		// same Firebase user record.
		btnMaps.setOnClickListener(view -> {
			sendLocationToFirebase();
			openMapDialog();
		});
		// dataProfile may be null, and the null checks below guard only that value, not the
		// getters chained to reach it.
		dataProfile = AppController.getUserProfile().getSuccess().getUser().getPersonnel();
		// When this flag string equals "globalArrow" (ignoring case), the height, weight, job and
		// birth rows are hidden and the position and room rows are shown, with the address placed
		// in the room field.
		if ("globalArrow".equalsIgnoreCase(getResources().getString(R.string.septimpti_type))) {
			llTinggiBadan.setVisibility(View.GONE);
			lineTinggiBadan.setVisibility(View.GONE);
			llBeratBadan.setVisibility(View.GONE);
			lineBeratBadan.setVisibility(View.GONE);
			llJabatan.setVisibility(View.GONE);
			llTTL.setVisibility(View.GONE);
			llPosition.setVisibility(View.VISIBLE);
			llNoKamar.setVisibility(View.VISIBLE);

			if (dataProfile != null) {
				txtPosition.setText(dataProfile.getPosition().getName());
				txtNoKamar.setText(dataProfile.getAddress());
			}
		}
		txtVersion = findViewById(R.id.tvVersion);
		txtVersion.setText("Versi "+ VersionUtil.getVersionName(ProfileMenuActivity.this));

		if(dataProfile != null) {
			try {
				try{
					// The photo is loaded into the same view twice. This inner catch keeps an
					// image failure from skipping the text fields below.
					Picasso.get().load(dataProfile.getPhotoUrl()).fit().into(image);
					ImageUtil.displayRoundImage(image, dataProfile.getPhotoUrl(), null);
				}catch(Exception e){
					Log.e("ProfileMenuActivity", e.getLocalizedMessage());
				}

				txtName.setText(dataProfile.getCompleteName());
				// Job-title mapping applies only when either pkss flag matches and the user has an
				// RO user. Level 1 named "danru" shows branch_manager, and level 2 named "satpam"
				// shows relationship_officer, both ignoring case. For example, level 2 with name
				// "Satpam" maps to relationship_officer, while level 2 with name "danru" falls
				// through to the raw position name.
				if ("globalArrow".equalsIgnoreCase(getResources().getString(R.string.pkss_type)) ||
						"globalArrow".equalsIgnoreCase(getResources().getString(R.string.pkss_do_type))) {
					if (dataProfile.getRoUser() != null) {
						if (dataProfile.getPosition().getLevelId() == 1 && dataProfile.getPosition().getName().equalsIgnoreCase("danru")){
							txtJabatan.setText(getResources().getString(R.string.branch_manager));
						}else if (dataProfile.getPosition().getLevelId() == 2 &&
								dataProfile.getPosition().getName().equalsIgnoreCase("satpam")){
							txtJabatan.setText(getResources().getString(R.string.relationship_officer));
						}else{
							txtJabatan.setText(dataProfile.getPosition().getName());
						}
					}else{
						txtJabatan.setText(dataProfile.getPosition().getName());
					}
				} else {
					txtJabatan.setText(dataProfile.getPosition().getName());
				}
				txtJenisKelamin.setText(dataProfile.getGender());
				txtBeratBadan.setText(dataProfile.getWeight());
				txtTinggiBadan.setText(dataProfile.getHeight());
				txtTTL.setText(dataProfile.getPob()+" "+dataProfile.getDob());
				txtEmail.setText(AppController.getUserProfile().getSuccess().getUser().getEmail());
				txtNoHp.setText(dataProfile.getHp());
				// The NIK is written only when it is non-empty, so the layout's default text stays
				// otherwise.
				if (!AppController.getUserProfile().getSuccess().getUser().getPersonnel().getNik().isEmpty()) {
					txtNik.setText(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getNik());
				}

				btnCall.setOnClickListener(view -> AppUtil.phoneCall(ProfileMenuActivity.this, dataProfile.getHp()));
			}catch(Exception e){
				Log.e("ProfileMenuActivity", e.getLocalizedMessage());
			}

			btnOk.setOnClickListener(view -> finish());
			loadNextPayrise(dataProfile.getId());
		}

		handler = new Handler();
		// After each tap the pending reset is removed and posted again with a 2000 ms delay, so
		// taps count only while each comes within two seconds of the previous one.
		runnable = () -> clickToSetting = 0;

		toast = new Toast(ProfileMenuActivity.this);

		txtVersion.setOnClickListener(view -> {
			if (AppController.getHiddenSetting()) {
				toast.cancel();

				// Once the hidden setting is on, every tap from the fourth onward (counter already
				// at 3 before incrementing) repeats the access-granted message.
				if (clickToSetting >= 3) {
					(toast = Toast.makeText(ProfileMenuActivity.this, "Anda sudah mendapatkan akses halaman pengaturan.", Toast.LENGTH_SHORT)).show();
				}

				handler.removeCallbacks(runnable);
				handler.postDelayed(runnable, 2000);

				clickToSetting++;
			} else {
				toast.cancel();

				// Trace with the setting off: the counter is read before it is incremented. Taps
				// four to eight (counter 3 to 7) show the remaining count, for example counter 3
				// gives "Tekan 5", and the ninth tap (counter 8) turns the setting on. Later taps
				// then fall into the branch above.
				if (clickToSetting == 8) {
					AppController.setHiddenSetting(true);
					(toast = Toast.makeText(ProfileMenuActivity.this, "Anda dapat mengakses halaman pengaturan.", Toast.LENGTH_SHORT)).show();
				} else if (clickToSetting >= 3 && clickToSetting < 8) {
					(toast = Toast.makeText(ProfileMenuActivity.this, "Tekan " + (8 - clickToSetting) + " kali lagi untuk dapat mengakses halaman pengaturan aplikasi", Toast.LENGTH_SHORT)).show();
				}

				handler.removeCallbacks(runnable);
				handler.postDelayed(runnable, 2000);

				clickToSetting++;
			}
		});
	}

	private void sendLocationToFirebase() {
		// Nothing is written when the tracker reports that no location can be obtained.
		GPSTracker gpsTracker = new GPSTracker(ProfileMenuActivity.this);
		if (gpsTracker.canGetLocation()) {
			Location location = gpsTracker.getLocation();
			try {
				// The last-seen text uses Indonesian month names and Jakarta time, whatever the
				// device's locale and zone are.
				Locale locale = new Locale("in", "ID");
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm", locale);
				dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));

				DatabaseReference databaseReference;
				databaseReference = FirebaseDatabase.getInstance().getReference();
				// The cached Firebase user model is changed in place, written to the database, and
				// then stored back in AppController.
				UserFirebaseModel userFirebase = AppController.getUserFirebase();
				userFirebase.setLongitude(location.getLongitude()+"");
				userFirebase.setLatitude(location.getLatitude()+"");
				// Each group of optional fields has its own try, so missing group or tenant data
				// skips only those fields and the record is still written.
				try{
					userFirebase.setIdGrup(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getId());
					userFirebase.setTenant(AppController.getUserProfile().getSuccess().getTenant().getId());
					userFirebase.setProject_id(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getProject_id());
				}catch (Exception e){
					e.printStackTrace();
					Timber.e("not saved %s", e.getLocalizedMessage());
				}

				try{
					userFirebase.setTenantName(AppController.getUserProfile().getSuccess().getTenant().getName());
					userFirebase.setProjectName(AppController.getUserProfile().getSuccess().getTenant().getProjectName());
				}catch (Exception e){
					e.printStackTrace();
					Timber.e("not saved %s", e.getLocalizedMessage());
				}
				userFirebase.setLastSeen( dateFormat.format(new Date()));
				userFirebase.setPicture(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPhotoUrl());
				try{
					userFirebase.setGroupName(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getName());
				}catch (Exception e){
					e.printStackTrace();
					Timber.e("not saved %s", e.getLocalizedMessage());
				}
				try{
					// The category is 2 for users with an RO user. Otherwise it is the group's
					// category when non-zero, and a zero category leaves the model's previous
					// value unchanged.
					if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
						userFirebase.setCategoryUser(2);
					}else{
						if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getGroup_category() != 0) {
							userFirebase.setCategoryUser(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getGroup_category());
						}
					}
				}catch (Exception e){
					e.printStackTrace();
					Timber.e("not saved %s", e.getLocalizedMessage());
				}
				// setValue replaces the whole node under the user table, keyed by the model's id,
				// with the current model.
				databaseReference.child(AppController.getFirebaseUserTable()).child(String.valueOf(userFirebase.getId())).setValue(userFirebase);

				AppController.setUserFirebase(userFirebase);
			} catch (Exception e) {
				Timber.e(e.getLocalizedMessage());
			}
		}
	}

	private void openMapDialog() {
		// Opens the map for the Firebase user id held in AppController, the same id used as the
		// key in sendLocationToFirebase.
		mapDialog.showMapFromFirebase(AppController.getUserFirebase().getId());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar home arrow closes the screen, and the super call still runs for every item.
		if (item.getItemId() == android.R.id.home) {
			ProfileMenuActivity.this.finish();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Makes the service-date and next-pay-rise rows visible before the request is sent. Their
	 * progress bars are hidden only when a response arrives.
	 */
	private void loadNextPayrise(Integer id) {
		txtTmt =  findViewById(R.id.tmt);
		txtNextPayrise =  findViewById(R.id.nextPayRise);
		lineTmt =  findViewById(R.id.lineTmt);
		linePayrise =  findViewById(R.id.linePayrise);

		txtTmt.setVisibility(View.VISIBLE);
		txtNextPayrise.setVisibility(View.VISIBLE);
		linePayrise.setVisibility(View.VISIBLE);
		lineTmt.setVisibility(View.VISIBLE);

		getNextPayrise(id);
	}

	private void getNextPayrise(Integer id) {
		// The request is authorised with the token from the cached profile and is keyed by the
		// personnel id passed from onCreate.
		APIClient.getCancellAbleClientWithApi(
				AppController.getUserProfile().getSuccess().getToken(),
				cancelableClient).create(
				APIInterfacesRest.class)
				.getPayriseData(id)
				.enqueue(new Callback<DTO<MyGroupMember>>() {
					@Override
					public void onResponse(Call<DTO<MyGroupMember>> call, Response<DTO<MyGroupMember>> response) {
						// The progress bars are hidden on every response, including HTTP errors.
						// onFailure only shows a toast, leaving them as they were.
						ProgressBar pogressBarTmt = findViewById(R.id.progressBarTmt);
						ProgressBar pogressBarNextPayrise = findViewById(R.id.progressBarNextPayrise);

						pogressBarTmt.setVisibility(View.GONE);
						pogressBarNextPayrise.setVisibility(View.GONE);

						// Non-2xx responses end here with no message. Within a 2xx body, a
						// statusCode of 200 means success, and any other code shows its
						// statusDetail.
						if (response.isSuccessful()) {
							if (response.body().getStatusCode() == 200) {
								String tmtDate = response.body().getSuccess().getTmtDate();
								String nextPayriseDate = response.body().getSuccess().getNextPayriseDate();

								// Both dates are reformatted from year-month-day order to
								// day-month-year with dashes, through DateUtil.
								txtTmt.setText(DateUtil.convertStringDateToAnotherStringDate(tmtDate, "yyyy-MM-dd", "dd-MM-yyyy"));
								txtNextPayrise.setText(DateUtil.convertStringDateToAnotherStringDate(nextPayriseDate, "yyyy-MM-dd", "dd-MM-yyyy"));
							} else {
								Toast.makeText(ProfileMenuActivity.this, response.body().getStatusDetail(), Toast.LENGTH_SHORT).show();
							}
						}
					}

					@Override
					public void onFailure(Call<DTO<MyGroupMember>> call, Throwable t) {
						Toast.makeText(ProfileMenuActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
					}
				});
	}
}
