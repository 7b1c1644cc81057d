/*
 * Binds the seven view fields of AboutActivity to views found by id in the layout source, and
 * clears them on unbind. Each lookup uses findRequiredView, so a layout missing any of these ids
 * fails during bind instead of leaving a null field.
 */
package com.drarovel.all_in_one.multiService.ui.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bck, "field 'bck'");
    target.bck = finder.castView(view, R.id.bck, "field 'bck'");
    view = finder.findRequiredView(source, R.id.abouustextv, "field 'abouustextv'");
    target.abouustextv = finder.castView(view, R.id.abouustextv, "field 'abouustextv'");
    view = finder.findRequiredView(source, R.id.versionnametextV, "field 'versionnametextV'");
    target.versionnametextV = finder.castView(view, R.id.versionnametextV, "field 'versionnametextV'");
    // The titleText field is bound to the about_us_text id. The description string names the
    // field, not the id, and is used in error messages.
    view = finder.findRequiredView(source, R.id.about_us_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.about_us_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'web_view'");
    target.web_view = finder.castView(view, R.id.web_view, "field 'web_view'");
    view = finder.findRequiredView(source, R.id.back_icon, "field 'back_icon'");
    target.back_icon = finder.castView(view, R.id.back_icon, "field 'back_icon'");
  }

  /**
   * Nulls every field bound above, so the activity no longer holds references to its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.bck = null;
    target.abouustextv = null;
    target.versionnametextV = null;
    target.titleText = null;
    target.root = null;
    target.web_view = null;
    target.back_icon = null;
  }
}
