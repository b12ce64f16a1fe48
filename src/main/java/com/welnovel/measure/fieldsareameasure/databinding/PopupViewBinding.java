/*
 * Wraps a popup layout whose RelativeLayout root holds an icon and a text view. Inflation and
 * binding share one path: inflate loads the layout and calls bind, which fetches the icon first,
 * then the text, and builds the binding from them.
 */
package com.welnovel.measure.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnovel.measure.fieldsareameasure.R;

public final class PopupViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shoeSelectIcon;

  @NonNull
  public final TextView shoeSelectText;

  private PopupViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView shoeSelectIcon,
      @NonNull TextView shoeSelectText) {
    this.rootView = rootView;
    this.shoeSelectIcon = shoeSelectIcon;
    this.shoeSelectText = shoeSelectText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, so the root gets no layout params from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static PopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
    missingId: {
      id = R.id.shoe_select_icon;
      ImageView shoeSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (shoeSelectIcon == null) {
        break missingId;
      }

      // id is updated before each lookup so that, on break, it names the view that was not found;
      // if the icon is missing, the text is never looked up.
      id = R.id.shoe_select_text;
      TextView shoeSelectText = ViewBindings.findChildViewById(rootView, id);
      if (shoeSelectText == null) {
        break missingId;
      }

      return new PopupViewBinding((RelativeLayout) rootView, shoeSelectIcon, shoeSelectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException rather than a null return, which keeps the
    // @NonNull return type true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
