/*
 * Fills the view fields of a MusicActivity from its layout and clears them again, following the
 * Butter Knife Unbinder pattern. Construct it once the activity's layout is set so the views can
 * be found, and call unbind once, when the activity no longer needs its views.
 */
package com.taldario;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MusicActivity_ViewBinding implements Unbinder {
  private MusicActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public MusicActivity_ViewBinding(MusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view is not the requested class;
   * the quoted field name goes into that error message.
   */
  public MusicActivity_ViewBinding(MusicActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.menus = Utils.findRequiredViewAsType(source, R.id.menus, "field 'menus'", AppCompatImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.adsBan = Utils.findRequiredViewAsType(source, R.id.ads_ban, "field 'adsBan'", LinearLayoutCompat.class);
    target.judul = Utils.findRequiredViewAsType(source, R.id.judul, "field 'judul'", AppCompatTextView.class);
    target.songProgressbar = Utils.findRequiredViewAsType(source, R.id.song_progressbar, "field 'songProgressbar'", ProgressBar.class);
    target.btPlay = Utils.findRequiredViewAsType(source, R.id.bt_play, "field 'btPlay'", AppCompatImageView.class);
  }

  /**
   * Nulls the target's view fields so the activity no longer holds them; a second call throws
   * because target is already null.
   */
  @Override
  public void unbind() {
    MusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.menus = null;
    target.recyclerView = null;
    target.adsBan = null;
    target.judul = null;
    target.songProgressbar = null;
    target.btPlay = null;
  }
}
