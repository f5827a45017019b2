/*
 * Shows the signed-in user's instructions in the "Penugasan" category as a paged, date-sectioned
 * list, with a notification badge in the toolbar. initUI builds the list and makes the first
 * getData request. Each successful response goes to initComponent, which adds date separator rows,
 * appends the items and advances the shared page field that the pagination listener reads. Search
 * text, day or month filters, the category bottom sheet, pull-to-refresh and a Boolean EventBus
 * event all reset page to 1 and clear the adapter before fetching again. Tapping an unread item
 * marks it read on the server and opens DetailInstruksi.
 */
package com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.VirtualMeeting;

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

import androidx.annotation.NonNull;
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
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.InstructionFeedBack;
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

public class VirtualMeetingToMeActivity extends AppCompatActivity {

    APIInterfacesRest apiInterface;
    private PaginationRecyclerView recyclerView;
    private AdapterListSectionedInstruction mAdapter;
    InstruksiToMe lstReport;
    /**
     * Next page to request, counted from 1. Every new filter or refresh resets it to 1, and
     * initComponent increments it after each successful page.
     */
    int page = 1;

    SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvSearchInfo, tvSearchCategoryInfo;
    private EditText etSearch;
    private ImageButton ibSearchDate;
    private Button btnCategory;
    private LinearLayout llShowSearch, llSearchCategory;
    private ImageButton ibClearSearchKey, ibClearCategory;

    OkHttpClient cancelAbleClient;
    /**
     * The most recent list request, kept so getData can cancel it before a newer one replaces it.
     */
    private Call<InstruksiToMe> currentCall;

    private SearchCategoryInstruksi searchCategory;
    private SearchCategoryInstruksi kategori;
    private final String strCategory = "Penugasan";

    ImageBadgeView badgeView;

    /**
     * Filter state sent with each request. strDate is empty, a year-month value of 7 characters,
     * or a year-month-day value of 10 characters. showHintSearchKey relies on those lengths.
     * strCategoryName only feeds the category hint label.
     */
    String strSearch = "", strDate = "", strCategoryName = "";
    /**
     * Date of the last row appended to the adapter, so the next page does not repeat a separator
     * when it continues the same day.
     */
    String lastTanggal = "";
    /**
     * Read once when the activity is created, so the day picker always opens on that day rather
     * than on the current filter.
     */
    Calendar calendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_instruksi);

        // Must run before initUI. The first request can answer with Boolean, category or
        // Notification events meant for this activity. onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        initToolbar();
        initUI();
        hideKeyboard();

        findViewById(R.id.btnCreate).setVisibility(View.GONE);

        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        // Clearing before resetting page keeps the old rows from staying above the new page 1
        // results.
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

        // Android calls this on each menu preparation, so every call fetches a fresh count and
        // rebinds the click listener on the badge view.
        View count = menu.findItem(R.id.notification_badge).getActionView();
        badgeView = (ImageBadgeView) count.findViewById(R.id.ibv_icon);
        getNotificationNumber(badgeView);
        badgeView.setOnClickListener(v -> {
            Intent intent = new Intent(this, NotificationActivity.class);
            intent.putExtra("type_id", 8);
            startActivity(intent);
        });

        return super.onPrepareOptionsMenu(menu);
    }

    /*
     * BADGE COUNT NOTIFICATION
     */
    private void getNotificationNumber(ImageBadgeView badgeCount) {
        // Builds a client with the stored token. A 200 response puts the count on the badge and
        // posts a type 8 Notification. onNotificationEvent in this activity then resets the badge
        // from AppController's instruction count.
        APIInterfaceNotification api = APIClient.getClientWithApi(
                AppController.getUserProfile().getSuccess().getToken())
                .create(APIInterfaceNotification.class);

        api.getCountNotification(8)
                .enqueue(new Callback<DTO<Integer>>() {
                    @Override
                    public void onResponse(@NonNull Call<DTO<Integer>> call, @NonNull Response<DTO<Integer>> response) {
                        // body() is only dereferenced after isSuccessful, because a failed HTTP
                        // response has no parsed body.
                        if (response.isSuccessful() && response.body().getStatusCode() == 200) {
                            int total = response.body().getSuccess();
                            badgeCount.setBadgeValue(total);

                            Notification notification = new Notification();
                            notification.setMTypeMobileNotificationId(8);
                            EventBus.getDefault().post(notification);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<DTO<Integer>> call, @NonNull Throwable t) {
                        Timber.e(t.getLocalizedMessage());
                    }
                });
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Also keeps the soft keyboard closed when the window first gets focus, because the search
        // EditText could otherwise open it at launch.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.PENUGASAN));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        // Any menu item other than Up also finishes the activity before passing the event to the
        // superclass.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a cancellable client each call, cancels any request still in flight, and asks for 10
     * items of the given page with the current search text and date. The category argument is the
     * fixed string "Penugasan". Callers that start a new query must clear the adapter and set page
     * to 1 first, because results are only appended.
     */
    private void getData(int page) {

        apiInterface = APIClient.getCancellAbleClientWithApi(
                AppController.getUserProfile().getSuccess().getToken(),
                cancelAbleClient).create(APIInterfacesRest.class);

        // Without this, a slow response for an old filter could arrive after the new one and
        // append stale rows.
        if (currentCall != null) currentCall.cancel();
        Call<InstruksiToMe> call = apiInterface.getInstruksiToMe(10, page,
                strSearch,
                strDate,
                "Penugasan"
        );
        currentCall = call;
        call.enqueue(new Callback<InstruksiToMe>() {
            @Override
            public void onResponse(@NonNull Call<InstruksiToMe> call, @NonNull Response<InstruksiToMe> response) {

                // Stops the pull-to-refresh spinner for any HTTP outcome. A 200 body with another
                // status code adds nothing and shows no message.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);

                lstReport = response.body();
                if (lstReport != null) {
                    if (lstReport.getStatus_code() == 200) {
                        initComponent(lstReport.getSuccess().getInstructions());
                    }
                } else {
                    Log.e("VirtualMeetingToMeActivity", "null");
                    String errorText = "";
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorText);
                        Toast.makeText(VirtualMeetingToMeActivity.this, "Login Failed ,  " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception ex) {
                        try {
                            Toast.makeText(VirtualMeetingToMeActivity.this, "Login Failed, " + errorText, Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<InstruksiToMe> call, Throwable t) {
                // Requests cancelled by a newer getData call end here. Returning early avoids a
                // false connection-error toast.
                if (call.isCanceled()) return;
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(VirtualMeetingToMeActivity.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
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

        recyclerView = (PaginationRecyclerView) this.findViewById(R.id.recyclerView);
        tvSearchInfo = this.findViewById(R.id.tvSearchKey);
        tvSearchCategoryInfo = this.findViewById(R.id.tvSearchCategory);
        etSearch = this.findViewById(R.id.etSearch);
        llShowSearch = this.findViewById(R.id.llHintSearch);

        llSearchCategory = this.findViewById(R.id.llHintSearchCategory);
        ibClearSearchKey = this.findViewById(R.id.ibClearSearchKey);
        ibClearCategory = this.findViewById(R.id.ibClearSearchCategory);

        // Both hint rows start hidden. showHintSearchKey reveals them after the first page loads.
        llShowSearch.setVisibility(View.GONE);
        llSearchCategory.setVisibility(View.GONE);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        // Requests the page that initComponent has already advanced the shared page field to.
        recyclerView.setOnPageChangeListener(page1 -> getData(page));

        List<InstruksiModelDummy> list = new ArrayList<>();
        mAdapter = new AdapterListSectionedInstruction(this, list);

        recyclerView.setAdapter(mAdapter);

        ibSearchDate.setOnClickListener(view -> showSelectDateFilter());

        // Only the keyboard's search action starts a query. Returning false for other actions
        // keeps their default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                mAdapter.clearItems();
                strSearch = v.getText().toString();
                getData(page);
                return true;
            }
            return false;
        });

        btnCategory.setOnClickListener(view -> {

            BottomSheetCategoryList dialog = new BottomSheetCategoryList();
            Bundle bundle = new Bundle();

            // The bottom sheet gets a zero-based position, so category 1 is preselected as
            // position 0. With no kategori, no position is sent.
            if (kategori != null)
                bundle.putInt("position", kategori.getCategory() - 1);

            String from = "instructionToMe";
            // The bottom sheet tags its result with this source, and onBottomSheetEvent ignores
            // results from other sources.
            bundle.putString("from",from);

            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "Category");

        });

        // The category listener is attached, but this screen hides its button.
        btnCategory.setVisibility(View.GONE);

        ibClearSearchKey.setOnClickListener(v -> clearHintSearchKey());
        ibClearCategory.setOnClickListener(v -> clearSearchByCategory());

        // Must come last in initUI, because getData's callback uses mAdapter and the hint views
        // found above.
        getData(page);
    }

    /**
     * A three-button dialog: "Per bulan" opens a month picker, "Per hari" opens a day picker and
     * "BATAL" only closes it. Each pick replaces strDate and reloads from page 1. The search text
     * stays as it is.
     */
    private void showSelectDateFilter() {

        AlertDialog builder = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("Pencarian berdasarkan tanggal")
                .setMessage("Pilih pencarian berdasarkan ?")
                .create();


        builder.setButton(AlertDialog.BUTTON_POSITIVE, "Per bulan", (dialog, which) -> {

            RackMonthPicker rackMonthPicker = new RackMonthPicker(this)
                    .setPositiveButton((month, startDate, endDate, year, monthLabel) -> {
                        // Builds the year-month form that showHintSearchKey recognises by its
                        // length of 7.
                        strDate = year + "-" + AppUtil.addZeroToMonth(month);
                        page = 1;
                        mAdapter.clearItems();
                        getData(page);
                    })
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue))
                    .setNegativeText(getResources().getText(R.string.batal).toString())
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue));

            // The negative button only dismisses the picker, so strDate and the list stay
            // unchanged.
            RackMonthPicker dialogInterface = rackMonthPicker.setNegativeButton(negativeDialog -> {
                rackMonthPicker.dismiss();
            });

            dialogInterface.show();
        });

        builder.setButton(AlertDialog.BUTTON_NEUTRAL, "BATAL", (dialog, which) -> {

        });

        builder.setButton(AlertDialog.BUTTON_NEGATIVE, "Per hari", (dialog, which) -> {

            final DatePickerFragmentDialog pickerFragmentDialog = DatePickerFragmentDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
                // The day picker reports a zero-based month, like the Calendar.MONTH value it was
                // opened with, so 1 is added. The result is the 10-character year-month-day form.
                String date = year + "-" + AppUtil.addZeroToMonth(monthOfYear + 1) + "-" + AppUtil.addZeroToMonth(dayOfMonth);

                strDate = date;
                page = 1;
                mAdapter.clearItems();
                getData(page);

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            pickerFragmentDialog.show(getSupportFragmentManager(), "perTanggal");
        });

        builder.show();
    }

    /**
     * Builds the search hint from strSearch and strDate. When both are set, the text names the day
     * or month by strDate's length: exactly 10 means day, anything else means month. When neither
     * is set, the row is hidden. The category row is only ever shown here. Hiding it is left to
     * clearSearchByCategory.
     */
    private void showHintSearchKey() {
        String tmpSearch = "";
        if (!strSearch.isEmpty() && !strDate.isEmpty()) {
            tmpSearch += "Pencarian : " + "\"" + strSearch + "\"" + (strDate.length() == 10
                    ? " di tanggal " + AppUtil.getSimpleDatetimeFromStringFormat2(strDate)
                    : " di bulan " + AppUtil.getMonthYearFromStringFormat(strDate));

            llShowSearch.setVisibility(View.VISIBLE);
        } else {

            // case empty both
            if (strDate.isEmpty() && strSearch.isEmpty()) {
                llShowSearch.setVisibility(View.GONE);
            } else {

                llShowSearch.setVisibility(View.VISIBLE);

                StringBuilder builder = new StringBuilder();
                builder.append("Pencarian :");
                builder.append(" ");
                if (!strSearch.isEmpty()) {
                    builder.append("\"");
                    builder.append(strSearch);
                    builder.append("\"");
                }

                // case : search date

                if (!strDate.isEmpty()) {
                    // case per month
                    if (strDate.length() == 7) {
                        // In this single-filter branch, a strDate that is neither 7 nor 10
                        // characters adds nothing after "Pencarian :".
                        builder.append("Di bulan " + AppUtil.getMonthYearFromStringFormat(strDate));
                    } else if ((strDate.length() == 10)) {
                        builder.append("Di tanggal " + AppUtil.getSimpleDatetimeFromStringFormat2(strDate));
                    }
                }

                tmpSearch = builder.toString();
            }
        }

        tvSearchInfo.setText(tmpSearch);

        // show search category hint
        if (!strCategoryName.isEmpty()) {
            tvSearchCategoryInfo.setText("Kategori : " + strCategoryName);
            llSearchCategory.setVisibility(View.VISIBLE);
        }
    }

    private void hideHintSearcKey() {
        llShowSearch.setVisibility(View.GONE);
    }

    /**
     * Clears both the text and the date filters, because they share one hint row. Then reloads
     * from page 1.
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
     * Only resets the category name and reloads. The request itself never carried that name.
     */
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
     * Turns one page of server items into adapter rows, inserts date separators, appends
     * everything, then advances page and refreshes the hints. An empty page still increments page.
     */
    private void initComponent(List<InstruksiToMe.SuccessBean.InstructionsBean> lstReport) {

        List<InstruksiModelDummy> data = new ArrayList<>();

        if (lstReport.size() > 0) {
            int read = 0;
            Log.e("InstruksiToMe", "lstReport size = " + lstReport.size());
            for (int i = 0; i < lstReport.size(); i++) {

                List<String> attachments = new ArrayList<>();
                String receiver_photo = "";
                // Collects the URL of every attachment. An empty list leaves attachments empty.
                if (lstReport.get(i).getInstruction().getAttachments().size() > 0) {
                    Log.e("InstruksiToMe", "getAttachment = " + lstReport.get(i).getInstruction().getAttachments().size());
                    for (int j = 0; j < lstReport.get(i).getInstruction().getAttachments().size(); j++) {
                        String attachment = lstReport.get(i).getInstruction().getAttachments().get(j).getAttachmentUrl();
                        String atc = attachment;
                        attachments.add(atc);
                    }
                }

                String pengirim = "";
                // The sender's username is used when no personnel record exists, and in that case
                // the photo stays empty.
                if (lstReport.get(i).getInstruction().getCreatedBy().getPersonnel() == null) {
                    pengirim = lstReport.get(i).getInstruction().getCreatedBy().getUsername();
                } else {
                    pengirim = lstReport.get(i).getInstruction().getCreatedBy().getPersonnel().getCompleteName();
                    receiver_photo = lstReport.get(i).getInstruction().getCreatedBy().getPersonnel().getPhotoUrl();
                }


                // Flags are 1 when the start or end string is non-empty, otherwise 0.
                int started = lstReport.get(i).getStart().isEmpty() ? 0 : 1;
                int ended = lstReport.get(i).getEnd().isEmpty() ? 0 : 1;

                int id = lstReport.get(i).getId();
                String tipe = lstReport.get(i).getInstruction().getCategory().getName().toString();
                String perihal = lstReport.get(i).getInstruction().getSubject();
                String pesan = lstReport.get(i).getInstruction().getMessage();

                String tanggal = AppUtil.getDateFromStringFormat2(lstReport.get(i).getInstruction().getCreatedAt());
                String bulan = AppUtil.getMonthFromStringFormat2(lstReport.get(i).getInstruction().getCreatedAt());
                String tahun = AppUtil.getYearFromStringFormat2(lstReport.get(i).getInstruction().getCreatedAt());
                String jam = AppUtil.getHourFromStringFormat(lstReport.get(i).getInstruction().getCreatedAt());
                read = lstReport.get(i).getRead();
                int needFeedback = lstReport.get(i).getInstruction().getNeedFeedback();

                List<InstructionFeedBack> feedbacks = lstReport.get(i).getFeedbacks();


                data.add(new InstruksiModelDummy(id, pengirim, receiver_photo, attachments, tipe, perihal, pesan, tanggal, bulan, tahun, jam, read, needFeedback, false, feedbacks, started, ended));
            }
        }

        // The date carries over from the previous page only when the adapter already has rows.
        // After a clear it starts empty, so the first row always gets a separator.
        String tmpTanggal = mAdapter.getItemCount() > 0 ? lastTanggal : "";
        for (int j = 0; j < data.size(); j++) {

            try {

                // A separator copy of row j, with isHeader true and empty text fields, is inserted
                // before it. For instance, dates A, A, B with an empty adapter become S_A, A1, A2,
                // S_B, B1. After each insert, j+1 is the original row, which then matches
                // tmpTanggal and adds no second separator. The loop re-reads data.size(), so it
                // covers the inserted rows.
                if (!tmpTanggal.equalsIgnoreCase(data.get(j).getTanggal())) {
                    data.add(j, new InstruksiModelDummy(data.get(j).getId(), data.get(j).getPengirim(),
                            data.get(j).getPhotoUrl(),
                            null, "", "", "",
                            data.get(j).tanggal, data.get(j).bulan, data.get(j).tahun, data.get(j).jam,
                            data.get(j).read, data.get(j).getNeedFeedback(), true, data.get(j).getInstructionFeedBackList(),
                            data.get(j).started, data.get(j).getEnded()));//adding separator
                    tmpTanggal = data.get(j + 1).getTanggal();
                } else {
                    tmpTanggal = data.get(j).getTanggal();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Saved for the next page's call to this method, so a page that starts on the same day
        // skips a new separator.
        lastTanggal = tmpTanggal;

        for (InstruksiModelDummy obj : data) {
            mAdapter.addItem(obj);
        }

        // Set again on every page. Unread rows go through readInstruction, and read rows open the
        // detail screen directly.
        mAdapter.setOnItemClickListener((view, obj, position) -> {
            if (obj.read == 0) {
                readInstruction(obj);
            } else {
                openDetailInstruksi(obj);
            }
        });
        // Advances the field the pagination listener passes to getData, so the next scroll asks
        // for the following page.
        page++;
        showHintSearchKey();
    }

    /**
     * Receives the bottom sheet's choice on the main thread. Only choices from the
     * "instructionToMe" source reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomSheetEvent(SearchCategoryInstruksi obj) {
        if (obj.getSource().equalsIgnoreCase("instructionToMe")) {
            strCategoryName = obj.getName();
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

    /**
     * Any Boolean posted on the EventBus reloads from page 1, whatever its value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(Boolean aBoolean) {
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }

    /*
     * FETCH READ INSTRUCT AND OPEN ACTIVITY
     */
    private void readInstruction(InstruksiModelDummy obj) {

        // Uses apiInterface as set by the last getData call, so at least one getData must have
        // run. The detail screen opens at once, without waiting for the read request. A failed
        // request is only printed.
        Log.e("VirtualMeetingToMeActivity", String.valueOf(obj.getId()));
        apiInterface.readInstruction(obj.getId())
                .enqueue(new Callback<DTO<InstructionPersonnelSuccess>>() {
                    @Override
                    public void onResponse(Call<DTO<InstructionPersonnelSuccess>> call, Response<DTO<InstructionPersonnelSuccess>> response) {
                        if (response.body() != null && response.body().getStatusCode() == 200) {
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

    private void openDetailInstruksi(InstruksiModelDummy obj) {
        Intent i = new Intent(VirtualMeetingToMeActivity.this, DetailInstruksi.class);
        // Sets the class loader on the extras so the receiving side can rebuild the
        // InstruksiModelDummy from the extras.
        i.setExtrasClassLoader(InstruksiModelDummy.class.getClassLoader());
        i.putExtra("data", obj);
        i.putExtra("feedback", 1);
        startActivity(i);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(Notification event) {
        Timber.e("onNotification event : %s", event.getMTypeMobileNotificationId());
        // Only type 8 events, the same type as the badge count request, update the badge. It may
        // be null before the menu has been prepared.
        if (event.getMTypeMobileNotificationId() == 8) {
            Timber.e("instruction event");
            int notifNumber = AppController.getInstructionNotificationNumber();
            if (badgeView != null) badgeView.setBadgeValue(notifNumber);

            Timber.e("notification number patrol : %s", notifNumber);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request queued on the shared cancellable client, so no callback touches
        // views of a destroyed activity.
        if (cancelAbleClient != null) {
            cancelAbleClient.dispatcher().cancelAll();
        }

        // Balances the register call in onCreate, so EventBus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
