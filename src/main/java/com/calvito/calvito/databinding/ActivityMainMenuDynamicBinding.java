/*
 * Binds the views of the activity_main_menu_dynamic layout to typed, final fields, so callers
 * reach each child without their own findViewById calls. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks up every required child by id in a fixed order
 * and only then calls the private constructor. A caller that already holds an inflated root can
 * call bind directly. The object keeps no state beyond these view references, and getRoot hands
 * back the root LinearLayout.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

import ru.nikartm.support.ImageBadgeView;

public final class ActivityMainMenuDynamicBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageBadgeView btnAbsen;

  @NonNull
  public final ImageView btnIki;

  @NonNull
  public final ImageBadgeView btnInstruksi;

  @NonNull
  public final ImageView btnJanusa;

  @NonNull
  public final ImageBadgeView btnLaporan;

  @NonNull
  public final LinearLayout btnMenuAtas;

  @NonNull
  public final ImageBadgeView btnPatroli;

  @NonNull
  public final ImageView btnRegu;

  @NonNull
  public final Button btnSignalPanikGroup;

  @NonNull
  public final Button btnSignalPanikSaya;

  @NonNull
  public final ImageView btneletter;

  @NonNull
  public final ImageView cctv;

  @NonNull
  public final TextView havePanic;

  /**
   * Filled from the id ibv_icon. Field names are the camelCase form of the layout ids, just as
   * nested_scroll_view becomes nestedScrollView.
   */
  @NonNull
  public final ImageBadgeView ibvIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView lainlain;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed as plain View, so only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view5;

  /**
   * Private, so bind is the only way to build an instance. The arguments are stored as given,
   * because bind has already rejected any lookup that came back null.
   */
  private ActivityMainMenuDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageBadgeView btnAbsen, @NonNull ImageView btnIki,
      @NonNull ImageBadgeView btnInstruksi, @NonNull ImageView btnJanusa,
      @NonNull ImageBadgeView btnLaporan, @NonNull LinearLayout btnMenuAtas,
      @NonNull ImageBadgeView btnPatroli, @NonNull ImageView btnRegu,
      @NonNull Button btnSignalPanikGroup, @NonNull Button btnSignalPanikSaya,
      @NonNull ImageView btneletter, @NonNull ImageView cctv, @NonNull TextView havePanic,
      @NonNull ImageBadgeView ibvIcon, @NonNull ImageView imageView, @NonNull ImageView lainlain,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull ImageButton more,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rlButton,
      @NonNull TextView tvVersion, @NonNull View view, @NonNull View view5) {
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
    this.btneletter = btneletter;
    this.cctv = cctv;
    this.havePanic = havePanic;
    this.ibvIcon = ibvIcon;
    this.imageView = imageView;
    this.lainlain = lainlain;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.more = more;
    this.nestedScrollView = nestedScrollView;
    this.rlButton = rlButton;
    this.tvVersion = tvVersion;
    this.view = view;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call. It is the view that bind received, cast to
    // LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMainMenuDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMenuDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so inflate returns the layout's own root rather than the
    // parent. A non-null parent is still used to build the root's layout parameters, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_main_menu_dynamic, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException. With false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh root goes through the same lookups as a direct bind call, so a layout that lacks a
    // required id fails here as well.
    return bind(root);
  }

  @NonNull
  public static ActivityMainMenuDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching. A null result breaks out of this labeled
    // block and skips the return, so id still holds the first id that was not found. For example,
    // if btnAbsen and btnIki are found but btnInstruksi is not, id equals R.id.btnInstruksi when
    // the message is built.
    missingId: {
      id = R.id.btnAbsen;
      // findChildViewById returns null when no view under rootView has the id. The result is
      // assigned to the declared type without an explicit check, so a view of an unrelated class
      // with this id fails with ClassCastException.
      ImageBadgeView btnAbsen = ViewBindings.findChildViewById(rootView, id);
      if (btnAbsen == null) {
        break missingId;
      }

      id = R.id.btnIki;
      ImageView btnIki = ViewBindings.findChildViewById(rootView, id);
      if (btnIki == null) {
        break missingId;
      }

      id = R.id.btnInstruksi;
      ImageBadgeView btnInstruksi = ViewBindings.findChildViewById(rootView, id);
      if (btnInstruksi == null) {
        break missingId;
      }

      id = R.id.btnJanusa;
      ImageView btnJanusa = ViewBindings.findChildViewById(rootView, id);
      if (btnJanusa == null) {
        break missingId;
      }

      id = R.id.btnLaporan;
      ImageBadgeView btnLaporan = ViewBindings.findChildViewById(rootView, id);
      if (btnLaporan == null) {
        break missingId;
      }

      id = R.id.btnMenuAtas;
      LinearLayout btnMenuAtas = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAtas == null) {
        break missingId;
      }

      id = R.id.btnPatroli;
      ImageBadgeView btnPatroli = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.btneletter;
      ImageView btneletter = ViewBindings.findChildViewById(rootView, id);
      if (btneletter == null) {
        break missingId;
      }

      id = R.id.cctv;
      ImageView cctv = ViewBindings.findChildViewById(rootView, id);
      if (cctv == null) {
        break missingId;
      }

      id = R.id.havePanic;
      TextView havePanic = ViewBindings.findChildViewById(rootView, id);
      if (havePanic == null) {
        break missingId;
      }

      id = R.id.ibv_icon;
      ImageBadgeView ibvIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibvIcon == null) {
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

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.more;
      ImageButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlButton;
      RelativeLayout rlButton = ViewBindings.findChildViewById(rootView, id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityMainMenuDynamicBinding((LinearLayout) rootView, btnAbsen, btnIki,
          btnInstruksi, btnJanusa, btnLaporan, btnMenuAtas, btnPatroli, btnRegu,
          btnSignalPanikGroup, btnSignalPanikSaya, btneletter, cctv, havePanic, ibvIcon, imageView,
          lainlain, linearLayout2, linearLayout3, linearLayout4, more, nestedScrollView, rlButton,
          tvVersion, view, view5);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
