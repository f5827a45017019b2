/*
 * Lists instructions fetched through getInstruksiByMe with the user's token as a paged list
 * grouped under date headers, filtered by keyword, by day or month, and by category. A
 * pull-to-refresh, a filter change or a bus event sets page to 1, clears the adapter and calls
 * getData. getData hands each successful response to initComponent, which builds the rows, inserts
 * date headers and advances page for the next scroll load. strSearch, strDate, strCategory, page
 * and lastTanggal are the state these methods share. Bus registration in onCreate and call
 * cancellation in onDestroy bracket the fragment's lifetime.
 */
package com.calvito.calvito.Instruksi.Fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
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
import com.calvito.calvito.Instruksi.ListInstructionPersonnel.ListInstructionActivity;
import com.calvito.calvito.Instruksi.ModelDummy.InstruksiModelDummy;
import com.calvito.calvito.Instruksi.ModelDummy.SearchCategoryInstruksi;
import com.calvito.calvito.ModelService.Instruksi.CreateInstruction.Success;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.Instruction;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.Instruksi;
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

import timber.log.Timber;

public class FragmentInstructionByMe extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private Button btnCategory, btnCreate;
    private ImageButton ibSearchDate, ibClearSearchKey, ibClearCategory;
    private PaginationRecyclerView recyclerView;
    private LinearLayout llShowSearch, llSearchCategory;
    private TextView tvSearchInfo, tvSearchCategoryInfo;
    private EditText etSearch;
    /**
     * Request code used when starting CreateInstruksi from the create button.
     */
    public static int INSTRUKSI_CREATE_REQUEST = 50, INSTRUKSI_CREATE_OK = 51, INSTRUKSI_CREATE_FAILED = 52;

    /**
     * An empty string means no filter. strSearch, strDate and strCategory go to getInstruksiByMe
     * on every load, while strCategoryName is only shown in the hint. strDate holds either a day
     * (yyyy-MM-dd, 10 characters) or a month (yyyy-MM, 7 characters).
     */
    private String strSearch = "", strDate = "", strCategory = "", strCategoryName = "";
    /**
     * Next page to request. It starts at 1, goes back to 1 on every filter change, and
     * initComponent increments it after each successful load.
     */
    private int page = 1;
    /**
     * Date of the last row already shown, so the next page does not repeat a header when its first
     * rows fall on that same date.
     */
    private String lastTanggal = "";

    SwipeRefreshLayout swipeRefreshLayout;
    private AdapterListSectionedInstruction mAdapter;
    Calendar calendar = Calendar.getInstance();

    /**
     * kategori is the selected category, or null when none is chosen. Its number minus one
     * preselects a row in the bottom sheet.
     */
    private SearchCategoryInstruksi kategori, searchCategory;
    ProgressDialog progressDialog;
    Instruksi lstReport;
    APIInterfacesRest apiInterface;
    /**
     * Shared client passed to every getData request; onDestroy cancels all calls on its
     * dispatcher.
     */
    OkHttpClient cancelAbleClient = new OkHttpClient();

    public static FragmentInstructionByMe newInstance(String param1, String param2) {
        FragmentInstructionByMe fragment = new FragmentInstructionByMe();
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
        super.onViewCreated(view, savedInstanceState);
        // initToolbar runs here rather than in onCreateView because it reads getView(), which is
        // only set once onCreateView has returned.
        initToolbar();
        hideKeyboard();
        initUI(view);
    }
    /**
     * Binds the views and wires each filter control to reset page and the adapter before
     * reloading. It ends with the first load for page 1.
     */
    private void initUI(View root){
        //always declaring with root.findview ..
        btnCategory   =     root.findViewById(R.id.btnFilterCategory);
        ibSearchDate  =     root.findViewById(R.id.ibSearchDate);
        recyclerView  =     root.findViewById(R.id.recyclerView);
        tvSearchInfo  =     root.findViewById(R.id.tvSearchKey);
        tvSearchCategoryInfo = root.findViewById(R.id.tvSearchCategory);
        etSearch      =     root.findViewById(R.id.etSearch);
        llShowSearch  =     root.findViewById(R.id.llHintSearch);
        llSearchCategory = root.findViewById(R.id.llHintSearchCategory);

        ibClearSearchKey = root.findViewById(R.id.ibClearSearchKey);
        ibClearCategory  = root.findViewById(R.id.ibClearSearchCategory);

        llShowSearch.setVisibility(View.GONE);
        llSearchCategory.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        // The field already points to the next page, since initComponent bumps it after each load.
        recyclerView.setOnPageChangeListener(currentPage -> {
            getData(page);
        });
        swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page =1;
                // Pull-to-refresh keeps the current keyword, date and category; only page and the
                // shown rows are reset.
                mAdapter.clearItems();
                getData(page);
            }
        });

        //set data and list adapter
        ArrayList<InstruksiModelDummy> obj = new ArrayList<>();
        // The adapter starts empty; rows arrive only through initComponent calling addItem.
        mAdapter = new AdapterListSectionedInstruction(getContext(), obj);
        recyclerView.setAdapter(mAdapter);
        //  create a new instruction
        btnCreate = root.findViewById(R.id.btnCreate);
        btnCreate.setOnClickListener(view ->
                startActivityForResult(new Intent(getContext(), CreateInstruksi.class), INSTRUKSI_CREATE_REQUEST));
        btnCreate.setText("BUAT  "+getActivity().getResources().getString(R.string.INSTRUCTION));
        //  trigger search date filter action
        ibSearchDate.setOnClickListener(view -> {
            showSelectDateFilter();
        });
        //  search action from the keyboard
        etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                // The keyword is taken only when the keyboard's search action fires, so typing
                // alone does not reload. Returning true consumes the action.
                page =1;
                mAdapter.clearItems();
                strSearch = textView.getText().toString();
                getData(page);
                return true;
            }
            return false;
        });
        //  filter based on category
        btnCategory.setOnClickListener(view -> {
            BottomSheetCategoryList bottomSheetCategoryList = new BottomSheetCategoryList();
            Bundle bundle = new Bundle();
            if (kategori != null)
                bundle.putInt("position", kategori.getCategory() - 1);
            // onBottomSheetEvent only reacts to events whose source equals this same tag.
            bundle.putString("from", "instructionByMe");
            bottomSheetCategoryList.setArguments(bundle);
            bottomSheetCategoryList.show(getFragmentManager(), "Category");
        });
        //  clear search key UI trigger
        ibClearSearchKey.setOnClickListener(view -> clearHintSearchKey());
        // clear search category UI trigger
        ibClearCategory.setOnClickListener(view -> clearSearchByCategory());

        // The first load asks for page 1 while the adapter is still empty.
        getData(this.page);
    }
    //  show the UI search key if there is querry filter
    private void showHintSearchKey() {
        String stringHint = "";
        // When both a keyword and a date are set, this branch uses the day or month wording by
        // date length.
        if (!strSearch.isEmpty() && !strDate.isEmpty()) {
            stringHint = "Pencarian : " + "\"" + strSearch + "\"" + (strDate.length() == 10 ? " di tanggal " + AppUtil.getSimpleDatetimeFromStringFormat2(strDate) : " di bulan " + AppUtil.getMonthYearFromStringFormat(strDate));
            llShowSearch.setVisibility(View.VISIBLE);
        } else if (strDate.isEmpty() && strSearch.isEmpty()) {
            llShowSearch.setVisibility(View.GONE);
        } else {
            llShowSearch.setVisibility(View.VISIBLE);
            // Only one of keyword and date is set here. A keyword alone shows just the quoted
            // word. A date alone is worded by its length, and a date of any length other than 10
            // or 7 leaves only the prefix.
            StringBuilder builder = new StringBuilder();
            builder.append("Pencarian : ");

            if (!strSearch.isEmpty())
                builder.append("\"" + strSearch + "\"");

            if (!strDate.isEmpty()){
                switch (strDate.length()){
                    case 10 :
                        builder.append("Di tanggal ");
                        builder.append(AppUtil.getSimpleDatetimeFromStringFormat2(strDate));
                        break;
                    case 7  :
                        builder.append("Di bulan ");
                        builder.append(AppUtil.getMonthYearFromStringFormat(strDate));
                        break;
                }

            }
            stringHint = builder.toString();
        }
        tvSearchInfo.setText(stringHint);
        // The category line is only shown here. Only clearSearchByCategory hides it again, so it
        // stays visible across later loads while a category name is set.
        if (!strCategoryName.isEmpty()) {
            tvSearchCategoryInfo.setText("Kategori : " + strCategoryName);
            llSearchCategory.setVisibility(View.VISIBLE);
        }
    }
    //  show dialog on date filter
    private void showSelectDateFilter() {
        // The dialog is not cancelable, so it closes only through its three buttons. Positive
        // picks a month, negative picks a single day, and neutral only closes it.
        AlertDialog builder = new AlertDialog.Builder(getContext()).setCancelable(false).setTitle("Pencarian berdasarkan tanggal").setMessage("Pilih pencarian berdasarkan ?").create();
        //  search by month
        builder.setButton(AlertDialog.BUTTON_POSITIVE, "Per bulan", (dialogInterface, i) -> {
            RackMonthPicker rackMonthPicker = new RackMonthPicker(getContext())
                    .setPositiveButton((month, startDate, endDate, year, monthLabel) -> {
                        // The month value is year, a dash and the month padded by
                        // AppUtil.addZeroToMonth. showHintSearchKey treats a 7-character value as
                        // a month. The keyword and category filters stay as they are.
                        strDate = year + "-" + AppUtil.addZeroToMonth(month);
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
        // cancel, just close the dialog
        builder.setButton(AlertDialog.BUTTON_NEUTRAL, "BATAL", (dialogInterface, i) -> {

        });
        // search by date
        builder.setButton(AlertDialog.BUTTON_NEGATIVE, "Per hari", (dialogInterface, i) ->
                DatePickerFragmentDialog.newInstance((pickerDialog, year, monthOfYear, dayOfMonth) -> {
                    // The picker's month is zero-based like Calendar.MONTH, which seeds it, so one
                    // is added. A picked March arrives as 2, becomes 3, and is then padded by
                    // addZeroToMonth.
                    strDate = year + "-" + AppUtil.addZeroToMonth(monthOfYear + 1) + "-" + AppUtil.addZeroToMonth(dayOfMonth);
                    page = 1;
                    mAdapter.clearItems();
                    getData(page);
                }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show(getFragmentManager(), "perTanggal"));
        builder.show();
    }
    //  hide UI on search date if there is a querry search
    private void hideHintSearcKey() {
        llShowSearch.setVisibility(View.GONE);
    }

    /**
     * Clears the keyword, the date and the text box together, keeps the category, and reloads from
     * page 1.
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
     * Nulling kategori also drops the bottom sheet's preselected row. Keyword and date stay.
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

    /**
     * Hides the keyboard from whichever view has focus. It also sets the activity window's soft
     * input mode to hidden, which affects the whole host activity, not just this fragment.
     */
    private void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    //   initalisasi toolbar
    private void initToolbar() {
        // The layout's own toolbar is hidden in this fragment.
        Toolbar toolbar = (Toolbar) getView().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Only called for a response whose status code is "200". It turns one page of instructions
     * into rows, inserts a header before each change of date, and appends everything to the
     * adapter. It then advances page and refreshes the hint.
     */
    private void initComponent(List<Instruction> lstReport) {
        List<InstruksiModelDummy> items = new ArrayList<>();
        if (lstReport.size() > 0) {
            for (int x = 0; x < lstReport.size(); x++) {
                addItemToAdapter(items, lstReport, x);
            }
        }

//        insert a section header before each new date
        String cek = page == 1 ? "" : lastTanggal;
        String bulancek = "";
        String tahuncek = "";
        // On page 1 the comparison starts from an empty date, so the first row gets a header.
        // Later pages start from lastTanggal, so a date that spans two pages keeps one header.
        // items.size() is re-read each pass because the list grows. Inserting at x shifts the
        // original row to x+1, which then matches cek and takes the else branch, so each date
        // change gets one header. For example, dates A, A, B become header A, A, A, header B, B.
        for (int x = 0; x < items.size(); x++) {
            if (!cek.equalsIgnoreCase(items.get(x).getTanggal())) {
                InstruksiModelDummy ls = items.get(x);
                // The header copies the row's id, sender, photo, date fields, read flag,
                // need-feedback value and feedback list. It has null attachments and empty
                // category, subject and message. It carries true where item rows carry false.
                items.add(x, new InstruksiModelDummy(
                        items.get(x).getId(),
                        items.get(x).getPengirim(),
                        items.get(x).getPhotoUrl(),
                        null,
                        "",
                        "",
                        "",
                        ls.tanggal,
                        ls.bulan,
                        ls.tahun,
                        ls.jam,
                        ls.read,
                        ls.getNeedFeedback(),
                        true, items.get(Integer.parseInt(""+x)).getInstructionFeedBackList(),0,0));
                cek = items.get(x + 1).tanggal;
                bulancek = items.get(x + 1).tanggal;
                tahuncek = items.get(x + 1).tanggal;
            } else {
                cek = items.get(x).tanggal;
                bulancek = items.get(x).tanggal;
                tahuncek = items.get(x).tanggal;
            }
        }
        // Kept for the next page's comparison. On an empty page cek keeps its starting value, so
        // lastTanggal becomes empty on page 1 and is otherwise unchanged.
        lastTanggal = cek;
        for (InstruksiModelDummy item : items) mAdapter.addItem(item);
        // The click listener is set again on every load. A click opens ListInstructionActivity
        // with the clicked row under "data", and the extras class loader is set to
        // InstruksiModelDummy's loader.
        mAdapter.setOnItemClickListener(new AdapterListSectionedInstruction.OnItemClickListener() {
            @Override
            public void onItemClick(View view, InstruksiModelDummy obj, int pos) {
                Intent intent = new Intent(getContext(), ListInstructionActivity.class);
                intent.setExtrasClassLoader(InstruksiModelDummy.class.getClassLoader());
                intent.putExtra("data", obj);
                startActivity(intent);
            }
        });
        // page advances even when the loaded page was empty, so the next scroll load asks for the
        // following page number.
        page++;
        showHintSearchKey();
    }

    /**
     * Maps instruction x to a row. Attachment URLs are copied in order, and the sender name and
     * photo come from the logged-in profile rather than the instruction. createdAt is split by
     * AppUtil into date, month, year and hour. The read flag is fixed to 1, with header flag false
     * and an empty feedback list.
     */
    private void addItemToAdapter(List<InstruksiModelDummy> items, List<Instruction> lstReport, int x) {
        List<String> att = new ArrayList<>();
        if (lstReport.get(x).getAttachments().size() > 0) //<---- set gambar
        {
            for (int z = 0; z < lstReport.get(x).getAttachments().size(); z++) {
                att.add(lstReport.get(x).getAttachments().get(z).getAttachmentUrl());
            }
        }
        items.add(new InstruksiModelDummy(//from parsing API Model Instruksi
                lstReport.get(x).getId(),
                AppController.getUserProfile().getSuccess().getUser().getPersonnel().getCompleteName(),
                AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPhotoUrl(),
                att,
                lstReport.get(x).getCategory().getName().toString(),
                lstReport.get(x).getSubject(),
                lstReport.get(x).getMessage(),
                AppUtil.getDateFromStringFormat(lstReport.get(x).getCreatedAt()),
                AppUtil.getMonthFromStringFormatMMM(lstReport.get(x).getCreatedAt()),
                AppUtil.getYearFromStringFormat(lstReport.get(x).getCreatedAt()),
                AppUtil.getHourFromStringFormat(lstReport.get(x).getCreatedAt()),
                1,
                lstReport.get(x).getNeedFeedback(),
                false, new ArrayList<>(), 0, 0));
    }

    /**
     * Builds the API interface on each call from the current token and the shared
     * cancelAbleClient. It then requests 10 instructions for the given page with the current
     * keyword, date and category. Retrofit runs the callbacks on the main thread, so they may
     * touch the views and the adapter.
     */
    private void getData(final int page) {
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(), cancelAbleClient)
                .create(APIInterfacesRest.class);
        apiInterface.getInstruksiByMe(10, page, strSearch, strDate, strCategory).enqueue(new Callback<Instruksi>() {
            @Override
            public void onResponse(Call<Instruksi> call, Response<Instruksi> response) {
                // Stops the pull-to-refresh spinner on a response. onFailure stops it as well.
                if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);

                lstReport = response.body();
                if (lstReport != null) {
                    // A body whose status code is not "200" adds no rows and shows a message.
                    if (lstReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                        initComponent(lstReport.getSuccess().getInstructions());
                    } else {
                        Toast.makeText(getActivity(), "Gagal memuat data, " + lstReport.getStatusCode(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // With no parsed body, the error body text is read into errorBody, and the
                    // JSON parse only decides which toast branch runs. The fallback reuses the
                    // text already read when there is one, because an OkHttp response body can be
                    // consumed only once.
                    JSONObject jObjError = null;
                    String errorBody = null;
                    try {
                        errorBody = response.errorBody().string();
                        jObjError = new JSONObject(errorBody);
                        Toast.makeText(getActivity(), "Login Failed ,  " + errorBody, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getActivity(), "Login Failed, " + (errorBody != null ? errorBody : response.errorBody().string()), Toast.LENGTH_LONG).show();
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Instruksi> call, Throwable t) {
                // Calls cancelled by onDestroy's cancelAll end here without touching the views or
                // showing a toast.
                if (call.isCanceled()) return;
                if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so bus events reach this fragment between
        // onCreate and onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels every queued and running call on the shared client. Their callbacks then reach
        // onFailure with a cancelled call and return early.
        if (cancelAbleClient != null)
            cancelAbleClient.dispatcher().cancelAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomSheetEvent(SearchCategoryInstruksi kategori) {
        if (kategori.getSource().equalsIgnoreCase("instructionByMe")) {
            this.strCategoryName = kategori.getName();
            this.kategori = kategori;
            this.strCategory = String.valueOf(kategori.getCategory());

            page = 1;
            mAdapter.clearItems();
            getData(page);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstructionCreated(Success success) {
        Timber.e("onInstructionCreated");
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }
}
