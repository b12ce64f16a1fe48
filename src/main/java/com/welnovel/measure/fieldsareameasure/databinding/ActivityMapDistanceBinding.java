/*
 * Binds the views of the activity_map_distance layout to typed fields through the same
 * inflate-then-bind path. inflate builds the tree from that layout and hands the root to bind.
 * bind looks up eight children by id and reuses the RelativeLayout root as drawerLayout. If any
 * child is missing, bind throws a NullPointerException naming the first one.
 */
package com.welnovel.measure.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnovel.measure.fieldsareameasure.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivityMapDistanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView copy;

  /**
   * A TextView here, whereas ActivityMainBinding binds a MyCardView under the same R.id.distance.
   * Each bind casts to its own declared type.
   */
  @NonNull
  public final TextView distance;

  /**
   * Holds the root itself, not a child found by id, so it is the same view getRoot() returns.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final FrameLayout framMap;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final ImageView tiles;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout topCenterOverlay;

  private ActivityMapDistanceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView copy,
      @NonNull TextView distance, @NonNull RelativeLayout drawerLayout,
      @NonNull ImageView dropdown, @NonNull FrameLayout framMap,
      @NonNull TemplateView myTemplate, @NonNull ImageView tiles, @NonNull LinearLayout topBar,
      @NonNull LinearLayout topCenterOverlay) {
    this.rootView = rootView;
    this.copy = copy;
    this.distance = distance;
    this.drawerLayout = drawerLayout;
    this.dropdown = dropdown;
    this.framMap = framMap;
    this.myTemplate = myTemplate;
    this.tiles = tiles;
    this.topBar = topBar;
    this.topCenterOverlay = topCenterOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind needs. Attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.activity_map_distance, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapDistanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before every lookup, so after a break it names the view that was not found.
      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // The root is taken by cast rather than lookup, because findChildViewById only searches
      // beneath rootView. A non-RelativeLayout root throws a ClassCastException here.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.dropdown;
      ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.fram_map;
      FrameLayout framMap = ViewBindings.findChildViewById(rootView, id);
      if (framMap == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.tiles;
      ImageView tiles = ViewBindings.findChildViewById(rootView, id);
      if (tiles == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topCenterOverlay;
      LinearLayout topCenterOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topCenterOverlay == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ActivityMapDistanceBinding((RelativeLayout) rootView, copy, distance, drawerLayout,
          dropdown, framMap, myTemplate, tiles, topBar, topCenterOverlay);
    }
    // The resource name of the failing id makes the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
