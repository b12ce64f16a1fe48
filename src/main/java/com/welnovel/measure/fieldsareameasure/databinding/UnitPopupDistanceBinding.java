/*
 * Binds a distance unit picker: a RelativeLayout root with a RadioGroup and seven RadioButtons,
 * held in final fields so a binding never changes which views it points to. Both inflate overloads
 * load the layout and end in bind, and bind can also wrap a view inflated elsewhere. bind checks
 * the eight views one by one and either returns a full binding or throws an error naming the first
 * absent ID.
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

public final class UnitPopupDistanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup distance;

  /**
   * The constructor's parameters follow this field order, and bind passes its locals in the same
   * order. Because all seven are RadioButtons, a swapped argument would still compile but would
   * bind the wrong button.
   */
  @NonNull
  public final RadioButton lengthcm;

  @NonNull
  public final RadioButton lengthfeet;

  @NonNull
  public final RadioButton lengthinch;

  @NonNull
  public final RadioButton lengthkm;

  @NonNull
  public final RadioButton lengthm;

  @NonNull
  public final RadioButton lengthmiles;

  @NonNull
  public final RadioButton lengthmm;

  private UnitPopupDistanceBinding(@NonNull RelativeLayout rootView, @NonNull RadioGroup distance,
      @NonNull RadioButton lengthcm, @NonNull RadioButton lengthfeet,
      @NonNull RadioButton lengthinch, @NonNull RadioButton lengthkm, @NonNull RadioButton lengthm,
      @NonNull RadioButton lengthmiles, @NonNull RadioButton lengthmm) {
    this.rootView = rootView;
    this.distance = distance;
    this.lengthcm = lengthcm;
    this.lengthfeet = lengthfeet;
    this.lengthinch = lengthinch;
    this.lengthkm = lengthkm;
    this.lengthm = lengthm;
    this.lengthmiles = lengthmiles;
    this.lengthmm = lengthmm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static UnitPopupDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitPopupDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unit_popup_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitPopupDistanceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
    missingId: {
      // The group is checked first; if it is missing, none of the buttons are looked up and the
      // error names distance.
      id = R.id.distance;
      RadioGroup distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.lengthcm;
      RadioButton lengthcm = ViewBindings.findChildViewById(rootView, id);
      if (lengthcm == null) {
        break missingId;
      }

      id = R.id.lengthfeet;
      RadioButton lengthfeet = ViewBindings.findChildViewById(rootView, id);
      if (lengthfeet == null) {
        break missingId;
      }

      id = R.id.lengthinch;
      RadioButton lengthinch = ViewBindings.findChildViewById(rootView, id);
      if (lengthinch == null) {
        break missingId;
      }

      id = R.id.lengthkm;
      RadioButton lengthkm = ViewBindings.findChildViewById(rootView, id);
      if (lengthkm == null) {
        break missingId;
      }

      id = R.id.lengthm;
      RadioButton lengthm = ViewBindings.findChildViewById(rootView, id);
      if (lengthm == null) {
        break missingId;
      }

      id = R.id.lengthmiles;
      RadioButton lengthmiles = ViewBindings.findChildViewById(rootView, id);
      if (lengthmiles == null) {
        break missingId;
      }

      id = R.id.lengthmm;
      RadioButton lengthmm = ViewBindings.findChildViewById(rootView, id);
      if (lengthmm == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so bind throws ClassCastException for a view of any
      // other type even when all children are found.
      return new UnitPopupDistanceBinding((RelativeLayout) rootView, distance, lengthcm, lengthfeet,
          lengthinch, lengthkm, lengthm, lengthmiles, lengthmm);
    }
    // Example: a layout that lacks lengthmiles but passes the six checks before it ends here with
    // id equal to R.id.lengthmiles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
