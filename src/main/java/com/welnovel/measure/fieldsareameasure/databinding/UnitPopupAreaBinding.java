/*
 * Binds a unit-picker layout: a RelativeLayout root with a RadioGroup and six RadioButtons, each
 * stored in its own final field. inflate loads the layout and delegates to bind, which looks the
 * seven views up in a fixed order and builds the binding only if all are present. The binding
 * holds references only: it sets no checked state and adds no listeners, so reading or changing
 * the selection is left to callers.
 */
package com.welnovel.measure.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnovel.measure.fieldsareameasure.R;

public final class UnitPopupAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The group and the buttons are each found under the root independently, so bind does not check
   * that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup area;

  @NonNull
  public final RadioButton sqcm;

  @NonNull
  public final RadioButton sqkm;

  @NonNull
  public final RadioButton sqm;

  @NonNull
  public final RadioButton sqmiles;

  @NonNull
  public final RadioButton sqmm;

  @NonNull
  public final RadioButton sqyard;

  private UnitPopupAreaBinding(@NonNull RelativeLayout rootView, @NonNull RadioGroup area,
      @NonNull RadioButton sqcm, @NonNull RadioButton sqkm, @NonNull RadioButton sqm,
      @NonNull RadioButton sqmiles, @NonNull RadioButton sqmm, @NonNull RadioButton sqyard) {
    this.rootView = rootView;
    this.area = area;
    this.sqcm = sqcm;
    this.sqkm = sqkm;
    this.sqm = sqm;
    this.sqmiles = sqmiles;
    this.sqmm = sqmm;
    this.sqyard = sqyard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitPopupAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null, because the view is inflated
   * unattached and then added with addView.
   */
  @NonNull
  public static UnitPopupAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unit_popup_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitPopupAreaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
    // Worked case: if sqm is missing, area, sqcm and sqkm are found, id is set to R.id.sqm, the
    // check breaks out, and sqmiles, sqmm and sqyard are never looked up.
    missingId: {
      id = R.id.area;
      RadioGroup area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.sqcm;
      RadioButton sqcm = ViewBindings.findChildViewById(rootView, id);
      if (sqcm == null) {
        break missingId;
      }

      id = R.id.sqkm;
      RadioButton sqkm = ViewBindings.findChildViewById(rootView, id);
      if (sqkm == null) {
        break missingId;
      }

      id = R.id.sqm;
      RadioButton sqm = ViewBindings.findChildViewById(rootView, id);
      if (sqm == null) {
        break missingId;
      }

      id = R.id.sqmiles;
      RadioButton sqmiles = ViewBindings.findChildViewById(rootView, id);
      if (sqmiles == null) {
        break missingId;
      }

      id = R.id.sqmm;
      RadioButton sqmm = ViewBindings.findChildViewById(rootView, id);
      if (sqmm == null) {
        break missingId;
      }

      id = R.id.sqyard;
      RadioButton sqyard = ViewBindings.findChildViewById(rootView, id);
      if (sqyard == null) {
        break missingId;
      }

      return new UnitPopupAreaBinding((RelativeLayout) rootView, area, sqcm, sqkm, sqm, sqmiles,
          sqmm, sqyard);
    }
    // getResourceName yields the package:type/entry form, so in that case the message ends in
    // id/sqm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
