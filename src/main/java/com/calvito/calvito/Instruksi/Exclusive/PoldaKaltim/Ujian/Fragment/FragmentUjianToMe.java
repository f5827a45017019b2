/*
 * Shows a paged list of instructions addressed to the logged-in user, fetched from the REST API
 * with the user's token, grouped under date header rows in a sectioned adapter, and filterable by
 * search text, by day or month, and by category. The query state lives in strSearch, strDate,
 * strCategory and page. Every filter change, pull-to-refresh or EventBus event resets page to 1,
 * clears the adapter and calls getData again, and each successful load advances page for the next
 * scroll request. EventBus registration happens in onViewCreated and is undone in onDestroy, which
 * also cancels pending requests on the shared OkHttp client.
 */
package com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.Ujian.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kal.rackmonthpicker.RackMonthPicker;
import com.labters.lottiealertdialoglibrary.DialogTypes;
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
import com.calvito.calvito.ModelService.Instruksi.CreateInstruction.Success;
import com.calvito.calvito.ModelService.Instruksi.Feedback.InstructionPersonnelSuccess;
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

public class FragmentUjianToMe extends Fragment {
    private AdapterListSectionedInstruction mAdapter;
    private PaginationRecyclerView recyclerView;
    private EditText etSearch;
    private TextView tvSearchInfo, tvSearchCategoryInfo;
    private Button btnCategory, btnCreate;
    private LinearLayout llShowSearch, llSearchCategory;
    private ImageButton ibClearSearchKey, ibClearCategory, ibSearchDate;
    /**
     * Holds the body of the most recent list response; it is overwritten on every successful load.
     */
    InstruksiToMe lstReport;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Query filters sent with every list request; an empty string leaves that filter out of the
     * hint text, and strCategoryName is kept only for display.
     */
    String strSearch = "", strDate = "", strCategory = "", strCategoryName="";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    LottieAlertDialog progressDialog;
    private SearchCategoryInstruksi kategori, searchCategory;
    APIInterfacesRest apiInterface;
    /**
     * Next page to request; it starts at 1, is reset to 1 before any reload, and is incremented
     * only in initComponent after a page has been added.
     */
    int page = 1;
    String now;
    Calendar calendar = Calendar.getInstance();
    /**
     * A single client shared by every request made here, so onDestroy can cancel all of them in
     * one call through its dispatcher.
     */
    OkHttpClient cancelAbleClient = new OkHttpClient();
    /**
     * Date of the last header emitted, kept across pages so a new page that continues the same
     * date does not start with a second header.
     */
    private String lastSectionDate = "";


    /**
     * Packs the two strings into the fragment arguments under ARG_PARAM1 and ARG_PARAM2; nothing
     * in this class reads them back.
     */
    public static FragmentUjianToMe newInstance(String param1, String param2) {
        FragmentUjianToMe fragment = new FragmentUjianToMe();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_menu_instruksi, null);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The check avoids a double registration, which EventBus rejects, when the view is created
        // again for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // initToolbar calls getView(), so it only works from here or later, after onCreateView has
        // returned the layout.
        initToolbar();
        hideKeyboard();
        initUI(view);
        // The create button is shown only when the user's position level id is 1 or the user has a
        // non-null RoUser; every other profile hides it.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getLevelId() != 1 && AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() == null)
            btnCreate.setVisibility(View.GONE);
        else
            btnCreate.setVisibility(View.VISIBLE);

        btnCreate.setText("BUAT  " + getActivity().getResources().getString(R.string.INSTRUCTION));
    }

    private void initUI(View view) {
        btnCategory = view.findViewById(R.id.btnFilterCategory);
        ibSearchDate = view.findViewById(R.id.ibSearchDate);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvSearchInfo = view.findViewById(R.id.tvSearchKey);
        tvSearchCategoryInfo = view.findViewById(R.id.tvSearchCategory);
        etSearch = view.findViewById(R.id.etSearch);
        llShowSearch = view.findViewById(R.id.llHintSearch);
        llSearchCategory = view.findViewById(R.id.llHintSearchCategory);
        ibClearSearchKey = view.findViewById(R.id.ibClearSearchKey);
        ibClearCategory = view.findViewById(R.id.ibClearSearchCategory);

        llShowSearch.setVisibility(View.GONE);
        llSearchCategory.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        // The pagination view asks for more when the user scrolls, and the request uses the field
        // page, which already points to the next unloaded page.
        recyclerView.setOnPageChangeListener(i -> getData(page));

        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page, adapter contents and lastSectionDate must stay in step, so a refresh
                // resets the page and empties the adapter before fetching page 1.
                page = 1;
                mAdapter.clearItems();
                getData(page);
            }
        });

        List<InstruksiModelDummy> results = new ArrayList<>();
        mAdapter = new AdapterListSectionedInstruction(getContext(), results);
        recyclerView.setAdapter(mAdapter);


        btnCreate = view.findViewById(R.id.btnCreate);
        btnCreate.setOnClickListener(v -> {
            startActivityForResult(new Intent(getContext(), CreateInstruksi.class), FragmentInstructionByMe.INSTRUKSI_CREATE_REQUEST);
        });

        ibSearchDate.setOnClickListener(v -> {
            showSelectDateFilter();
        });

        // Only the keyboard search action triggers a query; returning false for other actions lets
        // the EditText handle them as usual.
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

        btnCategory.setOnClickListener(view1 -> {
            BottomSheetCategoryList bottomSheetCategoryList = new BottomSheetCategoryList();
            Bundle bundle = new Bundle();
            if (kategori != null)
                bundle.putInt("position", kategori.getCategory() - 1);
            // The source tag travels with the chosen category and is matched in
            // onBottomSheetEvent, so this fragment ignores selections made for other screens.
            bundle.putString("from", "instructionToMe");
            bottomSheetCategoryList.setArguments(bundle);
            bottomSheetCategoryList.show(getFragmentManager(), "Category");

        });

        btnCategory.setVisibility(View.GONE);

        ibClearSearchKey.setOnClickListener(v -> clearHintSearchKey());
        ibClearCategory.setOnClickListener(v -> clearSearchByCategory());


        // Fetches the first page; this call also sets apiInterface, which readInstruction later
        // relies on.
        getData(page);
    }


    /**
     * Builds the hint line from the current text and date filters and shows the category hint if a
     * category name is set; it runs after each loaded page.
     */
    private void showHintSearchKey() {
        String str = "";
        if (!strSearch.isEmpty() && !strDate.isEmpty()) {
            // When both filters are set, a 10-character strDate is treated as a day and any other
            // length as a month.
            str = "Pencarian : \"" + strSearch + "\" " + (strDate.length() == 10 ? "di tanggal " + AppUtil.getSimpleDatetimeFromStringFormat2(strDate) : "di bulan " + AppUtil.getMonthYearFromStringFormat(strDate));
            llShowSearch.setVisibility(View.VISIBLE);
        } else if (strDate.isEmpty() && strSearch.isEmpty()) {
            str = "";
            llShowSearch.setVisibility(View.GONE);
        } else {
            llShowSearch.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            builder.append("Pencarian : ");
            if (!strSearch.isEmpty())
                builder.append("\"" + strSearch + "\"");
            if (!strDate.isEmpty()) {
                int len = strDate.length();
                // The day picker builds year-month-day and the month picker year-month, and these
                // two lengths choose the wording; any other length adds no date text here.
                switch (len) {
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
            str = builder.toString();
        }
        tvSearchInfo.setText(str);

        // The category hint is shown here but only hidden through clearSearchByCategory.
        if (!strCategoryName.isEmpty()) {
            tvSearchCategoryInfo.setText("Kategori : " + strCategoryName);
            llSearchCategory.setVisibility(View.VISIBLE);
        }

    }

    private void hideHintSearcKey() {
        llShowSearch.setVisibility(View.GONE);
    }

    /**
     * Clears both the text and the date filter together, since one hint row shows both, then
     * reloads from page 1 with the category filter kept.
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
     * Drops only the category filter and reloads from page 1, keeping text and date filters.
     */
    private void clearSearchByCategory() {
        hideCategorySearch();
        strCategoryName = "";
        strCategory = "";
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }

    private void hideCategorySearch() {
        llSearchCategory.setVisibility(View.GONE);
    }

    private void hideKeyboard() {
        // requireNonNull throws if the fragment is not attached to an activity; the soft-input
        // mode is set to hidden even when no view has focus.
        InputMethodManager inputMethodManager = (InputMethodManager) Objects.<FragmentActivity>requireNonNull(getActivity()).getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void initToolbar() {
        Toolbar toolbar = getView().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);

    }

    /**
     * Shows a non-cancelable loading dialog, then requests 10 items of the given page with the
     * current text, date and category filters.
     */
    private void getData(int page) {
        progressDialog = new LottieAlertDialog.Builder(getContext(), DialogTypes.TYPE_LOADING).setTitle("Loading")
                .setDescription("Please Wait")
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The callback closes over this local rather than the field, so it dismisses its own
        // dialog even if a later call has already replaced progressDialog.
        final LottieAlertDialog loadingDialog = progressDialog;
        // Building the API on the shared cancelable client lets onDestroy cancel this request; the
        // token comes from the stored user profile.
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),cancelAbleClient).create(APIInterfacesRest.class);
        Call<InstruksiToMe> call = apiInterface.getInstruksiToMe(10, page, strSearch, strDate, strCategory);


        call.enqueue(new Callback<InstruksiToMe>() {
            @Override
            public void onResponse(Call<InstruksiToMe> call, Response<InstruksiToMe> response) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // A null body means a non-success HTTP response; in that case the error body text
                // is shown in a toast.
                lstReport = response.body();
                if (lstReport != null) {
                    // Only an in-body status code of 200 adds items; any other code silently
                    // leaves the list and page unchanged.
                    if (lstReport.getStatus_code() == 200) {
                        initComponent(lstReport.getSuccess().getInstructions());
                    }
                } else {
                    Log.e("InstructionToMeActivity", "null");
                    String errorText = null;
                    // If the error body is not valid JSON the catch block shows the same text,
                    // reading the error body again only when the first read failed.
                    try {
                        errorText = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorText);
                        Toast.makeText(getActivity(), "Login Failed ,  " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getActivity(), "Login Failed, " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();

                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<InstruksiToMe> call, Throwable t) {
                // Dialog and refresh indicator are closed before the cancellation check, so a
                // request cancelled in onDestroy still clears them but shows no toast.
                loadingDialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                if (call.isCanceled()) return;
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah" , Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });


    }

    /**
     * Maps each response item to a row model, inserts date header rows, appends the rows to the
     * adapter, and advances page.
     */
    private void initComponent(List<InstruksiToMe.SuccessBean.InstructionsBean> lstReport) {
        List<InstruksiModelDummy> list = new ArrayList<>();

        if (lstReport.size() > 0) {
            Log.e("InstruksiToMe","lstReport size = "+lstReport.size());
            for (int i = 0; i < lstReport.size(); i++) {
                List<String> attach = new ArrayList<>();
                // Collects the attachment URLs in response order; an item with no attachments gets
                // an empty list, not null.
                if (lstReport.get(i).getInstruction().getAttachments().size() > 0){
                    Log.e("InstruksiToMe","getAttachment = "+lstReport.get(i).getInstruction().getAttachments().size());

                    for (int j = 0; j < lstReport.get(i).getInstruction().getAttachments().size(); j++) {
                        attach.add(lstReport.get(i).getInstruction().getAttachments().get(j).getAttachmentUrl());
                    }
                }
                String nama = "", url = "";
                // A creator without a personnel record is shown by username with an empty photo
                // URL.
                if (lstReport.get(i).getInstruction().getCreatedBy().getPersonnel() == null) {
                    nama = lstReport.get(i).getInstruction().getCreatedBy().getUsername();
                } else {
                    nama = lstReport.get(i).getInstruction().getCreatedBy().getPersonnel().getCompleteName();
                    url = lstReport.get(i).getInstruction().getCreatedBy().getPersonnel().getPhotoUrl();
                }

                // Started and ended are passed as flags: 1 when the start or end string is
                // non-empty, 0 when it is empty.
                int intStarterd = lstReport.get(i).getStart().isEmpty() ? 0 : 1;
                int intEnded = lstReport.get(i).getEnd().isEmpty() ? 0 : 1;

                Log.e("started","lstREport = "+lstReport.get(i).getInstruction().getMessage());
                Log.e("started","started = "+lstReport.get(i).getStart());
                Log.e("started","intStarterd = "+intStarterd);

                list.add(new InstruksiModelDummy(lstReport.get(i).getId(), nama, url, attach
                        , lstReport.get(i).getInstruction().getCategory().getName()
                        , lstReport.get(i).getInstruction().getSubject()
                        , lstReport.get(i).getInstruction().getMessage()
                        , AppUtil.getDateFromStringFormat2(lstReport.get(i).getInstruction().getCreatedAt())
                        , AppUtil.getMonthFromStringFormat2(lstReport.get(i).getInstruction().getCreatedAt())
                        , AppUtil.getYearFromStringFormat2(lstReport.get(i).getInstruction().getCreatedAt())
                        , AppUtil.getHourFromStringFormat(lstReport.get(i).getInstruction().getCreatedAt())
                        , lstReport.get(i).getRead()
                        , lstReport.get(i).getInstruction().getNeedFeedback()
                        , false, lstReport.get(i).getFeedbacks(), intStarterd, intEnded));
            }
        }

        // Insert a section header item before the first item of each date
        String date = mAdapter.getItemCount() > 0 ? lastSectionDate : "";
        // The list grows while the loop runs, and i reaches the new entries. For example, with an
        // empty adapter and dates A, A, B: a header goes in at 0 and date becomes A; the next two
        // rows match; at index 3 B differs, so a header goes in there, giving hA, A, A, hB, B, and
        // lastSectionDate ends as B.
        for (int i = 0; i < list.size(); i++) {
            if (!date.equalsIgnoreCase(list.get(i).getTanggal())) {

                // The header copies id, sender, photo, date parts, read state, feedback list and
                // started and ended flags from the row it precedes, with an empty category,
                // subject and message and null attachments.
                list.add(i, new InstruksiModelDummy(list.get(i).getId(), list.get(i).getPengirim(), list.get(i).getPhotoUrl(), null, ""
                        , ""
                        , ""
                        , list.get(i).tanggal
                        , list.get(i).bulan
                        , list.get(i).tahun
                        , list.get(i).jam
                        , list.get(i).read
                        , list.get(i).getNeedFeedback(),true, list.get(i).getInstructionFeedBackList(),list.get(i).started,list.get(i).ended));

                // After the insert, index i+1 holds the row that triggered the header, so its date
                // becomes the current section and the next pass finds it equal.
                date = list.get(i + 1).getTanggal();
                date = list.get(i + 1).getTanggal();
                date = list.get(i + 1).getTanggal();
            } else {
                date = list.get(i).getTanggal();
                date = list.get(i).getTanggal();
                date = list.get(i).getTanggal();
            }
        }


        // With an empty page the previous section date is kept, so the next page still compares
        // against the last header shown.
        if (!list.isEmpty())
            lastSectionDate = date;

        for (InstruksiModelDummy obj : list) {
            mAdapter.addItem(obj);
        }


        // Unread rows are first marked read on the server; read rows open the detail screen
        // directly.
        mAdapter.setOnItemClickListener((view, obj, position) -> {
            if (obj.read == 0)
                readInstruction(obj);
            else
                openDetailInstruksi(obj);
        });
        // Advances only after items were added, so a failed or non-200 response retries the same
        // page on the next scroll.
        page++;

        showHintSearchKey();


    }


    /**
     * Sends the row model as a parcelable extra with feedback set to 1; the class loader is set so
     * the receiver can unpack the model.
     */
    private void openDetailInstruksi(InstruksiModelDummy obj) {
        Intent intent = new Intent(getContext(), DetailInstruksi.class);
        intent.setExtrasClassLoader(InstruksiModelDummy.class.getClassLoader());
        intent.putExtra("data", obj);
        intent.putExtra("feedback", 1);
        startActivity(intent);
    }

    /**
     * Uses the apiInterface created by the last getData call, so it depends on at least one list
     * request having been made.
     */
    private void readInstruction(InstruksiModelDummy obj) {
        Log.e("FragmentUjianToMe", String.valueOf(obj.getId()));


        Call<DTO<InstructionPersonnelSuccess>> call = apiInterface.readInstruction(obj.getId());

        // Make the call
            call.enqueue(new Callback<DTO<InstructionPersonnelSuccess>>() {
                @Override
                public void onResponse(Call<DTO<InstructionPersonnelSuccess>> call, Response<DTO<InstructionPersonnelSuccess>> response) {
                    if (response.body() != null && response.body().getStatusCode() == 200) {
                        Log.e("InstructionToMe",  String.valueOf(response.body().getStatusCode()) );

                    }
                }

                @Override
                public void onFailure(Call<DTO<InstructionPersonnelSuccess>> call, Throwable t) {
                    t.printStackTrace();
                }
            });

        // The detail screen opens right away without waiting for the read call, whose result is
        // only logged and whose failure is only printed.
        openDetailInstruksi(obj);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Asks whether to filter by month or by day; either choice replaces strDate and reloads from
     * page 1, while the neutral button closes without changes.
     */
    private void showSelectDateFilter() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setTitle("Pencarian berdasarkan tanggal");
        builder.setMessage("Pilih pencarian berdasarkan ?");
        AlertDialog dialog = builder.create();

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Per bulan", (dialog1, which) -> {
            RackMonthPicker rackMonthPicker = new RackMonthPicker(getContext())
                    .setPositiveButton((month, startDate, endDate, year, monthLabel) -> {
                        // The month picker's month value is used as given, producing a year-month
                        // string that showHintSearchKey recognizes by its length of 7.
                        strDate = year + "-" + AppUtil.addZeroToMonth(month);
                        page = 1;
                        mAdapter.clearItems();
                        getData(page);
                    })
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue))
                    .setNegativeText(getResources().getText(R.string.batal).toString())
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue));
            rackMonthPicker.setNegativeButton(dialog2 -> rackMonthPicker.dismiss()).show();
        });
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "BATAL", (dialog12, which) -> {

        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Per hari", (dialog13, which) -> {
            DatePickerFragmentDialog picker = DatePickerFragmentDialog.newInstance((view, year, month, dayOfMonth) -> {

                // The day picker gives a zero-based month, like the Calendar.MONTH value used as
                // its starting date, so one is added to get the calendar month.
                String perHari = year
                        + "-"
                        + AppUtil.addZeroToMonth(month + 1)
                        + "-"
                        + AppUtil.addZeroToMonth(dayOfMonth);
                strDate = perHari;
                page = 1;
                mAdapter.clearItems();
                getData(page);

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            picker.show(getFragmentManager(), "perTanggal");
        });
        dialog.show();
    }

    /**
     * Receives category choices from BottomSheetCategoryList on the main thread; only events
     * tagged for this screen change the filter and reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomSheetEvent(SearchCategoryInstruksi category) {
        if (category.getSource().equalsIgnoreCase("instructionToMe")) {
            strCategoryName = category.getName();
            strCategory = String.valueOf(category.getCategory());
            page = 1;
            mAdapter.clearItems();
            getData(page);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Unregisters from EventBus and cancels every pending request on the shared client, so
     * callbacks do not touch this fragment's views after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (cancelAbleClient!=null)
            cancelAbleClient.dispatcher().cancelAll();
    }

    /**
     * Any Boolean posted on the default EventBus triggers a full reload from page 1, whatever its
     * value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(Boolean refresh) {
        Log.e("toMe", "refreshEvent");
        page = 1;
        mAdapter.clearItems();
        getData(page);

    }

    /**
     * A posted Success from instruction creation triggers a reload from page 1 so the list
     * reflects the new data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstructionCreated(Success success) {
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }
}
