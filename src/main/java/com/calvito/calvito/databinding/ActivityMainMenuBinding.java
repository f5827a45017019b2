/*
 * Binds the activity_main_menu layout, whose root is a LinearLayout, to seventeen typed fields.
 * Most are ImageViews; the rest are two Buttons, an ImageButton, a LinearLayout, a
 * NestedScrollView and one plain View. A binding is always obtained through bind, either directly
 * on an existing view or after inflate. bind walks the ids in declaration order and returns a
 * populated binding only when every lookup succeeds. The first null lookup ends the walk and is
 * reported by resource name in a NullPointerException.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class ActivityMainMenuBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, not a RelativeLayout, so bind casts to LinearLayout and
   * getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAbsen;

  @NonNull
  public final ImageView btnIki;

  @NonNull
  public final ImageView btnInstruksi;

  @NonNull
  public final ImageView btnJanusa;

  @NonNull
  public final ImageView btnLaporan;

  @NonNull
  public final LinearLayout btnMenuAtas;

  @NonNull
  public final ImageView btnPatroli;

  @NonNull
  public final ImageView btnRegu;

  @NonNull
  public final Button btnSignalPanikGroup;

  @NonNull
  public final Button btnSignalPanikSaya;

  @NonNull
  public final ImageView cctv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView lainlain;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as plain View, so any widget carrying the id view satisfies bind; callers must cast it
   * to use subtype methods.
   */
  @NonNull
  public final View view;

  /**
   * The root comes first, then the seventeen children in bind's lookup order. Any new view has to
   * be added here, to the fields and to bind in step.
   */
  private ActivityMainMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAbsen,
      @NonNull ImageView btnIki, @NonNull ImageView btnInstruksi, @NonNull ImageView btnJanusa,
      @NonNull ImageView btnLaporan, @NonNull LinearLayout btnMenuAtas,
      @NonNull ImageView btnPatroli, @NonNull ImageView btnRegu,
      @NonNull Button btnSignalPanikGroup, @NonNull Button btnSignalPanikSaya,
      @NonNull ImageView cctv, @NonNull ImageView imageView, @NonNull ImageView lainlain,
      @NonNull ImageView logo, @NonNull ImageButton more, @NonNull NestedScrollView nestedScrollView,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnAbsen = btnAbsen;
    this.btnIki = btnIki;
    this.btnInstruksi = btnInstruksi;
    this.btnJanusa = btnJanusa;
    this.btnLaporan = btnLaporan;
    this.btnMenuAtas = btnMenuAtas;
    this.btnPatroli = btnPatroli;
    this.btnRegu = btnRegu;
    this.btnSignalPanikGroup = btnSignalPanikGroup;
    this.btnSignalPanikSaya = btnSignalPanikSaya;
    this.cctv = cctv;
    this.imageView = imageView;
    this.lainlain = lainlain;
    this.logo = logo;
    this.more = more;
    this.nestedScrollView = nestedScrollView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than parent,
    // ready for bind's LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
    // Attaching happens manually here, so a true attachToParent with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the fixed order below. If both cctv and logo are absent, cctv is checked
      // first, so the exception names cctv and logo is never looked up.
      id = R.id.btnAbsen;
      ImageView btnAbsen = ViewBindings.findChildViewById(rootView, id);
      if (btnAbsen == null) {
        break missingId;
      }

      id = R.id.btnIki;
      ImageView btnIki = ViewBindings.findChildViewById(rootView, id);
      if (btnIki == null) {
        break missingId;
      }

      id = R.id.btnInstruksi;
      ImageView btnInstruksi = ViewBindings.findChildViewById(rootView, id);
      if (btnInstruksi == null) {
        break missingId;
      }

      id = R.id.btnJanusa;
      ImageView btnJanusa = ViewBindings.findChildViewById(rootView, id);
      if (btnJanusa == null) {
        break missingId;
      }

      id = R.id.btnLaporan;
      ImageView btnLaporan = ViewBindings.findChildViewById(rootView, id);
      if (btnLaporan == null) {
        break missingId;
      }

      id = R.id.btnMenuAtas;
      // The result is cast to LinearLayout at this assignment, so a view with this id but another
      // class throws ClassCastException before the null check.
      LinearLayout btnMenuAtas = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAtas == null) {
        break missingId;
      }

      id = R.id.btnPatroli;
      ImageView btnPatroli = ViewBindings.findChildViewById(rootView, id);
      if (btnPatroli == null) {
        break missingId;
      }

      id = R.id.btnRegu;
      ImageView btnRegu = ViewBindings.findChildViewById(rootView, id);
      if (btnRegu == null) {
        break missingId;
      }

      id = R.id.btnSignalPanikGroup;
      Button btnSignalPanikGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignalPanikGroup == null) {
        break missingId;
      }

      id = R.id.btnSignalPanikSaya;
      Button btnSignalPanikSaya = ViewBindings.findChildViewById(rootView, id);
      if (btnSignalPanikSaya == null) {
        break missingId;
      }

      id = R.id.cctv;
      ImageView cctv = ViewBindings.findChildViewById(rootView, id);
      if (cctv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lainlain;
      ImageView lainlain = ViewBindings.findChildViewById(rootView, id);
      if (lainlain == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.more;
      ImageButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The resource id is nested_scroll_view while the field is nestedScrollView; the lookup goes
      // by the id, not the field name.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups return non-null; a rootView that is not a
      // LinearLayout fails this cast with ClassCastException.
      return new ActivityMainMenuBinding((LinearLayout) rootView, btnAbsen, btnIki, btnInstruksi,
          btnJanusa, btnLaporan, btnMenuAtas, btnPatroli, btnRegu, btnSignalPanikGroup,
          btnSignalPanikSaya, cctv, imageView, lainlain, logo, more, nestedScrollView, view);
    }
    // getResourceName turns the failed id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
