/*
 * Shows one group member's profile, received as the parcelable extra "data", and lets the viewer
 * call or message that member, close the screen, or open a map dialog keyed by the member's id.
 * onCreate does the work in one pass: it binds views, sets the map button's visibility from the
 * logged-in user held by AppController, switches rows on the septimpti_type string resource, then
 * fills fields and attaches listeners from dataProfile. loadNextPayrise reveals the payrise rows
 * and then calls getNextPayrise, whose asynchronous Retrofit callback fills them, so the two run
 * in that order.
 */
package com.calvito.calvito.Regu.Activity;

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

public class ProfileActivity extends AppCompatActivity {

    CircularImageView image ;
    /**
     * Member being shown. It is null when the intent lacks the "data" extra, and then the member
     * fields stay at their layout defaults. Click handlers read this field when they fire, not
     * when they are attached.
     */
    MyGroupMember dataProfile;
    TextView txtName,txtNik, txtJabatan, txtJenisKelamin,txtBeratBadan, txtTinggiBadan,txtTTL,txtEmail, txtNoHp,txtVersion;
    TextView txtPosition, txtNoKamar;
    ImageView btnCall,btnWhatsapp;


    OkHttpClient cancelableClient;

    /**
     * These two views are bound only in loadNextPayrise, so getNextPayrise's callback depends on
     * that method having run first.
     */
    private TextView txtNextPayrise;
    private TextView txtTmt;
    private MapDialogProfile mapDialog;



    LinearLayout llTinggiBadan, llBeratBadan, llPosition, llNoKamar, llTTL, llJabatan, lineBeratBadan, lineTinggiBadan;
    View viewTMT,viewNextPayrise;

    Button btnOk, btnMap;
    View linePayrise, lineTmt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        mapDialog = new MapDialogProfile(this);


        image = findViewById(R.id.image);

        txtName = (TextView) findViewById(R.id.txtName);
        txtJabatan = (TextView) findViewById(R.id.txtJabatan);
        txtJenisKelamin = (TextView) findViewById(R.id.txtJenisKelamin);
        txtBeratBadan = (TextView) findViewById(R.id.txtBeratBadan);
        txtTinggiBadan = (TextView) findViewById(R.id.txtTinggiBadan);
        txtTTL = (TextView) findViewById(R.id.txtTTL);
        txtEmail = (TextView) findViewById(R.id.txtEmail);
        txtNoHp = (TextView) findViewById(R.id.txtNoHp);
        txtNik =(TextView)findViewById(R.id.txtNik);

        btnCall = findViewById(R.id.btnCall);
        btnWhatsapp = findViewById(R.id.btnWhatsapp);

        // This listener is attached before dataProfile is read from the intent. That order works
        // because the lambda reads the field only when the button is clicked.
        btnWhatsapp.setOnClickListener(v -> {
            AppUtil.whatsappMessage(ProfileActivity.this, dataProfile.getHp());
        });
        btnWhatsapp.setVisibility(View.VISIBLE);

        btnOk = findViewById(R.id.btnOk);
        btnMap = findViewById(R.id.btnMaps);


        llTinggiBadan = findViewById(R.id.layoutTinggiBadan);
        llBeratBadan = findViewById(R.id.layoutBeratBadan);
        lineBeratBadan = findViewById(R.id.lineBeratBadan);
        lineTinggiBadan= findViewById(R.id.lineTinggiBadan);



        llPosition = findViewById(R.id.layoutPosition);
        llNoKamar = findViewById(R.id.layoutNoKamar);
        llTTL = findViewById(R.id.llTTL);
        llJabatan = findViewById(R.id.llJabatan);

        txtNoKamar = findViewById(R.id.txtNoKamar);
        txtPosition = findViewById(R.id.txtPosition);

        // DANRU and CHIEF keep the layout's default visibility for the map button
        if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
            // Any logged-in user with an RoUser gets a visible button whatever the position.
            // Otherwise the codes are compared case-insensitively, so a code of "Chief" also
            // leaves the button unchanged, and any other code hides it.
            btnMap.setVisibility(View.VISIBLE);
        }else if(!AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getCode().equalsIgnoreCase("DANRU") && !AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getCode().equalsIgnoreCase("CHIEF")){
            btnMap.setVisibility(View.GONE);
        }


        txtVersion = findViewById(R.id.tvVersion);
        txtVersion.setText("Version "+VersionUtil.getVersionName(this));

        // The class loader is set before getParcelableExtra so that the bundle can rebuild a
        // MyGroupMember from its parcel.
        getIntent().setExtrasClassLoader(MyGroupMember.class.getClassLoader());
        dataProfile = getIntent().getParcelableExtra("data");

        // A build-time string resource is compared with "globalArrow". On a match, the weight,
        // height, Jabatan and TTL rows are hidden, and the position row and the txtNoKamar row,
        // which shows the member's address, are shown instead.
        if("globalArrow".equalsIgnoreCase(getResources().getString(R.string.septimpti_type))){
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

        // The NIK is written only when it is non-empty, so a blank value leaves the layout's text
        // in place.
        if(dataProfile != null && dataProfile.getNik() != null && !dataProfile.getNik().isEmpty()){
            txtNik.setText(dataProfile.getNik());
        }


        if(dataProfile != null){
            // The photo load is wrapped so that a failure is only logged, and the name, contact
            // and date fields below are still filled.
            try{
                Picasso.get()
                        .load(dataProfile.getPhotoUrl())
                        .fit()
                        .into(image);

                ImageUtil.displayRoundImage(image,dataProfile.getPhotoUrl(),null);
            }catch (Exception e){
                Log.e("ProfileActivity",e.getLocalizedMessage());
            }

            txtName.setText(dataProfile.getCompleteName());
            // A member with a non-zero ro_user_id whose position has id 1 and name "danru" shows
            // branch_manager, and id 2 with name "satpam" shows relationship_officer. Id and name
            // must both match, so id 1 named "satpam" falls through to the plain position name, as
            // does every member whose ro_user_id is 0.
            if (dataProfile.getRo_user_id() != 0){
                if (dataProfile.getPosition().getId() == 1 && dataProfile.getPosition().getName().equalsIgnoreCase("danru")){
                    txtJabatan.setText(getResources().getString(R.string.branch_manager));
                }else if (dataProfile.getPosition().getId() == 2 && dataProfile.getPosition().getName().equalsIgnoreCase("satpam")){
                    txtJabatan.setText(getResources().getString(R.string.relationship_officer));
                } else{
                    txtJabatan.setText(dataProfile.getPosition().getName());
                }
            } else{
                txtJabatan.setText(dataProfile.getPosition().getName());
            }


            txtJenisKelamin.setText(dataProfile.getGender());
            // The number and the unit are joined as text, so a weight of 70 displays "70 Kg".
            txtBeratBadan.setText(dataProfile.getWeight()+" Kg");
            txtTinggiBadan.setText(dataProfile.getHeight()+" Cm");


            // The birth date is parsed as year-month-day and shown as day/month/year. If parsing
            // fails, date stays null and the row reads only the birthplace followed by ", ".
            SimpleDateFormat dateformatJava = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = dateformatJava.parse(dataProfile.getDob());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            dateformatJava = new SimpleDateFormat("dd/MM/yyyy");
            txtTTL.setText(dataProfile.getPob()+", "+(date != null ? dateformatJava.format(date) : ""));

            txtEmail.setText(dataProfile.getUser().getEmail());
            txtNoHp.setText(dataProfile.getHp());

            // The call, OK and map listeners are attached only inside this non-null branch.
            btnCall.setOnClickListener(v-> {
                AppUtil.phoneCall(ProfileActivity.this,dataProfile.getHp());
            });

            btnOk.setOnClickListener(v -> {
                finish();
            });

            btnMap.setOnClickListener(v -> {
                //lihat maps
                mapDialog.showMapDialogPatroli(String.valueOf(dataProfile.getId()));

            });


        }
    }


    /**
     * Makes the TMT and next-payrise rows visible before the request starts, so they are on screen
     * while it is in flight.
     */
    private void loadNextPayrise(final Integer id){
        txtTmt = findViewById(R.id.tmt);
        txtNextPayrise = findViewById(R.id.nextPayRise);
        linePayrise = findViewById(R.id.linePayrise);
        lineTmt = findViewById(R.id.lineTmt);

        txtTmt.setVisibility(View.VISIBLE);
        txtNextPayrise.setVisibility(View.VISIBLE);
        linePayrise.setVisibility(View.VISIBLE);
        lineTmt.setVisibility(View.VISIBLE);

        getNextPayrise(id);
    }

    /**
     * Builds a service authenticated with the logged-in user's token and cancelableClient, then
     * requests payrise data for the id asynchronously. Retrofit delivers the callback on the main
     * thread, so it can touch views directly.
     */
    private void getNextPayrise(final Integer id){
        APIInterfacesRest service = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(), cancelableClient).create(APIInterfacesRest.class);
        Call<DTO<MyGroupMember>> call = service.getPayriseData(id);
        call.enqueue(new Callback<DTO<MyGroupMember>>() {
            @Override
            public void onResponse(Call<DTO<MyGroupMember>> call, Response<DTO<MyGroupMember>> response) {
                // Both progress bars are hidden on every response, successful or not, before the
                // body is checked.
                ProgressBar progressBar = findViewById(R.id.progressBarTmt);
                ProgressBar progressBar2 = findViewById(R.id.progressBarNextPayrise);

                progressBar.setVisibility(View.GONE);
                progressBar2.setVisibility(View.GONE);

                // A non-2xx HTTP response only hides the bars. A 2xx body whose statusCode is not
                // 200 shows its statusDetail in a toast.
                if(response.isSuccessful()){
                    if(response.body().getStatusCode() == 200){
                        String tmt = response.body().getSuccess().getTmtDate();
                        String nextPayrise = response.body().getSuccess().getNextPayriseDate();

                        // Both dates are reordered from year-month-day to day-month-year, with
                        // dashes kept as separators.
                        txtTmt.setText(DateUtil.convertStringDateToAnotherStringDate(tmt,"yyyy-MM-dd","dd-MM-yyyy"));
                        txtNextPayrise.setText(DateUtil.convertStringDateToAnotherStringDate(nextPayrise,"yyyy-MM-dd","dd-MM-yyyy"));

                    }else{
                        Toast.makeText(ProfileActivity.this, response.body().getStatusDetail(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DTO<MyGroupMember>> call, Throwable t) {
                // Network or conversion failures appear only as a short toast with the throwable's
                // message.
                Toast.makeText(ProfileActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Up navigation closes the screen, and super is still called afterwards and its result
            // returned.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
