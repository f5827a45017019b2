/*
 * Shows a paged, date-sectioned list of the signed-in user's own instructions in the fixed
 * category "Penugasan", with free-text, month and day filters. Every filter change, swipe refresh
 * or creation event resets page to 1, clears the adapter and calls getData. getData cancels any
 * running request and asks the API for ten rows of that page. A successful response goes through
 * initComponent, which turns each Instruction into a row, inserts date header rows, appends them
 * and advances page, so the pagination listener asks for the next page. The steps share their
 * state through fields: page, the filter strings, lastSectionDate and currentCall.
 */
package com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.Penugasan.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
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
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kal.rackmonthpicker.RackMonthPicker;
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Instruksi.Activity.CreateInstruksi;
import com.calvito.calvito.Instruksi.Adapter.AdapterListSectionedInstruction;
import com.calvito.calvito.Instruksi.Fragment.BottomSheetCategoryList;
import com.calvito.calvito.Instruksi.ListInstructionPersonnel.ListInstructionActivity;
import com.calvito.calvito.Instruksi.ModelDummy.InstruksiModelDummy;
import com.calvito.calvito.Instruksi.ModelDummy.SearchCategoryInstruksi;
import com.calvito.calvito.ModelService.Instruksi.CreateInstruction.Success;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.Instruction;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.Instruksi;
import com.calvito.calvito.R;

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

import timber.log.Timber;

public class FragmentPenugasanByMe extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Keys under which newInstance stores its two strings in the argument bundle.
     */
    private static final String ARG_PARAM2 = "param2";

    private PaginationRecyclerView recyclerView;
    private AdapterListSectionedInstruction mAdapter;
    private Button btnCategory, btnCreate;
    /**
     * When kategori is non-null, its category number minus one is passed as the preselected row of
     * the category bottom sheet.
     */
    private SearchCategoryInstruksi kategori, searchCategory;
    private TextView tvSearchInfo, tvSearchCategoryInfo;
    private ImageButton ibSearchDate;
    private EditText etSearch;
    private LinearLayout llShowSearch, llSearchCategory;

    /**
     * Holds the body of the most recent getData response, or null when the server answered with an
     * error body.
     */
    Instruksi lstReport;
    APIInterfacesRest apiInterface;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The only category value sent to getInstruksiByMe, so every page is limited to this category
     * whatever strCategoryName holds.
     */
    private final String strCategory = "Penugasan";
    /**
     * strSearch and strDate go into every request, and empty means no filter. strDate is built as
     * year-month or year-month-day, and showHintSearchKey tells the two apart by length: with a
     * four-digit year and two-character parts, that is 7 or 10 characters.
     */
    private String strSearch = "", strDate = "", strCategoryName = "";
    private ImageButton ibClearSearchKey, ibClearCategory;

    ProgressDialog progressDialog;
    /**
     * INSTRUKSI_CREATE_REQUEST is the request code used to start CreateInstruksi. onActivityResult
     * ignores results, so the list reloads through onInstructionCreated instead.
     */
    public static int
            INSTRUKSI_CREATE_REQUEST = 50,
            INSTRUKSI_CREATE_OK = 51,
            INSTRUKSI_CREATE_FAILED = 52;
    public FragmentPenugasanByMe() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentPenugasanByMe.
     */
    public static FragmentPenugasanByMe newInstance(String param1, String param2) {
        FragmentPenugasanByMe fragment = new FragmentPenugasanByMe();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Next page to request, starting at 1. initComponent increments it after each appended page,
     * and every reload path sets it back to 1 before clearing the adapter.
     */
    private int page = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // The layout holds the toolbar, search bar, filter hints, create button and the paginated
        // list looked up in initUI.
        return inflater.inflate(R.layout.activity_menu_instruksi, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initToolbar uses getView(), which is only available once onCreateView has returned, so
        // it runs here rather than in onCreate.
        initToolbar();
        hideKeyboard();
        initUI(view);
    }

    private void initUI(View root){
        btnCategory = (Button) root.findViewById(R.id.btnFilterCategory);
        ibSearchDate = (ImageButton) root.findViewById(R.id.ibSearchDate);
        recyclerView = (PaginationRecyclerView) root.findViewById(R.id.recyclerView);
        tvSearchInfo = (TextView) root.findViewById(R.id.tvSearchKey);
        tvSearchCategoryInfo = (TextView) root.findViewById(R.id.tvSearchCategory);
        etSearch = (EditText) root.findViewById(R.id.etSearch);
        llShowSearch = (LinearLayout) root.findViewById(R.id.llHintSearch);
        llSearchCategory = (LinearLayout) root.findViewById(R.id.llHintSearchCategory);
        ibClearSearchKey = (ImageButton) root.findViewById(R.id.ibClearSearchKey);
        ibClearCategory = (ImageButton) root.findViewById(R.id.ibClearSearchCategory);
        llShowSearch.setVisibility(View.GONE);
        llSearchCategory.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        // The nextPage argument is ignored; the field page, already advanced by initComponent,
        // decides which page is fetched.
        recyclerView.setOnPageChangeListener(nextPage -> {
            getData(page);
        });

        swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Resetting page and clearing rows first makes the reload start from page
                        // 1 and restart section headers from an empty adapter, instead of
                        // appending after the old rows.
                        page = 1;
                        mAdapter.clearItems();
                        getData(page);
                    }
                }
        );

        // The adapter starts empty; rows only arrive through getData and initComponent.
        List<InstruksiModelDummy> instruksiModelDummyList = new ArrayList<>();
        mAdapter = new AdapterListSectionedInstruction(getContext(), instruksiModelDummyList);
        recyclerView.setAdapter(mAdapter);
        btnCreate = (Button)root.findViewById(R.id.btnCreate);
        btnCreate.setOnClickListener(v -> {
            Intent i = new Intent(getContext(), CreateInstruksi.class);
            startActivityForResult(i, INSTRUKSI_CREATE_REQUEST);
        });
        // The label is built at run time from the INSTRUCTION string resource, prefixed with "BUAT
        // ".
        btnCreate.setText("BUAT  " + getActivity().getResources().getString(R.string.INSTRUCTION));
        ibSearchDate.setOnClickListener(v ->{
            showSelectDateFilter();
        });
        // Only the keyboard's search action triggers a reload and consumes the event by returning
        // true; other actions fall through to default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                page = 1;
                mAdapter.clearItems();
                // The typed text is stored before getData so the request carries it, and
                // showHintSearchKey later displays it.
                strSearch = v.getText().toString();
                getData(page);
                return true;
            }
            return false;
        });

        btnCategory.setOnClickListener(v ->{
            BottomSheetCategoryList bottomSheetCategoryList = new BottomSheetCategoryList();
            Bundle arguments = new Bundle();
            if(kategori != null){
                // Category numbers are treated as one-based and sheet positions as zero-based, so
                // category 3 preselects position 2.
                arguments.putInt("position", kategori.getCategory() - 1);
            }
            // onBottomSheetEvent reacts only to events whose source equals this same
            // "instructionByMe" tag.
            arguments.putString("from", "instructionByMe");
            bottomSheetCategoryList.setArguments(arguments);
            bottomSheetCategoryList.show(getFragmentManager(), "Category");
        });
        // The category button is hidden, so the bottom sheet can only be reached if this
        // visibility changes.
        btnCategory.setVisibility(View.GONE);
        ibClearSearchKey.setOnClickListener(v ->{
            clearHintSearchKey();
        });
        ibClearCategory.setOnClickListener(v ->{
            clearSearchByCategory();
        });
        // Initial load of page 1 once all views and listeners are in place.
        getData(page);
    }

    /**
     * Rebuilds the search hint from strSearch and strDate and shows the category hint when
     * strCategoryName is set; called after every successful page.
     */
    private void showHintSearchKey(){
        String str = "";
        // With both filters set, a 10-character strDate yields "di tanggal" plus the formatted
        // day, and any other length yields "di bulan" plus the formatted month.
        if(!strSearch.isEmpty() && !strDate.isEmpty()){
            str ="Pencarian : \"" + strSearch + (strDate.length() == 10
                    ? "\" di tanggal " + AppUtil.getSimpleDatetimeFromStringFormat2(strDate)
                    : "\" di bulan " + AppUtil.getMonthYearFromStringFormat(strDate));
            llShowSearch.setVisibility(View.VISIBLE);
        }else {
            if(!strDate.isEmpty() || !strSearch.isEmpty()){
                llShowSearch.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                builder.append("Pencarian : ");
                if(!strSearch.isEmpty()){
                    builder.append("\"" + strSearch + "\"");
                }

                if(!strDate.isEmpty()){
                    // Lengths other than 7 or 10 add nothing after the search text.
                    switch (strDate.length()){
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
                str =  builder.toString();
            }else {
                llShowSearch.setVisibility(View.GONE);
                str = "";
            }

        }
        tvSearchInfo.setText(str);
        // This only makes the category hint visible; hiding it is left to clearSearchByCategory.
        if(!strCategoryName.isEmpty()){
            tvSearchCategoryInfo.setText("Kategori : " + strCategoryName);
            llSearchCategory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Three-button dialog: "Per bulan" opens a month picker, "Per hari" opens a day picker, and
     * BATAL closes without changing filters. Either picker sets strDate and reloads from page 1.
     */
    private void showSelectDateFilter(){
        AlertDialog myQuittingDialogBox =new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setTitle("Pencarian berdasarkan tanggal")
                .setMessage("Pilih pencarian berdasarkan ?")
                .create();
        myQuittingDialogBox.setButton(AlertDialog.BUTTON_POSITIVE, "Per bulan", (dialog, which) -> {
            RackMonthPicker picker = new RackMonthPicker(getContext());
            picker.setPositiveButton((month, endDate, startDate, year, monInverse) -> {
                // The picker's month and year form the year-month value that selects the "bulan"
                // hint and month filter.
                strDate = year + "-" + AppUtil.addZeroToMonth(month);
                page = 1;
                mAdapter.clearItems();
                getData(page);
            })
            .setColorTheme(getResources().getColor(R.color.colorfontsiapblue))
                    .setNegativeText(getResources().getText(R.string.batal).toString())
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue));
            // The cancel button only dismisses the picker, leaving strDate and the list untouched.
            picker.setNegativeButton(dialog1 -> picker.dismiss()).show();
        });
        myQuittingDialogBox.setButton(AlertDialog.BUTTON_NEUTRAL, "BATAL", (dialog, which) -> {});
        myQuittingDialogBox.setButton(AlertDialog.BUTTON_NEGATIVE, "Per hari", (dialog, which) -> {
            DatePickerFragmentDialog.newInstance((view1, year1, month1, dayOfMonth) -> {
                // The picker opens with Calendar.MONTH, which is zero-based, so month1 is
                // zero-based too and gets +1 before being written into year-month-day.
                strDate = year1 + "-" + AppUtil.addZeroToMonth(month1 + 1) + "-" + AppUtil.addZeroToMonth(dayOfMonth);
                page = 1;
                mAdapter.clearItems();
                getData(page);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show(getFragmentManager(), "perTanggal");
        });
        myQuittingDialogBox.show();
    }

    private void hideHintSearcKey(){
        llShowSearch.setVisibility(View.GONE);
    }

    /**
     * Clears both the text and the date filter together, since they share one hint row, then
     * reloads from page 1.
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
     * Empties the category name shown in the hint and reloads from page 1; strCategory in the
     * request stays as it is.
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
     * Hides the soft keyboard when a view has focus and keeps it hidden for the window.
     * requireNonNull throws if the fragment is detached.
     */
    private void hideKeyboard(){
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
    /**
     * The layout's own toolbar is hidden in this fragment.
     */
    private void initToolbar(){
        Toolbar toolbar = getView().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }
    /**
     * Converts one page of API results into rows and inserts a header row before each run of equal
     * tanggal values. Headers are copies of the first item of the run with the header flag true,
     * null attachments and empty category, subject and message. The rows are appended to the
     * adapter and page is advanced.
     */
    private void initComponent(List<Instruction> lstReport){

            List<InstruksiModelDummy> instruksiModelDummyList = new ArrayList<>();
            if (lstReport.size() > 0) {
                for (int x = 0; x < lstReport.size(); x++) {
                    addItemToAdapter(instruksiModelDummyList, lstReport, x);
                }
            }
            // insert a section header before the first item of each date
            String firstDate = mAdapter.getItemCount() > 0 ? lastSectionDate : "";
            // Trace with an empty adapter and dates A,A,B: firstDate "" differs from A, so a
            // header goes in at 0; the original A moves to 1 and the loop skips past it. B then
            // gets a header too, giving header A, A, A, header B, B.
            for (int i = 0; i < instruksiModelDummyList.size(); i++) {
                if (!firstDate.equalsIgnoreCase(instruksiModelDummyList.get(i).getTanggal())) {
                    instruksiModelDummyList.add(i, new InstruksiModelDummy(
                            instruksiModelDummyList.get(i).getId(),
                            instruksiModelDummyList.get(i).getPengirim(),
                            instruksiModelDummyList.get(i).getPhotoUrl(),
                            null,
                            "",
                            "",
                            "",
                            instruksiModelDummyList.get(i).tanggal,
                            instruksiModelDummyList.get(i).bulan,
                            instruksiModelDummyList.get(i).tahun,
                            instruksiModelDummyList.get(i).jam,
                            instruksiModelDummyList.get(i).read,
                            instruksiModelDummyList.get(i).getNeedFeedback(),
                            true, instruksiModelDummyList.get(i).getInstructionFeedBackList(), 0,
                            0));
                    // After inserting at i, the original item sits at i + 1, and it has the same
                    // date, so the next pass takes the else branch and no second header is added.
                    firstDate = instruksiModelDummyList.get(i + 1).tanggal;
                    String date = instruksiModelDummyList.get(i + 1).tanggal;
                } else {
                    firstDate = instruksiModelDummyList.get(i).tanggal;
                    String date = instruksiModelDummyList.get(i).tanggal;
                }
            }
            // An empty page leaves lastSectionDate unchanged, so a later page still compares
            // against the last date actually shown.
            if (!instruksiModelDummyList.isEmpty()) lastSectionDate = firstDate;

            // Headers continue from the last date already in the adapter. The items are appended
            // after whatever the adapter already holds.
            for (InstruksiModelDummy instruksiModelDummy : instruksiModelDummyList) {
                mAdapter.addItem(instruksiModelDummy);
            }
            // Tapping a row opens ListInstructionActivity with the row passed as the "data" extra;
            // the class loader is set so the extra can be unpacked.
            mAdapter.setOnItemClickListener(new AdapterListSectionedInstruction.OnItemClickListener() {
                @Override
                public void onItemClick(View view, InstruksiModelDummy obj, int position) {
                    Intent i = new Intent(getContext(), ListInstructionActivity.class);
                    i.setExtrasClassLoader(InstruksiModelDummy.class.getClassLoader());
                    i.putExtra("data", obj);
                    startActivity(i);
                }
            });
            // Advanced only on a successful page, so the next pagination request asks for the
            // following page.
            page++;
            showHintSearchKey();

    }

    /**
     * Builds row x from an Instruction. Sender name and photo come from the signed-in user's
     * profile, because every listed instruction was created by that user. Attachment URLs are
     * copied in order, and the date parts are split out of createdAt. The read flag is 1, the
     * header flag false, and the feedback list empty.
     */
    private void addItemToAdapter(List<InstruksiModelDummy> instruksiModelDummyList, List<Instruction> lstReport, int x) {
        List<String> urlAtatchment = new ArrayList<>();
        if (lstReport.get(x).getAttachments().size() > 0) {
            for (int i = 0; i < lstReport.get(x).getAttachments().size(); i++) {
                urlAtatchment.add(lstReport.get(x).getAttachments().get(i).getAttachmentUrl());
            }
        }
        instruksiModelDummyList.add(
                new InstruksiModelDummy(
                        lstReport.get(x).getId(),
                        AppController.getUserProfile().getSuccess().getUser().getPersonnel().getCompleteName(),
                        AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPhotoUrl(),
                        urlAtatchment,
                        lstReport.get(x).getCategory().getName().toString(),
                        lstReport.get(x).getSubject(),
                        lstReport.get(x).getMessage(),
                        AppUtil.getDateFromStringFormat(lstReport.get(x).getCreatedAt()),
                        AppUtil.getMonthFromStringFormatMMM(lstReport.get(x).getCreatedAt()),
                        AppUtil.getYearFromStringFormat(lstReport.get(x).getCreatedAt()),
                        AppUtil.getHourFromStringFormat(lstReport.get(x).getCreatedAt()),
                        1,
                        lstReport.get(x).getNeedFeedback(),
                        false, new ArrayList<>(),
                        0,
                        0));
    }

    /**
     * Fetches page p with page size 10 and the current text, date and category values. The
     * callback fills the list through initComponent, or shows a toast.
     */
    private void getData(int p) {
        // The client is rebuilt on each call with the current token but always over
        // cancelAbleClient, so onDestroy can cancel every request it has dispatched.
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(), cancelAbleClient).create(APIInterfacesRest.class);
        Call<Instruksi> call;
        // Cancelling the previous call keeps a slow stale response, for example from before a
        // filter change, from appending rows after the reload has cleared the adapter.
        if (currentCall != null) currentCall.cancel();
        call = apiInterface.getInstruksiByMe(10, p, strSearch, strDate, strCategory);
        currentCall = call;
        call.enqueue(new Callback<Instruksi>() {
            @Override
            public void onResponse(Call<Instruksi> call, Response<Instruksi> response) {
                // The refresh spinner stops whether the body is usable or not.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);

                lstReport = response.body();
                if (lstReport != null) {
                    // Only a body with status code "200" reaches the list. A body with any other
                    // code adds no rows and shows a message.
                    if (lstReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                        initComponent(lstReport.getSuccess().getInstructions());
                    } else {
                        Toast.makeText(getActivity(), "Gagal memuat data, " + lstReport.getStatusCode(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // the error body can only be read once
                    String errorBody = "";
                    try {
                        // The error body is parsed as JSON only as a check; parsed or not, the
                        // toast shows the raw text, and an unreadable body leaves it empty.
                        errorBody = response.errorBody().string();
                        JSONObject jsonArray = new JSONObject(errorBody);
                        Toast.makeText(getActivity(), "Login Failed ,  " + errorBody, Toast.LENGTH_LONG).show();
                    }catch (Exception ex){
                        Toast.makeText(getActivity(), "Login Failed, " + errorBody, Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<Instruksi> call, Throwable t) {
                // Cancelled calls, from a newer getData or from onDestroy, return without touching
                // views or showing a toast.
                if (call.isCanceled()) {
                    return;
                }
                if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    /**
     * Fixed when the fragment object is created, so the day picker's initial date is not refreshed
     * later.
     */
    Calendar calendar  = Calendar.getInstance();

    /**
     * Empty on purpose in the shown flow: creation results are not read here, and the reload comes
     * from the Success event handled by onInstructionCreated.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistering in onDestroy, so events are received for
        // the whole fragment lifetime, including while its view is rebuilt.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels every call still queued or running on the shared client, so no callback touches
        // this fragment after it is gone.
        if(cancelAbleClient != null){
            cancelAbleClient.dispatcher().cancelAll();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomSheetEvent(SearchCategoryInstruksi obj){
        // Several screens may post the same event type; only events tagged "instructionByMe"
        // change this list.
        if(obj.getSource().equalsIgnoreCase("instructionByMe")){
            strCategoryName = obj.getName();
            page = 1;
            mAdapter.clearItems();
            getData(page);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstructionCreated(Success obj){
        Timber.e("onInstructionCreated");
        page  = 1;
        mAdapter.clearItems();
        getData(page);
    }
    /**
     * Shared by every getData call so that one dispatcher can cancel them all.
     */
    OkHttpClient cancelAbleClient = new OkHttpClient();
    /**
     * Date of the last row already in the adapter; initComponent compares against it so a page
     * starting on the same date adds no second header.
     */
    private String lastSectionDate = "";
    /**
     * Most recent request, cancelled by the next getData call.
     */
    private Call<Instruksi> currentCall;

}
