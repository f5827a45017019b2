/*
 * Shows a paginated list of instructions created by the signed-in user, with filters for search
 * text, month or day, and category. Every filter change, pull-to-refresh and creation event
 * follows the same path: reset page to 1, clear the adapter, then call getData. getData cancels
 * any earlier request and asks the server for ten rows of the requested page. A successful
 * response goes to initComponent, which turns each row into an adapter item, inserts a date header
 * wherever the date changes, advances page and refreshes the filter hint bar. Category choices and
 * new-instruction notices arrive as EventBus events, so registration in onCreate must be matched
 * by unregistration in onDestroy.
 */
package com.calvito.calvito.Instruksi.Exclusive.PoldaKaltim.VirtualMeeting.Fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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

public class FragmentVirtualMeetingByMe extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private PaginationRecyclerView recyclerView;
    private Button btnCategory, btnCreate ;
    public static int INSTRUKSI_CREATE_REQUEST = 50, INSTRUKSI_CREATE_OK = 51,INSTRUKSI_CREATE_FAILED = 52;
    private TextView tvSearchInfo, tvSearchCategoryInfo;
    SwipeRefreshLayout swipeRefreshLayout;
    APIInterfacesRest apiInterface;
    ProgressDialog progressDialog;
    private EditText etSearch;
    private ImageButton ibSearchDate;
    /**
     * An empty string means the filter is not applied. strDate holds either a seven-character
     * year-month value or a ten-character year-month-day value, and the hint code tells them apart
     * by that length.
     */
    private String strSearch = "", strDate = "", strCategory = "", strCategoryName = "";
    private LinearLayout llShowSearch, llSearchCategory;
    private AdapterListSectionedInstruction mAdapter;
    private SearchCategoryInstruksi searchCategory;
    private ImageButton ibClearSearchKey, ibClearCategory;

    private SearchCategoryInstruksi kategori;

    public FragmentVirtualMeetingByMe(){};

    /**
     * Stores the two strings in the argument bundle under param1 and param2, so they survive
     * fragment recreation.
     */
    public static FragmentVirtualMeetingByMe newInstance(String param1, String param2) {
        FragmentVirtualMeetingByMe fragment = new FragmentVirtualMeetingByMe();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to a parent; the fragment manager attaches the
        // returned view itself.
        return inflater.inflate(R.layout.activity_menu_instruksi, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initToolbar relies on getView(), which is only non-null once onCreateView has returned,
        // so it has to run here and not earlier.
        initToolbar();
        hideKeyboard();
        initUI(view);
    }

   /**
    * Supplies the day picker's initial year, month and day. It is captured when the fragment is
    * constructed, not when the picker opens.
    */
   Calendar calendar = Calendar.getInstance();
    /**
     * Passed to APIClient on every request, so onDestroy can cancel all outstanding calls through
     * its dispatcher.
     */
    OkHttpClient cancelAbleClient = new OkHttpClient();
    /**
     * Date of the last section header already in the adapter. It lets the next page continue that
     * section instead of repeating its header.
     */
    private String lastSectionDate = "";
    /**
     * The request in flight. Keeping it lets getData cancel a stale request, so only the newest
     * filter's response fills the list.
     */
    private Call<Instruksi> currentCall;
    /**
     * Next page to request. It starts at 1, is reset to 1 before every fresh load, and
     * initComponent increments it after each successful page.
     */
    private int page = 1;
    private void initUI(View view){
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

        // The listener's pageNumber argument is ignored; the field page, already advanced by
        // initComponent, decides which page is fetched.
        recyclerView.setOnPageChangeListener(pageNumber -> {
            getData(page);
        });


        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);
        // Refresh keeps every current filter; it only drops the loaded rows and starts again from
        // page 1.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mAdapter.clearItems();
                getData(page);
            }
        });
        ArrayList<InstruksiModelDummy> lstForum = new ArrayList<>();
        mAdapter = new AdapterListSectionedInstruction(getContext(),lstForum);
        recyclerView.setAdapter(mAdapter);

        btnCreate = view.findViewById(R.id.btnCreate);
        btnCreate.setOnClickListener(v -> {
            Intent toCreate = new Intent(getContext(), CreateInstruksi.class);
            // The list is not refreshed from the activity result; reloading after a new
            // instruction is handled by the Success event in onInstructionCreated.
            startActivityForResult(toCreate,INSTRUKSI_CREATE_REQUEST);
        });
        btnCreate.setText("BUAT  " + getActivity().getResources().getString(R.string.INSTRUCTION));

        ibSearchDate.setOnClickListener(view1 -> showSelectDateFilter());

        // Only the keyboard's search action runs a query, and returning true consumes it. Other
        // actions return false so the system handles them. The date and category filters stay as
        // they are.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                mAdapter.clearItems();
                strSearch = v.getText().toString();
                getData(page);
                return true;
            }
            return false;
        });

        btnCategory.setOnClickListener(v->{
            BottomSheetCategoryList dialogFragment = new BottomSheetCategoryList();
            Bundle bl = new Bundle();
            // The bottom sheet position is zero-based and the category one-based, so category 3
            // preselects position 2.
            if(kategori!=null)
                bl.putInt("position",(kategori.getCategory()-1));
            // This source tag comes back on the selection event, and onBottomSheetEvent ignores
            // events that carry any other tag.
            bl.putString("from","instructionByMe");
            dialogFragment.setArguments(bl);
            dialogFragment.show(getFragmentManager(),"Category");
        });


        // The category button is hidden; its click listener stays attached.
        btnCategory.setVisibility(View.GONE);

        ibClearSearchKey.setOnClickListener(view1 -> {clearHintSearchKey();});

        ibClearCategory.setOnClickListener(view1 -> {clearSearchByCategory();});

        /**
         * init data
         * */
        getData(page);
    }


    /**
     * Builds the hint text from strSearch and strDate in three cases: both set, neither set (the
     * bar is hidden), or only one set (a StringBuilder adds just that part).
     */
    private void showHintSearchKey() {
        String strSearchKey = "";
        // With both filters set, a ten-character strDate is shown as a day and any other length as
        // a month.
        if(!strSearch.isEmpty() && !strDate.isEmpty() ){
            strSearchKey = "Pencarian : \"" +strSearch + "\"" + (strDate.length() == 10 ? " di tanggal " + AppUtil.getSimpleDatetimeFromStringFormat2(strDate) : " di bulan " + AppUtil.getMonthYearFromStringFormat(strDate));
            llShowSearch.setVisibility(View.VISIBLE);
        }else if(strDate.isEmpty() && strSearch.isEmpty()){
            llShowSearch.setVisibility(View.GONE);
        }else{
            llShowSearch.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("Pencarian : ");
            if(!strSearch.isEmpty())
                sb.append("\"" + strSearch +"\"");

            if(!strDate.isEmpty()){
                // A strDate of any length other than 7 or 10 adds no date text.
                if(strDate.length()==7)
                    sb.append("Di bulan ").append(AppUtil.getMonthYearFromStringFormat(strDate));
                else if(strDate.length()==10)
                    sb.append("Di tanggal ").append(AppUtil.getSimpleDatetimeFromStringFormat2(strDate));
            }
            strSearchKey = sb.toString();
        }
        tvSearchInfo.setText(strSearchKey);
        // This only ever shows the category bar. Hiding it again is done by clearSearchByCategory
        // through hideCategorySearch.
        if(!strCategoryName.isEmpty()){
            tvSearchCategoryInfo.setText("Kategori : "+ strCategoryName);
            llSearchCategory.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Asks whether to filter by month (positive button) or by day (negative button); the neutral
     * button only closes the dialog. Either picker replaces strDate and keeps the text and
     * category filters.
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
                        // Year and month joined with a dash, for example year 2023 and month 4
                        // would give the seven-character form if addZeroToMonth pads single
                        // digits, which the length checks in showHintSearchKey depend on.
                        strDate = year+"-"+ AppUtil.addZeroToMonth(month);
                        page = 1;
                        mAdapter.clearItems();
                        getData(page);
                    })
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue))
                    .setNegativeText(getResources().getText(R.string.batal).toString())
                    .setColorTheme(getResources().getColor(R.color.colorfontsiapblue));
            rackMonthPicker.setNegativeButton(dialog1 -> rackMonthPicker.dismiss()).show();
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "BATAL", (dialog, which) -> {
            return;
        });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Per hari", (dialog, which) -> {
            DatePickerFragmentDialog datePickerFragmentDialog = DatePickerFragmentDialog.newInstance(
                    (view1, year, monthOfYear, dayOfMonth) -> {
                        // The picker was opened with Calendar.MONTH, which counts from zero, so
                        // one is added before padding; month index 0 becomes 1.
                        strDate = year+"-"+ AppUtil.addZeroToMonth(monthOfYear+1)+"-"+ AppUtil.addZeroToMonth(dayOfMonth);
                        page = 1;
                        mAdapter.clearItems();
                        getData(page);
                    },  calendar.get(Calendar.YEAR),  calendar.get(Calendar.MONTH),  calendar.get(Calendar.DAY_OF_MONTH));
            datePickerFragmentDialog.show(getFragmentManager(), "perTanggal");
        });

        alertDialog.show();
    }

    private void hideHintSearcKey(){
        llShowSearch.setVisibility(View.GONE);
    }

    /**
     * Clears both the text and the date filter, because they share one hint bar, and reloads from
     * page 1. The category filter is kept.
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
     * Drops only the category filter and reloads from page 1; the text and date filters are kept.
     */
    private void clearSearchByCategory(){
        hideCategorySearch();
        strCategoryName = "";
        strCategory = "";
        page = 1;

        mAdapter.clearItems();
        getData(page);
    }
    private void hideCategorySearch(){
        llSearchCategory.setVisibility(View.GONE);
    }


    /**
     * requireNonNull makes this throw if the fragment is not attached to an activity. The keyboard
     * is dismissed only when a view currently has focus.
     */
    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getActivity().getCurrentFocus();
        if (v != null)
            Objects.requireNonNull(inputManager).hideSoftInputFromWindow(v.getWindowToken(), 0);
        // Also keeps the keyboard from opening on its own when the window regains focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }




    /**
     * The shared layout contains a toolbar that this fragment hides rather than uses.
     */
    private void initToolbar(){

        Toolbar toolbar=getView().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }


    /**
     * Runs for every successful page. The first pass builds one item per instruction, and the
     * second pass inserts header items into that same list before appending everything to the
     * adapter.
     */
    private void initComponent(List<Instruction> lstReport) {
        List<InstruksiModelDummy> items = new ArrayList<InstruksiModelDummy>();
        if(lstReport.size()>0){
            for(int i=0;i<lstReport.size();i++){
                /**
                 * Collect the attachment URLs of this instruction
                 */
                List<String> strings = new ArrayList<String>();
                if(lstReport.get(i).getAttachments().size()>0){
                    for(int j=0;j<lstReport.get(i).getAttachments().size();j++){
                        strings.add(lstReport.get(i).getAttachments().get(j).getAttachmentUrl());
                    }
                }

                int idReport = lstReport.get(i).getId();
                // Sender name and photo come from the signed-in user's profile for every row,
                // since every row is one of that user's own instructions.
                String pengirim = AppController.getUserProfile().getSuccess().getUser().getPersonnel().getCompleteName();
                String photoUrl = AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPhotoUrl();
                int needFeed = lstReport.get(i).getNeedFeedback();

                String category = lstReport.get(i).getCategory().getName().toString();
                String subject = lstReport.get(i).getSubject();
                String message = lstReport.get(i).getMessage();
                String tanggal = AppUtil.getDateFromStringFormat(lstReport.get(i).getCreatedAt());
                String bulan = AppUtil.getMonthFromStringFormatMMM(lstReport.get(i).getCreatedAt());
                String tahun = AppUtil.getYearFromStringFormat(lstReport.get(i).getCreatedAt());
                String jam = AppUtil.getHourFromStringFormat(lstReport.get(i).getCreatedAt());
                // Every row is marked as read.
                int read = 1;

                InstruksiModelDummy reportModel = new InstruksiModelDummy(
                        idReport,pengirim,photoUrl,
                        strings,category,subject,message,tanggal,
                        bulan,tahun,jam,read,needFeed, false, new ArrayList<>(),0,0);
                items.add(reportModel);
            }
        }
        /**
         * Insert a date section header before the first item of each date
         * */
        String previousTanggal = mAdapter.getItemCount() > 0 ? lastSectionDate : "";
        // previousTanggal starts from lastSectionDate only when the adapter already holds rows, so
        // a cleared list always starts with a header. With dates A, A, B on an empty list, a
        // header goes in at index 0, which gives H(A), A, A, B. Index 3 then differs, so the
        // result is H(A), A, A, H(B), B. The loop bound is re-read after each insert.
        for(int i=0;i<items.size();i++){
            if(!previousTanggal.equalsIgnoreCase(items.get(i).getTanggal())){

                String pengirim = items.get(i).getPengirim();
                String photoUrl = items.get(i).getPhotoUrl();
                int idReport = items.get(i).getId();
                List<String> strings = null;
                int needFeed = items.get(i).getNeedFeedback();
                String category = "";
                String subject = "";
                String message = "";
                String tanggal = items.get(i).tanggal;
                String bulan = items.get(i).bulan;
                String tahun = items.get(i).tahun;
                String jam = items.get(i).jam;
                int read = items.get(i).read;

                // The header copies the row's date, sender and flags, carries true as its section
                // marker, and leaves category, subject and message empty with null attachments.
                items.add(i,new InstruksiModelDummy(
                        idReport,
                        pengirim,
                        photoUrl,
                        strings,
                        category,
                        subject,
                        message,
                        tanggal,
                        bulan,
                        tahun,
                        jam,
                        read,
                        needFeed,
                        true,
                        items.get(i).getInstructionFeedBackList(),0,0));
                // The real row has been pushed to i+1, so it becomes the comparison date; on the
                // next step that row matches and takes the else branch.
                previousTanggal = items.get(i+1).tanggal;
                previousTanggal = items.get(i+1).tanggal;
                previousTanggal = items.get(i+1).tanggal;

            }else {
                previousTanggal = items.get(i).tanggal;
                previousTanggal = items.get(i).tanggal;
                previousTanggal = items.get(i).tanggal;
            }
        }
        // An empty page keeps the earlier lastSectionDate so the next non-empty page still
        // continues the right section.
        if (!items.isEmpty()) lastSectionDate = previousTanggal;
        /**
         * Set item to adapter
         * */
        for (InstruksiModelDummy item : items) {
            mAdapter.addItem(item);
        }
        // Reassigned on every page with the same behaviour. The clicked item is sent to
        // ListInstructionActivity as the "data" extra.
        mAdapter.setOnItemClickListener(new AdapterListSectionedInstruction.OnItemClickListener(){

            @Override
            public void onItemClick(View view, InstruksiModelDummy obj, int position) {
                Intent openDetailTrainee = new Intent(getContext(), ListInstructionActivity.class);
                // Sets the class loader used to read the InstruksiModelDummy extra back out of the
                // intent.
                openDetailTrainee.setExtrasClassLoader(InstruksiModelDummy.class.getClassLoader());

                openDetailTrainee.putExtra("data", obj);
                startActivity(openDetailTrainee);
            }
        });
        // The next page is advanced only after a successful response, so a failed request can be
        // retried with the same page number.
        page++;
        showHintSearchKey();
    }



    /**
     * Holds the last parsed response body. It is null when the server answered with an error
     * status.
     */
    Instruksi lstReport;

    /**
     * Every load goes through here. The filter fields are read at call time, so callers set them
     * and reset page before calling.
     */
    private void getData(int pageNo){

        // Rebuilt on each call so every request uses the profile's current token with the
        // cancellable client.
        apiInterface = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),cancelAbleClient).create(APIInterfacesRest.class);

        // A cancelled call ends in onFailure with isCanceled true, which returns early, so
        // replacing a request shows no error.
        if (currentCall != null) currentCall.cancel();
        // Requests ten rows per page. Filters that are not set are sent as empty strings.
        Call<Instruksi> listCall = apiInterface.getInstruksiByMe(10,pageNo,strSearch, strDate,strCategory);
        currentCall = listCall;

        listCall.enqueue(new Callback<Instruksi>() {
            @Override
            public void onResponse(Call<Instruksi> call, Response<Instruksi> response) {
                // The spinner is stopped before the body is checked, so it also stops on an error
                // response.
                if(swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                lstReport = response.body();
                if(lstReport!=null){
                    // Success also depends on the statusCode field inside the body. A body with
                    // any other code adds nothing to the list and shows no message.
                    if(lstReport.getStatusCode().toString().equalsIgnoreCase("200")){
                        initComponent(lstReport.getSuccess().getInstructions());
                    }
                }else{
                    // The error body can only be read once
                    String errorBody = "";
                    try {
                        // Retrofit leaves the body null for non-2xx responses, so the server's
                        // message is read from the error body and shown as is. If reading or
                        // parsing fails, the text read so far is shown.
                        errorBody = response.errorBody().string();
                        JSONObject json = new JSONObject(errorBody);
                        Toast.makeText(getActivity(), "Login Failed ,  " + errorBody, Toast.LENGTH_LONG).show();
                    } catch (Exception ex) {
                        Toast.makeText(getActivity(), "Login Failed, " + errorBody, Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Instruksi> call, Throwable t) {
                // Cancellations come from getData replacing a request or from onDestroy; they must
                // not show a toast or touch views.
                if (call.isCanceled()) return;
                if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                // A network failure stops the spinner and shows a toast. The list and page stay as
                // they were.
                Toast.makeText(getActivity(),"Maaf koneksi bermasalah",Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets category and creation events reach this fragment for its whole
        // lifetime, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels every queued or running call on this client, so no callback arrives after the
        // fragment is destroyed.
        if(cancelAbleClient!=null){
            cancelAbleClient.dispatcher().cancelAll();
        }
    }

    /**
     * Called on the main thread when a category is picked in the bottom sheet. It stores the
     * category's name and id and reloads from page 1 with the other filters kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomSheetEvent(SearchCategoryInstruksi event){
        // Other screens post the same event type, and the source tag keeps their choices from
        // changing this list.
        if(event.getSource().equalsIgnoreCase("instructionByMe")){
            strCategoryName = event.getName();
            strCategory = String.valueOf(event.getCategory());
            page = 1;
            mAdapter.clearItems();
            getData(page);
        }

    }


    /**
     * Reloads from page 1 with the current filters whenever a Success event is posted, so a new
     * instruction shows up in the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstructionCreated(Success event){
        /**
         * If new instruction already created reload data again
         * */
        Timber.e("onInstructionCreated");
        page = 1;
        mAdapter.clearItems();
        getData(page);
    }

}
