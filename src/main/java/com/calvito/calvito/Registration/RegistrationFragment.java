/*
 * First registration screen: collects a username and an email, requires the terms checkbox, then
 * moves on to FirstFragment. On view creation it fills both fields from AppController's cached
 * RegistrationModel. On a valid submit it replaces that cached model with a new one holding only
 * the username and email. Pressing back on this screen finishes the activity.
 */
package com.calvito.calvito.Registration;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.R;
import com.calvito.calvito.Registration.FirstPage.FirstFragment;
import com.calvito.calvito.Registration.Model.RegistrationModel;

public class RegistrationFragment extends Fragment {


    EditText txtUsername,txtEmail, txtPassword, txtConfirmPassword;
    CheckBox chkIngat;
    Button btnDaftar;

    public RegistrationFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        initiationUI(view);
        return view;
    }

    private void initiationUI(View v) {
        txtUsername = v.findViewById(R.id.txtUsername);
        txtEmail = v.findViewById(R.id.txtEmail);
        txtPassword = v.findViewById(R.id.txtPassword);
        txtConfirmPassword = v.findViewById(R.id.txtConfirmPassword);
        chkIngat = v.findViewById(R.id.chkIngat);
        btnDaftar = v.findViewById(R.id.btnLogin);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields are filled before the listener is set; this needs initiationUI to have bound
        // them in onCreateView.
        loadDataCached();
        btnDaftar.setOnClickListener(v -> {
            // Emptiness and the terms checkbox are checked first, then the email format; only when
            // both pass is the data cached and the page switched.
            if(isFillNotEmpty()){
                if(isValidEmail(txtEmail.getText().toString())) {
                    // Overwrites AppController's model with a fresh one, so data that later pages
                    // stored in the previous cached model is dropped when this screen is
                    // submitted.
                    storeDataToCached();
                    Fragment myFragment = new FirstFragment();
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragmentContainer, myFragment);
                    // Lets the FragmentManager optimise the state changes within this transaction.
                    transaction.setReorderingAllowed(true);
                    transaction.commit();
                }else{
                    Toast.makeText(getContext(),getActivity().getResources().getString(R.string.email_invalid),Toast.LENGTH_SHORT).show();
                    txtEmail.setError(getActivity().getResources().getString(R.string.email_invalid));
                }
            }
        });
        // Bound to the view lifecycle owner, so the callback is removed when this view is
        // destroyed; while it is active, back closes the activity.
        getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getActivity().finish();
            }
        });
    }

    private void storeDataToCached() {
        RegistrationModel registrationModel = new RegistrationModel();
        registrationModel.setUsername(txtUsername.getText().toString());
        registrationModel.setEmail(txtEmail.getText().toString());
        AppController.setRegistrationData(registrationModel);
    }

    private void loadDataCached(){
        RegistrationModel registrationModel = AppController.getRegistrationData();
        // Null when nothing has been cached yet; the fields then keep their layout values.
        if(registrationModel!=null){
            txtEmail.setText(registrationModel.getEmail());
            txtUsername.setText(registrationModel.getUsername());
        }
    }

    /**
     * Stops at the first failing check, so one problem is reported per tap, in order: username,
     * email, then the terms checkbox.
     */
    public boolean isFillNotEmpty(){
        boolean isValid = false;
        if(TextUtils.isEmpty(txtUsername.getText())){
            txtUsername.setError(getActivity().getResources().getString(R.string.required));
        }else if (TextUtils.isEmpty(txtEmail.getText())){
            txtEmail.setError(getActivity().getResources().getString(R.string.required));
        }else if(!chkIngat.isChecked()){
            Toast.makeText(getContext(),"Anda belum menyetujui syarat dan ketentuan yang berlaku",Toast.LENGTH_SHORT).show();
        }
        else {
            isValid = true;
        }
        return isValid;
    }
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
