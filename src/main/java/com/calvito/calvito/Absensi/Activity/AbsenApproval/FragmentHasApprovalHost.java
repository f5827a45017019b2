/*
 * Hosts a bottom navigation bar that swaps the approved and denied lists inside the fl_container
 * area. The first list is placed when the view is built, and each tab tap after that replaces
 * whatever list is in the container.
 */
package com.calvito.calvito.Absensi.Activity.AbsenApproval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calvito.calvito.R;

public class FragmentHasApprovalHost extends Fragment implements BottomNavigationView.OnNavigationItemSelectedListener {

    public static FragmentHasApprovalHost newInstance() {
        return new FragmentHasApprovalHost();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission_has_approval,container,false);
        BottomNavigationView bn_menu = view.findViewById(R.id.bn_main);
        // Shows the approved list when no list is in the container yet, before any tab is tapped.
        if (getChildFragmentManager().findFragmentById(R.id.fl_container) == null) {
            loadFragment(new FragmentHasApproval());
        }
        bn_menu.setOnNavigationItemSelectedListener(this);

        return view;
    }

    /**
     * Returns true only when a fragment was put into the container. The navigation listener passes
     * this value back, so a menu item with no matching list returns false and the tab is not
     * marked as selected.
     */
    private boolean loadFragment(Fragment fragment) {
        if (fragment != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_container, fragment)
                    .commit();
            return true;
        }
        return false;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        Fragment fragment = null;
        // Any menu id other than approved or denied leaves fragment as null, so nothing is
        // replaced.
        switch (itemId) {

            case R.id.approved:
                fragment = new FragmentHasApproval();

                break;
            case R.id.denied:
                fragment = new FragmentHasApprovalDenied();
                break;
        }
        return loadFragment(fragment);
    }
}
