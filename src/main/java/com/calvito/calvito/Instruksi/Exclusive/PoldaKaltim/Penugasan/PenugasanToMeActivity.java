/*
 * Shows a paged list of "Penugasan" instructions addressed to the signed-in user, with free-text
 * search, a per-month or per-day date filter, and a notification badge in the toolbar. Every list
 * reload goes through getData, which cancels any request still running and asks the server for ten
 * items of page `page`. A successful reply goes to initComponent, which turns the instructions
 * into rows, adds date header rows, appends them to the adapter and advances `page`. Search, date,
 * category, pull-to-refresh and EventBus refresh events all follow one order: set page back to 1,
 * clear the adapter, then call getData. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, receiving Boolean, category and notification events in between.
 */
package com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.Penugasan;

import android.app.AlertDialog;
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

public class PenugasanToMeActivity extends AppCompatActivity {

    private PaginationRecyclerView recyclerView;
    private Button btnCategory;
    /**
     * Next page number to request. It starts at 1, goes up by one after each page is shown, and is
     * set back to 1 whenever the list is cleared for a new query.
     */
    int page = 1;
    private TextView tvSearchInfo, tvSearchCategoryInfo;
    APIInterfacesRest apiInterface;
    private EditText etSearch;
    private LinearLayout llShowSearch, llSearchCategory;
    private ImageButton ibClearSearchKey, ibSearchDate, ibClearCategory;
    SwipeRefreshLayout swipeRefreshLayout;
    private AdapterListSectionedInstruction mAdapter;
    private final String strCategory = "Penugasan";
    /**
     * Current filters sent with each request. strDate is empty when there is no date filter, a
     * year-month value for a month filter, or a year-month-day value for a day filter;
     * showHintSearchKey tells the two apart by length 7 or 10.
     */
    String strSearch = "", strDate = "",strCategoryName ="";
    Calendar calendar = Calendar.getInstance();
    ImageBadgeView badgeView;
    InstruksiToMe lstReport;
    private SearchCategoryInstruksi searchCategory,kategori;
    OkHttpClient cancelAbleClient;
    /**
     * Date of the last header row already in the adapter, so the next page can skip a repeated
     * header for the same date.
     */
    private String lastSectionDate = "";
    /**
     * Most recent list request, kept so getData can cancel it before starting another.
     */
    private Call<InstruksiToMe> currentCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_instruksi);
        // Registration must come before any event is posted, because getNotificationNumber posts
        // an event back to this same activity.
        EventBus.getDefault().register(this);
        initToolbar();
        initUI();
        hideKeyboard();


        findViewById(R.id.btnCreate).setVisibility(View.GONE);
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        // Pull-to-refresh drops all rows and loads page 1 again; the spinner is stopped in either
        // getData callback.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.clearItems();
            page=1;
            getData(1);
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
        // Runs each time the menu is prepared, so the count is fetched again every time. Tapping
        // the badge opens the notification list filtered to type 8.
        badgeView = menu.findItem(R.id.notification_badge).getActionView()
                .findViewById(R.id.ibv_icon);
        getNotificationNumber(badgeView);
        badgeView.setOnClickListener(view -> {
            Intent i = new Intent(this, NotificationActivity.class );
            i.putExtra("type_id",8);
            startActivity(i);
        });
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Asks the server for the count of type-8 notifications and shows it on the badge. On a 200
     * status it also posts a type-8 Notification; because this activity is subscribed,
     * onNotificationEvent here receives it and sets the badge again from the count stored in
     * AppController. Failures are only logged.
     */
    private void getNotificationNumber(ImageBadgeView badgeView) {
        APIInterfaceNotification apiInterfaceNotification = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfaceNotification.class);
        apiInterfaceNotification.getCountNotification(8).enqueue(new Callback<DTO<Integer>>() {
            @Override
            public void onResponse(Call<DTO<Integer>> call, Response<DTO<Integer>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatusCode() == 200) {
                        int notificationNumber = response.body().getSuccess();
                        badgeView.setBadgeValue(notificationNumber);
                        Notification n = new Notification();
                        n.setMTypeMobileNotificationId(8);
                        EventBus.getDefault().post(n);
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
     * Hides any open keyboard, and sets the window so the keyboard does not open by itself when
     * the screen appears.
     */
    private void hideKeyboard() {

        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.PENUGASAN));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        // Any menu item other than Home also closes the screen, before the superclass handles it.
        finish();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the API client with the user's token on each call. It cancels the earlier request so
     * a late reply cannot add rows from an old query, then requests ten items of page pPage with
     * the current search text and date for the "Penugasan" category.
     */
    private void getData(int pPage) {
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(), cancelAbleClient).create(APIInterfacesRest.class);
        if (currentCall != null) currentCall.cancel();
        currentCall = apiInterface.getInstruksiToMe(10,pPage,strSearch,strDate,"Penugasan");
        currentCall.enqueue(new Callback<InstruksiToMe>() {
            @Override
            public void onResponse(Call<InstruksiToMe> call, Response<InstruksiToMe> response) {
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                // A null body means the server returned an error code. When the body carries a 200
                // status code, the instructions go to initComponent; any other status adds
                // nothing.
                lstReport = response.body();

                if (lstReport != null) {

                    if (lstReport.getStatus_code() == 200) {
                        initComponent(lstReport.getSuccess().getInstructions());

                    }

                } else {
                    Log.e("PenugasanToMeActivity", "null");
                    String errorBody = null;
                    try {
                        // The error body can be read only once, so its text is kept in errorBody.
                        // The JSON parse only decides which branch shows it, and the fallback
                        // reuses the kept text instead of reading the body again.
                        errorBody = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorBody);

                        Toast.makeText(PenugasanToMeActivity.this, "Login Failed ,  " + errorBody, Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        try {
                            Toast.makeText(PenugasanToMeActivity.this, "Login Failed, " + (errorBody != null ? errorBody : response.errorBody().string()), Toast.LENGTH_LONG).show();

                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<InstruksiToMe> call, Throwable t) {
                // Calls cancelled by a newer getData end up here. Returning early keeps them from
                // stopping the refresh spinner or showing the connection error.
                if (call.isCanceled()) return;
                if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(PenugasanToMeActivity.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }


    private void initUI() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        btnCategory = findViewById(R.id.btnFilterCategory);
        btnCategory.setBackgroundResource(R.drawable.btn_rounded_green);
        ibSearchDate = findViewById(R.id.ibSearchDate);
        recyclerView = findViewById(R.id.recyclerView);
         tvSearchInfo = findViewById(R.id.tvSearchKey);
        tvSearchCategoryInfo = findViewById(R.id.tvSearchCategory);
         etSearch = findViewById(R.id.etSearch);
         llShowSearch = findViewById(R.id.llHintSearch);
        llSearchCategory = findViewById(R.id.llHintSearchCategory);
        ibClearSearchKey = findViewById(R.id.ibClearSearchKey);
        ibClearCategory = findViewById(R.id.ibClearSearchCategory);
        llShowSearch.setVisibility(View.GONE);
        llSearchCategory.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // The listener ignores the page number it is given and requests the field `page`, which
        // initComponent has already moved past the last page shown.
        recyclerView.setOnPageChangeListener(pageNumber -> {
            getData(page);
        });
        List<InstruksiModelDummy> items = new ArrayList<>();
        mAdapter = new AdapterListSectionedInstruction(this, items);

        recyclerView.setAdapter(mAdapter);

        ibSearchDate.setOnClickListener(view -> {
            showSelectDateFilter();
        });
        etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                mAdapter.clearItems();
                strSearch = textView.getText().toString();
                getData(page);
                return true;
            }
            return false;
        });
        // Opens the category bottom sheet, preselecting the zero-based position taken from the
        // saved one-based category number. The "from" tag comes back as the event's source, which
        // onBottomSheetEvent checks. The button itself is hidden just below.
        btnCategory.setOnClickListener(view -> {
            BottomSheetCategoryList bottomSheet=new BottomSheetCategoryList() ;
            Bundle bundle = new Bundle();
            if (kategori !=null){
                bundle.putInt("position", kategori.getCategory()-1);
            }

            bundle.putString("from", "instructionToMe");
            bottomSheet.setArguments(bundle);
            bottomSheet.show(getSupportFragmentManager(),"Category");
        });
        btnCategory.setVisibility(View.GONE);
        ibClearSearchKey.setOnClickListener(view -> {

            clearHintSearchKey();

        });
        ibClearCategory.setOnClickListener(view -> {
            clearSearchByCategory();
        });
        // The first load happens here, so apiInterface is set before any row can be tapped and
        // used by readInstruction.
        getData(page);

    }

    /**
     * Lets the user filter by month or by day. Either choice sets strDate, resets to page 1,
     * clears the rows and reloads. BATAL and the month picker's negative button leave the filter
     * unchanged.
     */
    private void showSelectDateFilter() {
        AlertDialog alertDialog = new AlertDialog.Builder(PenugasanToMeActivity.this).setCancelable(false)
                .setTitle("Pencarian berdasarkan tanggal")
                .setMessage("Pilih pencarian berdasarkan ?")
                .create();

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Per bulan", (dialog, which) -> {

            RackMonthPicker rackMonthPicker = new RackMonthPicker(PenugasanToMeActivity.this)
                    .setPositiveButton((month, startDate, endDate, year, monthLabel) -> {
                        // The month form is year, a dash, then the padded month: a seven-character
                        // value.
                        strDate = year + "-" + AppUtil.addZeroToMonth(month);
                        page = 1;
                        mAdapter.clearItems();
                        getData(page);
                    })
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue))
                    .setNegativeText(getResources().getText(R.string.batal).toString())
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue));

            rackMonthPicker.setNegativeButton(dialog12 -> rackMonthPicker.dismiss()).show();

        });
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "BATAL", (dialog, which) -> {

        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Per hari", (dialog, which) -> {
            DatePickerFragmentDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {

                // The picker's month is zero-based, like the Calendar.MONTH used for its initial
                // value, so one is added before padding. The result is ten characters long.
                strDate = year + "-" + AppUtil.addZeroToMonth(monthOfYear + 1) + "-" + AppUtil.addZeroToMonth(dayOfMonth);
                page = 1;
                mAdapter.clearItems();
                getData(page);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show(getSupportFragmentManager(), "perTanggal");

        });
        alertDialog.show();
    }

    /**
     * Builds the search hint from strSearch and strDate. With both set, it shows the quoted word
     * followed by the day or month; with only one set, that part alone; with neither, the hint row
     * is hidden. A strDate whose length is neither 7 nor 10 adds no date text. The category row is
     * only ever shown here, never hidden; clearSearchByCategory hides it.
     */
    private void showHintSearchKey() {
        String stringHint = "";
        // When both a search word and a date are set, the hint uses the day or month wording by
        // the date filter's length.
        if (!strSearch.isEmpty() && !strDate.isEmpty()) {
            stringHint = "Pencarian : \""+strSearch+"\" " + (strDate.length() == 10 ? "di tanggal " + AppUtil.getSimpleDatetimeFromStringFormat2(strDate) : "di bulan " + AppUtil.getMonthYearFromStringFormat(strDate));
            llShowSearch.setVisibility(View.VISIBLE);
        } else if (strDate.isEmpty() && strSearch.isEmpty()) {
            llShowSearch.setVisibility(View.GONE);
        } else {
            llShowSearch.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("Pencarian : ");
            if (!strSearch.isEmpty()) {

                sb.append("\"" + strSearch + "\"");
            }
            if (!strDate.isEmpty()) {

                int len = strDate.length();
                switch (len) {
                    case 7:
                        sb.append("Di bulan ");
                        sb.append(AppUtil.getMonthYearFromStringFormat(strDate));
                        break;

                    case 10:
                        sb.append("Di tanggal ");
                        sb.append(AppUtil.getSimpleDatetimeFromStringFormat2(strDate));
                        break;

                }

            }

            stringHint = sb.toString();

        }
        tvSearchInfo.setText(stringHint);
        if (!strCategoryName.isEmpty()) {
            tvSearchCategoryInfo.setText("Kategori : " + strCategoryName);
            llSearchCategory.setVisibility(View.VISIBLE);
        }
    }

    private void hideHintSearcKey() {
        llShowSearch.setVisibility(View.GONE);
    }

    /**
     * Clears the text and date filters together, then reloads page 1. The hint row is hidden first
     * and shown again only if initComponent runs while a filter is still set.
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

    private void clearSearchByCategory() {
        hideCategorySearch();
        strCategoryName = "";
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }

    private void hideCategorySearch() {
        llSearchCategory.setVisibility(View.GONE);
    }

    /**
     * Converts one page of server instructions into adapter rows. The sender is the personnel's
     * full name and photo, or the account username with an empty photo when no personnel is
     * linked. Start and end become 1 when their string is non-empty and 0 otherwise. The header
     * pass then adds date rows, the rows are appended after those already shown, and page is
     * advanced.
     */
    private void initComponent(List<InstruksiToMe.SuccessBean.InstructionsBean> lstReport) {

        List<InstruksiModelDummy> items = new ArrayList<>();
        if (lstReport.size() > 0) {
            Log.e("InstruksiToMe", "lstReport size = " + lstReport.size());
            for (int i = 0; i < lstReport.size(); i++) {
                List<String> lstAttachment = new ArrayList<>();
                if (lstReport.get(i).getInstruction().getAttachments().size() > 0) {
                    Log.e("InstruksiToMe", "getAttachment = " + lstReport.get(i).getInstruction().getAttachments().size());
                    for (int o = 0; o < lstReport.get(i).getInstruction().getAttachments().size(); o++) {
                        lstAttachment.add(lstReport.get(i).getInstruction().getAttachments().get(o).getAttachmentUrl());
                    }
                }
                String namaPengirim, photoPengirim;

                if (lstReport.get(i).getInstruction().getCreatedBy().getPersonnel() == null) {
                    namaPengirim = lstReport.get(i).getInstruction().getCreatedBy().getUsername();
                    photoPengirim = "";
                } else {
                    namaPengirim = lstReport.get(i).getInstruction().getCreatedBy().getPersonnel().getCompleteName();
                    photoPengirim = lstReport.get(i).getInstruction().getCreatedBy().getPersonnel().getPhotoUrl();
                }

                items.add(new InstruksiModelDummy(lstReport.get(i).getId(), namaPengirim, //pengirim
                        photoPengirim, lstAttachment, lstReport.get(i).getInstruction().getCategory().getName().toString(), //kategori
                        lstReport.get(i).getInstruction().getSubject(), //subjek
                        lstReport.get(i).getInstruction().getMessage(), //pesan
                        AppUtil.getDateFromStringFormat2(lstReport.get(i).getInstruction().getCreatedAt()), //tanggal
                        AppUtil.getMonthFromStringFormat2(lstReport.get(i).getInstruction().getCreatedAt()), //bulan
                        AppUtil.getYearFromStringFormat2(lstReport.get(i).getInstruction().getCreatedAt()), //tahun
                        AppUtil.getHourFromStringFormat(lstReport.get(i).getInstruction().getCreatedAt()), //jam
                        lstReport.get(i).getRead(), // read
                        lstReport.get(i).getInstruction().getNeedFeedback(),
                        false,
                        lstReport.get(i).getFeedbacks(),
                        lstReport.get(i).getStart().isEmpty() ? 0 : 1,
                        lstReport.get(i).getEnd().isEmpty() ? 0 : 1));
            }
        }

        //insert header item
        String lastHeader = mAdapter.getItemCount() > 0 ? lastSectionDate : "";
        int sizeInfo = items.size();

        // Puts a date header row in front of the first item of each run of equal dates. Insertion
        // at index i moves the real item to i+1, so i is bumped onto it and sizeInfo grows to
        // cover the longer list. For example, dates A, A, B become header A, A, A, header B, B.
        // lastHeader starts from the last date already listed, so a page that continues that date
        // adds no second header.
        for (int i = 0; i < sizeInfo; i++) {


            try {
                if (!lastHeader.equalsIgnoreCase(items.get(i).getTanggal())) {

                    // The header copies the item's id, sender, date parts and feedback fields, but
                    // has no attachments and empty category, subject and message. The true flag,
                    // where real rows pass false, marks it as a header.
                    items.add(i, new InstruksiModelDummy(items.get(i).getId(), items.get(i).getPengirim(), items.get(i).getPhotoUrl(), null, "", "", "", items.get(i).tanggal, items.get(i).bulan, items.get(i).tahun, items.get(i).jam, items.get(i).read, items.get(i).getNeedFeedback(), true, items.get(i).getInstructionFeedBackList(),items.get(i).started,items.get(i).getEnded()));
                    ++i;
                    ++sizeInfo;
                    lastHeader = items.get(i).tanggal;
                    String count = items.get(i).tanggal;
                    String number_of_items = items.get(i).tanggal;
                } else {
                    lastHeader = items.get(i).tanggal;
                    String count = items.get(i).tanggal;
                    String number_of_items = items.get(i).tanggal;
                }
            } catch (Exception ex) {
                // An exception on one item is only printed, and the loop goes on with the next
                // index.
                ex.printStackTrace();
            }
        }
        // An empty page keeps the previous lastSectionDate, so the next page still compares
        // against the last date shown.
        if (!items.isEmpty()) lastSectionDate = lastHeader;

        for (InstruksiModelDummy obj : items) {
            mAdapter.addItem(obj);
        }
        // The listener is set again for every page. An unread row (read 0) is first marked read on
        // the server and then opened; a read row opens directly.
        mAdapter.setOnItemClickListener((view, viewModel, pos) -> {
            if (viewModel.read==0)
                readInstruction(viewModel);
            else
                openDetailInstruksi(viewModel);
        });
        // Advanced only after a page with status 200, so a failed or rejected request is retried
        // with the same page number next time.
        page++;
        // The hint is refreshed after each page, so it shows the filters in effect when the reply
        // arrived.
        showHintSearchKey();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Any Boolean posted on EventBus, whatever its value, reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(Boolean bol) {
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }
    /**
     * Only events tagged "instructionToMe" apply here. The chosen name is stored for the hint that
     * showHintSearchKey shows, and the list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomSheetEvent(SearchCategoryInstruksi model) {
        if (model.getSource().equalsIgnoreCase("instructionToMe")) {
            strCategoryName= model.getName();

            page = 1;
            mAdapter.clearItems();
            getData(page);
        }
    }
    /**
     * Sends the read request without waiting for its reply and opens the detail screen at once.
     * The reply is only logged, and the row's read value in the adapter is not changed here.
     */
    private void readInstruction(InstruksiModelDummy obj){
        Log.e("PenugasanToMeActivity",String.valueOf(obj.getId()));
        apiInterface.readInstruction(obj.getId()).enqueue(new Callback<DTO<InstructionPersonnelSuccess>>() {

            @Override
            public void onResponse(Call<DTO<InstructionPersonnelSuccess>> call, Response<DTO<InstructionPersonnelSuccess>> response) {
                if(response.body() != null && response.body().getStatusCode()==200){
                    Log.e("InstructionToMe",String.valueOf(response.body().getStatusCode()));

                }
            }

            @Override
            public void onFailure(Call<DTO<InstructionPersonnelSuccess>> call, Throwable t) {
                t.printStackTrace();
            }
        });
        openDetailInstruksi(obj);
    }

    /**
     * The class loader is set so the extras bundle can rebuild the InstruksiModelDummy passed
     * under "data"; "feedback" is always 1 from this screen.
     */
    private void openDetailInstruksi(InstruksiModelDummy obj) {

        Intent i = new Intent(PenugasanToMeActivity.this, DetailInstruksi.class);
        i.setExtrasClassLoader(InstruksiModelDummy.class.getClassLoader());
        i.putExtra("data", obj);
        i.putExtra("feedback", 1);

        startActivity(i);
    }
    /**
     * Type 8 is the notification type this screen counts; other types are ignored. badgeView stays
     * null until the menu is prepared, hence the check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(Notification notification) {
        Timber.e("onNotification event : %s",notification.getMTypeMobileNotificationId());
        if (notification.getMTypeMobileNotificationId()==8){
            Timber.e("instruction event");
            int notificationNumber = AppController.getInstructionNotificationNumber();
            if (badgeView != null) badgeView.setBadgeValue(notificationNumber);
            Timber.e("notification number patrol : %s",notificationNumber);
        }
    }

    /**
     * Cancels every call queued or running on the cancellable client when one exists, then
     * unregisters from EventBus so no more events reach this instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cancelAbleClient != null) {
            cancelAbleClient.dispatcher().cancelAll();
        }
        EventBus.getDefault().unregister(this);
    }
}
