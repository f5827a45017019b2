/*
 * Shows a list of instruction records fetched from the REST API, grouped under date headers, with
 * an optional subject search and a notification badge in the toolbar. onCreate wires the views,
 * then getData issues an asynchronous Retrofit call whose callback passes the result, filtered
 * locally when search text is present, to initComponent. initComponent rebuilds the RecyclerView
 * adapter from scratch on each load. A badge count is fetched whenever the options menu is
 * prepared and cached in AppController. EventBus notifications of type 8 then refresh the badge
 * from that cached value.
 */
package com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.VirtualMeeting;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import ru.nikartm.support.ImageBadgeView;

import timber.log.Timber;

/**
 * The activity is registered with EventBus from onCreate until onDestroy, so onNotificationEvent
 * is only delivered in that window.
 */
public class MenuVirtualMeeting extends AppCompatActivity {

    private Button btnCreate;
    APIInterfacesRest apiInterface;
    ProgressDialog progressDialog;
    /**
     * Holds the last parsed response body; it is null when the server answered with an error
     * status.
     */
    Instruksi lstReport;

    private RecyclerView recyclerView;
    private EditText et_search;
    private ImageButton bt_clear;
    /**
     * These three strings and page are what getData actually sends; the search argument passed to
     * getData is applied only locally after the response arrives.
     */
    private String strSearch = "";
    private String strDate = "";
    private String strCategory = "";
    private int page = 1;
    private AdapterListSectionedInstruction mAdapter;

    /**
     * Request code for the create screen; onActivityResult ignores it and reacts only to result
     * code 999.
     */
    public static int INSTRUKSI_CREATE_REQUEST = 50;
    public static int INSTRUKSI_CREATE_OK = 51;
    public static int INSTRUKSI_CREATE_FAILED = 52;

    /**
     * Kept as a field so onNotificationEvent can update the badge; it stays null until the options
     * menu has been prepared.
     */
    ImageBadgeView badgeView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu_instruksi);

        // Must pair with the unregister in onDestroy, otherwise EventBus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().register(this);


        initToolbar();
        hideKeyboard();

        // The request is asynchronous and its callback runs on the main thread after onCreate
        // returns, so et_search, which the callback reads, is assigned by then.
        getData("");

        //Button
        btnCreate = (Button) findViewById(R.id.btnCreate);
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailIntent = new Intent(MenuVirtualMeeting.this, CreateVirtualMeeting.class);
                startActivityForResult(detailIntent, INSTRUKSI_CREATE_REQUEST);
            }
        });

        //check danru
        if (!AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getCode().equalsIgnoreCase("DANRU")) {
            //check apakah dia adalah read only
            if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                // For users whose position code is not DANRU, the create button appears only when
                // a read-only user record is present; for DANRU the visibility set by the layout
                // is left unchanged.
                btnCreate.setVisibility(View.VISIBLE);
            } else {
                btnCreate.setVisibility(View.GONE);
            }
        }


        //search
        et_search = (EditText)findViewById(R.id.et_search);

        bt_clear = (ImageButton)findViewById(R.id.bt_clear);
        bt_clear.setOnClickListener(view -> {
            // Clearing the text before reloading matters because the callback decides between the
            // full list and local filtering by reading et_search, not the argument.
            et_search.setText("");
            getData("");
        });

        // Only the keyboard's search action triggers a reload; returning false for other actions
        // lets the default handling proceed.
        et_search.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                getData(et_search.getText().toString());
                return true;
            }
            return false;
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow closes this screen instead of navigating to a parent
                // activity.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Also sets the window's soft-input state to hidden, so the keyboard stays closed when no
        // view has focus yet, as on first launch.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.PENUGASAN));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Called on every load, so the layout manager and adapter are replaced each time rather than
     * updated.
     */
    private void initComponent(List<Instruction> lstReport) {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        List<InstruksiModelDummy> listInstruksi = new ArrayList<>();

        // adapter
        if (lstReport.size() > 0) {
            for (int i = 0; i < lstReport.size(); i++) {
                List<String> attach = new ArrayList<>();
                // Attachment URLs are copied in server order; an instruction with no attachments
                // gets an empty list, not null.
                if (lstReport.get(i).getAttachments().size() > 0) {
                    for (int k = 0; k < lstReport.get(i).getAttachments().size(); k++) {
                        attach.add(lstReport.get(i).getAttachments().get(k).getAttachmentUrl());
                    }
                }

                // Each real row has the section flag false, a read value of 1 and an empty
                // feedback list; the date fields come from splitting createdAt with the AppUtil
                // helpers.
                listInstruksi.add(new InstruksiModelDummy(
                                lstReport.get(i).getId(),
                                lstReport.get(i).getCreatedBy().getPersonnel().getCompleteName(),
                                lstReport.get(i).getCreatedBy().getPersonnel().getPhotoUrl(),
                                attach,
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
                                new ArrayList<>(),
                                0,
                                0)
                );
            }
        }

        // Header insertion assumes items with the same tanggal are adjacent, and it compares only
        // tanggal, not month or year. Example with tanggal values 5,5,7: i=0 inserts a header,
        // giving H5,5,5,7. i=1 and i=2 match s. i=3 inserts H7, giving H5,5,5,H7,7.
        String s = "";
        for (int i = 0; i < listInstruksi.size(); ++i) {
            if (!s.equalsIgnoreCase(listInstruksi.get(i).tanggal)) {
                // insert a date section header before the first item of each date
                listInstruksi.add(i,
                        new InstruksiModelDummy(
                                listInstruksi.get(i).getId(),
                                listInstruksi.get(i).getPengirim(),
                                listInstruksi.get(i).getPhotoUrl(),
                                null,
                                "",
                                "",
                                "",
                                listInstruksi.get(i).tanggal,
                                listInstruksi.get(i).bulan,
                                listInstruksi.get(i).tahun,
                                listInstruksi.get(i).jam,
                                listInstruksi.get(i).read,
                                listInstruksi.get(i).getNeedFeedback(),
                                true,
                                listInstruksi.get(i).getInstructionFeedBackList(),
                                0,
                                0
                        ));

                // After insertion the original item sits at i+1, so s is taken from it; the loop
                // then visits that item, finds it equal to s and adds no second header.
                s = listInstruksi.get(i + 1).tanggal;
                String tmp = listInstruksi.get(i + 1).tanggal;
            } else {
                s = listInstruksi.get(i).tanggal;
                String tmp = listInstruksi.get(i).tanggal;
            }
        }

        // Header rows carry the section flag true, null attachments and empty category, subject
        // and message, so the adapter must tell them apart by that flag.
        mAdapter = new AdapterListSectionedInstruction(this, listInstruksi);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new AdapterListSectionedInstruction.OnItemClickListener() {
            @Override
            public void onItemClick(View view, InstruksiModelDummy obj, int pos) {
                Intent detailIntent = new Intent(MenuVirtualMeeting.this, DetailInstruksi.class);
                // Passes the whole row object as the extra, so the model must be serializable or
                // parcelable for the intent to carry it.
                detailIntent.putExtra("data", obj);
                startActivity(detailIntent);
            }
        });
    }


    private void getData(String search) {

        Retrofit client = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken());
        apiInterface = client.create(APIInterfacesRest.class);
        // Requests ten items per page using the page and filter fields, not the method's search
        // argument.
        Call<Instruksi> call = apiInterface.getInstruksiByMe(10, page, strSearch, strDate, strCategory);
        call.enqueue(new Callback<Instruksi>() {
            @Override
            public void onResponse(Call<Instruksi> call, Response<Instruksi> response) {
                lstReport = response.body();

                if (lstReport != null) {
                    // Any other status code leaves the current list on screen and shows a message.
                    if (lstReport.getStatusCode().toString().equalsIgnoreCase("200")) {

                        // The branch depends on the current text of et_search, while the filter
                        // below uses the search argument; callers keep the two in step.
                        if (et_search.getText().toString().equalsIgnoreCase("")) {
                            Log.e("VirtualMeetingToMeActivity", "et_search = ' '");
                                initComponent(lstReport.getSuccess().getInstructions());

                        } else {
                            Log.e("VirtualMeetingToMeActivity", "else");

                            Gson gson = new Gson();
                            // The typed response is re-serialized to JSON so JsonPath can filter
                            // it with a regex predicate.
                            String json = gson.toJson(lstReport);

                            // escape the keyword so it is matched literally inside the filter regex
                            String keyword = search.replaceAll("[\\\\^$.|?*+()\\[\\]{}/'\"]", "\\\\$0");

                            Configuration configuration = Configuration.defaultConfiguration().jsonProvider(new GsonJsonProvider()).mappingProvider(new GsonMappingProvider());
                            TypeRef<List<Instruction>> typeRef = new TypeRef<List<Instruction>>() {
                            };
                            // Selects every instruction whose subject contains the keyword
                            // anywhere, ignoring case, and maps the matches back to Instruction
                            // objects through the Gson mapping provider.
                            List<Instruction> currentLocData = JsonPath.using(configuration).parse(json).read("$..instructions[?(@.subject=~ /^.*" + keyword + ".*$/i)]", typeRef);

                            //refresh data
                            initComponent(currentLocData);
                        }

                    } else {
                        // Any status code other than 200 keeps the current list on screen and only
                        // shows a message with that code.
                        Toast.makeText(MenuVirtualMeeting.this, "Gagal memuat data, " + lstReport.getStatusCode(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    String errorText = null;
                    try {
                        // Retrofit leaves body() null on an unsuccessful HTTP response, so the
                        // error text is read from errorBody instead.
                        errorText = response.errorBody().string();
                        // Parsing serves only as a check: the raw text is shown either way, but a
                        // non-JSON body falls through to the catch.
                        JSONObject jObjError = new JSONObject(errorText);
                        Toast.makeText(MenuVirtualMeeting.this, "Login Failed ,  " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            // The error body can be read only once, so the fallback reuses
                            // errorText when it was already read and reads the body only if the
                            // first read itself failed.
                            Toast.makeText(MenuVirtualMeeting.this, "Login Failed, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Instruksi> call, Throwable t) {
                Toast.makeText(MenuVirtualMeeting.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                // Cancelling marks this call as cancelled; the next load creates a fresh call.
                call.cancel();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu mMenu) {
        getMenuInflater().inflate(R.menu.menu_notification, mMenu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.notification_badge);
        // Runs each time the menu is prepared, so every invalidation triggers another count
        // request.
        badgeView = (ImageBadgeView) item.getActionView().findViewById(R.id.ibv_icon);
        getNotificationNumber(badgeView);
        badgeView.setOnClickListener(view -> {
            Intent intent = new Intent(this, NotificationActivity.class);
            // Type 8 matches the count requested in getNotificationNumber and the event type
            // onNotificationEvent reacts to.
            intent.putExtra("type_id", 8);
            startActivity(intent);
        });
        return super.onPrepareOptionsMenu(menu);
    }


    private void getNotificationNumber(ImageBadgeView view) {
        Retrofit client = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken());
        final APIInterfaceNotification service = client.create(APIInterfaceNotification.class);
        Call<DTO<Integer>> call = service.getCountNotification(8);
        call.enqueue(new Callback<DTO<Integer>>() {
            @Override
            public void onResponse(Call<DTO<Integer>> call, Response<DTO<Integer>> response) {
                if (response.isSuccessful()) {
                    // The body is read only after isSuccessful, and the badge is updated only when
                    // the body's own status code is also 200.
                    if (response.body().getStatusCode() == 200) {
                        int count = response.body().getSuccess();
                        view.setBadgeValue(count);
                        // The count is cached here because onNotificationEvent reads this cached
                        // value rather than asking the server again.
                        AppController.setInstructionNotificationNumber(count);

                        //post to eventbus
                        EventBus
                                .getDefault()
                                .post(count);
                    }
                }
            }

            @Override
            public void onFailure(Call<DTO<Integer>> call, Throwable t) {
                // A failed count request is only logged, and the badge keeps its previous value.
                Timber.e(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with code 999 reloads the unfiltered list, whatever the request code; every
        // other result leaves the list as it is.
        if (resultCode == 999) {
            getData("");
        }
    }

    /**
     * Delivered on the main thread, so the badge view can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(Notification notification) {
        Timber.e("onNotification event : %s", notification.getMTypeMobileNotificationId());
        if (notification.getMTypeMobileNotificationId() == 8) {
            Timber.e("instruction event");
            int notif = AppController.getInstructionNotificationNumber();
            // The null check covers events that arrive before onPrepareOptionsMenu has created the
            // badge.
            if (badgeView != null) badgeView.setBadgeValue(notif);
            Timber.e("notification number patrol : %s", notif);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
