package com.calvito.calvito.Patroli.Activity;

import android.os.Bundle;

import com.calvito.calvito.R;

import java.util.ArrayList;

/**
 * The checks made at one of my guard posts: the patrol check list (DetailListPatroli) for the post
 * held in MenuPatroli.myGuard_, as FragmentJaga sets it.
 */
public class DetailListJaga extends DetailListPatroli {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getString(R.string.jaga));
        setupAdapterList(new ArrayList<>(MenuPatroli.myGuard_.getCheckedTimes()));
    }
}
