package com.calvito.calvito.Utility.Base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the screens that act on the device's location: shows getResourceLayout(), hands the
 * view to onViewReady, passes permission results on to EasyPermissions, and lets the screen receive
 * geofence events (GeoEvent) on the EventBus while it is started. file is the screen's working file.
 */
public abstract class BaseGeoActivity extends AppCompatActivity implements ResultCallback<Status> {

    protected File file;

    protected abstract int getResourceLayout();

    protected abstract void onViewReady(Bundle savedInstance);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResourceLayout());
        onViewReady(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
