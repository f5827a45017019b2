/*
 * Shows a paged, date-sectioned list of assignments sent to the current user, loaded from the REST
 * API ten at a time with the fixed "Penugasan" category. Every reload path (swipe, keyword search,
 * date filter, category event, clearing a filter, refresh or creation event) resets page to 1,
 * clears the adapter and calls getData. The getData callback passes results to initComponent,
 * which maps them through addItemToAdapter, inserts date headers, appends them and advances page
 * for the scroll listener. The fields strSearch, strDate and page carry filter state between these
 * calls, and tapping an unread item marks it read on the server before the detail screen opens.
 */
package com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.Penugasan.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kal.rackmonthpicker.RackMonthPicker;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Instruksi.Activity.CreateInstruksi;
import com.calvito.calvito.Instruksi.Activity.DetailInstruksi;
import com.calvito.calvito.Instruksi.Adapter.AdapterListSectionedInstruction;
import com.calvito.calvito.Instruksi.Fragment.BottomSheetCategoryList;
import com.calvito.calvito.Instruksi.Fragment.FragmentInstructionByMe;
import com.calvito.calvito.Instruksi.ModelDummy.InstruksiModelDummy;
import com.calvito.calvito.Instruksi.ModelDummy.SearchCategoryInstruksi;
import com.calvito.calvito.ModelService.Instruksi.Feedback.InstructionPersonnelSuccess;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.Attachment;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.InstruksiToMe;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import jdroidcoder.ua.paginationrecyclerview.PaginationRecyclerView;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Needs a loaded user profile in AppController, because view creation reads the personnel level
 * and every request reads the token.
 */
public class FragmentPenugasanToMe extends Fragment {
    /**
     * Argument keys that newInstance uses to store its two strings in the fragment's arguments
     * bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    LottieAlertDialog progressDialog;
    /**
     * Category value sent with every list request, whatever the category hint shows.
     */
    private final String strCategory = "Penugasan";

    private Button btnCategory;
    private ImageButton ibSearchDate;
    private EditText etSearch;
    private PaginationRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout llShowSearch, llSearchCategory;
    private ImageButton ibClearSearchKey, ibClearCategory;
    private android.widget.TextView tvSearchInfo, tvSearchCategoryInfo;
    private Button btnCreate;
    private AdapterListSectionedInstruction mAdapter;

    /**
     * Keyword filter; an empty string means no keyword is sent as a filter.
     */
    String strSearch = "";
    /**
     * Date filter, either year-month from the month picker or year-month-day from the day picker,
     * or empty for none.
     */
    String strDate = "";
    /**
     * Category name used only for the category hint text in this class.
     */
    String strCategoryName = "";
    InstruksiToMe lstReport;
    APIInterfacesRest apiInterface;
    /**
     * Number of the next page to request; reset to 1 before each fresh load and raised by
     * initComponent after each successful one.
     */
    int page = 1;
    String now;
    /**
     * Captured when the fragment is constructed, so the day picker opens on that date rather than
     * on the current one.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * One client shared by every list request so that onDestroy can cancel all calls still in
     * flight.
     */
    OkHttpClient cancelAbleClient = new OkHttpClient();
    /**
     * Date of the last section header appended, so a following page that continues the same date
     * gets no second header.
     */
    private String lastSectionDate = "";
    private SearchCategoryInstruksi searchCategory;
    private SearchCategoryInstruksi kategori;

    public static FragmentPenugasanToMe newInstance(String param1, String param2) {
        FragmentPenugasanToMe fragment = new FragmentPenugasanToMe();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_menu_instruksi, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The guard matters because EventBus throws if the same subscriber is registered twice,
        // which can happen when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initToolbar();
        hideKeyboard();
        // Must run before the visibility check below, since initUI assigns btnCreate; it also
        // starts the first page load.
        initUI(view);

        // The create button is shown when the personnel level id is 1 or when getRoUser returns a
        // non-null value; otherwise it is hidden.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getLevelId() != 1 && AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() == null) {
            btnCreate.setVisibility(View.GONE);
        } else {
            btnCreate.setVisibility(View.VISIBLE);
        }

        btnCreate.setText("BUAT  " + getActivity().getResources().getString(R.string.INSTRUCTION));
    }

    private void initUI(View v) {
        btnCategory = v.findViewById(R.id.btnFilterCategory);
        ibSearchDate = v.findViewById(R.id.ibSearchDate);
        recyclerView = v.findViewById(R.id.recyclerView);
        tvSearchInfo = v.findViewById(R.id.tvSearchKey);
        tvSearchCategoryInfo = v.findViewById(R.id.tvSearchCategory);
        etSearch = v.findViewById(R.id.etSearch);
        llShowSearch = v.findViewById(R.id.llHintSearch);
        llSearchCategory = v.findViewById(R.id.llHintSearchCategory);
        ibClearSearchKey = v.findViewById(R.id.ibClearSearchKey);
        ibClearCategory = v.findViewById(R.id.ibClearSearchCategory);
        llShowSearch.setVisibility(View.GONE);
        llSearchCategory.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts empty and is filled only through initComponent as pages arrive.
        recyclerView.setHasFixedSize(true);
        recyclerView.setOnPageChangeListener(i -> {
            // The page counter was already moved forward by initComponent after the last
            // successful load, so getData receives the next page number.
            int currentPageNumber = page;
            getData(currentPageNumber);
        });

        swipeRefreshLayout = v.findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh keeps the current keyword and date filters and reloads from the
                // first page.
                page = 1;
                mAdapter.clearItems();
                getData(page);
            }
        });

        ArrayList<InstruksiModelDummy> items = new ArrayList<>();
        mAdapter = new AdapterListSectionedInstruction(getContext(), items);
        recyclerView.setAdapter(mAdapter);

        btnCreate = v.findViewById(R.id.btnCreate);

        btnCreate.setOnClickListener(view -> startActivityForResult(new Intent(getContext(), CreateInstruksi.class), FragmentInstructionByMe.INSTRUKSI_CREATE_REQUEST));
        ibSearchDate.setOnClickListener(view -> showSelectDateFilter());

        // Only the keyboard search action triggers a load; returning false for other actions
        // leaves their default handling in place.
        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                mAdapter.clearItems();

                // The keyword is read at submit time, so typing alone changes nothing until search
                // is pressed.
                strSearch = textView.getText().toString();
                getData(page);
                return true;
            }
            return false;
        });

        btnCategory.setOnClickListener(view -> {
            BottomSheetCategoryList sheetFragment = new BottomSheetCategoryList();
            Bundle bundle = new Bundle();
            if (kategori != null) {
                // The sheet's row index is the category number minus one, e.g. category 3
                // preselects row 2.
                bundle.putInt("position", kategori.getCategory() - 1);
            }
            // This tag is the same source string that onBottomSheetEvent checks before reacting.
            bundle.putString("from", "instructionToMe");
            sheetFragment.setArguments(bundle);
            sheetFragment.show(getFragmentManager(), "Category");
        });
        // With the button hidden, category selections reach this fragment only through a posted
        // SearchCategoryInstruksi event.
        btnCategory.setVisibility(View.GONE);


        ibClearSearchKey.setOnClickListener(view -> {
            clearHintSearchKey();
        });

        ibClearCategory.setOnClickListener(view -> {
            clearSearchByCategory();
        });

        // The first load uses page 1, the field's initial value.
        getData(page);
    }

    /**
     * Runs after each successful page load, so the hint reflects the filters that produced the
     * list on screen.
     */
    private void showHintSearchKey() {
        String strSearchHint = "";

        // When both a keyword and a date are set, the date is worded by its length, as below.
        if (!strSearch.isEmpty() && !strDate.isEmpty()) {
            // The date wording is chosen by length: assuming a four-digit year and two-digit
            // parts, year-month has 7 characters and year-month-day has 10; here any length other
            // than 10 is worded as a month.
            String strSearchDatetime = "\"" + strSearch + "\"" + (strDate.length() == 10 ? " di tanggal " + AppUtil.getSimpleDatetimeFromStringFormat2(strDate) : " di bulan " + AppUtil.getMonthYearFromStringFormat(strDate));
            strSearchHint = "Pencarian : " + strSearchDatetime;
            llShowSearch.setVisibility(View.VISIBLE);
        } else {
            if (strDate.isEmpty() && strSearch.isEmpty()) {
                llShowSearch.setVisibility(View.GONE);
            } else {
                llShowSearch.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                builder.append("Pencarian : ");
                if (!strSearch.isEmpty()) {
                    builder.append("\"" + strSearch + "\"");
                }
                if (!strDate.isEmpty()) {
                    // Unlike the combined branch above, a date whose length is neither 7 nor 10
                    // adds no date text here.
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

                strSearchHint = builder.toString();
            }
        }
        tvSearchInfo.setText(strSearchHint);

        // The category bar is only shown here; clearSearchByCategory is what hides it again.
        if (!strCategoryName.isEmpty()) {
            tvSearchCategoryInfo.setText("Kategori : " + strCategoryName);
            llSearchCategory.setVisibility(View.VISIBLE);
        }
    }

    private void hideHintSearcKey() {
        llShowSearch.setVisibility(View.GONE);
    }

    /**
     * Clears both the keyword and the date together, since they share one hint bar, then reloads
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
     * Clears only the category name and its bar; keyword and date filters stay active for the
     * reload.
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

    private void hideKeyboard() {
        // Check if no view has focus:
        View view = Objects.requireNonNull(getActivity()).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Also keeps the keyboard from opening on its own when the window gains focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void initToolbar() {
        // Looks up the toolbar in this fragment's inflated layout and hides it.
        Toolbar toolbar = getView().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Each call shows a new blocking loading dialog, then enqueues one page request whose callback
     * either passes the instructions to initComponent or shows the server error.
     */
    private void getData(int page) {
        progressDialog = new LottieAlertDialog.Builder(getContext(), 0)
                .setTitle("Loading")
                .setDescription("Please Wait")
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The callback captures this final copy, so it dismisses its own dialog even if a later
        // call has already replaced progressDialog.
        final LottieAlertDialog loadingDialog = progressDialog;

        // Built on every call with the current token; the stored apiInterface is also what
        // readInstruction uses later.
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(), cancelAbleClient).create(APIInterfacesRest.class);
        // Requests 10 items of the given page, filtered by the current keyword, date and the fixed
        // category.
        Call<InstruksiToMe> call = apiInterface.getInstruksiToMe(10, page, strSearch, strDate, strCategory);
        call.enqueue(new Callback<InstruksiToMe>() {
            @Override
            public void onResponse(Call<InstruksiToMe> call, Response<InstruksiToMe> response) {
                if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                if (loadingDialog.isShowing()) loadingDialog.dismiss();
                lstReport = response.body();
                if (lstReport != null) {
                    // A body whose status_code is not 200 loads nothing and leaves page unchanged,
                    // though the dialog is already dismissed.
                    if (lstReport.getStatus_code() == 200) {
                        initComponent(lstReport.getSuccess().getInstructions());
                    }
                } else {
                    // Retrofit leaves the body null for non-success HTTP codes, so the details
                    // come from the error body.
                    Log.e("InstructionToMeActivity", "null");
                    String strError = null;
                    try {
                        strError = response.errorBody().string();
                        // Parsing only checks that the error text is JSON; non-JSON text lands in
                        // the catch and is shown by the second toast instead.
                        JSONObject jObjError = new JSONObject(strError);
                        Toast.makeText(getActivity(), "Login Failed ,  " + strError, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            // An OkHttp response body can be read only once, so the text already
                            // read is reused and a second read happens only if the first failed.
                            Toast.makeText(getActivity(), "Login Failed, " + (strError != null ? strError : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<InstruksiToMe> call, Throwable t) {
                if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                loadingDialog.dismiss();
                // Calls cancelled through the shared client, as in onDestroy, return here without
                // a toast.
                if (call.isCanceled()) return;
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * Turns one page of results into adapter rows with date headers, appends them, advances page
     * and refreshes the search hint.
     */
    private void initComponent(List<InstruksiToMe.SuccessBean.InstructionsBean> lstReport) {
        List<InstruksiModelDummy> objToAdapter = new ArrayList<>();

        if (lstReport.size() > 0) {
            Log.e("InstruksiToMe", "lstReport size = " + lstReport.size());
            for (int x = 0; x < lstReport.size(); x++) {
                addItemToAdapter(objToAdapter, lstReport, x);
            }
        }

        // Insert a section header before the first item of each date
        String now = mAdapter.getItemCount() > 0 ? lastSectionDate : "";
        // Example with lastSectionDate empty and item dates A, A, B: headers are inserted before
        // the first A and before B, giving header A, A, A, header B, B.
        for (int i = 0; i < objToAdapter.size(); i++) {
            if (!now.equalsIgnoreCase(objToAdapter.get(i).getTanggal())) {
                objToAdapter.add(i, new InstruksiModelDummy(objToAdapter.get(i).id, objToAdapter.get(i).getPengirim(), objToAdapter.get(i).getPhotoUrl(), null, "", "", "", objToAdapter.get(i).tanggal, objToAdapter.get(i).bulan, objToAdapter.get(i).tahun, objToAdapter.get(i).jam, objToAdapter.get(i).read, objToAdapter.get(i).getNeedFeedback(), true, objToAdapter.get(i).getInstructionFeedBackList(), objToAdapter.get(i).started, objToAdapter.get(i).ended));
                // After the insert, index i+1 holds the item that was at i, so its date becomes
                // the current section; the loop then reaches that item and takes the else branch.
                now = objToAdapter.get(i + 1).tanggal;
            } else {
                now = objToAdapter.get(i).tanggal;
            }
        }
        // An empty page keeps the previous section date, so the next page still compares against
        // the last header shown.
        if (!objToAdapter.isEmpty()) lastSectionDate = now;

        for (InstruksiModelDummy s : objToAdapter) {
            mAdapter.addItem(s);
        }

        // Set again on every page load with the same behavior, replacing the previous listener.
        mAdapter.setOnItemClickListener((v, obj, position) -> {
            if (obj.read == 0) {
                readInstruction(obj);
            } else {
                openDetailInstruksi(obj);
            }
        });
        // Advanced only here, after a successful page, so a failed load is retried with the same
        // page number on the next scroll.
        page++;
        showHintSearchKey();
    }

    /**
     * Builds one row from result x, with attachment URLs, the sender's name and photo, the
     * created-at date parts and started and ended flags, and appends it to objToAdapter.
     */
    private void addItemToAdapter(List<InstruksiModelDummy> objToAdapter, List<InstruksiToMe.SuccessBean.InstructionsBean> lstReport, int x) {
        List<String> listAttachment = new ArrayList<>();

        String sender;
        String personel_photo;
        if (lstReport.get(x).getInstruction().getAttachments().size() > 0) {
            Log.e("InstruksiToMe", "getAttachment = " + lstReport.get(x).getInstruction().getAttachments().size());
            for (int y = 0; y < lstReport.get(x).getInstruction().getAttachments().size(); y++) {
                listAttachment.add(lstReport.get(x).getInstruction().getAttachments().get(y).getAttachmentUrl());
            }
        }

        // Without a personnel record the sender falls back to the account username with an empty
        // photo URL.
        if (lstReport.get(x).getInstruction().getCreatedBy().getPersonnel() == null) {
            sender = lstReport.get(x).getInstruction().getCreatedBy().getUsername();
            personel_photo = "";
        } else {
            sender = lstReport.get(x).getInstruction().getCreatedBy().getPersonnel().getCompleteName();
            personel_photo = lstReport.get(x).getInstruction().getCreatedBy().getPersonnel().getPhotoUrl();
        }

        // Started and ended become 1 when the start or end string is non-empty and 0 otherwise.
        int intStarterd = 0;
        if (!lstReport.get(x).getStart().isEmpty()) {
            intStarterd = 1;
        } else {
            intStarterd = 0;
        }

        int intEnded = 0;
        if (!lstReport.get(x).getEnd().isEmpty()) {
            intEnded = 1;
        } else {
            intEnded = 0;
        }

        Log.e("started", "lstREport = " + lstReport.get(x).getInstruction().getMessage());
        Log.e("started", "started = " + lstReport.get(x).getStart());
        Log.e("started", "intStarterd = " + intStarterd);

        // The false argument marks a normal row; the headers built in initComponent pass true in
        // the same position.
        InstruksiModelDummy obj = new InstruksiModelDummy(lstReport.get(x).getId(), sender, personel_photo, listAttachment, lstReport.get(x).getInstruction().getCategory().getName(), lstReport.get(x).getInstruction().getSubject(), lstReport.get(x).getInstruction().getMessage(), AppUtil.getDateFromStringFormat2(lstReport.get(x).getInstruction().getCreatedAt()), AppUtil.getMonthFromStringFormat2(lstReport.get(x).getInstruction().getCreatedAt()), AppUtil.getYearFromStringFormat2(lstReport.get(x).getInstruction().getCreatedAt()), AppUtil.getHourFromStringFormat(lstReport.get(x).getInstruction().getCreatedAt()), lstReport.get(x).getRead(), lstReport.get(x).getInstruction().getNeedFeedback(), false, lstReport.get(x).getFeedbacks(), intStarterd, intEnded);

        objToAdapter.add(obj);
    }

    /**
     * Opens the detail screen with the row as the "data" extra and a feedback flag of 1.
     */
    private void openDetailInstruksi(InstruksiModelDummy obj) {
        Intent intent = new Intent(getContext(), DetailInstruksi.class);
        intent.setExtrasClassLoader(InstruksiModelDummy.class.getClassLoader());
        intent.putExtra("data", obj);
        intent.putExtra("feedback", 1);
        startActivity(intent);
    }

    /**
     * Relies on apiInterface having been created by getData, which runs before any row can exist
     * to be tapped.
     */
    private void readInstruction(InstruksiModelDummy obj) {
        Log.e("FragmentPenugasanToMe", String.valueOf(obj.getId()));

        apiInterface.readInstruction(obj.getId()).enqueue(new Callback<DTO<InstructionPersonnelSuccess>>() {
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
        // Opens the detail screen at once without waiting for the read call, whose result is only
        // logged.
        openDetailInstruksi(obj);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Offers month or day filtering; either choice stores strDate and reloads from page 1, and the
     * neutral button just closes the dialog.
     */
    private void showSelectDateFilter() {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setCancelable(false).setTitle("Pencarian berdasarkan tanggal").setMessage("Pilih pencarian berdasarkan ?").create();
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Per bulan",
                (dialog, which) -> {
                    RackMonthPicker picker = new RackMonthPicker(getContext())
                            .setPositiveButton((month, startDate, endDate, year, monthLabel) -> {
                                // The month picker's month value is used as given, producing the
                                // year-month form.
                                strDate = year + "-" + AppUtil.addZeroToMonth(month);

                                page = 1;
                                mAdapter.clearItems();

                                getData(page);
                            }).setColorTheme(getResources().getColor(R.color.colorfontsiapblue)).setNegativeText(getResources().getText(R.string.batal).toString()).setColorTheme(getResources().getColor(R.color.colorfontsiapblue));

                    picker.setNegativeButton(dialog12 -> {
                        picker.dismiss();
                    });
                    picker.show();
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "BATAL",
                (dialog, which) -> {

                });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Per hari",
                (dialog, which) -> {
                    DatePickerFragmentDialog linfe = DatePickerFragmentDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
                        // One is added because the picker reports zero-based months, matching the
                        // zero-based Calendar.MONTH it was opened with.
                        strDate = year + "-" + AppUtil.addZeroToMonth(monthOfYear + 1) + "-" + AppUtil.addZeroToMonth(dayOfMonth);

                        page = 1;
                        mAdapter.clearItems();

                        getData(page);
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                    linfe.show(getFragmentManager(), "perTanggal");
                });

        alertDialog.show();


    }


    /**
     * Reacts only to events tagged "instructionToMe", so selections meant for other lists are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomSheetEvent(SearchCategoryInstruksi searchCategoryInstruksi) {
        if (searchCategoryInstruksi.getSource().equalsIgnoreCase("instructionToMe")) {
            strCategoryName = searchCategoryInstruksi.getName();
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
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops later bus events from reaching this fragment, and cancelling the
        // shared client's calls means their callbacks take the cancelled path.
        EventBus.getDefault().unregister(this);

        if (cancelAbleClient != null)
            cancelAbleClient.dispatcher().cancelAll();
    }

    /**
     * Any Boolean posted on the default bus triggers a full reload from page 1, whatever its
     * value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(Boolean bolean) {
        Log.e("toMe", "refreshEvent");
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstructionCreated(com.calvito.calvito.ModelService.Instruksi.CreateInstruction.Success success) {
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }
}
