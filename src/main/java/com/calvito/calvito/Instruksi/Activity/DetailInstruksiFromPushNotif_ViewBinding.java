/*
 * Looks up the three required views by id and stores them in the activity's fields, then clears
 * them on unbind. A missing view or one of the wrong type fails the constructor with the field's
 * name in the message.
 */
package com.calvito.calvito.Instruksi.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvito.calvito.R;

public class DetailInstruksiFromPushNotif_ViewBinding implements Unbinder {
  private DetailInstruksiFromPushNotif target;

  @UiThread
  public DetailInstruksiFromPushNotif_ViewBinding(DetailInstruksiFromPushNotif target) {
    // The window's decor view is the root from which all three views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailInstruksiFromPushNotif_ViewBinding(DetailInstruksiFromPushNotif target, View source) {
    this.target = target;

    target.llNeedFeedback = Utils.findRequiredViewAsType(source, R.id.llNeedFeedback, "field 'llNeedFeedback'", LinearLayout.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    target.ibSendMessage = Utils.findRequiredViewAsType(source, R.id.ibSendMessage, "field 'ibSendMessage'", ImageButton.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    DetailInstruksiFromPushNotif target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNeedFeedback = null;
    target.etMessage = null;
    target.ibSendMessage = null;
  }
}
