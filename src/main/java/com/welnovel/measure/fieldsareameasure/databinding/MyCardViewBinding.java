/*
 * Maps the my_card_view layout, whose root is a LinearLayout, onto typed fields for a container,
 * an image and two text views. inflate creates the tree, and bind checks the four child ids in
 * order, returning a binding only when all of them exist. The first absent id raises a
 * NullPointerException carrying its resource name.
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

public final class MyCardViewBinding implements ViewBinding {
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

  private MyCardViewBinding(@NonNull LinearLayout rootView,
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
  public static MyCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the card detached, without parent layout params; the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the card's own root for bind, while a non-null parent
    // still shapes its layout params before the optional addView.
    View root = inflater.inflate(R.layout.my_card_view, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCardViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // container_card_view is searched only below the root, so it is a different view from
      // getRoot even though both are LinearLayouts.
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

      // The cast throws ClassCastException if the card's root is not a LinearLayout; it runs only
      // after all four children are found.
      return new MyCardViewBinding((LinearLayout) rootView, containerCardView, optionDes,
          optionImage, optionName);
    }
    // A missing option_image, for example, yields a message ending in id/option_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
