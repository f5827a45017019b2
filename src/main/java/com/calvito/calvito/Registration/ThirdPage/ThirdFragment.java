/*
 * Third registration step. The user picks a qualification, province and city from searchable
 * spinners, types an institution name and graduation year, and can attach certificate and KTA
 * images. Each entry is added to a list kept in AppController's registration data. Lookups are
 * chained: showing the qualifications starts the province load, and each province selection loads
 * that province's cities. The fragment is the view for ThirdPagePresenter and shares its entries
 * list with AdapterListQualification, which writes deletions back to the cache. Next and previous
 * replace this page with the fourth or second page in the same container.
 */
package com.calvito.calvito.Registration.ThirdPage;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.R;
import com.calvito.calvito.Registration.FourthPage.FourthFragment;
import com.calvito.calvito.Registration.Model.CitiesItem;
import com.calvito.calvito.Registration.Model.ProvincesItem;
import com.calvito.calvito.Registration.Model.QualificationModel;
import com.calvito.calvito.Registration.Model.RegistrationModel;
import com.calvito.calvito.Registration.SecondPage.SecondFragment;
import com.calvito.calvito.Registration.ThirdPage.Model.Qualification;
import com.calvito.calvito.Registration.ThirdPage.Model.QualificationsItem;
import com.calvito.calvito.Registration.ThirdPage.Presenter.ThirdPageContract;
import com.calvito.calvito.Registration.ThirdPage.Presenter.ThirdPagePresenter;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class ThirdFragment extends Fragment implements ThirdPageContract.view {
	
    Button btAddQualification;
    Button btnNext;
    TextView txtPrevious;
	private LottieAlertDialog progressDialog;
    AppCompatEditText txtTahunLulus;
    AppCompatEditText txtAgencyName;
    
    private RecyclerView rvQualification;
    /**
     * Each string list feeds a spinner adapter, and the matching map keys items by spinner
     * position. Position n therefore resolves to listQualification.get(n).
     */
    private final List<String> listQualificationString = new ArrayList<>();
    SearchableSpinner spQualification;
    private int selectedQualificationId;
    private String selectedQualification = "";
    private HashMap<Integer, QualificationsItem> listQualification = new HashMap<>();
	private AdapterListQualification adapterListQualification;
    
	EditText editTextKTA;
	Button btnBrowse;
	/**
	 * These request codes are passed to ImagePicker and matched in onActivityResult to pick which
	 * text field receives the chosen file's path.
	 */
	private static final int REQUEST_KTA = 201;
	private static final int REQUEST_CERTIFICATE = 200;
	
	EditText editTextCertificate;
    Button btnBrowseCertificate;
    
    private SearchableSpinner spinnerProvinsi;
	private final List<String> listProvinceString = new ArrayList<String>();
	private HashMap<Integer, ProvincesItem> listProvince = new HashMap<>();
	private int selectedProvince;
	
	private SearchableSpinner spinnerCity;
	private final List<String> listCitiesString = new ArrayList<String>();
	private HashMap<Integer, CitiesItem> listCities = new HashMap<>();
	private int selectedCity;
	/**
	 * The city name is kept next to the id so an added entry can display it without another
	 * lookup.
	 */
	private String selectedCityName;
	
	/**
	 * This list object is handed to the adapter and stored in RegistrationModel. loadStoredCache
	 * may replace it with the cached list.
	 */
	private List<QualificationModel> listQualificationData = new ArrayList<>();
	
	ThirdPagePresenter presenter;
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_third, container, false);
        initiationUI(view);
        return view;
    }
    
    private void initiationUI(View view) {
        btAddQualification = (Button) view.findViewById(R.id.btTambahPendidikan);
        btnNext = (Button) view.findViewById(R.id.btnNext);
        txtPrevious = (TextView) view.findViewById(R.id.txtPrevious);
        txtAgencyName = (AppCompatEditText) view.findViewById(R.id.txtSchoolName);
        txtTahunLulus = (AppCompatEditText) view.findViewById(R.id.txtTahunLulus);
		rvQualification = (RecyclerView) view.findViewById(R.id.rvDataPendidikan);
        spQualification = (SearchableSpinner) view.findViewById(R.id.spinnerQualification);
		spinnerProvinsi = (SearchableSpinner) view.findViewById(R.id.spinnerProvinsi);
		spinnerCity = (SearchableSpinner) view.findViewById(R.id.spinnerCity);
		
		btnBrowse = (Button) view.findViewById(R.id.btBrowse);
		btnBrowseCertificate = (Button) view.findViewById(R.id.btBrowseCertificate);
		editTextKTA = (EditText)view.findViewById(R.id.editTextKTA);
		editTextCertificate = (EditText)view.findViewById(R.id.editTextCertificate);
		
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter and OkHttpClient are created each time the view is created.
        presenter = new ThirdPagePresenter(new OkHttpClient(), this);
        
        btnNext.setOnClickListener(view1 -> {
            FourthFragment fragment = new FourthFragment();
            FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
            t.replace(R.id.fragmentContainer, fragment);
            t.commit();
        });
        
        txtPrevious.setOnClickListener(view1 -> {
            SecondFragment fragment = new SecondFragment();
            FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
            t.replace(R.id.fragmentContainer, fragment);
            t.commit();
        });
        
        // Starts the lookup chain. Qualifications arrive first, then showQualification requests
        // provinces, and choosing a province requests its cities.
        presenter.loadQualification();
        
        btAddQualification.setOnClickListener(view13 ->{
			if (isFillNotEmpty()){
				QualificationModel model = new QualificationModel();
				model.setAgency_company_name(txtAgencyName.getText().toString());
				model.setCity_id(selectedCity);
				model.setCityName(selectedCityName);
				// isFillNotEmpty checks only that the year text is non-empty, so it must already
				// hold a valid integer string for parseInt to succeed.
				model.setYear(Integer.parseInt(txtTahunLulus.getText().toString()));
				model.setQualification_id(selectedQualificationId);
				model.setQualificationDesc(selectedQualification);
				model.setCertificate(editTextCertificate.getText().toString());
				model.setKta(editTextKTA.getText().toString());
				
				// loadStoredCache can leave this field null when the cache holds no list: the null
				// is assigned and its size check throws into the catch. A fresh list is therefore
				// created before the first add.
				if (listQualificationData == null){
					listQualificationData = new ArrayList<>();
				}
				
				listQualificationData.add(model);
				
				// A new adapter is built and attached on every add, which redraws the whole list.
				adapterListQualification = new AdapterListQualification(getContext(), listQualificationData);
				rvQualification.setLayoutManager(new LinearLayoutManager(getActivity()));
				rvQualification.setHasFixedSize(true);
				rvQualification.setAdapter(adapterListQualification);
				
				// Stores the same list object in the cached registration data, so the cache and
				// the adapter see one list.
				storeCacheData(listQualificationData);
				
				// Resets the inputs for the next entry. The city spinner is not reset, so
				// selectedCity and selectedCityName keep their last values.
				clearData();
			}
		});
        
        btnBrowseCertificate.setOnClickListener(v -> {
            browseFile(REQUEST_CERTIFICATE);
        });
        
        btnBrowse.setOnClickListener(view12 -> {
            browseFile(REQUEST_KTA);
        });
		
		// Runs after all listeners are set, so entries cached from an earlier visit appear while
		// the lookups are still loading.
		loadStoredCache();
    }
    
    /**
     * selector becomes the request code that onActivityResult receives. The gallery picker opens
     * only when both storage permissions are granted. Otherwise a permission request with code 1
     * is made and nothing is picked.
     */
    private void browseFile(int selector) {
        if (permissionGranted()) {
            ImagePicker.Companion.with(this)
                    .compress(1024)//Final image size will be less than 1 MB
                    .galleryOnly()
                    .start(selector);
        } else { //request permission
            requestPermission();
        }
    }
    
    private boolean permissionGranted() {
        int permission1 = ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE);
        int permission2 = ContextCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE);
        // Both write and read storage permissions must be granted for this to return true.
        return permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED;
    }
    
    private void requestPermission() {
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }
	
	private void clearData(){
		spQualification.setSelection(0);
		txtTahunLulus.setText("");
		txtAgencyName.setText("");
		spinnerProvinsi.setSelection(0);
		editTextCertificate.setText("");
		editTextKTA.setText("");
	}
	
	private void storeCacheData(List<QualificationModel> listQualificationData) {
		// The cached model is changed in place and stored back. The Timber call logs the whole
		// model at error level.
		RegistrationModel registrationModel = AppController.getRegistrationData();
		registrationModel.setQualificationModelList(listQualificationData);
		Timber.e("registration data : %s", registrationModel.toString());
		AppController.setRegistrationData(registrationModel);
	}
    
    @Override
    public void showLoading() {
		// dialog type 0: loading
		progressDialog = new LottieAlertDialog.Builder(getContext(), 0)
				.setTitle(getResources().getString(R.string.loading))
				.setDescription(getResources().getString(R.string.menunggu))
				.build();
		progressDialog.setCancelable(false);
		progressDialog.show();
    }
	
	@Override
	public void hideLoading() {
		// progressDialog is reassigned by both showLoading and showError, so this dismisses
		// whichever dialog was created last.
		if (progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}
	
	@Override
	public void showError(String response) {
		// dialog type 2: error
		progressDialog = new LottieAlertDialog.Builder(getContext(), 2)
				.setTitle(getResources().getString(R.string.terjadi_kesalahan))
				.setDescription(response)
				.build();
		// Unlike the loading dialog, the error dialog can be dismissed by the user.
		progressDialog.setCancelable(true);
		progressDialog.show();
	}
	
	@Override
	public void showQualification(Qualification success) {
		Timber.e("qualification : %s", success.toString());
		listQualificationString.clear();
		listQualification.clear();
		// The index starts at 0 and follows response order, so each map key equals the spinner
		// position. Example: with qualifications A, B and C, the keys are 0, 1 and 2, and choosing
		// position 2 sets selectedQualificationId to C's id.
		int index = 0;
		for (QualificationsItem item : success.getQualifications()) {
			listQualificationString.add(item.getName());
			listQualification.put(index, item);
			index++;
		}
        ArrayAdapter<String> aa = new ArrayAdapter<>(getContext(), R.layout.spinner_item, listQualificationString);
		spQualification.setAdapter(aa);

		spQualification.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				selectedQualificationId = listQualification.get(position).getId();
                selectedQualification = listQualificationString.get(position);
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// With nothing selected, the first qualification is used.
				selectedQualificationId = listQualification.get(0).getId();
                selectedQualification = listQualificationString.get(0);
			}
		});
        
        // Provinces are requested only from here, after the qualifications have been shown.
        presenter.loadProvince(AppUtil.getTenantCode());
	}
	
	@Override
	public void showProvinceList(List<ProvincesItem> provinces) {
		listProvinceString.clear();
		listProvince.clear();
		int index = 0;
		for (ProvincesItem item : provinces) {
			listProvinceString.add(item.getName());
			listProvince.put(index, item);
			index++;
		}
		ArrayAdapter<String> aa = new ArrayAdapter<>(getContext(), R.layout.spinner_item, listProvinceString);
		spinnerProvinsi.setAdapter(aa);
		spinnerProvinsi.setTitle(ThirdFragment.this.getActivity().getResources().getString(R.string.selectProvince));
		spinnerProvinsi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				selectedProvince = listProvince.get(position).getId();
				// Each province selection requests that province's cities. showCitiesList then
				// replaces the city list, the adapter and the selection listener.
				presenter.loadCity(AppUtil.getTenantCode(), selectedProvince);
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				selectedProvince = listProvince.get(0).getId();
				presenter.loadCity(AppUtil.getTenantCode(), selectedProvince);
			}
		});
	}
    
    @Override
    public void showCitiesList(List<CitiesItem> cities) {
		listCities.clear();
		listCitiesString.clear();
		int index = 0;
		for (CitiesItem item : cities) {
			listCitiesString.add(item.getName());
			listCities.put(index, item);
			index++;
		}
		
		ArrayAdapter<String> aa = new ArrayAdapter<>(getContext(), R.layout.spinner_item, listCitiesString);
		
		spinnerCity.setAdapter(aa);
		spinnerCity.setTitle(ThirdFragment.this.getActivity().getResources().getString(R.string.selectCity));
		spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				selectedCity = listCities.get(position).getId();
				selectedCityName = listCities.get(position).getName();
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// With no cities loaded, the selection is reset to id 0 and a null name instead of
				// reading position 0.
				if (listCities.isEmpty()) {
					selectedCity = 0;
					selectedCityName = null;
					return;
				}
				selectedCity = listCities.get(0).getId();
				selectedCityName = listCities.get(0).getName();
			}
		});
    }
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Timber.e("onActivityResult");
		// Cancelled picks are ignored. For a successful pick, the path part of the returned Uri
		// goes into the field that matches the request code.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_KTA:
					editTextKTA.setText(data.getData().getPath());
					break;
				case REQUEST_CERTIFICATE:
					editTextCertificate.setText(data.getData().getPath());
					break;
			}
		}
	}
    
    private void loadStoredCache() {
		try{
			RegistrationModel registrationModel = AppController.getRegistrationData();
			if (registrationModel != null) {
				listQualificationData = registrationModel.getQualificationModelList();
				// The adapter is built only when the cache holds entries. A null list throws at
				// this size check, and the catch logs the message.
				if (listQualificationData.size() > 0){
					adapterListQualification = new AdapterListQualification(getContext(), listQualificationData);
					rvQualification.setLayoutManager(new LinearLayoutManager(getActivity()));
					rvQualification.setHasFixedSize(true);
					rvQualification.setAdapter(adapterListQualification);
				}
			}
		}catch (Exception error){
			Timber.e(error.getLocalizedMessage());
		}
	}
	
	/**
	 * Both fields are checked before returning, so both show the required error at once when both
	 * are empty. The method returns true only when the institution name and the year both contain
	 * text.
	 */
	public boolean isFillNotEmpty(){
		if (TextUtils.isEmpty(txtAgencyName.getText())){
			txtAgencyName.setError(this.getActivity().getResources().getString(R.string.required));
		}
		
		if (TextUtils.isEmpty(txtTahunLulus.getText())){
			txtTahunLulus.setError(this.getActivity().getResources().getString(R.string.required));
		}
		
		return txtAgencyName.getText().length() > 0 && txtTahunLulus.getText().length() > 0;
	}
}
