/*
 * Looks up the seven views that ChangePasswordActivity needs, by id, and assigns them to its
 * fields; unbind nulls them again. findRequiredView makes each id mandatory. castView converts
 * each found view to the field's declared type, for example the CardView behind the done button.
 */
package com.drarovel.all_in_one.multiService.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is independent, so the order of these bindings has no effect on the result.
    view = finder.findRequiredView(source, R.id.ll_back_change_password, "field 'llBackChangePassword'");
    target.llBackChangePassword = finder.castView(view, R.id.ll_back_change_password, "field 'llBackChangePassword'");
    view = finder.findRequiredView(source, R.id.edt_o_pass, "field 'edtOPass'");
    target.edtOPass = finder.castView(view, R.id.edt_o_pass, "field 'edtOPass'");
    view = finder.findRequiredView(source, R.id.edt_n_pass, "field 'edtNPass'");
    target.edtNPass = finder.castView(view, R.id.edt_n_pass, "field 'edtNPass'");
    view = finder.findRequiredView(source, R.id.edt_c_pass, "field 'edtCPass'");
    target.edtCPass = finder.castView(view, R.id.edt_c_pass, "field 'edtCPass'");
    view = finder.findRequiredView(source, R.id.ll_done_change_password, "field 'llDoneChangePassword'");
    target.llDoneChangePassword = finder.castView(view, R.id.ll_done_change_password, "field 'llDoneChangePassword'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.back_icon, "field 'back_icon'");
    target.back_icon = finder.castView(view, R.id.back_icon, "field 'back_icon'");
  }

  /**
   * Resets all seven fields so the activity releases its view references.
   */
  @Override public void unbind(T target) {
    target.llBackChangePassword = null;
    target.edtOPass = null;
    target.edtNPass = null;
    target.edtCPass = null;
    target.llDoneChangePassword = null;
    target.root = null;
    target.back_icon = null;
  }
}
