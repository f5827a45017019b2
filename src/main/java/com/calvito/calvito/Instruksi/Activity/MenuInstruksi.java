/*
 * Shows a list of instructions fetched from a REST endpoint, grouped under date headers, with a
 * text search and a notification badge in the toolbar. onCreate registers with EventBus and calls
 * getData, whose Retrofit callback optionally filters the result by subject on the device and
 * hands it to initComponent, which builds the list rows and the adapter. The badge is loaded by
 * getNotificationNumber each time the options menu is prepared, and onNotificationEvent later
 * refreshes it from the count kept in AppController. The EventBus registration made in onCreate
 * must be undone in onDestroy.
 */
package com.calvito.calvito.Instruksi.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.Criteria;
import com.jayway.jsonpath.Filter;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.TypeRef;
import com.jayway.jsonpath.spi.json.GsonJsonProvider;
import com.jayway.jsonpath.spi.mapper.GsonMappingProvider;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfaceNotification;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Instruksi.Adapter.AdapterListSectionedInstruction;
import com.calvito.calvito.Instruksi.ModelDummy.InstruksiModelDummy;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.Instruction;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.Instruksi;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.Notification.Notification;
import com.calvito.calvito.Notification.NotificationActivity;
import com.calvito.calvito.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.nikartm.support.ImageBadgeView;

import timber.log.Timber;

public class MenuInstruksi extends AppCompatActivity {
    APIInterfacesRest apiInterface;
    ImageBadgeView badgeView;
    private Button btnCreate;
    private RecyclerView recyclerView;
    private ImageButton bt_clear;
    private EditText et_search;
    Instruksi lstReport;
    /**
     * Replaced on every initComponent call, so each load rebuilds the whole list instead of
     * appending to it.
     */
    private AdapterListSectionedInstruction mAdapter;
    ProgressDialog progressDialog;
    /**
     * These three request parameters are sent to the server as they stand; the text the user types
     * is applied separately, on the device, in getData.
     */
    private String strSearch = "";
    private String strDate = "";
    private String strCategory = "";
    /**
     * Page number sent with each request; it stays 1 here, so only the first page of 10 is ever
     * requested.
     */
    private int page = 1;
    public static int INSTRUKSI_CREATE_REQUEST = 50;
    public static int INSTRUKSI_CREATE_OK = 51;
    public static int INSTRUKSI_CREATE_FAILED = 52;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_instruksi);
        EventBus.getDefault().register(this);
        initToolbar();
        hideKeyboard();
        getData("");

        btnCreate = findViewById(R.id.btnCreate);
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuInstruksi.this,CreateInstruksi.class);
                startActivityForResult(intent, INSTRUKSI_CREATE_REQUEST);
            }
        });

        // Users whose position code is DANRU keep the button's layout default; everyone else sees
        // it only when they have a non-null RoUser.
        if(!AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getCode().equalsIgnoreCase("DANRU")){
            if(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
                btnCreate.setVisibility(View.VISIBLE);
            }else {
                btnCreate.setVisibility(View.GONE);
            }
        }


        et_search = findViewById(R.id.et_search);
        bt_clear = (ImageButton) findViewById(R.id.bt_clear);
        bt_clear.setOnClickListener(v -> {
            et_search.setText("");
            getData("");
        });
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                // Because the callback reads et_search again, this text must still be in the field
                // when the response arrives for the subject filter to apply.
                getData(et_search.getText().toString());
                return true;
            }
            return false;
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // There is no break or return, so after finish() the call still falls through to the
        // superclass handler.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Besides hiding the keyboard for the focused view, this keeps it from opening on its own
        // when the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.INSTRUCTION));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    /**
     * Turns each Instruction into an InstruksiModelDummy row, with its attachments flattened to a
     * list of URLs and the creation time split into date, month, year and hour by AppUtil. It then
     * inserts header rows and attaches a fresh adapter.
     */
    private void initComponent(List<Instruction> lstReport) {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        String tgl = "";
        List<InstruksiModelDummy> items = new ArrayList<>();
        // An empty list skips both loops and sets an adapter with no rows.
        if (lstReport.size() > 0) {
            for (int i = 0; i < lstReport.size(); i++) {
                List<String> attachmentList = new ArrayList<>();
                if (lstReport.get(i).getAttachments().size() > 0){
                    for (int j = 0;j < lstReport.get(i).getAttachments().size();  j++) {
                        attachmentList.add(lstReport.get(i).getAttachments().get(j).getAttachmentUrl());
                    }
                }
                items.add(new InstruksiModelDummy(
                        lstReport.get(i).getId(),
                        lstReport.get(i).getCreatedBy().getPersonnel().getCompleteName(),
                        lstReport.get(i).getCreatedBy().getPersonnel().getPhotoUrl(),
                        attachmentList,
                        lstReport.get(i).getCategory().getName().toString(),
                        lstReport.get(i).getSubject(),
                        lstReport.get(i).getMessage(),
                        AppUtil.getDateFromStringFormat(lstReport.get(i).getCreatedAt()),
                        AppUtil.getMonthFromStringFormat(lstReport.get(i).getCreatedAt()),
                        AppUtil.getYearFromStringFormat(lstReport.get(i).getCreatedAt()),
                        AppUtil.getHourFromStringFormat(lstReport.get(i).getCreatedAt()),
                        1,
                        lstReport.get(i).getNeedFeedback(),
                        false,
                        new ArrayList<>(),0,0));
            }
        }
        // Headers are added while walking the list, so items.size() grows and the loop condition
        // picks up each inserted row.
        tgl = "";
        // insert a date section header before the first item of each day
        for (int j=0;j<items.size();j++){
            // Only the tanggal value of neighbouring rows is compared, so a header appears
            // wherever it differs from the row before, and the incoming order decides the
            // grouping. For example, tanggal values [5, 5, 6] become [header 5, 5, 5, header 6,
            // 6].
            if (!tgl.equalsIgnoreCase(items.get(j).getTanggal())){
                // The header row copies the sender and date fields of the row it precedes, leaves
                // the text fields empty and the attachments null, and is marked by the true flag.
                InstruksiModelDummy obj = new InstruksiModelDummy(
                        items.get(j).getId(),
                        items.get(j).getPengirim(),
                        items.get(j).getPhotoUrl(),
                        null,
                        "",
                        "",
                        "",
                        items.get(j).tanggal,
                        items.get(j).bulan,
                        items.get(j).tahun,
                        items.get(j).jam,
                        items.get(j).read,
                        items.get(j).getNeedFeedback(),
                        true,
                        items.get(j).getInstructionFeedBackList(),0,0);
                // Inserting at j shifts the real row to j+1, so tgl takes that row's date; the
                // next pass then hits the else branch for it, which keeps it from getting a second
                // header.
                items.add(j,obj);
                tgl = items.get(j + 1).tanggal;
            }else{
                tgl = items.get(j).tanggal;
            }
        }

        //set data and list adapter
        mAdapter = new AdapterListSectionedInstruction(this, items);
        recyclerView.setAdapter(mAdapter);
        // on item list clicked
        mAdapter.setOnItemClickListener((view, obj, position) -> {
            Intent data = new Intent(MenuInstruksi.this, DetailInstruksi.class);
            data.putExtra("data", obj);
            startActivity(data);
        });
    }

    /**
     * Search only drives the local subject filter below; the server query always uses strSearch,
     * strDate, strCategory and page.
     */
    private void getData(String Search){
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<Instruksi> call = apiInterface.getInstruksiByMe(10,page,strSearch,strDate,strCategory);
        call.enqueue(new Callback<Instruksi>() {
            @Override
            public void onResponse(Call<Instruksi> call, Response<Instruksi> response) {
                // Retrofit returns a null body for non-2xx responses, which sends those to the
                // error branch below.
                lstReport = response.body();
                if (lstReport != null){
                    // The status code is compared as text, so only "200" counts as success. Any
                    // other status leaves the list unchanged and shows a message.
                    if (lstReport.getStatusCode().toString().equalsIgnoreCase("200")){
                        // Retrofit on Android runs this callback on the main thread after onCreate
                        // has returned, so et_search is assigned by now, even for the first call
                        // made before its findViewById.
                        if (et_search.getText().toString().equalsIgnoreCase("")){
                            Log.e("InstructionToMeActivity","et_search = ' '");
                            initComponent(lstReport.getSuccess().getInstructions());
                        }else{
                            Log.e("InstructionToMeActivity","else");
                            Gson gson = new Gson();
                            // The typed response is serialized back to JSON so that JsonPath can
                            // query it with the Gson providers configured next and map the matches
                            // back to Instruction objects.
                            String json = gson.toJson(lstReport);
                            Configuration conf = Configuration.defaultConfiguration()
                                    .jsonProvider(new GsonJsonProvider())
                                    .mappingProvider(new GsonMappingProvider());
                            TypeRef<List<Instruction>> typeRef = new TypeRef<List<Instruction>>() {};
                            // Pattern.quote makes the search text literal, and the surrounding .*
                            // makes this a case-insensitive "contains" test. For example, "rapat"
                            // matches the subject "Jadwal Rapat Pagi", and "a.b" matches only the
                            // literal text "a.b".
                            Filter subjectFilter = Filter.filter(Criteria.where("subject").regex(Pattern.compile("^.*" + Pattern.quote(Search) + ".*$", Pattern.CASE_INSENSITIVE)));
                            // The deep scan $.. collects the elements of any instructions array in
                            // the document and keeps those that pass subjectFilter; no match
                            // yields an empty list and an empty screen.
                            List<Instruction> posts = JsonPath.using(conf).parse(json).read(JsonPath.compile("$..instructions[?]", subjectFilter),typeRef);
                            initComponent(posts);
                        }

                    } else {
                        Toast.makeText(MenuInstruksi.this, "Gagal memuat data, " + lstReport.getStatusCode(), Toast.LENGTH_LONG).show();
                    }
                }else{

                    String errorText = "";
                    try {
                        // The error body is read as text first, so that whatever was read is still
                        // shown if it isn't valid JSON.
                        errorText = response.errorBody().string();
                        // This parse only checks that the text is valid JSON; when it throws, the
                        // catch shows the same message anyway.
                        JSONObject jsonObject = new JSONObject(errorText);
                        Toast.makeText(MenuInstruksi.this, "Login Failed ,  "+errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e){

                        try {
                            Toast.makeText(MenuInstruksi.this, "Login Failed, "+errorText, Toast.LENGTH_LONG).show();
                        } catch (Exception ioException) {
                            ioException.printStackTrace();
                        }
                    }


                }

            }

            @Override
            public void onFailure(Call<Instruksi> call, Throwable t) {
                Toast.makeText(MenuInstruksi.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                // onFailure covers transport errors such as no connection; the list on screen is
                // left as it was.
                call.cancel();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notification,menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // This runs each time the menu is prepared, so every call starts a new count request and
        // re-binds the click handler.
        MenuItem menuItem = menu.findItem(R.id.notification_badge);
        View badgeLayout = menuItem.getActionView();
        // Kept in a field so onNotificationEvent can update the badge later; it stays null until
        // the menu is first prepared.
        badgeView = badgeLayout.findViewById(R.id.ibv_icon);
        getNotificationNumber(badgeView);
        badgeView.setOnClickListener(v -> {
            Intent intent = new Intent(MenuInstruksi.this, NotificationActivity.class);
            intent.putExtra("type_id",8);
            startActivity(intent);
        });
        return super.onPrepareOptionsMenu(menu);
    }

    private void getNotificationNumber(ImageBadgeView icon) {
        APIInterfaceNotification apiInterfaceNotification = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfaceNotification.class);
        // The type id 8 used here also appears in the notification screen's extra and in the event
        // filter below.
        Call<DTO<Integer>> getCountNotification = apiInterfaceNotification.getCountNotification(8);
        getCountNotification.enqueue(new Callback<DTO<Integer>>() {
            @Override
            public void onResponse(Call<DTO<Integer>> call, Response<DTO<Integer>> response) {
                if (response.isSuccessful()) {
                    // Only a 2xx response whose body carries status code 200 updates the badge;
                    // anything else leaves the old value in place.
                    if (response.body().getStatusCode() == 200) {
                        int notificationNumber = response.body().getSuccess();
                        icon.setBadgeValue(notificationNumber);
                        // Stored globally so onNotificationEvent can read the count without making
                        // another request.
                        AppController.setInstructionNotificationNumber(notificationNumber);
                        // EventBus delivers by event type, so this Integer post reaches Integer
                        // subscribers and not this activity's Notification handler.
                        EventBus.getDefault().post(notificationNumber);
                    }
                }
            }

            @Override
            public void onFailure(Call<DTO<Integer>> call, Throwable t) {
                Timber.e(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 999 reloads the list; requestCode is not checked, so any launched
        // activity that returns 999 causes a refresh.
        if (resultCode == 999) {
            getData("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(Notification notification) {
        Timber.e("onNotification event : %s", notification.getMTypeMobileNotificationId());
        // It reuses the last count stored by getNotificationNumber rather than fetching a new one,
        // so the badge shows that stored value.
        if (notification.getMTypeMobileNotificationId() == 8) {
            Timber.e("instruction event");
            int notificationNumber = AppController.getInstructionNotificationNumber();
            if (badgeView != null) {
                badgeView.setBadgeValue(notificationNumber);
            }
            Timber.e("notification number patrol : %s", notificationNumber);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
