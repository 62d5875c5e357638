/*
 * Binds the two child views of an affairs grid cell to a ViewHolder and later clears them. The
 * constructor looks up the image and text views in the row by id and assigns them to the holder,
 * and unbind nulls them along with the stored target.
 */
package com.ixnetec.partybuilding.module.affairs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class AffairAdapter$ViewHolder_ViewBinding<T extends AffairAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AffairAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.affairs_image, "field 'imageView'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.affairs_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of the first call, a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.text = null;

    this.target = null;
  }
}
