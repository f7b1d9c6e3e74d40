/*
 * Binds and unbinds the two view fields of a language row holder: the constructor looks each one
 * up by id in the row view and assigns it to the holder, and unbind clears them again.
 */
package agc.com.ui.general.setting.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LanguageAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.ItemViewHolder target;

  public LanguageAdapter$ItemViewHolder_ViewBinding(LanguageAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.item_language_checkbox, "field 'mImg'", ImageView.class);
    target.mLanguageName = Utils.findRequiredViewAsType(source, R.id.item_language_name, "field 'mLanguageName'", FontTextView.class);
  }

  @Override
  public void unbind() {
    LanguageAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mLanguageName = null;
  }
}
