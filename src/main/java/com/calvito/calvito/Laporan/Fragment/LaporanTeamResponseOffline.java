/*
 * Lists the signed-in personnel's team-response reports from the local database in a
 * pull-to-refresh list, filtered in memory by a typed keyword, a chosen day or month, and a
 * category id. Every filter change, refresh or EventBus event resets page to 1, clears the adapter
 * and calls getData. getData cancels any pending getReportOfflineModeFromDB task and starts a new
 * one. That task queries, filters and loads attachments on a background thread, then initComponent
 * maps the rows to ListTeamResponse items on the main thread, appends them and refreshes the
 * search hint bar. The shared state is the three search strings, kategori, page and mAdapter.
 */
package com.calvito.calvito.Laporan.Fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.kal.rackmonthpicker.RackMonthPicker;
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Laporan.Activity.CreateLaporan;
import com.calvito.calvito.Laporan.Activity.DetailLaporanTeamResponseOffline;
import com.calvito.calvito.Laporan.Adapter.AdapterListSectionedLaporanTeamResponse;
import com.calvito.calvito.Laporan.ModelDummy.SearchCategory;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportCategoryDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportTeamResponseAttachmentDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportTeamResponseDAO;
import com.calvito.calvito.LocalDB.ReportDB.ReportTeamResponseOffline;
import com.calvito.calvito.LocalDB.CalvitoDatabase;
import com.calvito.calvito.ModelService.Permission.PermissionCategory.PermissionCategory;
import com.calvito.calvito.ModelService.Report.CreateReport.Attachment;
import com.calvito.calvito.ModelService.Report.ListReport.ListReport;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.ListTeamResponse;
import com.calvito.calvito.ModelService.Report.TeamResponse.CreateReportTeamResponse.CreateReportTeamResponse;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import jdroidcoder.ua.paginationrecyclerview.PaginationRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LaporanTeamResponseOffline extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Length of a month filter in the form year-month, e.g. "yyyy-MM" is 7 characters;
     * showHintSearchKey uses it to tell a month filter from a day filter.
     */
    public static final int PERMONTH = 7;
    /**
     * Length of a day filter in the form year-month-day, e.g. "yyyy-MM-dd" is 10 characters.
     */
    public static final int PERDATE = 10;
    /**
     * Raised by one after each finished load and set back to 1 before each reload.
     */
    private int page = 1;
    private OnFragmentInteractionListener mListener;
    private TextView tvSearchInfo, tvSearchCategoryInfo;
    private EditText etSearch;
    private ImageButton ibSearchDate, ibClearSearchKey, ibClearCategory;
    private LinearLayout llSearchCategory;
    private LinearLayout llShowSearch;
    private static final String TAG = "LaporanTeamResponseOffline";
    /**
     * The three search strings are read by the background task; an empty keyword or date matches
     * every report, since every string contains and starts with the empty string, and an empty
     * category skips the category check.
     */
    private String strSearchKeyword = "";
    private String strSearchDate = "";
    private String strSearchCategory = "";
    /**
     * Category last picked from the bottom sheet; only used to label the category hint and to
     * preselect a position when the sheet is reopened.
     */
    private PermissionCategory kategori;
    private Button btnCategory;
    private String mParam1;
    private String mParam2;
    /**
     * Captured when the fragment is created, so the day picker opens on that day, not on the
     * moment the button is pressed.
     */
    private Calendar calendar = Calendar.getInstance();
    private SwipeRefreshLayout swipeRefreshLayout;
    private Button btnCreate;
    private View root;
    private PaginationRecyclerView recyclerView;
    private AdapterListSectionedLaporanTeamResponse mAdapter;
    /**
     * Most recent load, kept so that a newer getData call can cancel it before its result reaches
     * the adapter.
     */
    private getReportOfflineModeFromDB loadTask;

    // Database
    public CalvitoDatabase calvitoDatabase = AppController.getAppDataBase();
    /**
     * The DAOs are taken from the application database as soon as the fragment object is built,
     * before any lifecycle callback runs.
     */
    private ReportCategoryDAO reportCategoryDAO = calvitoDatabase.getReportCategoryDAO();
    private ReportTeamResponseAttachmentDAO reportTeamResponseAttachmentDAO = calvitoDatabase.getReportTeamResponseAttachmentDAO();
    private ReportTeamResponseDAO reportTeamResponseDAO = calvitoDatabase.getReportTeamResponseDAO();
    APIInterfacesRest apiInterface;
    ProgressDialog progressDialog;
    ListReport lstReport;

    public LaporanTeamResponseOffline() {
        // Required empty public constructor
    }

    public static LaporanTeamResponseOffline newInstance(String param1, String param2) {
        LaporanTeamResponseOffline fragment = new LaporanTeamResponseOffline();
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
        // Registration here is paired with unregistering in onDestroy, so onSend and
        // onBottomSheetEvent keep receiving events while the view is torn down and rebuilt.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_laporansaya, container, false);
        btnCreate = root.findViewById(R.id.btnPengajuanIjin);
        // The layout's create button is recoloured here; its click opens CreateLaporan with
        // request code 666, the same code the detail screen uses.
        btnCreate.setBackgroundColor(getResources().getColor(R.color.colorfontsiapblue));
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
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRecyclerRefreshed();

            }
        });

        // setting up recyclerview
        llShowSearch.setVisibility(View.GONE);
        llSearchCategory.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        hideKeyboard();
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getActivity(), CreateLaporan.class),666);
            }
        });


        // The adapter starts empty and is filled only by initComponent when a load finishes.
        mAdapter = new AdapterListSectionedLaporanTeamResponse(getContext(), new ArrayList<ListTeamResponse>());
        recyclerView.setAdapter(mAdapter);

        ibSearchDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectDateFilter();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; other editor actions return
                // false so the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    mAdapter.clearItems();
                    // The keyword is taken from the field only on this action, so typing alone
                    // never changes the filter.
                    strSearchKeyword = v.getText().toString();
                    getData(page);
                    return true;
                }
                return false;

            }
        });

        // category button is hidden
        btnCategory.setVisibility(View.GONE);
        btnCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetCategoryList bottomSheetCategoryList = new BottomSheetCategoryList();
                Bundle bundle = new Bundle();
                if (kategori != null) {
                    // The position passed to the sheet is the category id minus one, e.g. id 3
                    // selects position 2; no position is passed when nothing was picked yet.
                    bundle.putInt("position", kategori.getId() - 1);
                }

                // The type "response" is what onBottomSheetEvent checks, so events meant for other
                // screens are ignored.
                bundle.putString("type", "response");
                bottomSheetCategoryList.setArguments(bundle);

                bottomSheetCategoryList.show(getFragmentManager(), "Category");
            }
        });

        ibClearSearchKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearHintSearchKey();
            }
        });

        ibClearCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSearchByCategory();
            }
        });
        // Initial load of the list as soon as the view exists.
        getData(page);
        return root;
    }

    /**
     * Pull-to-refresh drops every filter and its hints, then reloads. kategori is kept, but with
     * strSearchCategory empty the category hint stays hidden.
     */
    private void onRecyclerRefreshed() {
        hideHintSearcKey();
        etSearch.setText("");
        strSearchDate = "";
        strSearchKeyword = "";
        hideCategorySearch();
        strSearchCategory = "";
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSend(CreateReportTeamResponse createReportTeamResponse){
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }

    private void showSelectDateFilter() {
        // Asks whether to filter by month or by day. The buttons are plain AlertDialog buttons, so
        // any of them closes the dialog; the neutral one only cancels.
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setCancelable(false).setTitle("Pencarian berdasarkan tanggal").setMessage("Pilih pencarian berdasarkan ?").create();
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Per bulan", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                final RackMonthPicker rackMonthPicker = new RackMonthPicker(getContext());
                rackMonthPicker.setPositiveButton((month, startDate, endDate, year, monthLabel) -> {
                    // Stored as year-month, which is the prefix the background task matches
                    // against each report's date.
                    strSearchDate = year + "-" + AppUtil.addZeroToMonth(month);
                    page = 1;
                    mAdapter.clearItems();
                    getData(page);
                }).setColorTheme(getResources().getColor(R.color.colorfontsiapblue)).setNegativeText(getResources().getText(R.string.batal).toString()).setColorTheme(getResources().getColor(R.color.colorfontsiapblue));
                rackMonthPicker.setNegativeButton(dialog -> rackMonthPicker.dismiss()).show();
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "BATAL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Per hari", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                DatePickerFragmentDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
                    // monthOfYear is zero-based, as with Calendar.MONTH used for the initial
                    // selection, so one is added. For example, monthOfYear 0 is stored as month 1,
                    // giving a year-month-day filter.
                    strSearchDate = year + "-" + AppUtil.addZeroToMonth(monthOfYear + 1) + "-" + AppUtil.addZeroToMonth(dayOfMonth);
                    Log.e(TAG, strSearchDate + "");
                    page = 1;
                    mAdapter.clearItems();
                    getData(page);
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show(getFragmentManager(), "perTanggal");
            }
        });
        alertDialog.show();
    }

    /**
     * Forwards to the host activity only when it implements OnFragmentInteractionListener;
     * otherwise nothing happens.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Converts each offline report into a ListTeamResponse row and appends it; nothing already in
     * the adapter is removed here.
     */
    private void initComponent(List<ReportTeamResponseOffline> lstReport) {
        List<ListTeamResponse> items = new ArrayList<>();
        if (lstReport.size() > 0) {
            for (int i = 0; i < lstReport.size(); i++) {
                List<String> imgURL = new ArrayList<>();
                List<Attachment> arrAttachment = new ArrayList<>();
                // Each attachment keeps only its URL when copied into the Attachment model that
                // the list rows carry.
                if (lstReport.get(i).getAttachments().size() > 0) {
                    for (int j = 0; j < lstReport.get(i).getAttachments().size(); j++) {
                        Attachment attachment = new Attachment();
                        attachment.setAttachmentUrl(lstReport.get(i).getAttachments().get(j).getAttachmentUrl());
                        arrAttachment.add(attachment);
                        imgURL.add(lstReport.get(i).getAttachments().get(j).getAttachmentUrl());
                    }
                }

                ListTeamResponse listTeamResponse = new ListTeamResponse();
                ReportTeamResponseOffline temp = lstReport.get(i);
                listTeamResponse.setAktivitasKantor(temp.getAktivitasKantor());
                listTeamResponse.setAreaPenjagaan(temp.getAreaPenjagaan());
                listTeamResponse.setCreatedAt(temp.getDate());
                listTeamResponse.setHasilTemuanKeterangan(temp.getHasilTemuan());
                listTeamResponse.setKeberadaanPetugasJaga(temp.getKeberadaanPetugas());
                listTeamResponse.setAttachments(arrAttachment);
                listTeamResponse.setNamaPetugas(temp.getNamaPetugas());
                // The personnel name comes from the current user profile for every row, since the
                // query returns only that personnel's reports.
                listTeamResponse.setPersonnelCompleteName(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getCompleteName());
                // Marks the item as a plain report row rather than a section header of the
                // sectioned adapter.
                listTeamResponse.setSection(false);
                items.add(listTeamResponse);
            }
        }

        for (ListTeamResponse item : items) {
            mAdapter.addItem(item);
        }

        // Set again on every load; the clicked row is passed whole as the "data" extra, with
        // ListTeamResponse's class loader so the extra can be read back.
        mAdapter.setOnItemClickListener(new AdapterListSectionedLaporanTeamResponse.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListTeamResponse obj, int position) {
                Intent intent = new Intent(getContext(), DetailLaporanTeamResponseOffline.class);
                intent.setExtrasClassLoader(ListTeamResponse.class.getClassLoader());
                intent.putExtra("data", obj);
                startActivityForResult(intent, 666);
            }
        });
        page = page +1;
        // Runs after every load, so the hint bar always reflects the filters used for the rows
        // just shown.
        showHintSearchKey();
    }

    private void showHintSearchKey(){
        String searchInfo = "";
        // When both a keyword and a date are set, the date is shown as a day or a month, according
        // to its length.
        if (strSearchDate.isEmpty() == false && strSearchKeyword.isEmpty() == false) {
            searchInfo = "Pencarian : \"" + strSearchKeyword + "\"" + (strSearchDate.length() == PERDATE ? " di tanggal " + AppUtil.getSimpleDatetimeFromStringFormat2(strSearchDate) : " di bulan " + AppUtil.getMonthYearFromStringFormat(strSearchDate));
            llShowSearch.setVisibility(View.VISIBLE);
        } else if (strSearchDate.isEmpty() && strSearchKeyword.isEmpty()) {
            llShowSearch.setVisibility(View.GONE);
        } else {
            llShowSearch.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("Pencarian : ");
            if (strSearchKeyword.isEmpty() == false) {
                sb.append("\"" + strSearchKeyword + "\"");
            }
            if (strSearchDate.isEmpty() == false) {
                switch (strSearchDate.length()) {
                    case PERMONTH:
                        sb.append("Di bulan ");
                        sb.append(AppUtil.getMonthYearFromStringFormat(strSearchDate));
                        break;
                    case PERDATE:
                        sb.append("Di tanggal ");
                        sb.append(AppUtil.getSimpleDatetimeFromStringFormat2(strSearchDate));
                        break;
                }
            }
            searchInfo = sb.toString();
        }
        tvSearchInfo.setText(searchInfo);
        // The category hint is only ever shown here; hiding it is left to hideCategorySearch.
        if (strSearchCategory.isEmpty() == false && kategori != null) {
            tvSearchCategoryInfo.setText("Kategori : " + kategori.getName());
            llSearchCategory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears only the category filter; the keyword and date stay in force for the reload.
     */
    private void clearSearchByCategory() {
        hideCategorySearch();
        strSearchCategory = "";
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }

    /**
     * Clears the keyword and date filters, including the text field, but keeps the category
     * filter.
     */
    private void clearHintSearchKey() {
        hideHintSearcKey();
        etSearch.setText("");
        strSearchDate = "";
        strSearchKeyword = "";
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }

    private void hideHintSearcKey() {
        llShowSearch.setVisibility(View.GONE);
    }

    private void hideCategorySearch() {
        llSearchCategory.setVisibility(View.GONE);
    }

    /**
     * Every call reloads the offline reports of the current personnel that match the search
     * strings, whatever page is set. That is why each caller clears the adapter first, or rows
     * would repeat.
     */
    private void getData(final int page) {
        // cancel(false) lets a running query finish, but a cancelled AsyncTask calls onCancelled
        // instead of onPostExecute, so its rows never reach the adapter.
        if (loadTask != null) {
            loadTask.cancel(false);
        }
        loadTask = new getReportOfflineModeFromDB();
        loadTask.execute();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomSheetEvent(SearchCategory searchCategory) {
        if (searchCategory.getType().equalsIgnoreCase("response")) {
            // The id is stored as text because the task compares it with String.valueOf of each
            // report's category id.
            strSearchCategory = searchCategory.getId().toString();
            PermissionCategory obj = new PermissionCategory();
            obj.setCode(searchCategory.getCode());
            obj.setDescription(searchCategory.getDescription());
            obj.setId(searchCategory.getId());
            obj.setName(searchCategory.getName());
            kategori = obj;
            page = 1;
            mAdapter.clearItems();
            getData(page);
        }
    }

    private void hideKeyboard() {
        // Requires the fragment to be attached, since the activity supplies both the input service
        // and the window whose keyboard state is set to hidden.
        InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getActivity().getCurrentFocus();
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Performs one database load. It is started only through getData and delivers its result to
     * initComponent on the main thread.
     */
    private class getReportOfflineModeFromDB extends AsyncTask<Void,Void,Void> {

        /**
         * Written on the background thread and read in onPostExecute; it ends up holding only the
         * reports that passed the filters.
         */
        List<ReportTeamResponseOffline> reportOfflineList;

        public getReportOfflineModeFromDB(){

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The query is filtered only by the signed-in personnel id. The search then keeps the
            // reports with the keyword in their texts, the date starting with the chosen day or
            // month, and the chosen category id.
            reportOfflineList = reportTeamResponseDAO.getAllReport(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
            List<ReportTeamResponseOffline> found = new ArrayList<>();
            for (ReportTeamResponseOffline report : reportOfflineList) {
                // The keyword is matched case-insensitively against the area, officer name, office
                // activity and findings joined with spaces, so a keyword can also span two
                // adjacent fields.
                if ((report.getAreaPenjagaan() + " " + report.getNamaPetugas() + " " + report.getAktivitasKantor() + " " + report.getHasilTemuan()).toLowerCase().contains(strSearchKeyword.toLowerCase())
                        && String.valueOf(report.getDate()).startsWith(strSearchDate)
                        && (strSearchCategory.isEmpty() || strSearchCategory.equals(String.valueOf(report.getCategoryId())))) {
                    found.add(report);
                }
            }
            reportOfflineList = found;

            // Attachments are loaded after filtering, so only reports that will be shown cost an
            // attachment query.
            for (ReportTeamResponseOffline reportOffline : reportOfflineList) {
                reportOffline.setAttachments(reportTeamResponseAttachmentDAO.getReportAttachment(reportOffline.getId()));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            LaporanTeamResponseOffline.this.initComponent(reportOfflineList);
            // Stops the spinner started by pull-to-refresh; loads started in other ways find it
            // already stopped.
            if(swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Implemented by a host activity that wants callbacks; the reference is taken in onAttach and
     * dropped in onDetach.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
