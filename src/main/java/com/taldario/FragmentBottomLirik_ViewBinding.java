/*
 * Copies each view from the inflated sheet layout into the fragment's annotated fields and clears
 * them on unbind. Every lookup is required, so a missing id or a view of the wrong type fails at
 * bind time rather than later.
 */
package com.taldario;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentBottomLirik_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks that the bindings are cleared.
   */
  private FragmentBottomLirik target;

  public FragmentBottomLirik_ViewBinding(FragmentBottomLirik target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", AppCompatTextView.class);
    target.btClose = Utils.findRequiredViewAsType(source, R.id.bt_close, "field 'btClose'", AppCompatImageButton.class);
    target.lirik = Utils.findRequiredViewAsType(source, R.id.lirik, "field 'lirik'", AppCompatTextView.class);
    // The field is a plain View, so the lookup needs no type check.
    target.lytSpacer = Utils.findRequiredView(source, R.id.lyt_spacer, "field 'lytSpacer'");
    target.ads_layout = Utils.findRequiredViewAsType(source, R.id.ads, "field 'ads_layout'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    FragmentBottomLirik target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.btClose = null;
    target.lirik = null;
    target.lytSpacer = null;
    target.ads_layout = null;
  }
}
