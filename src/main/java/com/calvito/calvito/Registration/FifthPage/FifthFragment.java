/*
 * Collects the skills for the registration flow, each a name plus a description, and submits the
 * registration data built up so far. On view creation it wires the buttons and asks the presenter
 * to load cached data. showStoredData, the view callback, rebuilds the list from the
 * RegistrationModel held by AppController. Adding a skill validates both inputs, appends to
 * listSkill, rebinds the RecyclerView and writes the list back into the cached model through the
 * presenter. The loading, error and success methods are the view callbacks of FifthPageContract.
 */
package com.calvito.calvito.Registration.FifthPage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.R;
import com.calvito.calvito.Registration.FifthPage.Presenter.FifthPageContract;
import com.calvito.calvito.Registration.FifthPage.Presenter.FifthPagePresenter;
import com.calvito.calvito.Registration.FourthPage.FourthFragment;
import com.calvito.calvito.Registration.Model.RegistrationModel;
import com.calvito.calvito.Registration.Model.SkillModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class FifthFragment extends Fragment implements FifthPageContract.view {

    private static final int REQUEST_CERTIFICATE = 200;
    private static final int REQUEST_KTA = 201;
    private LottieAlertDialog progressDialog;
    /**
     * Skills on this page. showStoredData points it at the cached list it reads into
     * skillModelList, so skills added here are appended to that list.
     */
    private List<SkillModel> listSkill = new ArrayList<>();
    private FifthPagePresenter presenter;
    private AdapterListSkill adapterListSkill;
    private RecyclerView rvQualification;
    /**
     * Bound in initiationUI, so these stay null until onCreateView has run; onViewCreated relies
     * on that order.
     */
    AppCompatEditText editTextKeahlian, txtDeskripsiKeahlian;
    Button btnNext, btaddSkill;
    TextView txtPrevious;
    List<SkillModel> skillModelList =new ArrayList<>();

    public FifthFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_register_fifth, container, false);
        // Views are bound before the layout is returned, so onViewCreated can attach listeners to
        // non-null fields.
        initiationUI(view);
        return view;
    }

    private void initiationUI(View v) {
        editTextKeahlian = v.findViewById(R.id.editTextKeahlian);
        txtDeskripsiKeahlian = v.findViewById(R.id.txtDeskripsiKeahlian);
        btnNext = v.findViewById(R.id.btnNext);
        btaddSkill = v.findViewById(R.id.btAddSkill);
        txtPrevious = v.findViewById(R.id.txtPrevious);
        rvQualification = v.findViewById(R.id.rvDataPendidikan);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made for each created view, with this fragment passed in as its view.
        presenter = new FifthPagePresenter(new OkHttpClient(), this);
        btnNext.setOnClickListener(v -> {
            // Sends whatever AppController holds at click time, including skills saved through
            // storeCacheData; the text inputs are not read here.
            presenter.registration(AppController.getRegistrationData());
        });
        txtPrevious.setOnClickListener(v -> {
            // Replaces this page with FourthFragment in the same container without adding a back
            // stack entry, so the skill list survives only through the cached model.
            Fragment fragment = new FourthFragment();
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragmentContainer, fragment);
            fragmentTransaction.commit();
        });
        btaddSkill.setOnClickListener(v -> {
            // Each add builds a new adapter over listSkill, which starts from the cached skills, and
            // stores that list as the cached skill list. For example, adding two skills one after
            // the other leaves the cache holding both.
            if (isFillNotEmpty()) {
                SkillModel skillModel = new SkillModel();
                skillModel.setSkill_description(txtDeskripsiKeahlian.getText().toString());
                skillModel.setSkill_name(editTextKeahlian.getText().toString());
                if (listSkill == null) {
                    listSkill = new ArrayList<>();
                }
                listSkill.add(skillModel);
                // A fresh adapter and layout manager are set on every add rather than notifying
                // the old adapter; each adapter wraps the same listSkill object.
                adapterListSkill = new AdapterListSkill(getContext(), listSkill);
                rvQualification.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvQualification.setHasFixedSize(true);
                rvQualification.setAdapter(adapterListSkill);
                storeCacheData(listSkill);
            }

        });
        // Called after every listener is attached, so a list restored by showStoredData can be
        // extended with the same add button.
        presenter.loadStoredCacheData();
    }
    private void clearData(){
        editTextKeahlian.setText("");
        txtDeskripsiKeahlian.setText("");
    }
    /**
     * Puts the list into AppController's model, logs the model at error level, hands it to the
     * presenter to cache, then blanks both inputs so the next skill starts empty.
     */
    private void storeCacheData(List<SkillModel> listSkillData){
        RegistrationModel registrationModel=AppController.getRegistrationData();
        registrationModel.setSkillModelList(listSkillData);
        Timber.e("registration data : %s", registrationModel.toString());
        presenter.storeDataToCache(registrationModel);
        clearData();
    }
    @Override
    public void showStoredData() {
        RegistrationModel registrationModel=AppController.getRegistrationData();
        if(registrationModel!=null){
            // The cached list instance is shared with listSkill and the adapter, so adds here and
            // the adapter's deletes change one list.
            skillModelList = registrationModel.getSkillModelList();
            if (skillModelList != null) {
                listSkill = skillModelList;
                adapterListSkill = new AdapterListSkill(getContext(), skillModelList);
                rvQualification.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvQualification.setHasFixedSize(true);
                rvQualification.setAdapter(adapterListSkill);
            }
        }
    }

    @Override
    public void showLoading() {
        // Builds a new dialog that cannot be cancelled on each call; hideLoading dismisses
        // whichever dialog progressDialog holds last.
        progressDialog = new LottieAlertDialog.Builder(getContext(), 0)
            .setTitle(getResources().getString(R.string.loading))
            .setDescription(getResources().getString(R.string.menunggu))
            .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Precondition: showLoading or error has run, so progressDialog is set.
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void showSuccess() {
        Toast.makeText(getActivity(), "Pendaftaran anda berhasil tunggu email balasan di kotak surat email Anda", Toast.LENGTH_LONG).show();
        // Ends the hosting activity right after the toast, closing the registration flow.
        getActivity().finish();
    }

    @Override
    public void error(String errors) {
        // Reuses the progressDialog field, so a later hideLoading acts on this error dialog;
        // unlike the loading dialog, this one can be cancelled.
        progressDialog = new LottieAlertDialog.Builder(getContext(), 2)
                .setTitle(getResources().getString(R.string.terjadi_kesalahan))
                .setDescription(errors)
                .build();
        progressDialog.setCancelable(true);
        progressDialog.show();

    }

    /**
     * The two checks are separate ifs, so both empty fields get an error on one tap. The result is
     * true only when the name is non-empty and both lengths are above zero. For example, name
     * "Java" with an empty description flags the description, fails the length test and returns
     * false.
     */
    public boolean isFillNotEmpty() {
        boolean isValid = false;
        if (TextUtils.isEmpty(txtDeskripsiKeahlian.getText())) {
            txtDeskripsiKeahlian.setError(getActivity().getResources().getString(R.string.required));
        }  if (TextUtils.isEmpty(editTextKeahlian.getText())) {
            editTextKeahlian.setError(getActivity().getResources().getString(R.string.required));
        } else if (Objects.requireNonNull(txtDeskripsiKeahlian.getText()).length() > 0 && Objects.requireNonNull(editTextKeahlian.getText()).length() > 0) {
            isValid = true;
        }

        return isValid;
    }

}
