/*
 * Gives typed, final references to a card layout whose LinearLayout root holds a container, two
 * text views and an image view. Both inflate overloads build the view tree from the layout
 * resource and pass it to bind, and bind can also wrap a view tree built elsewhere. bind resolves
 * each child once and hands them to the private constructor, so no instance exists with a missing
 * view.
 */
package com.welnovel.measure.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnovel.measure.fieldsareameasure.R;

public final class MyCardViewRedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerCardView;

  @NonNull
  public final TextView optionDes;

  @NonNull
  public final ImageView optionImage;

  @NonNull
  public final TextView optionName;

  private MyCardViewRedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerCardView, @NonNull TextView optionDes,
      @NonNull ImageView optionImage, @NonNull TextView optionName) {
    this.rootView = rootView;
    this.containerCardView = containerCardView;
    this.optionDes = optionDes;
    this.optionImage = optionImage;
    this.optionName = optionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCardViewRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and attaching happens afterward
   * through addView. Passing attachToParent as true with a null parent therefore throws
   * NullPointerException at addView.
   */
  @NonNull
  public static MyCardViewRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_card_view_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCardViewRedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
    missingId: {
      id = R.id.container_card_view;
      LinearLayout containerCardView = ViewBindings.findChildViewById(rootView, id);
      if (containerCardView == null) {
        break missingId;
      }

      id = R.id.option_des;
      TextView optionDes = ViewBindings.findChildViewById(rootView, id);
      if (optionDes == null) {
        break missingId;
      }

      id = R.id.option_image;
      ImageView optionImage = ViewBindings.findChildViewById(rootView, id);
      if (optionImage == null) {
        break missingId;
      }

      id = R.id.option_name;
      TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MyCardViewRedBinding((LinearLayout) rootView, containerCardView, optionDes,
          optionImage, optionName);
    }
    // Reached only by break, with id holding the first failed lookup in check order; if option_des
    // and option_name are both absent, the message names option_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
