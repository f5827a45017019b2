/*
 * Lists the signed-in person's reports that are stored on the device, with search and filtering
 * done locally instead of through the server. The search state lives in three string fields:
 * keyword, date prefix and category id. Each user action (keyboard search, the day or month
 * picker, the category bottom sheet, swipe-to-refresh, the clear buttons, a report-created event)
 * updates those fields, clears the adapter and calls getData. getData starts an AsyncTask that
 * reads and filters rows from the Room DAOs off the main thread. Its onPostExecute hands the
 * matches to initComponent, which builds dated section headers, fills the adapter and refreshes
 * the search hint bars. EventBus delivers the category choice and report-created events between
 * onCreateView and onDestroy.
 */
package com.calvito.calvito.Laporan.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Laporan.Activity.CreateLaporan;
import com.calvito.calvito.Laporan.Activity.DetailLaporanOffline;
import com.calvito.calvito.Laporan.Adapter.AdapterListSectionedLaporan;
import com.calvito.calvito.Laporan.ModelDummy.Laporan;
import com.calvito.calvito.Laporan.ModelDummy.SearchCategory;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportAttachmentDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportCategoryDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportOfflineDAO;
import com.calvito.calvito.LocalDB.ReportDB.ReportAttachment;
import com.calvito.calvito.LocalDB.ReportDB.ReportOffline;
import com.calvito.calvito.LocalDB.CalvitoDatabase;
import com.calvito.calvito.ModelService.Permission.PermissionCategory.PermissionCategory;
import com.calvito.calvito.ModelService.Report.CreateReport.Success;
import com.calvito.calvito.ModelService.Report.ListReport.ListReport;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jdroidcoder.ua.paginationrecyclerview.PaginationRecyclerView;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class LaporanOffline extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private AdapterListSectionedLaporan mAdapter;
    /**
     * Lengths of the two strSearchDate forms built by the date pickers: a "yyyy-MM" month prefix
     * is 4+1+2 = 7 characters and a "yyyy-MM-dd" day prefix is 4+1+2+1+2 = 10. showHintSearchKey
     * uses the length to tell the two forms apart.
     */
    public static final int PERMONTH = 7;
    public static final int PERDATE = 10;
    private int page = 1;
    /**
     * An empty string in any of these three fields means no filter. An empty keyword is contained
     * in every text, and every date starts with an empty prefix.
     */
    private String strSearchKeyword = "";
    private String strSearchDate = "";
    private String strSearchCategory = "";
    private EditText etSearch;
    private LinearLayout llShowSearch, llSearchCategory;
    private TextView tvSearchInfo, tvSearchCategoryInfo;
    private Calendar calendar = Calendar.getInstance();

    /**
     * The category chosen last, built from the bottom-sheet event. It preselects that row when the
     * sheet reopens and supplies the name in the category hint.
     */
    private PermissionCategory kategori;


    private OnFragmentInteractionListener mListener;
    private PaginationRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Button btnIjin, btnCategory;
    private ImageButton ibSearchDate, ibClearSearchKey, ibClearCategory;
    private OkHttpClient cancelableClient;

    APIInterfacesRest apiInterface;
    LottieAlertDialog progressDialog;
    ListReport lstReport;
    private View root;

    /**
     * These initializers run when the fragment is constructed, so the database and user profile
     * must already be available. If the profile or any link in the getSuccess chain is null, a
     * NullPointerException is thrown here.
     */
    CalvitoDatabase calvitoDatabase = AppController.getAppDataBase();
    ReportAttachmentDAO reportAttachmentDAO = calvitoDatabase.getReportAttachmentDAO();
    ReportCategoryDAO reportCategoryDAO = calvitoDatabase.getReportCategoryDAO();
    ReportOfflineDAO reportOfflineDAO = calvitoDatabase.getReportOfflineDAO();
    /**
     * Captured once at construction. It scopes every report query made by the background task.
     */
    int personnelId = AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId();


    public LaporanOffline() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LaporanOffline.
     */
    public static LaporanOffline newInstance(String param1, String param2) {
        LaporanOffline fragment = new LaporanOffline();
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

        // The REST interface is built with the current profile token each time the fragment is
        // created.
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(), cancelableClient).create(APIInterfacesRest.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        root = inflater.inflate(R.layout.fragment_laporansaya, container, false);
        btnIjin = root.findViewById(R.id.btnPengajuanIjin);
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
        // Both hint bars start hidden. showHintSearchKey reveals them after a load once a filter
        // is set.
        llShowSearch.setVisibility(View.GONE);
        llSearchCategory.setVisibility(View.GONE);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefresh);

        // A pull-to-refresh drops every filter and reloads. The spinner is stopped in the task's
        // onPostExecute.
        swipeRefreshLayout.setOnRefreshListener(() -> onRecyclerRefreshed());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        hideKeyboard();


        // The request code 666 identifies this create-report launch in any result callback.
        btnIjin.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), CreateLaporan.class), 666));

        ArrayList<Laporan> items = new ArrayList<>();
        mAdapter = new AdapterListSectionedLaporan(getContext(), items);
        recyclerView.setAdapter(mAdapter);


        ibSearchDate.setOnClickListener(v -> showSelectDateFilter());

        // Only the keyboard's search action triggers a load. Returning false for other actions
        // lets the default handling run.
        etSearch.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The adapter is cleared before the reload, so the old rows are not shown
                // alongside the new results.
                mAdapter.clearItems();
                strSearchKeyword = textView.getText().toString();
                getData();

                return true;
            }
            return false;
        });

        btnCategory.setOnClickListener(v -> {
            BottomSheetCategoryList bottomSheetCategoryList = new BottomSheetCategoryList();
            Bundle bundle = new Bundle();
            if (kategori != null) {
                // The bottom sheet takes a zero-based list position, derived as category id minus
                // one. For example, id 3 preselects position 2.
                bundle.putInt("position", kategori.getId() - 1);
            }
            // The type tag is echoed back in the SearchCategory event. onBottomSheetEvent reacts
            // only when it equals "saya".
            bundle.putString("type", "saya");

            bottomSheetCategoryList.setArguments(bundle);
            bottomSheetCategoryList.show(getFragmentManager(), "Category");
        });

        ibClearSearchKey.setOnClickListener(v -> clearHintSearchKey());

        ibClearCategory.setOnClickListener(v -> clearSearchByCategory());

        // The first load runs with all filters empty, so every stored report for personnelId is
        // shown.
        getData();


        return root;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement the listener. Any other host makes attachment fail
        // with a RuntimeException.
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
     * Converts stored reports into display rows, inserts a header row before each new day, and
     * appends everything to the adapter. Sender name, photo, project and group come from the
     * signed-in profile rather than from the report.
     */
    private void initComponent(List<ReportOffline> listReportOffline) {
        List<Laporan> arlMasterData = new ArrayList<>();

        if (listReportOffline.size() > 0) {
            for (ReportOffline ro : listReportOffline) {
                List<String> attachmentUrl = new ArrayList<>();
                // The attachment list is filled by the background task before this runs. Only the
                // URLs are carried into the display row.
                if (ro.getListAttachment().size() > 0) {
                    for (ReportAttachment ra : ro.getListAttachment()) {
                        attachmentUrl.add(ra.getAttachmentUrl());
                    }
                }
                Laporan laporanData = new Laporan(
                        ro.getId(),
                        AppController.getUserProfile().getSuccess().getUser().getPersonnel().getCompleteName(),
                        AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPhotoUrl(),
                        attachmentUrl,
                        ro.getCategory(),
                        ro.getSubject(),
                        ro.getMessage(),
                        AppUtil.getDateFromStringFormat(ro.getDate()),
                        AppUtil.getMonthFromStringFormat(ro.getDate()),
                        AppUtil.getYearFromStringFormat(ro.getDate()),
                        AppUtil.getHourFromStringFormat(ro.getDate()),
                        AppController.getUserProfile().getSuccess().getTenant().getProjectName(),
                        AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getName(),
                        ro.getLatitude(), ro.getLongitude(), false, ro.getSendStatus(), ro.getSendTime(), ro.getIsBase64());
                arlMasterData.add(laporanData);
            }
        }


        // The section pass walks the list while inserting into it. defTgl and defBln hold the day
        // and month of the last report seen; empty at the start, so index 0 always gets a header.
        String defTgl = "";
        String defBln = "";
        String defThn = "";
        for (int i = 0; i < arlMasterData.size(); i++) {
            //set sectioned text ====>>>>

            if (defTgl.equalsIgnoreCase(arlMasterData.get(i).getTanggal()) && defBln.equalsIgnoreCase(arlMasterData.get(i).getBulan())) {
                defTgl = arlMasterData.get(i).tanggal;
                defBln = arlMasterData.get(i).bulan;
                defThn = arlMasterData.get(i).tahun;
            } else {
                // A header row is the same Laporan type with the header flag set to true and empty
                // category, subject and message. Inserting at i shifts the report it describes to
                // i+1.
                arlMasterData.add(i, new Laporan(
                        arlMasterData.get(i).getPengirim(), AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPhotoUrl(), null, "", "", "",
                        arlMasterData.get(i).tanggal, arlMasterData.get(i).bulan, arlMasterData.get(i).tahun, arlMasterData.get(i).jam,
                        arlMasterData.get(i).getProjectName(), arlMasterData.get(i).getGroupName(), arlMasterData.get(i).getLatitude(), arlMasterData.get(i).getLongitude(), true, arlMasterData.get(i).getSendedInfo(), arlMasterData.get(i).getSendedTime()));

                // After the insert, index i+1 holds the report that triggered the header. On the
                // next pass that report matches defTgl and defBln, so it gets no second header.
                // For example, reports dated 5, 5, 6 become header, 5, 5, header, 6.
                defTgl = arlMasterData.get(i + 1).tanggal;
                defBln = arlMasterData.get(i + 1).bulan;
                defThn = arlMasterData.get(i + 1).tahun;

            }
        }

        // Rows are appended in list order, so the order the DAO returns is the order shown.
        for (Laporan l : arlMasterData) {
            mAdapter.addItem(l);
        }

        // The listener is set again on every load. Each tap opens the offline detail screen with
        // the tapped row as the "data" extra.
        mAdapter.setOnItemClickListener((view, data, position) -> {
            Intent intent = new Intent(getContext(), DetailLaporanOffline.class);
            intent.putExtra("data", data);
            startActivity(intent);
        });

        showHintSearchKey();

    }


    /**
     * Builds the text of the keyword/date hint bar from the current filters and shows or hides it.
     * It also shows the category bar when a category filter and its PermissionCategory are both
     * set. The category bar is never hidden here; only hideCategorySearch does that.
     */
    private void showHintSearchKey() {
        String strRes = "";
        // With both keyword and date set, a per-day filter shows the day and a per-month filter
        // shows month and year.
        if (!strSearchDate.isEmpty() && !strSearchKeyword.isEmpty()) {
            llShowSearch.setVisibility(View.VISIBLE);
            strRes = "Pencarian : " + "\"" + strSearchKeyword + "\"" + " " + (strSearchDate.length() == PERDATE ? "di tanggal " + AppUtil.getSimpleDatetimeFromStringFormat2(strSearchDate) : "di bulan " + AppUtil.getMonthYearFromStringFormat(strSearchDate));
        } else if (strSearchDate.isEmpty() && strSearchKeyword.isEmpty()) {
            llShowSearch.setVisibility(View.GONE);
        } else {
            llShowSearch.setVisibility(View.VISIBLE);
            StringBuilder hintSearch = new StringBuilder();
            hintSearch.append("Pencarian : ");
            if (!strSearchKeyword.isEmpty()) {
                hintSearch.append("" + "\"" + strSearchKeyword + "\"" + "");
            }
            if (!strSearchDate.isEmpty()) {
                // A date string of any length other than 7 or 10 adds no date text.
                switch (strSearchDate.length()) {
                    case PERDATE:
                        hintSearch.append("Di tanggal ");
                        hintSearch.append(AppUtil.getSimpleDatetimeFromStringFormat2(strSearchDate));
                        break;
                    case PERMONTH:
                        hintSearch.append("Di bulan ");
                        hintSearch.append(AppUtil.getMonthYearFromStringFormat(strSearchDate));
                        break;

                }
            }

            strRes = hintSearch.toString();
        }
        tvSearchInfo.setText(strRes);

        //kategori saya
        if (!strSearchCategory.isEmpty()) {
            if (kategori != null) {
                tvSearchCategoryInfo.setText("Kategori : " + kategori.getName());
                llSearchCategory.setVisibility(View.VISIBLE);
            }
        }


    }

    private void hideHintSearcKey() {
        llShowSearch.setVisibility(View.GONE);
    }

    /**
     * Clears only the keyword and date filters. An active category filter stays and still applies
     * to the reload.
     */
    private void clearHintSearchKey() {
        hideHintSearcKey();
        etSearch.setText("");
        strSearchDate = "";
        strSearchKeyword = "";
        page = 1;
        mAdapter.clearItems();
        getData();

    }

    /**
     * Clears only the category filter. Any keyword or date filter stays in force for the reload.
     */
    private void clearSearchByCategory() {
        hideCategorySearch();
        strSearchCategory = "";
        page = 1;
        mAdapter.clearItems();
        getData();
    }

    /**
     * Resets every filter and reloads. It is also the handler for the report-created event, so a
     * new report appears in an unfiltered list.
     */
    private void onRecyclerRefreshed() {
        hideHintSearcKey();
        etSearch.setText("");
        strSearchDate = "";
        strSearchKeyword = "";

        hideCategorySearch();
        strSearchCategory = "";
        page = 1;
        // The clear is guarded because this path can run from an EventBus event as well as from
        // the swipe gesture. An exception is logged and the reload still happens.
        try {
            if (mAdapter != null) {
                mAdapter.clearItems();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        getData();

    }

    private void hideCategorySearch() {
        llSearchCategory.setVisibility(View.GONE);
    }

    /**
     * Asks whether to filter by month or by day. The positive button opens a month picker, the
     * negative button opens a day picker, and the neutral button only closes the dialog. Either
     * picker replaces strSearchDate and reloads from the first page.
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
                        // Produces the 7-character "yyyy-MM" prefix. The filter matches it against
                        // the start of each stored date string, so every day of that month is
                        // included.
                        strSearchDate = year + "-" + AppUtil.addZeroToMonth(month);

                        page = 1;
                        mAdapter.clearItems();
                        getData();
                    }).setColorTheme(getResources().getColor(R.color.colorfontsiapblue))
                    .setNegativeText(getResources().getText(R.string.batal).toString())
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue));


            rackMonthPicker.setNegativeButton(dialog1 -> rackMonthPicker.dismiss());
            rackMonthPicker.show();
        });


        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "BATAL", (dialog, which) -> {

        });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Per hari", (dialog, which) -> {
            DatePickerFragmentDialog.newInstance(
                    (view, year, monthOfYear, dayOfMonth) -> {
                        // The month is raised by one because the picker is seeded from
                        // Calendar.MONTH, which counts from zero. The result is the 10-character
                        // "yyyy-MM-dd" prefix.
                        strSearchDate = "" + year + "-" + AppUtil.addZeroToMonth(monthOfYear + 1) + "-" + AppUtil.addZeroToMonth(dayOfMonth);
                        Log.e("LaporanRegu", strSearchDate);
                        page = 1;
                        mAdapter.clearItems();
                        getData();


                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            ).show(getFragmentManager(), "perTanggal");
        });


        alertDialog.show();
    }

    /**
     * Background loader. reportOfflineList is written in doInBackground and read in onPostExecute,
     * which AsyncTask runs after it on the main thread.
     */
    private class getReportOfflineModeFromDB extends AsyncTask<Void, Void, Void> {
        List<ReportOffline> reportOfflineList;

        /**
         * Runs off the main thread. Loads every report for personnelId, then attaches each
         * report's attachments and resolves its category name; if no category is found, the report
         * keeps the category it already had. Only the reports that match the search are kept:
         * the keyword in the subject or the message, the day or month that the date starts with,
         * and the category id.
         */
        @Override
        protected Void doInBackground(Void... voids) {


            // Reads every report for personnelId. The filters are then applied in memory, not in
            // the query.
            reportOfflineList = reportOfflineDAO.getAllReport(personnelId);
            List<ReportOffline> found = new ArrayList<>();
            for (ReportOffline ro : reportOfflineList) {
                // All three conditions must hold. The keyword is matched case-insensitively
                // against subject and message joined by a space. The date must start with the
                // chosen prefix. The category id must equal the selected one, unless no category
                // is selected.
                if ((ro.getSubject() + " " + ro.getMessage()).toLowerCase().contains(strSearchKeyword.toLowerCase())
                        && String.valueOf(ro.getDate()).startsWith(strSearchDate)
                        && (strSearchCategory.isEmpty() || strSearchCategory.equals(String.valueOf(ro.getCategoryId())))) {
                    found.add(ro);
                }
            }
            reportOfflineList = found;
            // Attachments and category names are looked up only for reports that passed the
            // filter.
            for (ReportOffline ro : reportOfflineList) {
                List<ReportAttachment> listAttachment = reportAttachmentDAO.getReportAttachment(ro.getId());
                ro.setListAttachment(listAttachment);

                Timber.e("category Id : " + ro.getCategoryId());
                // The category is looked up by its id and the current person's id. A report whose
                // category is not found keeps the name it already had.
                PermissionCategory permissionCategory = reportCategoryDAO.getCategoryById(ro.getCategoryId(),AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
                if (permissionCategory != null)
                    ro.setCategory(permissionCategory.getName());
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Clearing here as well as before execute means that when loads overlap, the one that
            // finishes last fully replaces the list.
            mAdapter.clearItems();
            initComponent(reportOfflineList);
            // Stops the spinner when a pull-to-refresh started this load; other loads leave it
            // untouched.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Each call starts a new task, and earlier tasks are not cancelled.
     */
    private void getData() {
        new getReportOfflineModeFromDB().execute();
    }


    @Override
    public void onStop() {
        super.onStop();

    }


    /**
     * Receives the bottom sheet's choice on the main thread. Events tagged with another type are
     * ignored. The chosen id becomes the category filter, and its fields are copied into kategori
     * for the hint text and for preselection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomSheetEvent(SearchCategory searchCategory) {
        if (searchCategory.getType().equalsIgnoreCase("saya")) {
            strSearchCategory = searchCategory.getId().toString();
            PermissionCategory permissionCategory = new PermissionCategory();
            permissionCategory.setCode(searchCategory.getCode());
            permissionCategory.setDescription(searchCategory.getDescription());
            permissionCategory.setId(searchCategory.getId());
            permissionCategory.setName(searchCategory.getName());
            kategori = permissionCategory;
            page = 1;
            mAdapter.clearItems();
            getData();
        }


    }

    /**
     * Hides the keyboard if a view has focus. It also sets the window's soft input mode so the
     * keyboard does not open by itself.
     */
    private void hideKeyboard() {

        View view = this.requireActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    /**
     * Cancels pending calls on the client if one is set, and ends the EventBus registration made
     * in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cancelableClient != null)
            cancelableClient.dispatcher().cancelAll();
        Timber.e("laporan saya on Destroy");
        EventBus.getDefault().unregister(this);

    }

    /**
     * Any Success event received while registered resets the filters and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportCreated(Success success) {
        Timber.e("onReportCreated");
        onRecyclerRefreshed();
    }

    /**
     * Builds a new non-cancelable loading dialog on each call and keeps it in progressDialog.
     * hideLoading dismisses only the most recent one, and only while it is showing.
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
     * Must be implemented by activities that contain this fragment, so
     * interactions in this fragment can be passed to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
