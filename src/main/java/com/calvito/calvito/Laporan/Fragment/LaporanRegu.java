/*
 * Shows a paged, sectioned list of group reports and lets the user filter it by keyword, by month
 * or day, and by category. The user profile decides the mode. If the personnel record has a
 * RoUser, the user first picks a project and then a group, and reports come from
 * getGroupReportById for that group. Otherwise reports come straight from getMyGroupReport. Every
 * filter change follows the same order: set page to 1, clear the adapter, then request again.
 * initComponent turns each successful response into list rows with day headers, appends them and
 * advances page. Category picks and report-created notices arrive through EventBus.
 */
package com.calvito.calvito.Laporan.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.kal.rackmonthpicker.RackMonthPicker;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Laporan.Activity.CreateLaporan;
import com.calvito.calvito.Laporan.Activity.DetailLaporan;
import com.calvito.calvito.Laporan.Adapter.AdapterListSectionedLaporan;
import com.calvito.calvito.Laporan.ModelDummy.Laporan;
import com.calvito.calvito.Laporan.ModelDummy.SearchCategory;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Permission.PermissionCategory.PermissionCategory;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.ListReport.ListReport;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.Parser;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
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

import timber.log.Timber;

/**
 * The host activity must implement OnFragmentInteractionListener, or onAttach throws.
 */
public class LaporanRegu extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Group chosen in the RO group spinner and sent with getGroupReportById. Being static, it is
     * shared by every instance of this fragment class and outlives a single instance.
     */
    private static int intGroupId;
    private EditText etSearch;

    private String mParam1;
    private String mParam2;
    /**
     * Next page to request. Filter changes reset it to 1 and clear the adapter first.
     * initComponent increments it only after a response with status 200, so a failed load asks for
     * the same page again.
     */
    private int page = 1;
    /**
     * An empty string means that filter is not applied. All three values are passed unchanged to
     * both report endpoints.
     */
    private String strSearchKeyword = "";
    private String strSearchDate = "";
    private String strSearchCategory = "";

    private TextView tvSearchInfo, tvSearchCategoryInfo;

    private Button btnCreate, btnCategory;
    private ImageButton ibSearchDate, ibClearSearchKey;

    private ImageButton ibClearCategory;
    private OnFragmentInteractionListener mListener;
    /**
     * Handed to APIClient in onCreate so that onDestroy can cancel every call still running on
     * this client.
     */
    private OkHttpClient cancelableClient = new OkHttpClient();
    APIInterfacesRest apiInterface;
    ListReport lstReport;

    private PaginationRecyclerView recyclerView;
    LottieAlertDialog progressDialog;

    private Calendar calendar = Calendar.getInstance();

    /**
     * Last category picked in the bottom sheet. Its id preselects the sheet when it is reopened,
     * and its name feeds the category hint.
     */
    private PermissionCategory kategori;
    private View root;
    private View layoutRO;
    private TextView tvLabelGroup;
    private String strGroup;
    private String strProject;
    private LinearLayout llShowSearch;
    private LinearLayout llSearchCategory;

    /**
     * Blocks a second DetailLaporan launch from quick repeated taps. It is cleared on a click and
     * set again in onCreate and onResume.
     */
    private boolean canClicked;

    /**
     * Day and month of the last row on the previous page. initComponent uses them so a page that
     * continues the same day adds no second header.
     */
    private String lastTanggal = "";
    private String lastBulan = "";

    /**
     * Map spinner position i to the model object. They are filled in the same loop as the name
     * lists below, so index i in a list and key i in its map are the same item.
     */
    HashMap<Integer, Project> projectHashMap = new HashMap<>();
    HashMap<Integer, Group> groupHashMap = new HashMap<>();

    List<String> projects = new ArrayList<>();
    List<String> groups = new ArrayList<>();

    private ArrayAdapter<String> spinnerArrayGroupAdapter;
    private ArrayAdapter<String> spinnerArrayProjectAdapter;


    SearchableSpinner spProject;
    SearchableSpinner spGroup;

    private SwipeRefreshLayout swipeRefreshLayout;


    private AdapterListSectionedLaporan mAdapter;

    /**
     * Lengths of strSearchDate that showHintSearchKey uses to tell the two date filters apart: 7
     * for year-month (4 + 1 + 2) and 10 for year-month-day (4 + 1 + 2 + 1 + 2).
     */
    public static final int PERMONTH = 7;
    public static final int PERDATE = 10;

    public LaporanRegu() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LaporanRegu.
     */
    public static LaporanRegu newInstance(String param1, String param2) {
        LaporanRegu fragment = new LaporanRegu();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // Every request carries the logged-in user's token and runs on cancelableClient.
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),cancelableClient).create(APIInterfacesRest.class);

        canClicked = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is paired with unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        root = inflater.inflate(R.layout.fragment_laporansaya, container, false);

        btnCreate = root.findViewById(R.id.btnPengajuanIjin);
        btnCategory = root.findViewById(R.id.btnFilterCategory);
        ibSearchDate = root.findViewById(R.id.ibSearchDate);
        recyclerView = root.findViewById(R.id.recyclerView);
        tvSearchInfo = root.findViewById(R.id.tvSearchKey);
        tvSearchCategoryInfo = root.findViewById(R.id.tvSearchCategory);
        etSearch = root.findViewById(R.id.etSearch);
        llShowSearch = root.findViewById(R.id.llHintSearch);
        llSearchCategory = root.findViewById(R.id.llHintSearchCategory);
        ibClearSearchKey = root.findViewById(R.id.ibClearSearchKey);
        ibClearCategory = root.findViewById(R.id.ibClearSearchCategory);

        swipeRefreshLayout = root.findViewById(R.id.swipeRefresh);
        // Pull-to-refresh drops every filter and reloads from page 1 in the current mode.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRecyclerRefreshed();
            }
        });

        // Both hint bars start hidden. showHintSearchKey shows them after a load that has filters.
        llShowSearch.setVisibility(View.GONE);
        llSearchCategory.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        // Loads the next page with the fragment's own page counter, which initComponent advanced
        // after the last load. The RoUser check picks the endpoint, the same way every reload in
        // this class does.
        recyclerView.setOnPageChangeListener(newPage -> {
                if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser()!=null)
                    getReportGrupById(page);
                else getData(page);
        });

        hideKeyboard();
        btnCreate.setOnClickListener(v1 -> {
            Intent createLaporan = new Intent(getActivity(), CreateLaporan.class);
            // Request code 666 is also used when DetailLaporan is opened from the list.
            startActivityForResult(createLaporan, 666);
        });

        // The adapter starts empty. Each load appends to it, and only the callers of a fresh
        // search clear it.
        ArrayList<Laporan> data = new ArrayList<>();
        mAdapter = new AdapterListSectionedLaporan(getContext(), data);
        recyclerView.setAdapter(mAdapter);
        ibSearchDate.setOnClickListener(v -> {
            showSelectDateFilter();
        });

        // Only the IME search action runs a new search from page 1 with the typed keyword, and
        // returning true consumes it. Other actions return false so normal handling goes on.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                mAdapter.clearItems();
                strSearchKeyword = v.getText().toString();
                if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser()!=null)
                    getReportGrupById(page);
                else getData(page);
                return true;
            }
            return false;
        });

        btnCategory.setOnClickListener(v -> {
            // The sheet's choice comes back as a SearchCategory event in onBottomSheetEvent, which
            // only acts on type "regu". The previous category id is passed only when one has been
            // picked.
            BottomSheetCategoryList categoryList = new BottomSheetCategoryList();
            Bundle bundle = new Bundle();
            if (kategori != null) {
                bundle.putInt("position", kategori.getId());
            }
            bundle.putString("type", "regu");
            categoryList.setArguments(bundle);
            categoryList.show(getFragmentManager(), "Category");
        });

        ibClearSearchKey.setOnClickListener(v -> {
            clearHintSearchKey();
        });

        ibClearCategory.setOnClickListener(v -> {
            clearSearchByCategory();
        });

        // RO users must choose a project and a group before any report loads. Other users load
        // page 1 at once.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser()!=null)
            initComponentRO(root);
        else getData(page);
        return root;
    }

    /**
     * Resets keyword, date and category together with their hint bars, then reloads page 1.
     * onReportCreated uses it as well.
     */
    private void onRecyclerRefreshed() {
        hideHintSearcKey();
        etSearch.setText("");
        strSearchDate = "";
        strSearchKeyword = "";
        hideCategorySearch();
        strSearchCategory = "";
        page = 1;
        // The reload below still runs even if clearing the adapter throws.
        try {
            if (mAdapter != null)
                mAdapter.clearItems();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser()!=null)
            getReportGrupById(page);
        else getData(page);
    }

    /**
     * One dialog with three buttons. Positive opens a month picker, negative opens a day picker
     * and neutral closes without changing the filter. Either picker replaces strSearchDate and
     * reloads from page 1.
     */
    private void showSelectDateFilter() {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setTitle("Pencarian berdasarkan tanggal")
                .setMessage("Pilih pencarian berdasarkan ?")
                .create();

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Per bulan", (dialog, which) -> {
            RackMonthPicker rackMonthPicker = new RackMonthPicker(getContext())
                    .setPositiveButton((month, startDate, endDate, year, monthLabel) -> {
                        // Builds the year-month filter. With a four-digit year and a two-digit
                        // month it is 7 characters long, which matches PERMONTH.
                        strSearchDate = year + "-" + AppUtil.addZeroToMonth(month);
                        page = 1;
                        mAdapter.clearItems();
                        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser()!=null)
                            getReportGrupById(page);
                        else getData(page);
                    })
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue))
                    .setNegativeText(getResources().getText(R.string.batal).toString())
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue));

            // Cancelling the month picker only closes it, so the current date filter stays.
            rackMonthPicker.setNegativeButton(dialog1 -> rackMonthPicker.dismiss()).show();
        });

        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "BATAL", (dialog, which) -> {
        });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Per hari", (dialog, which) -> {
            DatePickerFragmentDialog.newInstance((view, year1, monthOfYear, dayOfMonth) -> {
                // The picker is seeded with Calendar.MONTH, which counts from 0, so one is added
                // before padding; month index 0 becomes 1. The result is 10 characters long, which
                // matches PERDATE.
                strSearchDate = year1 + "-" + AppUtil.addZeroToMonth(monthOfYear + 1) + "-" + AppUtil.addZeroToMonth(dayOfMonth);
                Log.e("LaporanRegu", strSearchDate);
                page = 1;
                mAdapter.clearItems();
                if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser()!=null)
                    getReportGrupById(page);
                else getData(page);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            ).show(getFragmentManager(), "perTanggal");
        });

        alertDialog.show();
    }

    /**
     * Forwards to the host only while attached, because onDetach sets mListener to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time if the host cannot receive interactions.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Converts one page of reports into list rows, adds a header row before each new day, appends
     * the rows to the adapter, sets the click handling, advances page and refreshes the search
     * hints.
     */
    private void initComponent(ListReport listReport) {

        List<Laporan> layLaporanDummy = new ArrayList<>();

        // Each report becomes one Laporan with its attachment URLs collected. Day, month, year and
        // hour are split from createdAt by AppUtil, and the final false marks it as a normal row.
        if (listReport.getSuccess().size() > 0)
            for (int i = 0; i < listReport.getSuccess().size(); i++) {
                List<String> attachList = new ArrayList<>();
                if (listReport.getSuccess().get(i).getAttachments().size() > 0)
                    for (int u = 0; u < listReport.getSuccess().get(i).getAttachments().size(); u++) {
                        attachList.add(listReport.getSuccess().get(i).getAttachments().get(u).getAttachmentUrl());
                    }
                layLaporanDummy.add(new Laporan(
                        listReport.getSuccess().get(i).getCreated_by().getCompleteName(),
                        listReport.getSuccess().get(i).getCreated_by().getPhotoUrl(),
                        attachList,
                        listReport.getSuccess().get(i).getCategory().getName().toString(),
                        listReport.getSuccess().get(i).getSubject(),
                        listReport.getSuccess().get(i).getMessage(),
                        AppUtil.getDateFromStringFormat(listReport.getSuccess().get(i).getCreatedAt()),
                        AppUtil.getMonthFromStringFormat(listReport.getSuccess().get(i).getCreatedAt()),
                        AppUtil.getYearFromStringFormat(listReport.getSuccess().get(i).getCreatedAt()),
                        AppUtil.getHourFromStringFormat(listReport.getSuccess().get(i).getCreatedAt()),
                        listReport.getSuccess().get(i).getProject().getName(),
                        listReport.getSuccess().get(i).getGroup().getName(),
                        listReport.getSuccess().get(i).getLatitude(),
                        listReport.getSuccess().get(i).getLongitude(),
                        false

                ));

            }


        //for the sectioning based on date and month
        String tempTanggal = page > 1 ? lastTanggal : "";
        String tempBulan = page > 1 ? lastBulan : "";
        String tempTahun = "";
        // The list grows while this loop runs, so the size is read again on every pass. Trace for
        // rows A and B on one day and C on a later day, page 1: i=0, A does not match the empty
        // temp values, so a header goes in at 0 and temp takes A's day. i=1 (A) and i=2 (B) match.
        // i=3, C differs, so a header goes in at 3. i=4 (C) matches. Only day and month are
        // compared.
        for (int i = 0; i < layLaporanDummy.size(); i++) {
            if (tempTanggal.equalsIgnoreCase(layLaporanDummy.get(i).getTanggal())
                    &&
                    tempBulan.equalsIgnoreCase(layLaporanDummy.get(i).getBulan())) {
                //same date as the previous item, no new section
                tempTanggal = layLaporanDummy.get(i).tanggal;
                tempBulan = layLaporanDummy.get(i).bulan;
                tempTahun = layLaporanDummy.get(i).tahun;
            } else {
                //make a section
                layLaporanDummy.add(i, new Laporan(layLaporanDummy.get(i).getPengirim(),
                        layLaporanDummy.get(i).getFotoPengirim(),
                        null,
                        "",
                        "",
                        "",
                        layLaporanDummy.get(i).tanggal,
                        layLaporanDummy.get(i).bulan,
                        layLaporanDummy.get(i).tahun,
                        layLaporanDummy.get(i).jam,
                        layLaporanDummy.get(i).getProjectName(),
                        layLaporanDummy.get(i).getGroupName(),
                        layLaporanDummy.get(i).getLatitude(),
                        layLaporanDummy.get(i).getLongitude(),
                        true
                ));
                // After the insert, the real row has moved to i + 1. Taking temp from it makes the
                // next pass, which visits that row, match, so no second header is added.
                tempTanggal = layLaporanDummy.get(i + 1).tanggal;
                tempBulan = layLaporanDummy.get(i + 1).bulan;
                tempTahun = layLaporanDummy.get(i + 1).tahun;
            }
        }
        // Kept for the next page. A fresh search sets page to 1, and then these values are
        // ignored.
        lastTanggal = tempTanggal;
        lastBulan = tempBulan;


        // Appends only. Clearing for a new search is left to the callers.
        for (Laporan obj : layLaporanDummy) {
            mAdapter.addItem(obj);
        }

        mAdapter.setOnItemClickListener((view, obj, position) -> {
            // The guard allows a single launch until onResume sets canClicked again.
            if (canClicked) {
                canClicked = false;
                Intent i = new Intent(getContext(), DetailLaporan.class);
                i.putExtra("data", obj);
                startActivity(i);
            }
        });


        mAdapter.setOnItemClickListener(new AdapterListSectionedLaporan.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Laporan obj, int position) {
                if (canClicked) {
                    canClicked = false;
                    Intent i = new Intent(getContext(), DetailLaporan.class);
                    i.putExtra("data", obj);
                    // Opens the detail screen for the tapped row with request code 666.
                    startActivityForResult(i, 666);
                }
            }
        });

        // Runs only on the status-200 path, so the next page request continues from here.
        page++;
        showHintSearchKey();
    }

    /**
     * Three cases. With both keyword and date, one sentence is built. With neither, the bar is
     * hidden and its text cleared. With exactly one, only that part is added after the prefix.
     */
    private void showHintSearchKey() {
        String strSearchHint = "";
        if (!strSearchDate.isEmpty() && !strSearchKeyword.isEmpty()) {
            strSearchHint = "Pencarian : \"" + strSearchKeyword + "\" " + (strSearchDate.length() == PERDATE ? "di tanggal " + AppUtil.getSimpleDatetimeFromStringFormat2(strSearchDate) : "di bulan " + AppUtil.getMonthYearFromStringFormat(strSearchDate));
            // When a keyword and a date are both set, the hint reads "di tanggal" for a day and
            // "di bulan" with month-year formatting otherwise.
            llShowSearch.setVisibility(View.VISIBLE);
        } else if (strSearchDate.isEmpty() && strSearchKeyword.isEmpty()) {
            // strSearchHint stays empty, so the shared TextView is cleared as well.
            llShowSearch.setVisibility(View.GONE);
        } else {
            llShowSearch.setVisibility(View.VISIBLE);
            StringBuilder hintString = new StringBuilder();
            hintString.append("Pencarian : ");
            if (!strSearchKeyword.isEmpty()) {
                hintString.append("\"" + strSearchKeyword + "\"");
            }
            if (!strSearchDate.isEmpty()) {
                int lenStrDate = strSearchDate.length();
                // Any length other than 7 or 10 adds nothing after the prefix.
                switch (lenStrDate) {
                    case PERMONTH:
                        hintString.append("Di bulan ");
                        hintString.append(AppUtil.getMonthYearFromStringFormat(strSearchDate));
                        break;
                    case PERDATE:
                        hintString.append("Di tanggal ");
                        hintString.append(AppUtil.getSimpleDatetimeFromStringFormat2(strSearchDate));
                        break;
                }
            }
            strSearchHint = hintString.toString();
        }


        tvSearchInfo.setText(strSearchHint);

        // This only shows the category bar. It is hidden by hideCategorySearch in
        // clearSearchByCategory and onRecyclerRefreshed.
        if (!strSearchCategory.isEmpty() && kategori != null) {
            tvSearchCategoryInfo.setText("Kategori : " + kategori.getName());
            llSearchCategory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes only the category filter. kategori stays set, so reopening the sheet still passes
     * its id.
     */
    private void clearSearchByCategory() {
        hideCategorySearch();
        strSearchCategory = "";
        page = 1;
        mAdapter.clearItems();
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser()!=null)
            getReportGrupById(page);
        else getData(page);
    }

    /**
     * Keyword and date share one hint bar, so both are cleared together and page 1 is reloaded.
     */
    private void clearHintSearchKey() {
        hideHintSearcKey();
        etSearch.setText("");
        strSearchDate = "";
        strSearchKeyword = "";
        page = 1;
        mAdapter.clearItems();
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser()!=null)
            getReportGrupById(page);
        else getData(page);
    }

    private void hideHintSearcKey() {
        llShowSearch.setVisibility(View.GONE);
    }

    private void hideCategorySearch() {
        llSearchCategory.setVisibility(View.GONE);
    }

    /**
     * Non-RO endpoint. The page argument and the three filter fields are sent as they are at call
     * time.
     */
    private void getData(int pagee) {
        showLoading();
        Call<ListReport> getData = apiInterface.getMyGroupReport(
                pagee,
                strSearchKeyword,
                strSearchDate,
                strSearchCategory
        );

        getData.enqueue(new Callback<ListReport>() {
            @Override
            public void onResponse(Call<ListReport> call, Response<ListReport> response) {
                hideLoading();
                // The fragment may have detached before the response arrived, so no UI work is
                // done then.
                if (getActivity() == null) return;
                swipeRefreshLayout.setRefreshing(false);
                // On a non-2xx reply the parsed error is shown as a toast. Nothing is added to the
                // list.
                if (!response.isSuccessful()) {
                    Toast.makeText(getActivity(), Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_SHORT).show();
                }
                lstReport = response.body();
                if (lstReport != null) {
                    // The body carries its own status code, compared as the text "200". Any other
                    // value leaves the list and page unchanged.
                    if (lstReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                        initComponent(lstReport);
                    }
                } else {
                    JSONObject jsonRESULTS = null;
                    try {
                        jsonRESULTS = new JSONObject(response.errorBody().string());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<ListReport> call, Throwable t) {
                // Network or parsing failure: stop the spinners and show a connection message. The
                // list and page stay as they were.
                hideLoading();
                if (getActivity() == null) return;
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Runs on the main thread because it touches views. Events with any type other than "regu" are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomSheetEvent(SearchCategory bsEvent) {
        if (bsEvent.getType().equalsIgnoreCase("regu")) {
            // The id is sent as text with later queries. A PermissionCategory is rebuilt from the
            // event so the hint can show its name and the sheet can preselect its id.
            strSearchCategory = bsEvent.getId().toString();
            PermissionCategory tempCategory = new PermissionCategory();
            tempCategory.setCode(bsEvent.getCode());
            tempCategory.setDescription(bsEvent.getDescription());
            tempCategory.setId(bsEvent.getId());
            tempCategory.setName(bsEvent.getName());
            kategori = tempCategory;
            page = 1;
            mAdapter.clearItems();
            if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser()!=null)
                getReportGrupById(page);
            else getData(page);
        }
    }

    /**
     * Hides the keyboard for the focused view and keeps it hidden on entry. It needs an attached
     * activity, which holds when called from onCreateView.
     */
    private void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Shows the project and group selectors and starts loading projects. Reports load only after a
     * group is picked in loadAllGroup.
     */
    private void initComponentRO(View root) {
        layoutRO = root.findViewById(R.id.layoutSelectorRO);
        spProject = root.findViewById(R.id.spProject);
        spGroup = root.findViewById(R.id.spGroup);

        tvLabelGroup = root.findViewById(R.id.labelGroup);
        layoutRO.setVisibility(View.VISIBLE);
        loadProject();
    }

    private void loadProject() {
        showLoading();
        // The RO chain runs projects, then groups for the chosen project, then reports for the
        // chosen group.
        apiInterface.getAllProjectRO().enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                hideLoading();

                Log.e("CreateLaporan", "onRespone");
                // A missing body returns quietly. The loading dialog is already dismissed.
                if (response.body() == null) return;
                Log.e("CreateLaporan", String.valueOf(response.body().getStatusCode()));
                int statusCode = response.body().getStatusCode();
                if (statusCode == 200) {
                    Log.e("CreateLaporan", "status = 200");
                    List<Project> list = response.body().getSuccess();
                    // Names go to the spinner list and objects go to the map under the same index.
                    for (int i = 0; i < list.size(); i++) {
                        projects.add(list.get(i).getName());
                        projectHashMap.put(i, list.get(i));
                        Log.e("CreateLaporan", list.get(i).getName());
                    }
                    Log.e("CreateLaporan", String.valueOf(projects.size()));
                    spinnerArrayProjectAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, projects);
                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spProject.setAdapter(spinnerArrayProjectAdapter);

                    spProject.setTitle(getResources().getString(R.string.pilihProject));
                    spProject.setPositiveButton(getResources().getString(R.string.tutup));
                    spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            Log.e("CreateLaporan", String.valueOf(i));
                            Project selectedProject = Objects.requireNonNull(projectHashMap.get(i));
                            loadAllGroup(String.valueOf(selectedProject.getId()));
                            strProject = Objects.requireNonNull(projectHashMap.get(i)).getName();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                            // Falls back to the first project. requireNonNull throws if the map
                            // has no entry 0.
                            Project selectedProject = Objects.requireNonNull(projectHashMap.get(0));
                            strProject = selectedProject.getName();
                            loadAllGroup(String.valueOf(Objects.requireNonNull(projectHashMap.get(0)).getId()));
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {
                hideLoading();
                Log.e("CreateLaporan", String.valueOf(t.getLocalizedMessage()));
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * While groups load, the group spinner, its label and the report list stay hidden. They are
     * shown only when at least one group comes back.
     */
    private void loadAllGroup(String projectId) {
        showLoading();
        spGroup.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);
        apiInterface.getAllGroupByProject(projectId).enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                hideLoading();
                // Any exception here, including a null body, ends in a generic error toast with
                // the group UI hidden.
                try {
                    if (response.body().getStatusCode() == 200) {
                        // Names are cleared so a new project replaces the list. The map entries
                        // are overwritten by index.
                        groups.clear();
                        List<Group> list = response.body().getSuccess();
                        for (int i = 0; i < list.size(); i++) {
                            groups.add(list.get(i).getName());
                            groupHashMap.put(i, list.get(i));
                        }
                        if (groups.size() > 0) {

                            spinnerArrayGroupAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, groups);
                            spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);
                            spGroup.setAdapter(spinnerArrayGroupAdapter);

                            spGroup.setTitle(getResources().getString(R.string.pilihGroup));
                            spGroup.setPositiveButton(getResources().getString(R.string.tutup));

                            spGroup.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            tvLabelGroup.setVisibility(View.VISIBLE);

                            spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    strGroup = groupHashMap.get(i).getName();
                                    intGroupId = groupHashMap.get(i).getId();
                                    page = 1;
                                    mAdapter.clearItems();
                                    getReportGrupById(page);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                    strGroup = groupHashMap.get(0).getName();
                                    intGroupId = groupHashMap.get(0).getId();
                                    page = 1;
                                    mAdapter.clearItems();
                                    getReportGrupById(page);
                                }
                            });
                        } else {
                            // The project has no groups, so the selector and list stay hidden.
                            Toast.makeText(getContext(), "Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
                            spGroup.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            tvLabelGroup.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                    Toast.makeText(getContext(), "Terjadi Kesalahan", Toast.LENGTH_LONG).show();
                    spGroup.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    tvLabelGroup.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                hideLoading();
                t.printStackTrace();
                Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }
        });
    }


    /**
     * RO endpoint. It works like getData but adds intGroupId and reports errors from the
     * missing-body branch.
     */
    private void getReportGrupById(Integer pagee) {
        showLoading();
        Call<ListReport> getData = apiInterface.getGroupReportById(
                pagee,
                strSearchKeyword,
                strSearchDate,
                strSearchCategory,
                intGroupId
        );

        getData.enqueue(new Callback<ListReport>() {
            @Override
            public void onResponse(Call<ListReport> call, Response<ListReport> response) {
                hideLoading();
                if (getActivity() == null) return;
                // Stops the refresh indicator only when a pull-to-refresh started this load.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                lstReport = response.body();
                if (lstReport != null) {
                    if (lstReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                        initComponent(lstReport);
                    }
                } else {
                    JSONObject jsonRESULTS = null;
                    String errorText = null;
                    // An OkHttp error body can be read only once. If the text was already read
                    // before the JSON parse failed, the fallback reuses errorText and reads the
                    // body only when that first read itself failed.
                    try {
                        errorText = response.errorBody().string();
                        jsonRESULTS = new JSONObject(errorText);
                        Toast.makeText(getActivity(), "Login Failed" + " ,  " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getActivity(), "Login Failed" + ", " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ListReport> call, Throwable t) {
                hideLoading();
                if (getActivity() == null) return;
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels every request still running on this fragment's client so no late callback
        // arrives after destruction.
        super.onDestroy();
        if (cancelableClient != null) {
            cancelableClient.dispatcher().cancelAll();
        }
        Timber.e("laporan regu on Destroy");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each call builds a new non-cancelable dialog and keeps only the latest one in
     * progressDialog, which hideLoading dismisses if it is showing.
     */
    public void showLoading() {
        progressDialog = new LottieAlertDialog.Builder(getContext(), 0)

                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))

                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * When a CreateReport Success event arrives, filters are reset and page 1 is reloaded, the
     * same as a pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportCreated(com.calvito.calvito.ModelService.Report.CreateReport.Success success) {
        Timber.e("onReportCreated");
        onRecyclerRefreshed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Allows list taps again after returning from DetailLaporan.
        canClicked = true;
    }
}
