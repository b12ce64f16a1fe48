/*
 * Ties the views of the activity_main layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up ten required children by id and passes
 * them, with the root, to the private constructor. A binding therefore exists only when every
 * listed view was found; otherwise bind throws a NullPointerException naming the first missing id.
 * All fields are final and set once, so a binding keeps pointing at the same views for its
 * lifetime.
 */
package com.welnovel.measure.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnovel.measure.fieldsareameasure.R;
import com.welnovel.measure.fieldsareameasure.customView.MyCardView;
import com.welnovel.measure.fieldsareameasure.customView.MyCardViewRed;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed only through getRoot; every public field is a
   * view found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as MyCardViewRed, unlike the other cards, which are typed MyCardView. The view under
   * this id must be of that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MyCardViewRed area;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final MyCardView converter;

  @NonNull
  public final MyCardView distance;

  @NonNull
  public final MyCardView findAddress;

  @NonNull
  public final MyCardView findRoute;

  @NonNull
  public final MyCardView location;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull MyCardViewRed area, @NonNull RelativeLayout content,
      @NonNull MyCardView converter, @NonNull MyCardView distance, @NonNull MyCardView findAddress,
      @NonNull MyCardView findRoute, @NonNull MyCardView location,
      @NonNull TemplateView myTemplate, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.area = area;
    this.content = content;
    this.converter = converter;
    this.distance = distance;
    this.findAddress = findAddress;
    this.findRoute = findRoute;
    this.location = location;
    this.myTemplate = myTemplate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, and
    // bind needs that root. The parent is still passed so the root gets layout params suited to
    // it. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so on break it holds the view that was not found. The checks
      // run in this fixed order, so if both area and toolbar are missing, the message names area.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.area;
      MyCardViewRed area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.converter;
      MyCardView converter = ViewBindings.findChildViewById(rootView, id);
      if (converter == null) {
        break missingId;
      }

      id = R.id.distance;
      MyCardView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.find_address;
      MyCardView findAddress = ViewBindings.findChildViewById(rootView, id);
      if (findAddress == null) {
        break missingId;
      }

      id = R.id.find_route;
      MyCardView findRoute = ViewBindings.findChildViewById(rootView, id);
      if (findRoute == null) {
        break missingId;
      }

      id = R.id.location;
      MyCardView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast is reached only after all ten lookups succeed. A root that is not a
      // RelativeLayout fails here with a ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, appBarLayout, area, content,
          converter, distance, findAddress, findRoute, location, myTemplate, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message is readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
