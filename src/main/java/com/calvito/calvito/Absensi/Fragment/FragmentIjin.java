/*
 * Shows the signed-in user's permission requests from the REST API, filtered by the spinner into
 * approved, rejected, in-process or all, with a month header row before each run of same-month
 * entries. A spinner selection, a swipe refresh, becoming visible, or an EventBus Permission event
 * each call getData, which enqueues a Retrofit request. On a body with status code 200,
 * initComponent sorts the entries into buckets, inserts the headers, builds a new adapter and
 * attaches it to the RecyclerView. The callbacks use root and swipeRefreshLayout, so onCreateView
 * must already have run when a response arrives.
 */
package com.calvito.calvito.Absensi.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvito.calvito.Absensi.Activity.CreateIjin;
import com.calvito.calvito.Absensi.Activity.DetailPermission;
import com.calvito.calvito.Absensi.Adapter.AdapterListAttendenceMyApproval;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Permission.CreatePermission.Permission;
import com.calvito.calvito.ModelService.Permission.ListMyPermission.ListMyPermission;
import com.calvito.calvito.ModelService.Permission.ListMyPermission.MyPermission;
import com.calvito.calvito.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FragmentIjin extends Fragment {
    /**
     * Last response body received by getData; it is replaced on every response, including null
     * ones.
     */
    ListMyPermission lstReport;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button btnIjin;
    APIInterfacesRest apiInterface;
    ProgressDialog progressDialog;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private RecyclerView recyclerView;
    View root;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AdapterListAttendenceMyApproval mAdapter;
    /**
     * Buckets rebuilt from scratch on each initComponent call; dataSemua collects every entry that
     * landed in at least one of the other three.
     */
    private List<MyPermission> dataApprove, dataReject, dataProgress,dataSemua;
    Spinner spinnnerKategori;

    public FragmentIjin() {
        // Required empty public constructor
    }

    /**
     * Puts both strings in the arguments bundle, which onCreate reads back into mParam1 and
     * mParam2.
     */
    public static FragmentIjin newInstance(String param1, String param2) {
        FragmentIjin fragment = new FragmentIjin();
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
        // Registration here is paired with the unregister in onDestroy, so insertPermission
        // receives events for the whole fragment lifetime, even while no view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_ijin, container, false);
        btnIjin = (Button) root.findViewById(R.id.btnPengajuanIjin);
        swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipeRefresh);

        // Clearing first empties the list on screen until the new response arrives; initComponent
        // then replaces the adapter anyway.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            /**
             * Called when a swipe gesture triggers a refresh.
             */
            @Override
            public void onRefresh() {
                if (mAdapter != null) {
                    mAdapter.clear();
                }
                getData();
            }
        });

        btnIjin.setOnClickListener(view -> startActivity(new Intent(getActivity(), CreateIjin.class)));
        spinnnerKategori = (Spinner) root.findViewById(R.id.spinner2);
        // Every selection fetches from the server again instead of re-filtering what is already
        // loaded, because the filtering lives in initComponent, which only runs on a response.
        spinnnerKategori.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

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
        // The host activity must implement OnFragmentInteractionListener; any other host makes
        // attaching fail with a RuntimeException.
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
        // Dropping the host reference makes onButtonPressed a no-op after detach.
        mListener = null;
    }

    /**
     * Builds fresh lists and a fresh adapter on each call, so a new response replaces the shown
     * rows rather than adding to them.
     */
    private void initComponent(List<MyPermission> lstReport) {

        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        dataSemua = new ArrayList<>();
        dataApprove = new ArrayList<>();
        dataProgress = new ArrayList<>();
        dataReject = new ArrayList<>();
        List<MyPermission> dataFinal = new ArrayList<>();
        mAdapter = new AdapterListAttendenceMyApproval(getActivity(), dataFinal);



        // Sorting rule: a non-empty approvedAt puts the entry in dataApprove, and a non-empty
        // declinedAt puts it in dataReject. Only when neither matched and createdAt is non-empty
        // does it go to dataProgress. An entry with both dates goes into both lists and twice into
        // dataSemua; one with none of the three dates is left out everywhere.
        for (int i = 0; i < lstReport.size(); i++) {

            MyPermission dataReport = lstReport.get(i);
            // Marks real entries as non-headers, since the header rows built below carry true in
            // the same flag.
            dataReport.setSection(false);
            int status = 0;

            if(dataReport.getApprovedAt()!=null && !dataReport.getApprovedAt().equalsIgnoreCase("") ) {
                dataApprove.add(dataReport);
                dataSemua.add(dataReport);
                status++;
            }
            if(dataReport.getDeclinedAt()!=null && !dataReport.getDeclinedAt().toString().equalsIgnoreCase("")){
                dataReject.add(dataReport);
                dataSemua.add(dataReport);
                status++;
            }
            // neither approved nor declined: still in process
            if(dataReport.getCreatedAt()!=null && !dataReport.getCreatedAt().toString().equalsIgnoreCase("")) {
                // status counts how many of approved and declined matched, so zero means still in
                // process.
                if(status < 1){
                    dataProgress.add(dataReport);
                    dataSemua.add(dataReport);
                }
            }
        }

        // each branch inserts a month section header before the first entry of every month
        if (spinnnerKategori.getSelectedItem().toString().equalsIgnoreCase(getContext().getResources().getString(R.string.permission_approved))) {
            // This branch runs when the spinner's text equals the permission_approved string,
            // ignoring case; text matching none of the three labels falls to the final branch.
            // splitDate holds the month-year of the current group.
            String splitDate = "";
            for (int i = 0; i < dataApprove.size(); i++) {
                try {
                    // Headers are only inserted where the month changes from one entry to the
                    // next, so grouping relies on the server returning entries ordered by date.
                    // Same-month entries that are not adjacent get separate headers.
                    if (!isSameMonth(dataApprove.get(i).getPermissionForDate(), splitDate)) {
                        // The header is a copy of the first entry of the month with the section
                        // flag set to true, so it carries that entry's date for display.
                        MyPermission dataReport = new MyPermission(dataApprove.get(i).getId(),
                                dataApprove.get(i).getPermissionForDate(),
                                dataApprove.get(i).getSubject(),
                                dataApprove.get(i).getMessage(),
                                dataApprove.get(i).getApprovedAt(),
                                dataApprove.get(i).getDeclinedAt(),
                                dataApprove.get(i).getCreatedAt(),
                                dataApprove.get(i).getCategory(),
                                dataApprove.get(i).getAttachments(),
                                dataApprove.get(i).getName(),
                                dataApprove.get(i).getPhoto(),
                                true);
                        // Inserting at i pushes the real entry to i+1 and grows the list by one,
                        // so the loop visits that entry next and finds it in the same month. For
                        // example, March, March, April becomes header, March, March, header,
                        // April.
                        dataApprove.add(i, dataReport);
                        // The month is read from i+1 because index i now holds the header.
                        splitDate = AppUtil.getMonthYearFromStringFormatMMMMYYY((dataApprove.get(i + 1).getPermissionForDate()));
                    } else {
                        splitDate = AppUtil.getMonthYearFromStringFormatMMMMYYY((dataApprove.get(i).getPermissionForDate()));
                    }
                } catch (Exception e) {
                    Timber.e(e.getLocalizedMessage());
                }
            }

            // Each row, header or real entry, is handed to the adapter in list order.
            for (MyPermission groupList : dataApprove) {
                mAdapter.addItem(groupList);
            }
        } else if (spinnnerKategori.getSelectedItem().toString().equalsIgnoreCase(getContext().getResources().getString(R.string.permission_rejected))) {
            String splitDate = "";
            for (int i = 0; i < dataReject.size(); i++) {
                try {
                    if (!isSameMonth(dataReject.get(i).getPermissionForDate(), splitDate)) {
                        MyPermission dataReport = new MyPermission(dataReject.get(i).getId(),
                                dataReject.get(i).getPermissionForDate(),
                                dataReject.get(i).getSubject(),
                                dataReject.get(i).getMessage(),
                                dataReject.get(i).getApprovedAt(),
                                dataReject.get(i).getDeclinedAt(),
                                dataReject.get(i).getCreatedAt(),
                                dataReject.get(i).getCategory(),
                                dataReject.get(i).getAttachments(),
                                dataReject.get(i).getName(),
                                dataReject.get(i).getPhoto(),
                                true);
                        // Same header insertion as the approved branch, applied to dataReject.
                        dataReject.add(i, dataReport);
                        splitDate = AppUtil.getMonthYearFromStringFormatMMMMYYY((dataReject.get(i + 1).getPermissionForDate()));
                    } else {
                        splitDate = AppUtil.getMonthYearFromStringFormatMMMMYYY((dataReject.get(i).getPermissionForDate()));
                    }
                } catch (Exception e) {
                    Timber.e(e.getLocalizedMessage());
                }
            }

            for (MyPermission groupList : dataReject) {
                mAdapter.addItem(groupList);
            }
        } else if (spinnnerKategori.getSelectedItem().toString().equalsIgnoreCase(getContext().getResources().getString(R.string.permission_on_process))) {
            String splitDate = "";
            for (int i = 0; i < dataProgress.size(); i++) {
                try {
                    if (!isSameMonth(dataProgress.get(i).getPermissionForDate(), splitDate)) {
                        MyPermission dataReport = new MyPermission(dataProgress.get(i).getId(),
                                dataProgress.get(i).getPermissionForDate(),
                                dataProgress.get(i).getSubject(),
                                dataProgress.get(i).getMessage(),
                                dataProgress.get(i).getApprovedAt(),
                                dataProgress.get(i).getDeclinedAt(),
                                dataProgress.get(i).getCreatedAt(),
                                dataProgress.get(i).getCategory(),
                                dataProgress.get(i).getAttachments(),
                                dataProgress.get(i).getName(),
                                dataProgress.get(i).getPhoto(),
                                true);
                        // Same header insertion, applied to dataProgress.
                        dataProgress.add(i, dataReport);
                        splitDate = AppUtil.getMonthYearFromStringFormatMMMMYYY((dataProgress.get(i + 1).getPermissionForDate()));
                    } else {
                        splitDate = AppUtil.getMonthYearFromStringFormatMMMMYYY((dataProgress.get(i).getPermissionForDate()));
                    }
                } catch (Exception e) {
                    Timber.e(e.getLocalizedMessage());
                    // Unlike the other branches, an error here stops header insertion, but every
                    // entry is still added to the adapter below.
                    break;
                }
            }

            for (MyPermission groupList : dataProgress) {
                mAdapter.addItem(groupList);
            }
        }else{
            // Reached for any other spinner text, showing dataSemua, where an entry that is both
            // approved and declined appears twice.
            String splitDate = "";
            for (int i = 0; i < dataSemua.size(); i++) {
                try {
                    if (!isSameMonth(dataSemua.get(i).getPermissionForDate(), splitDate)) {
                        MyPermission dataReport = new MyPermission(dataSemua.get(i).getId(),
                                dataSemua.get(i).getPermissionForDate(),
                                dataSemua.get(i).getSubject(),
                                dataSemua.get(i).getMessage(),
                                dataSemua.get(i).getApprovedAt(),
                                dataSemua.get(i).getDeclinedAt(),
                                dataSemua.get(i).getCreatedAt(),
                                dataSemua.get(i).getCategory(),
                                dataSemua.get(i).getAttachments(),
                                dataSemua.get(i).getName(),
                                dataSemua.get(i).getPhoto(),
                                true);
                        // Same header insertion, applied to the combined list.
                        dataSemua.add(i, dataReport);
                        splitDate = AppUtil.getMonthYearFromStringFormatMMMMYYY((dataSemua.get(i + 1).getPermissionForDate()));
                    } else {
                        splitDate = AppUtil.getMonthYearFromStringFormatMMMMYYY((dataSemua.get(i).getPermissionForDate()));
                    }
                } catch (Exception e) {
                    Timber.e(e.getLocalizedMessage());
                }
            }

            for (MyPermission groupList : dataSemua) {
                mAdapter.addItem(groupList);
            }
        }
        // The adapter is attached only after it has been filled.
        recyclerView.setAdapter(mAdapter);
        // Tapping a row opens DetailPermission with the row object passed as the "data" extra,
        // which the cast requires to be Parcelable.
        mAdapter.setOnItemClickListener((view, obj, position) -> {
            Intent intent = new Intent(getActivity(), DetailPermission.class);
            intent.putExtra("data", (Parcelable) obj);
            startActivity(intent);
        });
    }

    /**
     * Builds a new client on each call, using the token from the stored user profile, which must
     * already be loaded or the chain of getters fails before any request is made.
     */
    private void getData() {
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<ListMyPermission> listReport = apiInterface.getMyListApproval();
        listReport.enqueue(new Callback<ListMyPermission>() {
                               @Override
                               public void onResponse(Call<ListMyPermission> call, Response<ListMyPermission> response) {

                                   // The refresh spinner is stopped on every response, before any
                                   // check on its content.
                                   if (swipeRefreshLayout.isRefreshing()) {
                                       swipeRefreshLayout.setRefreshing(false);
                                   }
                                   // An answer that comes after the screen is gone is dropped.
                                   if (getContext() == null) return;


                                   // Retrofit gives a null body for non-2xx responses, which sends
                                   // control to the error branch.
                                   lstReport = response.body();
                                   if (lstReport != null) {
                                       // Only a status code of "200" inside the body is rendered;
                                       // a successful body with any other code leaves the list as
                                       // it was and shows no message.
                                       if (lstReport.getStatusCode().toString().equalsIgnoreCase("200")) {
                                           initComponent(lstReport.getSuccess().getMyPermissions());
                                       }
                                   } else {
                                       String errorText = null;
                                       try {
                                           // The raw text is kept in errorText because an OkHttp
                                           // response body can only be read once, and the fallback
                                           // toast reuses it.
                                           errorText = response.errorBody().string();
                                           JSONObject jObjError = new JSONObject(errorText);
                                           // A JSON error body shows its status_detail. If the
                                           // text is not JSON or lacks that key, the catch shows
                                           // the raw text instead.
                                           Toast.makeText(getActivity(), "Terjadi kesalahan " + jObjError.get("status_detail").toString(), Toast.LENGTH_LONG).show();
                                       } catch (Exception e) {
                                           try {
                                               Toast.makeText(getActivity(), "Terjadi kesalahan " + (errorText != null ? errorText : response.errorBody().string()), Toast.LENGTH_LONG).show();
                                           } catch (IOException ex) {
                                               ex.printStackTrace();
                                           }
                                       }
                                   }
                               }

                               @Override
                               public void onFailure(Call<ListMyPermission> call, Throwable t) {
                                   // Network or conversion failures land here. The user sees a
                                   // connection message, and the list is left unchanged.
                                   if (swipeRefreshLayout.isRefreshing()) {
                                       swipeRefreshLayout.setRefreshing(false);
                                   }
                                   try {
                                       Toast.makeText(getActivity(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                                       call.cancel();
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   }
                               }
                           }
        );
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so no events are delivered after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each posted Permission, so the list is refetched after, for
     * example, a new request is created elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void insertPermission(Permission item) {
        if (mAdapter != null) {
            mAdapter.clear();
        }
        getData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Fetches each time the fragment is reported visible, as happens when its page is selected
        // in a pager.
        if (isVisibleToUser) {
            getData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Formats only date1 and compares it, ignoring case, to date2, so date2 must already be output
     * of the same month-year formatter, as splitDate is. Each call also writes a log line at error
     * level.
     */
    private boolean isSameMonth(String date1, String date2) {
        Timber.e("is SameMonth : %s", AppUtil.getMonthYearFromStringFormatMMMMYYY(date1) + " & " + date2);
        return AppUtil.getMonthYearFromStringFormatMMMMYYY(date1).equalsIgnoreCase(date2);
    }
}
