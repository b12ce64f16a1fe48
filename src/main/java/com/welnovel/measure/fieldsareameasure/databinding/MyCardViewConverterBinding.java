/*
 * Binds the my_card_view_converter layout to a LinearLayout root plus three typed children: a
 * container, an image and a name label. Both inflate overloads end in bind, which looks up the
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * Only these three ids are required, so other views in the layout are not looked up.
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

public final class MyCardViewConverterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerCardView;

  @NonNull
  public final ImageView optionImage;

  @NonNull
  public final TextView optionName;

  private MyCardViewConverterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerCardView, @NonNull ImageView optionImage,
      @NonNull TextView optionName) {
    this.rootView = rootView;
    this.containerCardView = containerCardView;
    this.optionImage = optionImage;
    this.optionName = optionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCardViewConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached card without parent-based layout params; the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCardViewConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind receives the card's root instead of the parent; the parent, when
    // given, only shapes layout params.
    View root = inflater.inflate(R.layout.my_card_view_converter, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCardViewConverterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Searched below the root only, so this container is a descendant and never the root
      // LinearLayout itself.
      id = R.id.container_card_view;
      LinearLayout containerCardView = ViewBindings.findChildViewById(rootView, id);
      if (containerCardView == null) {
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

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new MyCardViewConverterBinding((LinearLayout) rootView, containerCardView, optionImage,
          optionName);
    }
    // A missing option_name, for instance, gives a message ending in id/option_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
