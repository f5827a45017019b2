/*
 * Shows a list of instructions loaded from the server, grouped under date header rows, with a
 * subject search done on the client, a create button and a notification badge in the toolbar.
 * onCreate registers with EventBus and calls getData, whose Retrofit callback passes the loaded
 * instructions, filtered by subject when the search box has text, to initComponent. initComponent
 * turns them into adapter items, adds a header row before each run of equal dates, and sets a new
 * adapter. The badge count is fetched in onPrepareOptionsMenu and kept in AppController, and
 * type-8 Notification events on EventBus refresh the badge from that stored value. The EventBus
 * registration in onCreate is paired with the unregister in onDestroy.
 */
package com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.Ujian;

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
import com.calvito.calvito.Instruksi.Activity.DetailInstruksi;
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

public class MenuUjian extends AppCompatActivity {
    /**
     * Request code for the CreateUjian screen; onActivityResult does not check it and decides only
     * on the result code.
     */
    public static int INSTRUKSI_CREATE_REQUEST = 50;
    public static int INSTRUKSI_CREATE_OK = 51;
    public static int INSTRUKSI_CREATE_FAILED = 52;
    private RecyclerView recyclerView;
    APIInterfacesRest apiInterface;
    /**
     * Holds the last response body from getData, replaced on every response, including an empty
     * body (null).
     */
    Instruksi lstReport;
    private EditText et_search;
    private ImageButton bt_clear;
    /**
     * strSearch, strDate, strCategory and page are sent with every list request and are not
     * changed anywhere in this class, so each load asks the server for the same first page.
     */
    private String strSearch="";
    private String strDate="";
    private String strCategory="";
    private int page=1;
    ProgressDialog progressDialog;

    private Button btnCreate;
    private AdapterListSectionedInstruction mAdapter;
    ImageBadgeView badgeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_instruksi);
        // Must come before any Notification event can arrive; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initToolbar();
        hideKeyboard();
        // The request is asynchronous, so its callback runs after onCreate has returned and
        // et_search, read in the callback, is already assigned.
        getData("");

        btnCreate = (Button) findViewById(R.id.btnCreate);
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentList = new Intent(MenuUjian.this, CreateUjian.class);
                startActivityForResult(intentList, INSTRUKSI_CREATE_REQUEST);
            }
        });

        // Users whose position code is DANRU (any case) skip this block and keep the button
        // visibility set in the layout. Any other user sees the button only when getRoUser() is
        // not null.
        if(!AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getCode().equalsIgnoreCase("DANRU")) {
            if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null)
                btnCreate.setVisibility(View.VISIBLE);
            else
                btnCreate.setVisibility(View.GONE);
        }
        et_search = (EditText) findViewById(R.id.et_search);
        bt_clear = (ImageButton) findViewById(R.id.bt_clear);
        // Clears the text before reloading, so the callback sees an empty box and shows the
        // unfiltered list.
        bt_clear.setOnClickListener((View view) -> {
            et_search.setText("");
            getData("");
        });
        et_search.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Only the keyboard's search action triggers a load; other editor actions return false
            // so the default handling still runs.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                getData(et_search.getText().toString());
                return true;
            }
            return false;
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar back arrow set in initToolbar arrives as android.R.id.home and closes the
        // screen.
        if (id == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Also sets the window's soft input state to hidden, which covers the case where no view
        // has focus yet, as in onCreate.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.PENUGASAN));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Called on every successful load. It sets a new layout manager and a new adapter each time,
     * so the previous list and its click listener are fully replaced.
     */
    private void initComponent(List<Instruction> lstReport) {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        // build list items
        List<InstruksiModelDummy> items = new ArrayList<>();
        // Each instruction becomes one non-section item: its attachment URLs, date parts split
        // from createdAt by AppUtil, read fixed at 1, an empty feedback list and zeros for the
        // last two values.
        if (lstReport.size() > 0)
            for(int i=0;i<lstReport.size();i++) {
                List<String> listAttachment = new ArrayList<>();
                if (lstReport.get(i).getAttachments().size()> 0){
                    for(int j=0;j<lstReport.get(i).getAttachments().size();j++)
                        listAttachment.add(lstReport.get(i).getAttachments().get(j).getAttachmentUrl());
                }
                items.add(new InstruksiModelDummy(lstReport.get(i).getId().intValue(),
                        lstReport.get(i).getCreatedBy().getPersonnel().getCompleteName(),
                        lstReport.get(i).getCreatedBy().getPersonnel().getPhotoUrl(),
                        listAttachment,
                        lstReport.get(i).getCategory().getName().toString(),
                        lstReport.get(i).getSubject(),
                        lstReport.get(i).getMessage(),
                        AppUtil.getDateFromStringFormat(lstReport.get(i).getCreatedAt()),
                        AppUtil.getMonthFromStringFormat(lstReport.get(i).getCreatedAt()),
                        AppUtil.getYearFromStringFormat(lstReport.get(i).getCreatedAt()),
                        AppUtil.getHourFromStringFormat(lstReport.get(i).getCreatedAt()),
                        1,
                        lstReport.get(i).getNeedFeedback().intValue(),
                        false,
                        new ArrayList<>(),
                        0, 0));

            }
        // group list items by date
        String tanggal = "";
        //add section item
        for (int i = 0; i < items.size(); i++) {
            // Compares only with the previous item, so a header starts each run of equal date
            // values in server order. Example with dates [5,5,6]: at i=0 "5" differs from "" and
            // header H5 is inserted, giving [H5,5,5,6]; i=1 and i=2 match; at i=3 "6" differs,
            // giving [H5,5,5,H6,6]; i=4 matches.
            if (!tanggal.equalsIgnoreCase(items.get(i).getTanggal())) {
                // The arguments are read before add runs, so they copy the original item at i. The
                // copy becomes a header row with the section flag true, null attachments and empty
                // category, subject and message.
                items.add(i, new InstruksiModelDummy(
                        items.get(i).getId(),
                        items.get(i).getPengirim(),
                        items.get(i).getPhotoUrl(),
                        null,
                        "",
                        "",
                        "",
                        items.get(i).tanggal,
                        items.get(i).bulan,
                        items.get(i).tahun,
                        items.get(i).jam,
                        items.get(i).read,
                        items.get(i).getNeedFeedback(),
                        true,
                        items.get(i).getInstructionFeedBackList(),
                        0, 0));
                // After the insert, the original item has moved to i+1. Setting tanggal from it
                // makes the next pass treat that item as matching, so the loop steps past it
                // without a second header.
                tanggal = items.get(i + 1).tanggal;
            } else {
                tanggal = items.get(i).tanggal;
            }
        }

        //set data and list adapter
        mAdapter = new AdapterListSectionedInstruction(this, items);
        // The list holds header rows mixed with instruction rows, and the adapter receives it in
        // that order.
        recyclerView.setAdapter(mAdapter);

        // on item list clicked
        mAdapter.setOnItemClickListener(new AdapterListSectionedInstruction.OnItemClickListener() {
            @Override
            public void onItemClick(View view, InstruksiModelDummy obj, int position) {
                Intent intentDetail = new Intent(MenuUjian.this, DetailInstruksi.class);
                // Passes the tapped item, header or not, as the "data" extra to DetailInstruksi.
                intentDetail.putExtra("data", obj);
                startActivity(intentDetail);
            }
        });
    }

    /**
     * The keyword is used only on the client to filter the response; the request itself is built
     * from the literal 10 and the fixed page and filter fields.
     */
    private void getData(String keyword) {

                // Builds a new client with the current user's token on every call.
                apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

                Call<Instruksi> callInstruksi = apiInterface.getInstruksiByMe(10,page, strSearch, strDate, strCategory);
                callInstruksi.enqueue(new Callback<Instruksi>() {
                    @Override
                    public void onResponse(Call<Instruksi> call, Response<Instruksi> response) {

                        lstReport = response.body();
                        // A 200 body replaces the list. A body with any other status leaves the
                        // shown list as it was and shows a message.
                        if(lstReport != null){
                            if(lstReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                                // The branch depends on the search box text, while the filter
                                // below uses the keyword argument. The two agree when the call
                                // comes from the clear button or from the search action.
                                if (et_search.getText().toString().equalsIgnoreCase("")) {
                                    Log.e("UjianToMeActivity", "et_search = ' '");
                                    initComponent(lstReport.getSuccess().getInstructions());
                                } else {
                                    Log.e("UjianToMeActivity", "else");
                                    // filter instructions whose subject contains the keyword (case-insensitive)
                                    String json = new Gson().toJson(lstReport);
                                    Configuration configuration = Configuration.defaultConfiguration()
                                            .jsonProvider(new GsonJsonProvider())
                                            .mappingProvider(new GsonMappingProvider());
                                    TypeRef<List<Instruction>> typeRef
                                    = new TypeRef<List<Instruction>>() {
                                    };
                                    // Pattern.quote makes the keyword literal. Example: "a.b"
                                    // matches the subject "xA.Bz" with case ignored, but not
                                    // "aXb". An empty keyword matches every subject.
                                    Filter subjectFilter = Filter.filter(Criteria.where("subject")
                                            .regex(Pattern.compile("^.*" + Pattern.quote(keyword) + ".*$", Pattern.CASE_INSENSITIVE)));
                                    // The deep scan "..", combined with the subject filter,
                                    // collects matching items from any "instructions" array in the
                                    // response.
                                    String expr = "$..instructions[?]";
                                    List<Instruction> result =
                                            JsonPath.using(configuration).parse(json).read(JsonPath.compile(expr, subjectFilter), typeRef);
                                    initComponent(result);

                                }

                            } else {
                                // Reached when a body exists but its status code is not "200"; the
                                // list on screen stays unchanged.
                                Toast.makeText(MenuUjian.this, "Gagal memuat data, " + lstReport.getStatusCode(), Toast.LENGTH_LONG).show();
                            }
                        }
                        else {
                            String errorText = null;
                            try {
                                // An error body can be read only once. errorText keeps the text so
                                // the fallback below can reuse it and only reads the body again if
                                // this first read failed.
                                errorText = response.errorBody().string();
                                // The parse only decides which branch shows the message; both
                                // branches show the raw error text.
                                JSONObject jsonObject = new JSONObject(errorText);
                                Toast.makeText(MenuUjian.this, "Login Failed ,  " + errorText, Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                try {
                                    Toast.makeText(MenuUjian.this, "Login Failed, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<Instruksi> call, Throwable t) {

                        Toast.makeText(MenuUjian.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                        // Only a toast is shown; there is no retry and the current list stays on
                        // screen.
                        call.cancel();
                    }
                });
            }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notification, menu);
        return true;

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem itemCart = menu.findItem(R.id.notification_badge);
        badgeView = (ImageBadgeView) itemCart.getActionView().findViewById(R.id.ibv_icon);

        // Runs each time the menu is prepared, so the badge count is fetched again whenever the
        // system prepares the options menu.
        getNotificationNumber(badgeView);

        badgeView.setOnClickListener((view) -> {
            Intent intent = new Intent(MenuUjian.this, NotificationActivity.class);
            // Type 8 here matches the count request and the event filter in onNotificationEvent.
            intent.putExtra("type_id", 8);
            startActivity(intent);
        });

        return super.onPrepareOptionsMenu(menu);
    }


    private void getNotificationNumber(ImageBadgeView badgeView) {
        APIInterfaceNotification api = APIClient.
                getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).
                create(APIInterfaceNotification.class);

        Call<DTO<Integer>> call = api.getCountNotification(8);
        call.enqueue(new Callback<DTO<Integer>>() {
            @Override
            public void onResponse(Call<DTO<Integer>> call, Response<DTO<Integer>> response) {
                // Needs both an HTTP success and a body status code of 200; otherwise the badge
                // and the stored count are left unchanged.
                if (response.isSuccessful() && response.body().getStatusCode() == 200) {
                    int notification_number = response.body().getSuccess();
                    badgeView.setBadgeValue(notification_number);

                    // The stored value is what onNotificationEvent later shows, since that handler
                    // makes no network call.
                    AppController.setInstructionNotificationNumber(notification_number);

                    // Posts a plain Integer. EventBus delivers by event type, so it does not reach
                    // this class's Notification subscriber.
                    EventBus.getDefault().post(notification_number);
                }
            }

            @Override
            public void onFailure(Call<DTO<Integer>> call, Throwable t) {
                Timber.e(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // Only result code 999 reloads the list, whatever the request code; any other result
        // leaves the list as it is.
        switch (resultCode){
            case 999:
                getData("");
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(Notification event){
        Timber.e("onNotification event : %s",event.getMTypeMobileNotificationId());
        // Only type 8 updates the badge. badgeView is set in onPrepareOptionsMenu; before that
        // there is no badge to update.
        if (event.getMTypeMobileNotificationId() == 8){
            Timber.e("instruction event");
            // Uses the count last stored by getNotificationNumber, which may be older than the
            // event itself.
            int notification_number_patrol = AppController.getInstructionNotificationNumber();
            if (badgeView != null) badgeView.setBadgeValue(notification_number_patrol);
            Timber.e("notification number patrol : %s", notification_number_patrol);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep calling
        // onNotificationEvent on it.
        EventBus.getDefault().unregister(this);
    }
}
