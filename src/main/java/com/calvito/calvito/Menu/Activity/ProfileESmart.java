/*
 * Shows one group member's profile, which arrives as the Parcelable "data" intent extra, and
 * fetches that member's TMT and next payrise dates from the API. onCreate binds the views and
 * decides which rows and the map button are visible, using the logged-in user's profile in
 * AppController and some string resources. It then fills the fields from the member and attaches
 * the call, WhatsApp, close and map actions. When a member is present, loadNextPayrise binds the
 * two date labels before getNextPayrise enqueues the request, because the Retrofit callback later
 * writes into those labels.
 */
package com.calvito.calvito.Menu.Activity;

import android.os.Bundle;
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

import com.mikhaellopez.circularimageview.CircularImageView;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.R;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Utility.DateUtil;
import com.calvito.calvito.Utility.ImageUtil;
import com.calvito.calvito.Utility.MapDialogProfile;
import com.calvito.calvito.Utility.VersionUtil;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProfileESmart extends AppCompatActivity {

    TextView txtName, txtJabatan, txtJenisKelamin, txtBeratBadan, txtEmail, txtNoHp, txtTTL, txtTinggiBadan, txtVersion,txtNik;
    ImageView btnCall, btnWhatsapp;
    CircularImageView image;
    MyGroupMember dataProfile;
    Button btnOk, btnMap;
    /**
     * Built once in onCreate with this activity and reused by the map button, which passes it the
     * member id as a string.
     */
    private MapDialogProfile mapDialog;
    LinearLayout llTinggiBadan,llBeratBadan,lineBeratBadan,lineTinggiBadan,llPosition,llNoKamar,llTTL,llJabatan;
    TextView txtNoKamar,txtPosition;

    private TextView txtTmt;
    private TextView txtNextPayrise;
    View viewTMT,viewNextPayrise;
    View lineTmt,linePayrise;

    OkHttpClient cancelableClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        mapDialog = new MapDialogProfile(this);

            // get component
            image = findViewById(R.id.image);
            txtName = findViewById(R.id.txtName);
            txtJabatan = findViewById(R.id.txtJabatan);
            txtJenisKelamin = findViewById(R.id.txtJenisKelamin);
            txtBeratBadan = findViewById(R.id.txtBeratBadan);
            txtTinggiBadan = findViewById(R.id.txtTinggiBadan);
            txtTTL = findViewById(R.id.txtTTL);
            txtEmail = findViewById(R.id.txtEmail);
            txtNoHp = findViewById(R.id.txtNoHp);
            txtNik = findViewById(R.id.txtNik);
            btnCall = findViewById(R.id.btnCall);
            btnWhatsapp = findViewById(R.id.btnWhatsapp);
            // The lambda reads dataProfile when clicked, not now, so it uses the member read from
            // the intent further down.
            btnWhatsapp.setOnClickListener(v -> AppUtil.whatsappMessage(ProfileESmart.this, dataProfile.getHp()));
            btnWhatsapp.setVisibility(View.VISIBLE);
            btnOk = findViewById(R.id.btnOk);
            btnMap = findViewById(R.id.btnMaps);
            llTinggiBadan = findViewById(R.id.layoutTinggiBadan);
            llBeratBadan = findViewById(R.id.layoutBeratBadan);
            lineBeratBadan = findViewById(R.id.lineBeratBadan);
            lineTinggiBadan = findViewById(R.id.lineTinggiBadan);
            llPosition = findViewById(R.id.layoutPosition);
            llNoKamar = findViewById(R.id.layoutNoKamar);
            llTTL = findViewById(R.id.llTTL);
            llJabatan = findViewById(R.id.llJabatan);
            txtNoKamar = findViewById(R.id.txtNoKamar);
            txtPosition = findViewById(R.id.txtPosition);

            // Shows the map button when the logged-in user has an RoUser and position id 2.
            // Otherwise it is hidden unless the position code is DANRU, ignoring case, in which
            // case the layout's own visibility is kept.
            if ((AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) && (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getId() == 2)){
                btnMap.setVisibility(View.VISIBLE);
            } else if ((!AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getCode().equalsIgnoreCase("DANRU"))) {
                btnMap.setVisibility(View.GONE);
            }

        txtVersion = findViewById(R.id.tvVersion);
        txtVersion.setText("Version "+VersionUtil.getVersionName(this));

              /* Set Value */
        getIntent().setExtrasClassLoader(MyGroupMember.class.getClassLoader());
        dataProfile = getIntent().getParcelableExtra("data");

            // When the resource equals "globalArrow", ignoring case, the rows for body size, birth
            // and jabatan are hidden. The position and NoKamar rows are shown instead, filled from
            // the position name and the address.
            if ("globalArrow".equalsIgnoreCase(getResources().getString(R.string.septimpti_type))){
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

            // If the NIK is empty, the label keeps its text from the layout.
            if (dataProfile != null && !dataProfile.getNik().isEmpty()){
                txtNik.setText(dataProfile.getNik());
            }



            // Without a member, only the WhatsApp listener is attached and no payrise request is
            // made.
            if (dataProfile != null) {

                // Image errors are only logged, so the text fields below are still filled.
                try {
                    Picasso.get()
                            .load(dataProfile.getPhotoUrl())
                            .fit()
                            .into(image);

                    ImageUtil.displayRoundImage(image, dataProfile.getPhotoUrl(), null);
                } catch (Exception ex) {
                    Log.e("ProfileESmart", ex.getLocalizedMessage());
                }


                    txtName.setText(dataProfile.getCompleteName());
                    // When either pkss resource equals "globalArrow" and ro_user_id is non-zero,
                    // some positions are relabelled. For example, level_id 1 with the name "Danru"
                    // shows R.string.branch_manager, and level_id 2 with "Satpam" shows
                    // R.string.relationship_officer. Any other case, including ro_user_id 0, shows
                    // the raw position name.
                    if (("globalArrow".equalsIgnoreCase(getResources().getString(R.string.pkss_type))) || ("globalArrow".equalsIgnoreCase(getResources().getString(R.string.pkss_do_type)))) {
                        if (dataProfile.getRo_user_id() != 0){
                            if (dataProfile.getPosition().getLevel_id()==1 && dataProfile.getPosition().getName().equalsIgnoreCase("danru")) {
                                txtJabatan.setText(getResources().getString(R.string.branch_manager));
                            } else if (dataProfile.getPosition().getLevel_id()==2 && dataProfile.getPosition().getName().equalsIgnoreCase("satpam")) {
                                txtJabatan.setText(getResources().getString(R.string.relationship_officer));
                            } else {
                                txtJabatan.setText(dataProfile.getPosition().getName());
                            }
                        }else{
                            txtJabatan.setText(dataProfile.getPosition().getName());
                        }
                    }else {
                        txtJabatan.setText(dataProfile.getPosition().getName());
                    }
                    txtJenisKelamin.setText(dataProfile.getGender());
                    // Units are appended as text, so a weight of 70 shows as "70 Kg" and a height
                    // of 170 as "170 Cm".
                    txtBeratBadan.setText(dataProfile.getWeight()+" Kg");
                    txtTinggiBadan.setText(dataProfile.getHeight()+" Cm");

                    // The date of birth is parsed as yyyy-MM-dd and shown as dd/MM/yyyy after the
                    // place of birth. For example, "1990-05-17" with the place "Jakarta" gives
                    // "Jakarta, 17/05/1990".
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                    Date d = null;
                    try {
                        d = sdf2.parse(dataProfile.getDob());
                    } catch (ParseException  e) {
                        e.printStackTrace();
                    }
                    // an unparseable date of birth leaves the TTL field unset
                    if (d != null) {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        String output = sdf.format(d);
                        txtTTL.setText(dataProfile.getPob() + ", " + output);
                    }

                    txtEmail.setText(dataProfile.getUser().getEmail());
                    txtNoHp.setText(dataProfile.getHp());

                // Calls and the map dialog use the member's stored phone number and id at click
                // time.
                btnCall.setOnClickListener(view -> {
                    AppUtil.phoneCall(ProfileESmart.this, dataProfile.getHp());
                });

                btnOk.setOnClickListener(view -> {
                    finish();
                });

                btnMap.setOnClickListener(view -> mapDialog.showMapDialogPatroli(String.valueOf(dataProfile.getId())) );

                // The TMT and next payrise groups and their separator lines are made visible only
                // for a present member, just before their dates are requested.
                this.viewTMT = findViewById(R.id.groupingTMT);
                this.viewNextPayrise = findViewById(R.id.groupingNextPayrise);
                this.lineTmt = findViewById(R.id.lineTmt);
                this.linePayrise = findViewById(R.id.linePayrise);
                this.viewTMT.setVisibility(View.VISIBLE);
                this.viewNextPayrise.setVisibility(View.VISIBLE);
                this.lineTmt.setVisibility(View.VISIBLE);
                this.linePayrise.setVisibility(View.VISIBLE);
                loadNextPayrise(dataProfile.getId());

            }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow finishes the activity, and the call still falls through to the
        // superclass.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds the two date labels to fields before the request starts, since the asynchronous
     * callback writes into them through those fields.
     */
    private void loadNextPayrise(Integer personnelId) {
        txtTmt = findViewById(R.id.tmt);
        txtNextPayrise = findViewById(R.id.nextPayRise);

        txtTmt.setVisibility(View.VISIBLE);
        txtNextPayrise.setVisibility(View.VISIBLE);
        getNextPayrise(personnelId);

    }

    private void getNextPayrise(Integer personnelId) {
        // The request is authorized with the token from the logged-in profile, and a Retrofit
        // instance is built for each call through APIClient.
        String bearerToken = AppController.getUserProfile().getSuccess().getToken();

        Retrofit retrofit = APIClient.getCancellAbleClientWithApi(bearerToken, cancelableClient);
        APIInterfacesRest apiInterface = retrofit.create(APIInterfacesRest.class);
        Call<DTO<MyGroupMember>> call = apiInterface.getPayriseData(personnelId);

        call.enqueue(new Callback<DTO<MyGroupMember>>() {
            @Override
            public void onResponse(Call<DTO<MyGroupMember>> call, Response<DTO<MyGroupMember>> response) {
                // Both progress bars are hidden on every HTTP response, successful or not, before
                // the body is examined.
                ProgressBar progressBarTMT = findViewById(R.id.progressBarTmt);
                ProgressBar progressBarNextPayrise = findViewById(R.id.progressBarNextPayrise);
                progressBarTMT.setVisibility(View.GONE);
                progressBarNextPayrise.setVisibility(View.GONE);

                // Only successful HTTP responses are read. Within them, a body status code of 200
                // fills the labels, and any other code shows the body's status detail as a toast.
                if (response.isSuccessful()){
                    if (response.body().getStatusCode() == 200){
                        String tmt = response.body().getSuccess().getTmtDate();
                        String payrise = response.body().getSuccess().getNextPayriseDate();

                        // Each date goes to DateUtil with the source pattern yyyy-MM-dd and the
                        // target pattern dd-MM-yyyy.
                        txtTmt.setText(DateUtil.convertStringDateToAnotherStringDate(tmt,"yyyy-MM-dd","dd-MM-yyyy"));
                        txtNextPayrise.setText(DateUtil.convertStringDateToAnotherStringDate(payrise,"yyyy-MM-dd","dd-MM-yyyy"));
                    }else{
                        Toast.makeText(ProfileESmart.this, response.body().getStatusDetail(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DTO<MyGroupMember>> call, Throwable t) {
                // On a network or conversion failure, the throwable's message is shown as a toast,
                // and the progress bars are left as they were.
                Toast.makeText(ProfileESmart.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
