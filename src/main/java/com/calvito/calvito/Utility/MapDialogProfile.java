/*
 * Shows one person's location in a map dialog, with a marker whose icon is their profile picture
 * drawn into a round custom marker view. showMapDialogPatroli builds the dialog. Once the map is
 * ready, it calls checkUserLastLocation, which asks the REST API for the last known position. Both
 * that call and the Firebase listener in checkUserFirebase either move a marker already in
 * markerHashMap or call addMarkerMember to create one. addMarkerMember loads the picture with
 * Glide, turns it into an icon through getMarkerBitmapFromViewBlue, and records the marker by user
 * id. Most fields are filled in by showMapDialogPatroli, so it must run first; failure paths move
 * the camera to a fixed fallback point and show the offline label.
 */
package com.calvito.calvito.Utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.FirebaseUtils.UserFirebaseModel;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.MarkerAnimation.LatLngInterpolator;
import com.calvito.calvito.Utility.MarkerAnimation.MarkerAnimation;

import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapDialogProfile {

    /**
     * Used for the dialog, the layout inflater, Glide, resources and toasts; a Dialog needs a
     * context that owns a window, such as an Activity.
     */
    private Context context;
    /**
     * Root of the Firebase database, assigned in showMapDialogPatroli; checkUserFirebase reads the
     * user table beneath it.
     */
    private DatabaseReference dbFirebase;
    /**
     * REST client rebuilt on each dialog open with the current profile's token;
     * checkUserLastLocation calls through it.
     */
    private APIInterfacesRest apiInterfacesRest;
    /**
     * Marker layout inflated once per dialog and reused for every icon:
     * getMarkerBitmapFromViewBlue swaps the picture inside it and renders it into a fresh bitmap
     * each time.
     */
    private View mCustomMarkerViewBlue;
    private CircularImageView mMarkerImageViewBlue;
    /**
     * Markers on the current map keyed by user id: a hit means move that marker, a miss means
     * create one. Entries are added only in Glide's callbacks.
     */
    private HashMap<Integer, Marker> markerHashMap = new HashMap<>() ;
    /**
     * Offline label in the dialog, shown on every failure path and hidden once a position is
     * drawn.
     */
    private TextView tvOffline;

    /**
     * Fallback camera target, used with zoom 3 whenever no usable position is available.
     */
    final LatLng indonesiaLatLng = new LatLng(Double.parseDouble("-5.207878"), Double.parseDouble("112.015377"));


    /**
     * Only stores the context; the other fields are filled when the dialog is opened.
     */
    public MapDialogProfile(Context context) {
        this.context = context;
    }

    /**
     * The map loads asynchronously, so the location request starts only in the getMapAsync
     * callback, after this method has returned.
     */
    public void showMapDialogPatroli(String selectedId) {
        final Dialog dialog1 = new Dialog(context);

        Log.e("mapdialogProfile",selectedId);
        dbFirebase = FirebaseDatabase.getInstance().getReference();
        apiInterfacesRest = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

        // Must come before setContentView, since the window's features are fixed once content is
        // set.
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Removes the dimming so the screen behind stays fully visible; requireNonNull throws if
        // the dialog has no window.
        Objects.requireNonNull(dialog1.getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog1.setContentView(R.layout.map_dialog);

        /** Get views */
        final MapView mMapView = (MapView) dialog1.findViewById(R.id.map);
        tvOffline = dialog1.findViewById(R.id.tvStatusOffline);


        /** Init map */
        MapsInitializer.initialize(context);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        /** Custom Marker Image*/
        mCustomMarkerViewBlue = mInflater.inflate(R.layout.view_custom_marker_blue, null);
        mMarkerImageViewBlue = (CircularImageView) mCustomMarkerViewBlue.findViewById(R.id.profile_image);

        /** Map Create */
        mMapView.onCreate(dialog1.onSaveInstanceState());
        mMapView.onResume();
        dialog1.setOnDismissListener(d -> {
            mMapView.onPause();
            mMapView.onDestroy();
        });

        mMapView.getMapAsync(googleMap -> {

            googleMap.getUiSettings().setZoomControlsEnabled(true);
            checkUserLastLocation(selectedId,googleMap);

        });

        Button btTutup = dialog1.findViewById(R.id.btTutup);
        btTutup.setOnClickListener(view -> {

            // The markers belong to this dialog's map, which is destroyed on dismiss, so clearing
            // them keeps the next dialog from moving markers of a dead map.
            markerHashMap.clear();
            dialog1.dismiss();
        });

        dialog1.show();
    }

    /**
     * Subscribes to the user's Firebase node for live updates; each change moves the existing
     * marker or creates a new one.
     */
    private void checkUserFirebase(String selectedId, GoogleMap googleMap) {


        Log.e("mapdialogProfile","checkUserFirebase : "+selectedId);
        dbFirebase.child(AppController.getFirebaseUserTable()).child(selectedId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                UserFirebaseModel user = dataSnapshot.getValue(UserFirebaseModel.class);

                try {
                  // A null snapshot value fails on getId, and a coordinate that is not a number
                  // fails in parseDouble; both land in the catch, which shows the fallback view.
                  if (markerHashMap.containsKey(user.getId())) {
                      LatLng latLng = new LatLng(Double.parseDouble(user.getLatitude()),Double.parseDouble(user.getLongitude()));
                      // setPosition places the marker at once, then the animation runs toward that
                      // same point with spherical interpolation.
                      Objects.requireNonNull(markerHashMap.get(user.getId())).setPosition(latLng);
                      MarkerAnimation.animateMarkerToGB(Objects.requireNonNull(markerHashMap.get(user.getId())), latLng, new LatLngInterpolator.Spherical());
                      googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

                      tvOffline.setVisibility(View.GONE);
                  } else {
                      addMarkerMember(googleMap,user);
                  }
              }
              catch (Exception e) {
                  e.printStackTrace();
                  LatLng latLng = new LatLng(Double.parseDouble("-5.207878"),Double.parseDouble("112.015377"));
                  googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 3));
                  tvOffline.setVisibility(View.VISIBLE);
              }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a cancelled read the camera stays where it is and only the label changes.
                tvOffline.setVisibility(View.VISIBLE);

            }
        });


    }

    /**
     * One-shot REST lookup of the last known position; Retrofit on Android delivers these
     * callbacks on the main thread, so they may touch the map and views.
     */
    private void checkUserLastLocation(String selectedId,GoogleMap googleMap) {
        Call<DTO<UserFirebaseModel>> call = apiInterfacesRest.getPersonnelTracking(selectedId);
        call.enqueue(new Callback<DTO<UserFirebaseModel>>() {
            @Override
            public void onResponse(Call<DTO<UserFirebaseModel>> call, Response<DTO<UserFirebaseModel>> response) {
                if (response.isSuccessful()) {
                    // Both the HTTP status and the body's own status code must succeed. For
                    // example, HTTP 200 carrying statusCode 404 toasts the body's status detail
                    // and falls back.
                    if (response.body().getStatusCode() == 200) {

                        UserFirebaseModel user = response.body().getSuccess();

                        try {
                            // A 200 body with no user is treated like an unknown position.
                            if (user != null) {
                                if (markerHashMap.containsKey(user.getId())) {
                                    LatLng latLng = new LatLng(Double.parseDouble(user.getLatitude()),Double.parseDouble(user.getLongitude()));
                                    Objects.requireNonNull(markerHashMap.get(user.getId())).setPosition(latLng);
                                    MarkerAnimation.animateMarkerToGB(Objects.requireNonNull(markerHashMap.get(user.getId())), latLng, new LatLngInterpolator.Spherical());
                                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

                                    tvOffline.setVisibility(View.GONE);
                                } else {
                                    addMarkerMember(googleMap,user);
                                }

                            } else {
                                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(indonesiaLatLng, 3));
                                tvOffline.setVisibility(View.VISIBLE);
                            }
                        }
                        catch (Exception e) {
                            // Reached when a coordinate cannot be parsed or the marker lookup
                            // fails.
                            e.printStackTrace();
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(indonesiaLatLng, 3));
                            tvOffline.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(context, response.body().getStatusDetail(), Toast.LENGTH_SHORT).show();
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(indonesiaLatLng, 3));
                        tvOffline.setVisibility(View.VISIBLE);

                    }
                } else {
                    // Non-2xx HTTP response; the error body is not read.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(indonesiaLatLng, 3));
                    tvOffline.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<DTO<UserFirebaseModel>> call, Throwable t) {
                // Network or conversion failure, with no response at all.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(indonesiaLatLng, 3));
                tvOffline.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Coordinates are parsed before anything else, so a bad value throws to the caller's catch
     * before any image load starts.
     */
    private void addMarkerMember(GoogleMap googleMap,UserFirebaseModel item)
    {
        LatLng latLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
        // Zoom 16 frames the person closely, whereas the fallback paths use zoom 3.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

        // Glide loads the picture asynchronously, so the marker appears only when one of the two
        // callbacks below runs, after this method has returned.
        Glide.with(context)
                .load(item.getPicture())
                .asBitmap()
                .fitCenter()
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {

                        Marker mapMarker = googleMap.addMarker(new MarkerOptions()
                                .position(latLng)
                                .title(item.getName())
                                .icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapFromViewBlue(mCustomMarkerViewBlue, bitmap))));

                        // Stored by id so that later updates move this marker instead of adding
                        // another.
                        markerHashMap.put(item.getId(), mapMarker);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // The load failed, so the bundled default picture is decoded and used for
                        // the icon instead.
                        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_pic);

                        Marker mapMarker = googleMap.addMarker(new MarkerOptions()
                                .position(latLng)
                                .title(item.getName())
                                .icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapFromViewBlue(mCustomMarkerViewBlue, icon))));

                        markerHashMap.put(item.getId(), mapMarker);

                    }
                });

        // Hidden right away, before the picture arrives, because the position itself parsed
        // successfully.
        tvOffline.setVisibility(View.GONE);

    }

    /**
     * Renders the shared marker layout, showing the given picture, into a new bitmap of the
     * layout's natural size. view must be mCustomMarkerViewBlue, because the picture is set on the
     * image view inside that layout.
     */
    private Bitmap getMarkerBitmapFromViewBlue(View view, Bitmap bitmap) {

        mMarkerImageViewBlue.setImageBitmap(bitmap);
        // UNSPECIFIED lets the detached view take the size its layout asks for. Both measure and
        // layout must run before drawing; otherwise the view has zero size.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // Sized from the measured dimensions, so the icon matches the marker layout exactly.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
        Drawable drawable = view.getBackground();
        if (drawable != null)
            drawable.draw(canvas);
        view.draw(canvas);
        return returnedBitmap;
    }
}
