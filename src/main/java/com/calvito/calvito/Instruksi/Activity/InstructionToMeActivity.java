/*
 * Shows a paged, date-sectioned list of instructions fetched from a REST endpoint, filtered by
 * keyword, by date (month or day) and by category, with a notification badge in the toolbar.
 * initUI makes the first getData call, and every successful response goes to initComponent.
 * initComponent turns each bean into an InstruksiModelDummy through addItemToAdapter, inserts date
 * header rows, appends the rows to the adapter and advances page. Every filter change (search
 * action, date picker, category event, clear buttons, swipe refresh, Boolean event) resets page to
 * 1, clears the adapter and refetches. The shared state is page, lastTanggal and the filter
 * strings. EventBus registration in onCreate must be matched by the unregister in onDestroy.
 */
package com.calvito.calvito.Instruksi.Activity;

import android.app.AlertDialog;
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kal.rackmonthpicker.RackMonthPicker;
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfaceNotification;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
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

/**
 * Holds the paging and filter state that every reload path resets before calling getData.
 */
public class InstructionToMeActivity extends AppCompatActivity {

    private PaginationRecyclerView recyclerView;

    /**
     * Next page to request, 1-based; it is reset to 1 by every filter change and incremented in
     * initComponent after each successful response, so it points one past the last loaded page.
     */
    int page = 1;
    /**
     * Date of the last row appended, carried across pages so a page that continues the same date
     * gets no second header; initComponent ignores it when page is 1.
     */
    private String lastTanggal = "";

    ImageBadgeView badgeView;

    SwipeRefreshLayout swipeRefreshLayout;

    private AdapterListSectionedInstruction mAdapter;

    private SearchCategoryInstruksi searchCategory;

    private Button btnCategory;

    /**
     * Filters sent to getInstruksiToMe, where empty means unfiltered; strDate is year-month (7
     * chars) or year-month-day (10 chars) and showHintSearchKey tells them apart by length,
     * strCategory is the category number as text and strCategoryName is only displayed.
     */
    String strSearch = "",strDate="",strCategory = "",strCategoryName = "";

    private ImageButton ibSearchDate,ibClearSearchKey,ibClearCategory;

    private LinearLayout llShowSearch,llSearchCategory;

    /**
     * Taken once at creation; the day picker opens on this date.
     */
    Calendar calendar = Calendar.getInstance();

    private TextView tvSearchInfo,tvSearchCategoryInfo;
    
    InstruksiToMe lstReport;

    /**
     * Rebuilt on each getData call; readInstruction reuses whichever instance was built last.
     */
    APIInterfacesRest apiInterface;

    private EditText etSearch;
    /**
     * Last category chosen from the bottom sheet, or null when no category filter is set; its
     * number reopens the sheet preselected.
     */
    private SearchCategoryInstruksi kategori;

    /**
     * Handed to APIClient.getCancellAbleClientWithApi, and when non-null its dispatcher's calls
     * are cancelled in onDestroy.
     */
    OkHttpClient cancelAbleClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_instruksi);

        // Needed so onBottomSheetEvent, refreshEvent and onNotificationEvent receive posts.
        EventBus.getDefault().register(this);

        initToolbar();
        // Creates mAdapter and starts the page 1 request, so it must run before anything calls
        // mAdapter.
        initUI();

        hideKeyboard();

        // The create button shared by the layout is hidden on this list.
        findViewById(R.id.btnCreate).setVisibility(View.GONE);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);

        // Pull to refresh keeps all filters and reloads from page 1.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.clearItems();
            page = 1;
            getData(page);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notification, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The badge view exists only once the menu is inflated; this runs each time the menu is
        // prepared, refetching the count each time.
        MenuItem menuItem = menu.findItem(R.id.notification_badge);
        View rootView = menuItem.getActionView();
        badgeView = (ImageBadgeView) rootView.findViewById(R.id.ibv_icon);
        //get notification number
        getNotificationNumber(badgeView);
        badgeView.setOnClickListener(view -> {
            Intent intent = new Intent(this, NotificationActivity.class);
            // Opens the notification list with type_id 8, the same type used for the count request
            // and for the events handled here.
            intent.putExtra("type_id",8);
            startActivity(intent);

        });
        return super.onPrepareOptionsMenu(menu);
    }

    private void getNotificationNumber(ImageBadgeView badgeView) {
        // Builds a client with the stored user token and asks for the count of type 8.
        Call<DTO<Integer>> call = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfaceNotification.class).getCountNotification(8);
        call.enqueue(new Callback<DTO<Integer>>() {
            @Override
            public void onResponse(Call<DTO<Integer>> call, Response<DTO<Integer>> response) {
                if (response.isSuccessful()){
                    // Both HTTP success and body status 200 are required; any other status leaves
                    // the badge unchanged.
                    if (response.body().getStatusCode() == 200){
                        int count = response.body().getSuccess();
                        badgeView.setBadgeValue(count);

                        // This activity's own onNotificationEvent also receives the event, and it
                        // then sets the badge from AppController's stored number.
                        Notification notification = new Notification();
                        notification.setMTypeMobileNotificationId(8);
                        EventBus.getDefault().post(notification);
                    }
                }
            }

            @Override
            public void onFailure(Call<DTO<Integer>> call, Throwable t) {
                Timber.e(t.getLocalizedMessage());
            }
        });
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Keeps the keyboard hidden on entry even when no view has focus yet.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.INSTRUCTION));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item returns true here; every other item reaches default, which also finishes
        // before super is called.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getData(int page){
        // Requests 10 items of the given page with the current filters; a 200 body goes to
        // initComponent, which advances page.
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),cancelAbleClient).create(APIInterfacesRest.class);
        apiInterface.getInstruksiToMe(10,page,strSearch,strDate,strCategory).enqueue(new Callback<InstruksiToMe>() {
            @Override
            public void onResponse(Call<InstruksiToMe> call, Response<InstruksiToMe> response) {
                // The refresh spinner is stopped on both the response and the failure path.
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                lstReport = response.body();
                // A null body means a non-2xx reply and its error text is shown; a body whose
                // status is not 200 appends nothing and leaves page unchanged.
                if (lstReport !=null){
                    if (lstReport.getStatus_code() == 200){
                        initComponent(lstReport.getSuccess().getInstructions());
                    }
                }else {
                    Log.e("InstructionToMeActivity","null");
                    String errorBody = "";
                    // If the error text is not valid JSON, the JSONObject constructor throws and
                    // the catch shows the same toast with whatever text was read.
                    try {
                        errorBody = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorBody);
                        Toast.makeText(InstructionToMeActivity.this,"Login Failed ,  "+errorBody, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(InstructionToMeActivity.this, "Login Failed, "+errorBody, Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<InstruksiToMe> call, Throwable t) {
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                // page is not advanced on failure, so the next page-change request asks for the
                // same page again.
                Toast.makeText(InstructionToMeActivity.this,"Maaf koneksi bermasalah",Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    private void initUI() {

        // Uses a linear vertical list; the adapter is attached further down.
        recyclerView = (PaginationRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);


        btnCategory = findViewById(R.id.btnFilterCategory);
        btnCategory.setBackgroundResource(R.drawable.btn_rounded_green);

        ibSearchDate = findViewById(R.id.ibSearchDate);

        recyclerView = (PaginationRecyclerView) findViewById(R.id.recyclerView);
        tvSearchInfo = (TextView)findViewById(R.id.tvSearchKey);
        tvSearchCategoryInfo = (TextView)findViewById(R.id.tvSearchCategory);
        etSearch = (EditText)findViewById(R.id.etSearch);

        llShowSearch = (LinearLayout) findViewById(R.id.llHintSearch);
        llSearchCategory = (LinearLayout)findViewById(R.id.llHintSearchCategory);

        ibClearSearchKey = (ImageButton)findViewById(R.id.ibClearSearchKey);
        ibClearCategory = (ImageButton)findViewById(R.id.ibClearSearchCategory);

        llShowSearch.setVisibility(View.GONE);
        llSearchCategory.setVisibility(View.GONE);

        //set layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(InstructionToMeActivity.this));
        recyclerView.setHasFixedSize(true);

        // The listener ignores p and uses the page field, so requests follow the counter
        // initComponent advances.
        recyclerView.setOnPageChangeListener(p -> {
            getData(page);

            //The page variable is already increased in initComponent after each loaded page
        });

        // The adapter starts empty; rows are only ever appended through addItem.
        List<InstruksiModelDummy> objects = new ArrayList<>();
        mAdapter = new AdapterListSectionedInstruction(this,objects);
        recyclerView.setAdapter(mAdapter);

        ibSearchDate.setOnClickListener(view -> showSelectDateFilter());

        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Only the search IME action runs a query and is consumed; other actions return false
            // to keep default handling.
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                mAdapter.clearItems();
                strSearch = view.getText().toString();
                getData(page);
                return true;
            }
            return false;
        });

        btnCategory.setOnClickListener(view -> {
            BottomSheetCategoryList bottomSheetCategoryList = new BottomSheetCategoryList();
            Bundle bundle = new Bundle();
            // The sheet position is zero-based while the category number is one-based, so category
            // 3 preselects position 2.
            if(kategori != null) {
                bundle.putInt("position", kategori.getCategory() - 1);
            }
            // The source tag is echoed in the posted event and checked in onBottomSheetEvent.
            bundle.putString("from", "instructionToMe");
            bottomSheetCategoryList.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            bottomSheetCategoryList.show(fragmentManager, "Category");
        });

        ibClearSearchKey.setOnClickListener(view -> clearHintSearchKey());

        ibClearCategory.setOnClickListener(view -> clearSearchByCategory());

        // First load with empty filters.
        getData(page);
    }


    private void showSelectDateFilter() {
        // Positive picks by month, negative by day and neutral only closes the dialog.
        final AlertDialog alertDialogBuilder = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("Pencarian berdasarkan tanggal")
                .setMessage("Pilih pencarian berdasarkan ?")
                .create();
        alertDialogBuilder.setButton(DialogInterface.BUTTON_POSITIVE,"Per bulan", (dialogInterface, i) -> {
            final RackMonthPicker rackMonthPicker = new RackMonthPicker(this)
                    .setPositiveButton((month, startDate, endDate, year, monthLabel) -> {
                        // Forms year, hyphen, then the month from AppUtil.addZeroToMonth;
                        // showHintSearchKey expects this form to be 7 chars long.
                        strDate = year+"-"+ AppUtil.addZeroToMonth(month);
                        page = 1;
                        mAdapter.clearItems();
                        getData(page);
                    })
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue))
                    .setNegativeText(getResources().getText(R.string.batal).toString())
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue));

            rackMonthPicker
                    .setNegativeButton(dialog -> rackMonthPicker.dismiss())
                    .show();
        });

        // Left empty; pressing it just closes the dialog.
        alertDialogBuilder.setButton(AlertDialog.BUTTON_NEUTRAL,"BATAL", (dialogInterface, i) -> {

        });

        alertDialogBuilder.setButton(AlertDialog.BUTTON_NEGATIVE,"Per hari",(v, i) -> {
            DatePickerFragmentDialog newFragment = DatePickerFragmentDialog.newInstance((dialog, year, monthOfYear, dayOfMonth) -> {
                // monthOfYear is zero-based from the picker, so it is incremented before
                // formatting; the 10-char result is what showHintSearchKey treats as a day.
                this.strDate = year+"-"+ AppUtil.addZeroToMonth((monthOfYear+1))+"-"+AppUtil.addZeroToMonth(dayOfMonth);
                page = 1;
                mAdapter.clearItems();
                getData(page);

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            newFragment.show(getSupportFragmentManager(), "perTanggal");
        });
        alertDialogBuilder.show();
    }

    private void showHintSearchKey(){
        String keyword = "";

        // When both a keyword and a date are set, the text uses the day or month wording by date length.
        if (!strSearch.isEmpty() && !strDate.isEmpty()) {
            // Any date whose length is not 10 gets the month wording here.
            keyword = "Pencarian : \""+strSearch+"\" "+ (strDate.length() == 10 ? "di tanggal "+ AppUtil.getSimpleDatetimeFromStringFormat2(strDate) : "di bulan "+ AppUtil.getMonthYearFromStringFormat(strDate));
            llShowSearch.setVisibility(View.VISIBLE);
        } else if (strDate.isEmpty() && strSearch.isEmpty()){
            keyword = "";
            llShowSearch.setVisibility((View.GONE));
        } else {
            // Exactly one of keyword and date is set here; a date of neither 7 nor 10 chars adds
            // nothing after the prefix.
            llShowSearch.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            builder.append("Pencarian : ");
            if (!strSearch.isEmpty()) {
                builder.append("\"");
                builder.append(strSearch);
                builder.append("\"");
            }
            if (!strDate.isEmpty()) {
                switch (strDate.length()) {
                    case 7:
                        builder.append("Di bulan ");
                        builder.append(AppUtil.getMonthYearFromStringFormat(strDate));
                        break;
                    case 10:
                        builder.append("Di tanggal ");
                        builder.append(AppUtil.getSimpleDatetimeFromStringFormat2(strDate));
                        break;
                }
            }
            keyword = builder.toString();
        }
        tvSearchInfo.setText(keyword);

        // This method only ever shows the category line; clearSearchByCategory hides it.
        if(!strCategoryName.isEmpty()) {
            tvSearchCategoryInfo.setText("Kategori : " + strCategoryName);
            llSearchCategory.setVisibility(View.VISIBLE);
        }
    }

    private void hideHintSearcKey() {
        llShowSearch.setVisibility(View.GONE);
    }

    /**
     * Clears keyword and date together, since both share this hint row; the category filter stays.
     */
    private void clearHintSearchKey() {
        hideHintSearcKey();
        etSearch.setText("");
        strDate = "";
        strSearch = "";
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }

    /**
     * Clears only the category filter; keyword and date stay.
     */
    private void clearSearchByCategory() {
        hideCategorySearch();
        kategori = null;
        strCategoryName = "";
        strCategory = "";
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }

    private void hideCategorySearch() {
        llSearchCategory.setVisibility(View.GONE);
    }

    private void initComponent(List<InstruksiToMe.SuccessBean.InstructionsBean> lstReport) {
        List<InstruksiModelDummy> objects = new ArrayList<>();
        // An empty page leaves objects empty, but page is still incremented and the hint refreshed
        // below.
        if (lstReport.size() > 0){
            Log.e("InstruksiToMe","lstReport size = "+lstReport.size());
            for (int i = 0 ; i < lstReport.size(); i++){
                addItemToAdapter(objects, lstReport, i);

            }
        }
        // insert a date header before the first item of each new date
        String date = page == 1 ? "" : lastTanggal;
        // Inserting a header at i shifts the item to i+1, and date is taken from it, so the next
        // pass matches it and adds no second header; dates A, A, B become header A, A, A, header
        // B, B.
        for (int i = 0 ;i < objects.size();i++){
            try {
                if (!date.equalsIgnoreCase(objects.get(i).getTanggal())) {
                    // Header copy of the item: null documents, empty category, subject and
                    // message, and the flag set to true.
                    objects.add(i,new InstruksiModelDummy(objects.get(i).getId(),objects.get(i).getPengirim(),objects.get(i).getPhotoUrl(),null,"","","",objects.get(i).tanggal,objects.get(i).bulan,objects.get(i).tahun,objects.get(i).jam,objects.get(i).read,objects.get(i).getNeedFeedback(),true,objects.get(i).getInstructionFeedBackList(),objects.get(i).started,objects.get(i).getEnded()));
                    date = objects.get((i+1)).tanggal;
                } else {
                    date = objects.get((i)).tanggal;
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        // Remembered so the next page compares its first row against this date.
        lastTanggal = date;
        for (InstruksiModelDummy obj : objects){
            mAdapter.addItem(obj);
        }

        // Set again on each page; an unread item (read == 0) is marked read through the API before
        // its detail opens.
        mAdapter.setOnItemClickListener((view, item, position) -> {

            if (item.read == 0){
                readInstruction(item);
            }else {
                //open without api
                openDetailInstruksi(item);
            }
        });

        //Increase the value of page variable with one - so that we get the next page list at the time of the loadMore() method
        page++;
        // The hint text is rebuilt after every load, empty or not.
        showHintSearchKey();

    }

    /**
     * Converts the bean at index i into one regular row and appends it to objects.
     */
    private void addItemToAdapter(List<InstruksiModelDummy> objects, List<InstruksiToMe.SuccessBean.InstructionsBean> lstReport, int i) {
        List<String> doc = new ArrayList<>();
        if (lstReport.get(i).getInstruction().getAttachments().size() > 0) {
            Log.e("InstruksiToMe","getAttachment = "+lstReport.get(i).getInstruction().getAttachments().size());
            for (int x = 0;x < lstReport.get(i).getInstruction().getAttachments().size();x++){
                doc.add(lstReport.get(i).getInstruction().getAttachments().get(x).getAttachmentUrl());
            }
        }

        String nama,photo_url;

        // A creator with no personnel record is shown by username with an empty photo URL.
        if (lstReport.get(i).getInstruction().getCreatedBy().getPersonnel() == null){
            nama = lstReport.get(i).getInstruction().getCreatedBy().getUsername();
            photo_url = "";
        } else {
            nama = lstReport.get(i).getInstruction().getCreatedBy().getPersonnel().getCompleteName();
            photo_url = lstReport.get(i).getInstruction().getCreatedBy().getPersonnel().getPhotoUrl();
        }

        // Start and end are turned into 0/1 flags by whether their strings are non-empty.
        int started = 0;
        if (!lstReport.get(i).getStart().isEmpty()) {
            started = 1;
        }

        int ended = 0;
        if (!lstReport.get(i).getEnd().isEmpty()) {
            ended = 1;
        }

        // createdAt is split by AppUtil into date, month, year and hour; the date part becomes the
        // tanggal used for grouping, and false marks a regular row.
        objects.add(new InstruksiModelDummy(lstReport.get(i).getId(),nama,photo_url,doc,
                lstReport.get(i).getInstruction().getCategory().getName().toString(),lstReport.get(i).getInstruction().getSubject(),
                lstReport.get(i).getInstruction().getMessage(),AppUtil.getDateFromStringFormat2(lstReport.get(i).getInstruction().getCreatedAt())
                ,AppUtil.getMonthFromStringFormat2(lstReport.get(i).getInstruction().getCreatedAt())
                ,AppUtil.getYearFromStringFormat2(lstReport.get(i).getInstruction().getCreatedAt()),
                AppUtil.getHourFromStringFormat(lstReport.get(i).getInstruction().getCreatedAt())
                ,lstReport.get(i).getRead(),lstReport.get(i).getInstruction().getNeedFeedback().intValue(),false, lstReport.get(i).getFeedbacks(),started,ended));


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomSheetEvent(SearchCategoryInstruksi searchCategoryInstruksi) {
        // Events from sheets opened by other screens carry another source and are ignored.
        if(searchCategoryInstruksi.getSource().equalsIgnoreCase("instructionToMe")) {
            kategori = searchCategoryInstruksi;
            strCategoryName = searchCategoryInstruksi.getName();
            // The category number is sent as text in the query.
            strCategory = String.valueOf(searchCategoryInstruksi.getCategory());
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
    public void refreshEvent(Boolean data) {
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }

    private void readInstruction(InstruksiModelDummy obj) {

        Log.e("InstructionToMeActivity",String.valueOf(obj.getId()));
        // Uses the interface built by the most recent getData call.
        Call<DTO<InstructionPersonnelSuccess>> calls = apiInterface.readInstruction(obj.getId());
        calls.enqueue(new Callback<DTO<InstructionPersonnelSuccess>>() {
            @Override
            public void onResponse(Call<DTO<InstructionPersonnelSuccess>> call, Response<DTO<InstructionPersonnelSuccess>> response) {
                DTO<InstructionPersonnelSuccess> lstReport = response.body();
                // The reply is only logged; the local item's read field is not changed here.
                if (lstReport != null && lstReport.getStatusCode() == 200){
                    Log.e("InstructionToMe",String.valueOf(lstReport.getStatusCode()));
                }
            }

            @Override
            public void onFailure(Call<DTO<InstructionPersonnelSuccess>> call, Throwable t) {
                t.printStackTrace();
            }
        });

        // The detail screen opens at once, without waiting for the read call.
        openDetailInstruksi(obj);
    }

    private void openDetailInstruksi(InstruksiModelDummy obj) {
        Intent intent = new Intent(this, DetailInstruksi.class);
        // Lets the extras resolve InstruksiModelDummy when the detail screen reads them back.
        intent.setExtrasClassLoader(InstruksiModelDummy.class.getClassLoader());
        intent.putExtra("data",obj);
        intent.putExtra("feedback",1);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(Notification notification){
        Timber.e("onNotification event : %s",notification.getMTypeMobileNotificationId());
        // Only type 8 updates the badge; the null check covers events arriving before the menu is
        // prepared.
        if (notification.getMTypeMobileNotificationId() == 8){
            Timber.e("instruction event");
            int number = AppController.getInstructionNotificationNumber();
            if (badgeView != null) {
                badgeView.setBadgeValue(number);
            }
            Timber.e("notification number patrol : %s",number);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending calls on that client so their callbacks do not run after the activity is
        // gone.
        if(cancelAbleClient != null) {
            cancelAbleClient.dispatcher().cancelAll();
        }

        // Matches the register in onCreate so the bus keeps no reference to this activity.
        EventBus.getDefault().unregister(this);
    }

}
