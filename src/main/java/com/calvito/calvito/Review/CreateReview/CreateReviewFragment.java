/*
 * Lets the user write a review of one group member, who arrives in the "data" argument. The
 * member's id becomes selectedPersonnel, and their name fills a non-clickable personnel spinner.
 * The send button passes that id, the review type picked from the jenisReview strings and the
 * typed text to CreateReviewPresenter, which reports back through the
 * ListCreateReviewContract.view methods. The project, group and personnel lists are chained:
 * picking a project loads its groups, picking a group loads its personnel, and picking personnel
 * replaces selectedPersonnel. Each list keeps names for its spinner adapter beside a map from
 * spinner position to model object.
 */
package com.calvito.calvito.Review.CreateReview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.R;
import com.calvito.calvito.Review.CreateReview.Model.MasterReview;
import com.calvito.calvito.Review.CreateReview.Model.MasterReviewDetail;
import com.calvito.calvito.Review.CreateReview.Presenter.CreateReviewPresenter;
import com.calvito.calvito.Review.CreateReview.Presenter.ListCreateReviewContract;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class CreateReviewFragment extends Fragment implements ListCreateReviewContract.view {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * Id of the member being reviewed; it starts as the passed member's id and is replaced
     * whenever a loaded personnel entry is picked.
     */
    private Integer selectedPersonnel;
    int masterReviewId;
    CreateReviewPresenter presenter;
    View root;
    Button btnSendReview;
    SearchableSpinner spProject,spGroup,spPersonnel,spTypeReview;
    /**
     * Name lists that back the spinner adapters; each name's index is the key of its object in the
     * matching map below.
     */
    List<String> projects = new ArrayList<>();
    List<String> groups = new ArrayList<>();
    List<String> personnels = new ArrayList<>();
    List<String> masterTypeReview = new ArrayList<>();
    private List<String> masterReviewDetails = new ArrayList<>();
    /**
     * Position-keyed maps, filled 0..n-1 in the same order as the name lists, so a spinner
     * position can be turned back into its model object.
     */
    private HashMap<Integer, MasterReviewDetail> masterReviewDetailHashmap = new HashMap<>();
    protected HashMap<Integer, Project> projectHashMap = new HashMap<>();
    protected HashMap<Integer, Group> groupHashMap = new HashMap<>();
    protected HashMap<Integer, MyGroupMember> personnelHashMap= new HashMap<>();


    /**
     * Shared by the loading and error dialogs; it holds whichever dialog was built last.
     */
    LottieAlertDialog progressDialog;
    OkHttpClient okHttpClient;
    EditText etReview,etAmount;
    String descriptionReview;
    protected MyGroupMember member;
    /**
     * Stays null until the type spinner reports a selection.
     */
    protected String typeReview;
    public CreateReviewFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment CreateReviewFragment.
     */
    public static CreateReviewFragment newInstance() {
        return new CreateReviewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of this resource array defines the type spinner positions that onItemSelected
        // indexes into.
        String[] jenisReview = getResources().getStringArray(R.array.jenisReview);

        Collections.addAll(masterTypeReview, jenisReview);
        okHttpClient = new OkHttpClient();
        // The presenter gets its own OkHttpClient, and its requests are cancelled in onDestroy.
        presenter = new CreateReviewPresenter(this,okHttpClient);
        // requireArguments throws if no bundle was set, and a missing "data" key makes member null
        // so getId throws; either way the exception is only logged, and member and
        // selectedPersonnel stay null.
        try {
            member = requireArguments().getParcelable("data");
            selectedPersonnel = member.getId();
        } catch (Exception e) {
            Timber.e(e.getLocalizedMessage());
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_create_review, container, false);
        btnSendReview = root.findViewById(R.id.btnSendReview);
        etAmount = root.findViewById(R.id.etAmountReview);
        etReview = root.findViewById(R.id.etdetailReview);
        // Sends only when the description is non-empty; an empty field shows the error dialog
        // instead of calling the presenter.
        btnSendReview.setOnClickListener(view -> {
            if(etReview.getText().toString().length()>0){
                presenter.createNewReview(selectedPersonnel,typeReview,etReview.getText().toString());
            }else{
                showError("Anda Belum mengisi Keterangan Penilaian");
            }

        });

        spPersonnel = root.findViewById(R.id.spinnerUserReviewed);
        // The spinner first shows only the passed member's name and ignores clicks, so
        // selectedPersonnel stays that member's id until showListPersonnel swaps the list.
        personnels.add(member.getCompleteName());
        ArrayAdapter<String> adapterP = new ArrayAdapter<>(getContext(), R.layout.spinner_item, personnels);
        adapterP.setDropDownViewResource(R.layout.spinner_item);
        spPersonnel.setAdapter(adapterP);
        spPersonnel.setClickable(false);
        showMasterReviewType(root);
        return root;
    }
    private void showMasterReviewType(View root){
        spTypeReview = root.findViewById(R.id.spinnerTypeReview);
        // Position i indexes masterTypeReview directly; for example, picking the third entry sets
        // typeReview to masterTypeReview.get(2). onNothingSelected falls back to the first type.
        spTypeReview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    typeReview = masterTypeReview.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                typeReview = masterTypeReview.get(0);
            }
        });



    }

    @Override
    public void showLoading() {
        // dialog type 0: loading
        progressDialog = new LottieAlertDialog.Builder(getContext(), 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        // The loading dialog cannot be dismissed by the user; only hideLoading closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    @Override
    public void hideLoading() {
        // Dismisses whichever dialog progressDialog references at this moment, from either
        // showLoading or showError.
        progressDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        // dialog type 2: error
        progressDialog = new LottieAlertDialog.Builder(getContext(), 2)
                .setTitle(getResources().getString(R.string.errorDialog))
                .setDescription(message)
                .build();
        // Unlike the loading dialog, the error dialog can be dismissed by the user.
        progressDialog.setCancelable(true);
        progressDialog.show();

    }

    @Override
    public void showMessage(String message) {
        // Shows the success text and then closes the host; the cast needs this fragment to live in
        // CreateReviewActivity, or it throws a ClassCastException.
        Toast.makeText(getContext(),message,Toast.LENGTH_LONG).show();
        ((CreateReviewActivity)getActivity()).finishTask();
    }

    @Override
    public void showListMasterReview(MasterReview listMasterReview) {
        // Rebuilds the names and the map from scratch, with the counter i matching each detail's
        // list position.
        int i = 0;
        masterReviewDetails.clear();
        masterReviewDetailHashmap.clear();
        for (MasterReviewDetail reviewDetail : listMasterReview.getMasterReviewDetail()) {
            masterReviewDetails.add(reviewDetail.getName());
            masterReviewDetailHashmap.put(i, reviewDetail);
            i++;
        }
        ArrayAdapter<String> adapterDetail = new ArrayAdapter<>(getContext(), R.layout.spinner_item, masterReviewDetails);
        adapterDetail.setDropDownViewResource(R.layout.spinner_item);

    }

    @Override
    public void showListProjects(List<Project> listProject) {
        // Appends names to projects and keys each project by its position in listProject starting
        // at 0, so on a first load spinner position i maps back to projectHashMap.get(i).
        int i = 0;
        for (Project project : listProject) {
            projects.add(project.getName());
            projectHashMap.put(i, project);
            i++;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, projects);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spProject.setAdapter(adapter);
        spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a project asks the presenter for that project's groups; requireNonNull
                // throws if no project sits at that position.
                Project myProject = Objects.requireNonNull(projectHashMap.get(i));
                presenter.loadGrups(myProject.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Project myProject = Objects.requireNonNull(projectHashMap.get(0));
                presenter.loadGrups(myProject.getId());
            }
        });
    }

    @Override
    public void showListGroups(List<Group> listGroup) {
        int i = 0;
        // Clears both structures so that groups from a previously chosen project do not linger;
        // the group spinner becomes visible only once a list arrives.
        groups.clear();
        groupHashMap.clear();
        for (Group group : listGroup) {
            groups.add(group.getName());
            groupHashMap.put(i, group);
            i++;
        }
        spGroup.setVisibility(View.VISIBLE);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, groups);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spGroup.setAdapter(adapter);
        spGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A group choice chains on to loading that group's personnel.
                Group myGroup = Objects.requireNonNull(groupHashMap.get(i));
                presenter.loadPersonnel(myGroup.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Group myGroup = Objects.requireNonNull(groupHashMap.get(0));
                presenter.loadPersonnel(myGroup.getId());
            }
        });
    }

    @Override
    public void showListPersonnel(List<MyGroupMember> listRegu) {
        int i = 0;
        // Replaces the single pre-filled member name with the loaded list, so that from then on
        // selection drives selectedPersonnel.
        personnels.clear();
        personnelHashMap.clear();
        for (MyGroupMember org : listRegu) {
            personnels.add(org.getCompleteName());
            personnelHashMap.put(i, org);
            i++;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, personnels);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spPersonnel.setAdapter(adapter);
        spPersonnel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                MyGroupMember myGroupMember = Objects.requireNonNull(personnelHashMap.get(i));
                // For example, picking position 1 sets selectedPersonnel to the id of
                // listRegu.get(1).
                selectedPersonnel = myGroupMember.getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                MyGroupMember myGroupMember = Objects.requireNonNull(personnelHashMap.get(0));
                selectedPersonnel = myGroupMember.getId();

            }
        });
    }


    /**
     * Reveals the project and group selector, binds spProject and spGroup, and starts loading
     * projects; it must run before showListProjects, which uses spProject.
     */
    public void showROlayout(View root) {
        root.findViewById(R.id.layoutSelectorRO).setVisibility(View.VISIBLE);
        spProject = root.findViewById(R.id.spProject);
        spGroup = root.findViewById(R.id.spGroup);
        presenter.loadProjects();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's outstanding requests when the fragment is destroyed.
        presenter.cancelRequest();
    }
}
