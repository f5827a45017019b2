/*
 * Shows a paged list of reports grouped under per-day section headers, with filters for keyword,
 * day or month, and category. The user profile decides the mode: when it has an RO user, a project
 * spinner loads that project's groups and the chosen group's reports are fetched with
 * getReportGrupById; otherwise getData fetches the user's own group reports straight away. All
 * fetches share the fields page, strSearchKeyword, strSearchDate and strSearchCategory. Each
 * filter change resets page to 1 and clears the adapter before fetching, and initComponent appends
 * the result and advances page. EventBus events from the category bottom sheet and from report
 * creation re-run the fetch; onDestroy unregisters and cancels in-flight calls.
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

public class LaporanKhusus extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * showHintSearchKey tells a day filter from a month filter by the length of strSearchDate. A
     * four-digit year with two-character month and day plus two dashes gives 10; year and month
     * with one dash gives 7.
     */
    public static final int PERDATE = 10;
    public static final int PERMONTH =7;


    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;
    private Button btnIjin, btnCategory;
    private EditText etSearch;
    private LinearLayout llShowSearch, llSearchCategory;
    private TextView tvSearchInfo, tvSearchCategoryInfo,tvLabelGroup;
    private PaginationRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageButton ibSearchDate;
    private ImageButton ibClearSearchKey, ibClearCategory;
    /**
     * Page number of the next request. Every filter change resets it to 1, and initComponent
     * increments it after each page is appended.
     */
    private int page = 1;
    /**
     * An empty keyword, date or category is still passed to the API unchanged; showHintSearchKey
     * treats empty as "no filter".
     */
    private String strSearchKeyword="";
    private String strSearchDate="";
    private Calendar calendar = Calendar.getInstance();
    private AdapterListSectionedLaporan mAdapter;
    APIInterfacesRest apiInterface;
    LottieAlertDialog progressDialog;
    private View root;
    private String strSearchCategory ="";
    /**
     * Passed to APIClient when apiInterface is built, so onDestroy can cancel every outstanding
     * call through this client's dispatcher.
     */
    private OkHttpClient cancelableClient = new OkHttpClient();
    /**
     * Day and month of the last item already shown. The next page uses them so it does not repeat
     * a section header when it starts on the same day.
     */
    private String lastTgl = "", lastBln = "";
    ListReport lstReport;
    private PermissionCategory kategori;
    private ArrayAdapter<String> spinnerArrayProjectAdapter;
    private ArrayAdapter<String> spinnerArrayGroupAdapter;
    /**
     * Keyed by spinner position: index i of projects and key i of projectHashMap always refer to
     * the same Project, and likewise for groups and groupHashMap.
     */
    HashMap<Integer, Project> projectHashMap = new HashMap<>();
    HashMap<Integer, Group> groupHashMap = new HashMap<>();
    List<String> projects = new ArrayList<>();
    List<String> groups = new ArrayList<>();
    SearchableSpinner spProject,spGroup;
    private View layoutRO;
    private String strProject, strGroup;
    /**
     * Static, so it is shared by all instances of this fragment. It is sent with every
     * getGroupReportById call and is set only when a group is selected in loadAllGroup.
     */
    private static int intGroupId;


    public LaporanKhusus() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle, and onCreate reads them back into mParam1 and
     * mParam2.
     */
    public static LaporanKhusus newInstance(String param1, String param2) {
        LaporanKhusus fragment = new LaporanKhusus();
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
        // The client carries the logged-in user's token from AppController. It must exist before
        // onCreateView, which may fetch immediately.
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),
                cancelableClient).create(APIInterfacesRest.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The guard stops a second registration when the view is recreated for the same fragment
        // instance; onDestroy does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        root = inflater.inflate(R.layout.fragment_laporansaya, container, false);
        btnIjin = root.findViewById(R.id.btnPengajuanIjin);
        btnCategory =root.findViewById(R.id.btnFilterCategory);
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
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        onRecyclerRefreshed();
                    }
                }
        );
        llShowSearch.setVisibility(View.GONE);
        llSearchCategory.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        // The page number given by the listener is ignored; the field page, already advanced by
        // initComponent, picks the next page.
        recyclerView.setOnPageChangeListener(pageNumber -> {
            if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
                getReportGrupById(page);
            } else {
                getData(page);
            }

        });
        hideKeyboard();
        btnIjin.setOnClickListener(view -> {
            Intent pengajuanIjin = new Intent(getActivity(), CreateLaporan.class);
            // Request code 666 is also used when the detail screen is opened from the list.
            startActivityForResult(pengajuanIjin,666);
        });
        List<Laporan> lstDataArray = new ArrayList<>();
        mAdapter = new AdapterListSectionedLaporan(getContext(),lstDataArray);
        recyclerView.setAdapter(mAdapter);

        ibSearchDate.setOnClickListener(view -> showSelectDateFilter());

        // Only the IME search action triggers a fetch and returns true to consume the event; any
        // other action returns false so default handling continues.
        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH){
                page = 1;
                mAdapter.clearItems();
                strSearchKeyword = textView.getText().toString();
                if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
                    getReportGrupById(page);
                } else {
                    getData(page);
                }
                return true;
            }
            return false;
        });

        btnCategory.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The bottom sheet gets the current category's id minus one as its preselected
            // position, so id 1 maps to position 0. The "regu" type comes back in the
            // SearchCategory event, and onBottomSheetEvent acts only on that type.
            BottomSheetCategoryList bottomSheetDialog = new BottomSheetCategoryList();
            if (kategori != null){
                bundle.putInt("position", kategori.getId() - 1);
            }
            bundle.putString("type","regu");
            bottomSheetDialog.setArguments(bundle);
            bottomSheetDialog.show(getFragmentManager(), "Category");

        });
        ibClearSearchKey.setOnClickListener(view -> clearHintSearchKey());
        ibClearCategory.setOnClickListener(view -> clearSearchByCategory());
        // In RO mode nothing is fetched here; reports load only after a project and then a group
        // are selected.
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
            //do RO
            initComponentRO(root);
        } else {
            //not Ro
            getData(page);
        }

        return root;
    }

    /**
     * Pull-to-refresh and report creation both come here. All three filters and their hint rows
     * are cleared before page 1 is fetched again, so the list always reloads unfiltered.
     */
    private void onRecyclerRefreshed(){
        hideHintSearcKey();
        etSearch.setText("");
        strSearchDate = "";
        strSearchKeyword = "";
        hideCategorySearch();
        strSearchCategory = "";
        page = 1;
        // clearItems is wrapped so that an exception from the adapter does not stop the refetch
        // below.
        try {
            if (mAdapter !=null){
                mAdapter.clearItems();
            }

        } catch (Exception e){
            e.printStackTrace();
        }
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
            getReportGrupById(page);
        } else {
            getData(page);
        }
    }


    /**
     * Offers three buttons: positive opens a month picker, negative opens a day picker, and
     * neutral closes the dialog. Both pickers write strSearchDate, reset paging and refetch.
     */
    private void showSelectDateFilter(){
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setTitle("Pencarian berdasarkan tanggal")
                .setMessage("Pilih pencarian berdasarkan ?")
                .create();
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Per bulan", (dialogInterface, i) -> {
            RackMonthPicker rackMonthPicker = new RackMonthPicker(getContext())
                    .setPositiveButton((month, startDate, endDate, year, monthLabel) -> {
                        // The month from RackMonthPicker is used as given, while the day picker's
                        // month gets +1 below. The result is year-month with one dash, which
                        // showHintSearchKey checks against PERMONTH.
                        strSearchDate = year + "-" + AppUtil.addZeroToMonth(month);
                        page = 1;
                        mAdapter.clearItems();
                        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
                            getReportGrupById(page);
                        } else {
                            getData(page);
                        }
                    })
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue))
                    .setNegativeText(getResources().getText(R.string.batal).toString())
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue));
            rackMonthPicker.setNegativeButton(dialog1 -> rackMonthPicker.dismiss()).show();
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "BATAL", (dialogInterface, i) -> {
            //do nothing
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Per hari", (dialogInterface, i) -> {
            DatePickerFragmentDialog perTAnggal = DatePickerFragmentDialog.newInstance((view, year, month, dayOfMonth) -> {
                // The day picker's month counts from zero, as Calendar's does, hence month+1.
                // Year, month and day joined by dashes give the PERDATE form.
                strSearchDate = year + "-" + AppUtil.addZeroToMonth(month+1) + "-" + AppUtil.addZeroToMonth(dayOfMonth);
                Log.e("LaporanKhusus", strSearchDate);
                page = 1;
                mAdapter.clearItems();
                if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
                    getReportGrupById(page);
                } else {
                    getData(page);
                }


            },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));

            perTAnggal.show(getFragmentManager(), "perTanggal");


        });


        alertDialog.show();
    }

    /**
     * Forwards the uri to the host activity only while attached; mListener is null after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; any other host makes
        // attachment fail with a RuntimeException.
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
     * Must be implemented by activities that host this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Turns one API page into Laporan items, adds day headers, appends them to the adapter and
     * then advances page. Attachment URLs of each report are flattened into a list of photo
     * strings, and createdAt is split into day, month, year and hour by AppUtil.
     */
    private void initComponent(ListReport lstData){
        List<Laporan> lstDataArray = new ArrayList<>();
        if (lstData.getSuccess().size() > 0) {
            for (int i = 0; i < lstData.getSuccess().size(); i++) {
                List<String> lstFoto = new ArrayList<>();
                if (lstData.getSuccess().get(i).getAttachments().size() > 0) {
                    for (int j = 0; j < lstData.getSuccess().get(i).getAttachments().size(); j++) {
                        lstFoto.add(lstData.getSuccess().get(i).getAttachments().get(j).getAttachmentUrl());
                    }
                }

                Laporan data = new Laporan(
                        lstData.getSuccess().get(i).getCreated_by().getCompleteName(),
                        lstData.getSuccess().get(i).getCreated_by().getPhotoUrl(),
                        lstFoto,
                        lstData.getSuccess().get(i).getCategory().getName().toString(),
                        lstData.getSuccess().get(i).getSubject(),
                        lstData.getSuccess().get(i).getMessage(),
                        AppUtil.getDateFromStringFormat(lstData.getSuccess().get(i).getCreatedAt()),
                        AppUtil.getMonthFromStringFormat(lstData.getSuccess().get(i).getCreatedAt()),
                        AppUtil.getYearFromStringFormat(lstData.getSuccess().get(i).getCreatedAt()),
                        AppUtil.getHourFromStringFormat(lstData.getSuccess().get(i).getCreatedAt()),
                        lstData.getSuccess().get(i).getProject().getName(),
                        lstData.getSuccess().get(i).getGroup().getName(),
                        lstData.getSuccess().get(i).getLatitude(),
                        lstData.getSuccess().get(i).getLongitude(),
                        false
                );
                lstDataArray.add(data);
            }
        }
        // Insert a section header before the first report of each day
        String curTgl = page == 1 ? "" : lastTgl, curBln = page == 1 ? "" : lastBln, curThn="";
        for (int i=0;i<lstDataArray.size();i++){
            if (curTgl.equalsIgnoreCase(lstDataArray.get(i).getTanggal()) && curBln.equalsIgnoreCase(lstDataArray.get(i).getBulan())){
                curTgl = lstDataArray.get(i).tanggal;
                curBln = lstDataArray.get(i).bulan;
                curThn = lstDataArray.get(i).tahun;
            } else {
                // The header is a Laporan whose last argument is true, with null photos and empty
                // category, subject and message. It copies date, sender, project, group and
                // location from the item it precedes. The insertion shifts that item to i+1, which
                // the next loop step then matches.
                lstDataArray.add(i,new Laporan(lstDataArray.get(i).getPengirim(),lstDataArray.get(i).getFotoPengirim(),null,"","","",lstDataArray.get(i).tanggal,lstDataArray.get(i).bulan,lstDataArray.get(i).tahun,lstDataArray.get(i).jam, lstDataArray.get(i).getProjectName(),lstDataArray.get(i).getGroupName(),lstDataArray.get(i).getLatitude(),lstDataArray.get(i).getLongitude(),true));
                curTgl = lstDataArray.get(i+1).tanggal;
                curBln = lstDataArray.get(i+1).bulan;
                curThn = lstDataArray.get(i+1).tahun;
            }
        }
        // Kept for the next page so its first header is added only when the day or month changes.
        lastTgl = curTgl;
        lastBln = curBln;
        for (Laporan obj : lstDataArray) {
            mAdapter.addItem(obj);
        }

        mAdapter.setOnItemClickListener((view, obj, pos) -> {
            Intent detailLaporanIntent = new Intent(getContext(), DetailLaporan.class);
            detailLaporanIntent.putExtra("data", obj);
            startActivity(detailLaporanIntent);
        });
        // The detail screen receives the tapped Laporan under the "data" extra and is started with
        // request code 666.
        mAdapter.setOnItemClickListener(new AdapterListSectionedLaporan.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Laporan obj, int pos) {
                Intent detailLaporanIntent = new Intent(getContext(), DetailLaporan.class);

                detailLaporanIntent.putExtra("data", obj);
                startActivityForResult(detailLaporanIntent,666);
            }
        });
        // page advances only here, after a response with status 200 has been appended. A failed or
        // non-200 response leaves it unchanged, so the same page is requested again.
        page++;
        showHintSearchKey();
    }

    /**
     * Builds the search hint from the keyword and the date. With both set and a 10-character date
     * the text reads Pencarian : "kw" di tanggal followed by the formatted day. With only a
     * 7-character date it reads Pencarian : Di bulan followed by month and year. With neither set
     * the row is hidden.
     */
    private void showHintSearchKey(){
        String strSearch="";
        // When both a keyword and a date are set, the text says "di tanggal" for a day and
        // "di bulan" with month-year formatting otherwise.
        if (!strSearchDate.isEmpty() && !strSearchKeyword.isEmpty()) {
            strSearch = "Pencarian : \"" + strSearchKeyword + "\" " + (strSearchDate.length() == PERDATE ? "di tanggal " + AppUtil.getSimpleDatetimeFromStringFormat2(strSearchDate) : "di bulan " + AppUtil.getMonthYearFromStringFormat(strSearchDate));
            llShowSearch.setVisibility(View.VISIBLE);
        } else if (strSearchDate.isEmpty() && strSearchKeyword.isEmpty()){
            strSearch = "";
            llShowSearch.setVisibility(View.GONE);
        }
        else {
            llShowSearch.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Pencarian : ");
            if (!strSearchKeyword.isEmpty()){
                stringBuilder.append("\"" + strSearchKeyword + "\"");
            }
            if (!strSearchDate.isEmpty()) {
                int len = strSearchDate.length();
                // A date of any length other than PERMONTH or PERDATE adds no date text.
                switch (len) {
                    case PERMONTH:
                        stringBuilder.append("Di bulan ");
                        stringBuilder.append(AppUtil.getMonthYearFromStringFormat(strSearchDate));
                        break;
                    case PERDATE:
                        stringBuilder.append("Di tanggal ");
                        stringBuilder.append(AppUtil.getSimpleDatetimeFromStringFormat2(strSearchDate));
                        break;
                }
            }
            strSearch = stringBuilder.toString();
        }

        tvSearchInfo.setText(strSearch);

        // The category row is only shown here, and only when both an id filter and kategori exist.
        // Hiding it is left to hideCategorySearch.
        if (!strSearchCategory.isEmpty() && kategori !=null){
            tvSearchCategoryInfo.setText("Kategori : "+kategori.getName());
            llSearchCategory.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only the id filter is cleared; kategori is kept, so the bottom sheet still opens at that
     * category's position.
     */
    private void clearSearchByCategory(){
        hideCategorySearch();
        strSearchCategory = "";
        page = 1;
        mAdapter.clearItems();
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
            getReportGrupById(page);
        } else {
            getData(page);
        }
    }

    /**
     * Clears both keyword and date, which share one hint row, but leaves the category filter in
     * place.
     */
    private void clearHintSearchKey(){
        hideHintSearcKey();
        etSearch.setText("");
        strSearchDate = "";
        strSearchKeyword = "";
        page = 1;
        mAdapter.clearItems();
        if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
            getReportGrupById(page);
        } else {
            getData(page);
        }
    }

    private void hideHintSearcKey(){
        llShowSearch.setVisibility(View.GONE);
    }
    private void hideCategorySearch(){
        llSearchCategory.setVisibility(View.GONE);
    }
    /**
     * The page parameter hides the field of the same name; callers pass the field. The loading
     * dialog is hidden before the attachment check, so it never outlives a response.
     */
    private void getData(int page){
        showLoading();
        apiInterface.getMyGroupReport(page,strSearchKeyword,strSearchDate,strSearchCategory).enqueue(new Callback<ListReport>() {
            @Override
            public void onResponse(Call<ListReport> call, Response<ListReport> response) {
                hideLoading();
                if (getActivity() == null) return;
                swipeRefreshLayout.setRefreshing(false);
                lstReport = response.body();

                if (lstReport != null) {
                    // The status code from the body is compared as text, so only a body reporting
                    // 200 is shown; other bodies are dropped without a message.
                    if (lstReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                        /**success*/
                        initComponent(lstReport);
                    }
                }
                // This toast handles any non-2xx response.
                if (!response.isSuccessful()){
                    Toast.makeText(getActivity(),Parser.apiErrorParser(response.errorBody()),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ListReport> call, Throwable t) {
                hideLoading();
                if (getActivity() == null) return;
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(),"Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                // The failed call is cancelled after the connection-problem toast.
                call.cancel();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Runs on the main thread, as it touches views and the adapter. The event's id becomes the
     * category filter, and a PermissionCategory copy is kept so the hint can show the name and the
     * next bottom sheet can preselect it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomSheetEvent(SearchCategory searchCategory) {
        if (searchCategory.getType().equalsIgnoreCase("regu")){
            strSearchCategory = searchCategory.getId().toString();
            PermissionCategory c = new PermissionCategory();
            c.setCode(searchCategory.getCode());
            c.setDescription(searchCategory.getDescription());
            c.setId(searchCategory.getId());
            c.setName(searchCategory.getName());
            kategori = c;
            page = 1;
            mAdapter.clearItems();
            if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null){
                getReportGrupById(page);
            } else {
                getData(page);
            }
        }
    }

    /**
     * Called from onCreateView, where the activity is attached, as requireActivity needs. Besides
     * hiding the keyboard for a focused view, it sets the window to keep the keyboard hidden.
     */
    private void hideKeyboard() {
        // Hide the keyboard if a view has focus
        View view = requireActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Makes the project and group selector visible and starts the project to group to report
     * chain.
     */
    private void initComponentRO(View view) {
        layoutRO = view.findViewById(R.id.layoutSelectorRO);
        spProject = view.findViewById(R.id.spProject);
        spGroup = view.findViewById(R.id.spGroup);
        tvLabelGroup = view.findViewById(R.id.labelGroup);

        layoutRO.setVisibility(View.VISIBLE);

        loadProject();

    }

    /**
     * Fills projects and projectHashMap from the response, keyed by list index. It then wires the
     * spinner so that each selection stores strProject and loads that project's groups. projects
     * is appended to without being cleared, so each call adds the response's names after any
     * already present.
     */
    private void loadProject(){
        showLoading();
        apiInterface.getAllProjectRO().enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                hideLoading();
                Log.e("CreateLaporan","onRespone");
                // A null body, for example from an error response, ends here without a message;
                // only the body's status 200 fills the spinner.
                if (response.body() == null) return;
                Log.e("CreateLaporan",String.valueOf(response.body().getStatusCode()));
                if (response.body().getStatusCode() == 200) {
                    Log.e("CreateLaporan", "status = 200");
                    List<Project> lstData = response.body().getSuccess();
                    for (int i = 0; i < lstData.size(); i++) {
                        projects.add(lstData.get(i).getName());
                        projectHashMap.put(i, lstData.get(i));

                        Log.e("CreateLaporan",lstData.get(i).getName());
                    }
                    Log.e("CreateLaporan", String.valueOf(projects.size()));
                    spinnerArrayProjectAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item, projects);
                    spinnerArrayProjectAdapter.setDropDownViewResource(R.layout.spinner_item);

                    spProject.setAdapter(spinnerArrayProjectAdapter);
                    spProject.setTitle(getResources().getString(R.string.pilihProject));
                    spProject.setPositiveButton(getResources().getString(R.string.tutup));
                    spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            Log.e("CreateLaporan", String.valueOf(position));
                            strProject = Objects.requireNonNull(projectHashMap.get(position)).getName();
                            loadAllGroup(String.valueOf(Objects.requireNonNull(projectHashMap.get(position)).getId()));

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            // With nothing selected, the first project (key 0) is used, which
                            // requires at least one project to have been loaded.
                            strProject = Objects.requireNonNull(projectHashMap.get(0)).getName();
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
     * The group spinner, list and label stay hidden until a non-empty group list arrives. This
     * keeps reports from another project from showing while the request is pending.
     */
    private void loadAllGroup(String idProject){
        showLoading();
        spGroup.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        tvLabelGroup.setVisibility(View.GONE);
        apiInterface.getAllGroupByProject(idProject).enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                hideLoading();
                // A null body throws here, and the catch below shows a generic error toast and
                // keeps the views hidden.
                try {
                    if (response.body().getStatusCode() == 200) {
                        // groups is cleared but groupHashMap is not. Keys 0 to n-1 are overwritten
                        // by the new groups, so lookups by spinner position still match the names
                        // shown.
                        groups.clear();
                        List<Group> lstData = response.body().getSuccess();
                        for (int i = 0; i < lstData.size(); i++) {
                            groups.add(lstData.get(i).getName());
                            groupHashMap.put(i, lstData.get(i));
                        }
                        // An empty group list shows a toast saying the parent unit has no
                        // subordinate units, and the list stays hidden.
                        if (groups.size()>0) {
                        spinnerArrayGroupAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, groups);
                        spinnerArrayGroupAdapter.setDropDownViewResource(R.layout.spinner_item);

                        spGroup.setAdapter(spinnerArrayGroupAdapter);
                        spGroup.setTitle(getResources().getString(R.string.pilihGroup));
                        spGroup.setPositiveButton(getResources().getString(R.string.tutup));
                            spGroup.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            tvLabelGroup.setVisibility(View.VISIBLE);
                        spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Selecting a group stores its id in intGroupId, then resets
                                // paging and fetches page 1 of that group's reports.
                                strGroup = Objects.requireNonNull(groupHashMap.get(position)).getName();
                                intGroupId = Objects.requireNonNull(groupHashMap.get(position)).getId();
                                page = 1;
                                mAdapter.clearItems();
                                getReportGrupById(page);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                strGroup = Objects.requireNonNull(groupHashMap.get(0)).getName();
                                intGroupId = Objects.requireNonNull(groupHashMap.get(0)).getId();
                                page = 1;
                                mAdapter.clearItems();
                                getReportGrupById(page);
                            }
                        });
                    } else {
                            Toast.makeText(getContext(),"Unit Kerja Induk Tidak Memiliki Unit Kerja Binaan", Toast.LENGTH_LONG).show();
                            spGroup.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            tvLabelGroup.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(getContext(),"Terjadi Kesalahan", Toast.LENGTH_LONG).show();
                    spGroup.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    tvLabelGroup.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                hideLoading();
                t.printStackTrace();
                Toast.makeText(getContext(),t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                spGroup.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                tvLabelGroup.setVisibility(View.GONE);
            }
        });
    }




    /**
     * Same flow as getData, but sends intGroupId and only stops the refresh spinner if it is
     * active. A null body is reported from the error body instead.
     */
    private void getReportGrupById(Integer page){
        showLoading();
        apiInterface.getGroupReportById(page,strSearchKeyword,strSearchDate,strSearchCategory,intGroupId).enqueue(new Callback<ListReport>() {
            @Override
            public void onResponse(Call<ListReport> call, Response<ListReport> response) {
                hideLoading();
                if (getActivity() == null) return;
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                lstReport = response.body();

                if (lstReport != null) {
                    if (lstReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                        /**success*/
                        initComponent(lstReport);
                    }
                } else {
                    String errorText = null;
                    try {
                        // The error body is read once into errorText and reused in the fallback,
                        // because an OkHttp response body can be read only once. Parsing as JSON
                        // only decides which toast branch runs; both show the raw text.
                        errorText = response.errorBody().string();
                        new JSONObject(errorText);
                        Toast.makeText(getActivity(),"Login Failed ,  " + errorText, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getActivity(),"Login Failed, " +(errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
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
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                Toast.makeText(getActivity(),"Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * Pairs with the setup: every call still queued or running on cancelableClient is cancelled,
     * and the EventBus registration from onCreateView is removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cancelableClient !=null){
            cancelableClient.dispatcher().cancelAll();
        }
        Timber.e("laporan regu on Destroy");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each call builds and shows a new non-cancelable dialog and overwrites progressDialog.
     * hideLoading dismisses only the dialog referenced last.
     */
    public void showLoading(){
        progressDialog = new LottieAlertDialog.Builder(getContext(), 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideLoading(){
        if (progressDialog !=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Fired when a report is created; the list reloads from page 1 with all filters cleared, so
     * the new report can appear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportCreated(com.calvito.calvito.ModelService.Report.CreateReport.Success success){
        Timber.e("onReportCreated");
        onRecyclerRefreshed();
    }

}
