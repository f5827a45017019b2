/*
 * Shows a paged list of instructions fetched from a REST endpoint and lets the user narrow it by
 * search text, by month or by day, with a notification badge in the toolbar. Data flows from
 * onCreate through initUI to getData, whose callback hands the parsed list to initComponent.
 * initComponent converts each entry, inserts date headers, appends everything to the adapter and
 * then advances page. The fields page, strSearch, strDate and lastSectionDate are shared by every
 * path, and each filter change follows the same order: reset page to 1, clear the adapter, then
 * call getData. The activity is registered on EventBus from onCreate to onDestroy so its
 * @Subscribe methods can take category, refresh and notification events.
 */
package com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.Ujian;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kal.rackmonthpicker.RackMonthPicker;
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfaceNotification;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Instruksi.Activity.DetailInstruksi;
import com.calvito.calvito.Instruksi.Adapter.AdapterListSectionedInstruction;
import com.calvito.calvito.Instruksi.Fragment.BottomSheetCategoryList;
import com.calvito.calvito.Instruksi.ModelDummy.InstruksiModelDummy;
import com.calvito.calvito.Instruksi.ModelDummy.SearchCategoryInstruksi;
import com.calvito.calvito.ModelService.Instruksi.Feedback.InstructionPersonnelSuccess;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.InstruksiToMe;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.Notification.Notification;
import com.calvito.calvito.Notification.NotificationActivity;
import com.calvito.calvito.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jdroidcoder.ua.paginationrecyclerview.PaginationRecyclerView;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.nikartm.support.ImageBadgeView;

import timber.log.Timber;

public class UjianToMeActivity extends AppCompatActivity{

    private AdapterListSectionedInstruction mAdapter;
    /**
     * Number of the next page to request. It starts at 1, is advanced only by initComponent after
     * a page is shown, and is set back to 1 whenever the list is rebuilt.
     */
    int page = 1;
    private Button btnCategory;

    private PaginationRecyclerView recyclerView;

    SwipeRefreshLayout swipeRefreshLayout;

    private ImageButton ibSearchDate;
    private EditText etSearch;
    private SearchCategoryInstruksi kategori;
    APIInterfacesRest apiInterface;
    /**
     * Handed to APIClient on every list request. If it is non-null, onDestroy cancels every call
     * queued on its dispatcher.
     */
    OkHttpClient cancelAbleClient;
    /**
     * Date of the last group already in the adapter. The next page compares against it so that a
     * group continuing across pages gets only one header.
     */
    private String lastSectionDate = "";
    /**
     * The newest list request. getData cancels it before sending another, so only results for the
     * current filters reach the adapter.
     */
    private Call<InstruksiToMe> currentCall;
    String strSearch = "";
    /**
     * Either empty, a year-month string from the month picker, or a year-month-day string from the
     * day picker. showHintSearchKey tells the two forms apart by length only, 7 or 10.
     */
    String strDate = "";
    private TextView tvSearchInfo, tvSearchCategoryInfo;
    private ImageButton ibClearSearchKey, ibClearCategory;
    private  LinearLayout llShowSearch, llSearchCategory;
    /**
     * Fixed value sent as the category argument of every list request.
     */
    private final String strCategory = "Penugasan";
    private SearchCategoryInstruksi searchCategory;
    /**
     * Filled from the category bottom-sheet event and shown in the category hint. It is not part
     * of the request built in getData.
     */
    String strCategoryName = "";
    InstruksiToMe lstReport;
    ImageBadgeView badgeView;

    /**
     * Created together with the activity. It gives the date the day picker opens at.
     */
    Calendar calendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_instruksi);
        // Registration must come before any event is posted. onDestroy undoes it, so the bus never
        // keeps a destroyed activity.
        EventBus.getDefault().register(this);

        initToolbar();

        initUI();

        hideKeyboard();
        findViewById(R.id.btnCreate).setVisibility(View.GONE);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        // Pull-to-refresh reloads from page 1 on an emptied list. The spinner is stopped in
        // getData's callbacks, not here.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.clearItems();
            page = 1;
            getData(page);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_notification, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This runs every time the menu is prepared. Each run fetches the count again and binds a
        // new click listener to the badge view.
        MenuItem mNotification = menu.findItem(R.id.notification_badge);
        View viewLogin = mNotification.getActionView();
        ImageBadgeView card = viewLogin.findViewById(R.id.ibv_icon);
        badgeView = card;
        getNotificationNumber(badgeView);
        badgeView.setOnClickListener(v -> {
            Intent n = new Intent(UjianToMeActivity.this, NotificationActivity.class);
            // Type 8 is the same id used for the count request and in onNotificationEvent.
            n.putExtra("type_id", 8);
            startActivity(n);
        });
        return super.onPrepareOptionsMenu(menu);
    }

    private void getNotificationNumber(ImageBadgeView badgeView) {
        // A client is built with the current user's token on each call.
        APIInterfaceNotification api = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfaceNotification.class);
        api.getCountNotification(8).enqueue(new Callback<DTO<Integer>>() {
            @Override
            public void onResponse(Call<DTO<Integer>> call, Response<DTO<Integer>> response) {
                // The badge is updated only when the HTTP call succeeded and the body's own status
                // code is also 200.
                if (response.isSuccessful() && response.body().getStatusCode() == 200) {
                    int totalNotif = response.body().getSuccess();
                    badgeView.setBadgeValue(totalNotif);
                    Notification mNotification = new Notification();
                    mNotification.setMTypeMobileNotificationId(8);
                    // This activity is itself a subscriber. Posting on the main thread runs
                    // onNotificationEvent right away, and that sets the badge again from
                    // AppController's stored count.
                    EventBus.getDefault().post(mNotification);
                }
            }

            @Override
            public void onFailure(Call<DTO<Integer>> call, Throwable t) {
                // A failed request is only logged, and the badge keeps whatever value it had.
                Timber.e(t.getLocalizedMessage());
            }
        });
    }

    private void hideKeyboard() {
        // Hide the keyboard if a view has focus
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                    0);
        }
        // Keeps the keyboard closed when the window first gets focus, not just for the view
        // focused right now.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void initToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(getResources().getString(R.string.PENUGASAN));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home closes the activity and reports the item as handled.
        switch (id){
            case android.R.id.home : {
                finish();
                return true;
            }
        }
        // Any item that reaches this point also closes the activity before the default handling
        // runs.
        finish();
        return super.onOptionsItemSelected(item);
    }

    private void getData(int page) {

        // A new interface is built for every request. readInstruction reuses this field, and the
        // first getData in initUI runs before any item can be tapped.
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(), cancelAbleClient).create(APIInterfacesRest.class);

        // Cancelling sends the old call to onFailure, which returns early for cancelled calls. Its
        // results therefore never reach the adapter.
        if (currentCall != null) currentCall.cancel();
        // Requests 10 entries per page, with the current page number, search text, date and fixed
        // category.
        Call<InstruksiToMe> call = apiInterface.getInstruksiToMe(10, page, strSearch, strDate, strCategory);
        currentCall = call;
        call.enqueue(new Callback<InstruksiToMe>() {
            @Override
            public void onResponse(Call<InstruksiToMe> call, Response<InstruksiToMe> response) {

                // The spinner is stopped before the body is inspected, so it stops on both success
                // and error responses.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                lstReport = response.body();
                if(lstReport != null) {

                    // Only a status of 200 feeds the list. Any other status leaves the list and
                    // page unchanged without a message.
                    if(lstReport.getStatus_code() == 200) {
                        initComponent(lstReport.getSuccess().getInstructions());
                    }
                }else {
                    Log.e("UjianToMeActivity", "null");
                    // The error body can be read only once, so its text is kept in errorText. The
                    // catch reads the body again only if that first read threw, leaving errorText
                    // null.
                    String errorText = null;
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorText);
                        Toast.makeText(UjianToMeActivity.this, "Login Failed ,  " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(UjianToMeActivity.this, "Login Failed, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<InstruksiToMe> call, Throwable t) {
                // A cancelled call has been replaced by a newer request, so the spinner and
                // message are left to that newer call.
                if (call.isCanceled()) return;
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(UjianToMeActivity.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    private void initUI() {

        recyclerView = (PaginationRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        btnCategory = (Button) findViewById(R.id.btnFilterCategory);
        btnCategory.setBackgroundResource(R.drawable.btn_rounded_green);

        ibSearchDate = (ImageButton) findViewById(R.id.ibSearchDate);

        recyclerView = (PaginationRecyclerView) findViewById(R.id.recyclerView);

        tvSearchInfo = (TextView) findViewById(R.id.tvSearchKey);
        tvSearchCategoryInfo = (TextView) findViewById(R.id.tvSearchCategory);
        etSearch = (EditText) findViewById(R.id.etSearch);
        llShowSearch = (LinearLayout) findViewById(R.id.llHintSearch);
        llSearchCategory = (LinearLayout) findViewById(R.id.llHintSearchCategory);
        ibClearSearchKey = (ImageButton) findViewById(R.id.ibClearSearchKey);
        ibClearCategory = (ImageButton) findViewById(R.id.ibClearSearchCategory);

        llShowSearch.setVisibility(View.GONE);
        llSearchCategory.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // Loads the next page using the page field, which initComponent advanced after the
        // previous page. The listener's own argument is not used.
        recyclerView.setOnPageChangeListener(i -> {
            getData(page);
        });

        ArrayList<InstruksiModelDummy> data = new ArrayList<>();
        // The adapter starts empty, and initComponent appends to it one page at a time.
        mAdapter = new AdapterListSectionedInstruction(this, data);
        recyclerView.setAdapter(mAdapter);

        ibSearchDate.setOnClickListener(v -> {
            showSelectDateFilter();
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Only the search action starts a new query. Other actions return false so the
            // widget's default handling still runs.
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                page = 1;
                mAdapter.clearItems();
                strSearch = v.getText().toString();
                getData(page);
                handled = true;
            }
            return handled;
        });

        btnCategory.setOnClickListener(v -> {
            BottomSheetCategoryList modalBottomSheetCategory = new BottomSheetCategoryList();
            Bundle b = new Bundle();
            if(kategori != null)
                b.putInt("position", kategori.getCategory() - 1);
            // onBottomSheetEvent checks this source tag so it ignores selections made from other
            // screens.
            b.putString("from", "instructionToMe");
            modalBottomSheetCategory.setArguments(b);
            modalBottomSheetCategory.show(getSupportFragmentManager(), "Category");


        });

        // The category button is hidden here, although its listener stays attached.
        btnCategory.setVisibility(View.GONE);
        ibClearSearchKey.setOnClickListener(v -> {
            clearHintSearchKey();
        });

        ibClearCategory.setOnClickListener(v -> {
            clearSearchByCategory();
        });

        // Loads the first page once the views and adapter exist.
        getData(page);

    }

    private void showSelectDateFilter(){
        // The dialog cannot be dismissed by tapping outside. The positive button picks by month,
        // the negative button by day, and the neutral button just closes it through the default
        // dialog behaviour.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("Pencarian berdasarkan tanggal")
                .setMessage("Pilih pencarian berdasarkan ?");

        AlertDialog dialog1 = dialog.create();
        dialog1.setButton(dialog1.BUTTON_POSITIVE, "Per bulan", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RackMonthPicker rackMonthPicker = new RackMonthPicker(UjianToMeActivity.this)
                        .setPositiveButton((month, startDate, endDate, year, monthLabel) -> {
                            // A month choice replaces any day filter and reloads from page 1 on an
                            // emptied list.
                            strDate = String.valueOf(year) + "-" + AppUtil.addZeroToMonth(month);
                            page = 1;
                            mAdapter.clearItems();
                            getData(page);
                        })
                        .setColorTheme(getResources().getColor(R.color.colorfontsiapblue))
                        .setNegativeText(getResources().getText(R.string.batal).toString())
                        .setColorTheme(getResources().getColor(R.color.colorfontsiapblue));
                // Cancelling the picker only closes it, and strDate keeps its previous value.
                rackMonthPicker.setNegativeButton(dialog12 -> {
                    rackMonthPicker.dismiss();
                });

                rackMonthPicker.show();
            }
        });

        dialog1.setButton(dialog1.BUTTON_NEUTRAL, "BATAL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        dialog1.setButton(dialog1.BUTTON_NEGATIVE, "Per hari", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                DatePickerFragmentDialog.newInstance(
                        (view, year, monthOfYear, dayOfMonth) -> {
                            // monthOfYear is zero-based, so March arrives as 2 and 3 is padded.
                            // The day is padded by the same helper.
                            strDate = String.valueOf(year) + "-" + AppUtil.addZeroToMonth((monthOfYear+1)) +"-"+ AppUtil.addZeroToMonth(dayOfMonth);
                            page = 1;
                            mAdapter.clearItems();
                            getData(page);
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                ).show(getSupportFragmentManager(), "perTanggal");



            }
        });

        dialog1.show();
    }

    /**
     * Runs after every shown page and describes the active text and date filters in the hint bar.
     */
    private void showHintSearchKey(){
        String strSearch1 = "";
        // With both a search text and a date the hint words the date by its length. It is hidden
        // only when both are empty.
        if(!this.strSearch.isEmpty() && !strDate.isEmpty()){
            strSearch1 = "Pencarian : \"" + this.strSearch + "\"" + (strDate.length() == 10 ? " di tanggal " + AppUtil.getSimpleDatetimeFromStringFormat2(strDate) : " di bulan " + AppUtil.getMonthYearFromStringFormat(strDate));
            llShowSearch.setVisibility(View.VISIBLE);
        }else {
            // With no text and no date the bar is hidden, and tvSearchInfo is set to an empty
            // string below.
            if(strDate.isEmpty() && strSearch.isEmpty()){
                llShowSearch.setVisibility(View.GONE);
            }else {
                llShowSearch.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                sb.append("Pencarian : ");
                if (!this.strSearch.isEmpty()) {
                    sb.append("\"");
                    sb.append(strSearch);
                    sb.append("\"");
                }
                if (!strDate.isEmpty()) {
                    // A date whose length is neither 7 nor 10 adds no date wording.
                    switch (strDate.length()) {
                        case 7:{
                            sb.append("Di bulan ");
                            sb.append(AppUtil.getMonthYearFromStringFormat(strDate));
                            break;
                        }
                        case 10:{
                            sb.append("Di tanggal ");
                            sb.append(AppUtil.getSimpleDatetimeFromStringFormat2(strDate));
                            break;
                        }
                        default: break;
                    }

                }
                strSearch1 = sb.toString();
            }

        }
        tvSearchInfo.setText(strSearch1);
        // The category hint is shown only when a name is set. Hiding it again is done by
        // clearSearchByCategory.
        if(!strCategoryName.isEmpty() ){
            tvSearchCategoryInfo.setText("Kategori : " + strCategoryName);
            llSearchCategory.setVisibility(View.VISIBLE);
        }

    }

    private void hideHintSearcKey(){
        llShowSearch.setVisibility(View.GONE);
    }

    /**
     * Clears the text and date filters together but keeps the category name. It then reloads from
     * page 1.
     */
    private void clearHintSearchKey(){
        hideHintSearcKey();
        etSearch.setText("");
        strDate = "";
        strSearch = "";
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }

    /**
     * Clears only the category name and its hint, then reloads from page 1 with the text and date
     * filters kept.
     */
    private void clearSearchByCategory(){
        hideCategorySearch();

        strCategoryName = "";
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }

    private void hideCategorySearch(){
        llSearchCategory.setVisibility(View.GONE);
    }

    /**
     * Converts one page of response entries into adapter items, adds date headers, appends them,
     * and advances page. An empty page still advances page and refreshes the hint.
     */
    private void initComponent(List<InstruksiToMe.SuccessBean.InstructionsBean> lstReport ) {

        List<InstruksiModelDummy> datasInstruksi = new ArrayList<>();
        if (lstReport.size() > 0) {
            Log.e("InstruksiToMe", "lstReport size = " + lstReport.size());
            for (int i = 0; i < lstReport.size(); i++) {
                List<String> urlAtt = new ArrayList<>();
                // Collects each attachment URL in the order the response gives them.
                if (lstReport.get(i).getInstruction().getAttachments().size() > 0) {
                    Log.e("InstruksiToMe", "getAttachment = " + lstReport.get(i).getInstruction().getAttachments().size());
                    for (int j = 0; j < lstReport.get(i).getInstruction().getAttachments().size(); j++) {
                        urlAtt.add(lstReport.get(i).getInstruction().getAttachments().get(j).getAttachmentUrl());

                    }
                }

                String name, photoUrl;
                // Without a personnel record the creator is shown by username with an empty photo
                // URL.
                if(lstReport.get(i).getInstruction().getCreatedBy().getPersonnel() == null){
                    name = lstReport.get(i).getInstruction().getCreatedBy().getUsername();
                    photoUrl = "";
                }else {
                    name = lstReport.get(i).getInstruction().getCreatedBy().getPersonnel()
                            .getCompleteName();
                    photoUrl = lstReport.get(i).getInstruction().getCreatedBy().getPersonnel().getPhotoUrl();
                }

                int started, ended;
                // A non-empty start string gives the flag 1 and an empty one gives 0. The end flag
                // below follows the same rule.
                if(!lstReport.get(i).getStart().isEmpty())
                    started = 1;
                else
                    started = 0;

                if(!lstReport.get(i).getEnd().isEmpty())
                    ended = 1;
                else
                    ended = 0;

                // The creation time is split by the AppUtil helpers into separate date parts and
                // an hour. The false argument marks the entry as a normal item, not a header.
                datasInstruksi.add(new InstruksiModelDummy(lstReport.get(i).getId(),
                        name,
                        photoUrl,
                        urlAtt,
                        lstReport.get(i).getInstruction().getCategory().getName()
                                .toString(),
                        lstReport.get(i).getInstruction().getSubject(),
                        lstReport.get(i).getInstruction().getMessage(),
                        AppUtil.getDateFromStringFormat2(lstReport.get(i).getInstruction()
                                .getCreatedAt()),
                        AppUtil.getMonthFromStringFormat2(lstReport.get(i).getInstruction()
                                .getCreatedAt()),
                        AppUtil.getYearFromStringFormat2(lstReport.get(i).getInstruction()
                                .getCreatedAt()),
                        AppUtil.getHourFromStringFormat(lstReport.get(i).getInstruction()
                                .getCreatedAt()),
                        lstReport.get(i).getRead(),
                        lstReport.get(i).getInstruction().getNeedFeedback(),
                        false,
                        lstReport.get(i).getFeedbacks(),
                        started,
                        ended
                ));
            }
        }

        // Insert a date section header before the first item of each new date
        String tempTgl = mAdapter.getItemCount() > 0 ? lastSectionDate : "";
        // Inserting at i pushes the current item to i+1, so i is advanced past it. For dates A,A,B
        // the list becomes [hA,A,A,B] with i=1, then at i=3 it becomes [hA,A,A,hB,B] and the loop
        // ends at size 5. tempTgl starts from the last date already listed, so a page that
        // continues that date adds no second header. An exception only skips the current entry.
        for(int i = 0; i < datasInstruksi.size(); i++){
            try {
                if (!tempTgl.equalsIgnoreCase(datasInstruksi.get(i).getTanggal())) {
                    // The header copies the entry's id, sender, photo, date parts, flags and
                    // feedback list. It has no attachments, empty category, subject and message,
                    // and true as its header flag.
                    datasInstruksi.add(i, new InstruksiModelDummy(datasInstruksi.get(i).getId(),
                            datasInstruksi.get(i).getPengirim(),
                            datasInstruksi.get(i).getPhotoUrl(),
                            null,
                            "", "", "",
                            datasInstruksi.get(i).getTanggal(),
                            datasInstruksi.get(i).bulan,
                            datasInstruksi.get(i).tahun,
                            datasInstruksi.get(i).jam, datasInstruksi.get(i).read,
                            datasInstruksi.get(i).getNeedFeedback(), true,
                            datasInstruksi.get(i).getInstructionFeedBackList(),
                            datasInstruksi.get(i).started,
                            datasInstruksi.get(i).getEnded()
                    ));
                    // After the insert, the original entry sits at i + 1, and its date becomes the
                    // group date.
                    tempTgl = datasInstruksi.get(i + 1).getTanggal();
                    i++;
                    String s = datasInstruksi.get(i).getTanggal();

                } else {
                    tempTgl = datasInstruksi.get(i).getTanggal();

                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // An empty page leaves lastSectionDate as it was, so it is not replaced by the "" used for
        // an empty adapter.
        if (!datasInstruksi.isEmpty()) lastSectionDate = tempTgl;

        for(InstruksiModelDummy i : datasInstruksi){
            mAdapter.addItem(i);
        }

        // The listener is set again on each page. Unread entries, where read is 0, are marked read
        // and then opened, and read entries open directly.
        mAdapter.setOnItemClickListener(((view, obj, position) -> {
            if(obj.read == 0)
                readInstruction(obj);
            else
                openDetailInstruksi(obj);
        }));



        // Reached only after a 200 response, so a failed request leaves page unchanged and the
        // next scroll asks for the same page again.
        page++;
        // Runs after the list is updated, so the hint reflects the filters that produced it.
        showHintSearchKey();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomSheetEvent(SearchCategoryInstruksi kategori){
        if(kategori.getSource().equalsIgnoreCase("instructionToMe")) {
            // Stores the chosen name and reloads from page 1 on an emptied list.
            strCategoryName = kategori.getName();
            page = 1;
            mAdapter.clearItems();
            getData(page);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(Boolean bol){
        page = 1;
        mAdapter.clearItems();

        getData(page);
    }

    /**
     * Sends the read request and opens the detail screen right away without waiting. The response
     * is only logged.
     */
    private void readInstruction(InstruksiModelDummy obj){
        Log.e("UjianToMeActivity", String.valueOf(obj.getId()));
        Call<DTO<InstructionPersonnelSuccess>> call = apiInterface.readInstruction(obj.getId());
        call.enqueue(new Callback<DTO<InstructionPersonnelSuccess>>() {
            @Override
            public void onResponse(Call<DTO<InstructionPersonnelSuccess>> call, Response<DTO<InstructionPersonnelSuccess>> response) {
                if(response.body() != null && response.body().getStatusCode() == 200){
                    Log.e("InstructionToMe", String.valueOf(response.body().getStatusCode()));

                }
            }

            @Override
            public void onFailure(Call<DTO<InstructionPersonnelSuccess>> call, Throwable t) {
                t.printStackTrace();
            }
        });
        openDetailInstruksi(obj);
    }

    private void openDetailInstruksi(InstruksiModelDummy obj){
        Intent goDetail = new Intent(this, DetailInstruksi.class);
        // Gives the extras the class loader of InstruksiModelDummy so the detail screen can
        // rebuild the object from them.
        goDetail.setExtrasClassLoader(InstruksiModelDummy.class.getClassLoader());
        goDetail.putExtra("data", obj);
        goDetail.putExtra("feedback", 1);
        startActivity(goDetail);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(Notification notification) {
        Timber.e("onNotification event : %s", notification.getMTypeMobileNotificationId());
        // Only notifications of type 8 change the badge. The count comes from AppController, not
        // from the event.
        if (notification.getMTypeMobileNotificationId() == 8) {
            Timber.e("instruction event");
            int notifCount = AppController.getInstructionNotificationNumber();
            // badgeView stays null until the options menu has been prepared.
            if (badgeView != null) badgeView.setBadgeValue(notifCount);
            Timber.e("notification number patrol : %s", notifCount);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels calls still queued on this client so their callbacks do not run against a
        // destroyed activity.
        if (cancelAbleClient != null)
            cancelAbleClient.dispatcher().cancelAll();
        EventBus.getDefault().unregister(this);
    }
}
