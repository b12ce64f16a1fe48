/*
 * Binds the activity_map_area layout, a RelativeLayout root holding a map frame, a top bar,
 * overlays, draw controls and several image views. inflate builds the tree and passes the root to
 * bind. bind looks up eleven children by id in a fixed order and reuses the root as drawerLayout.
 * The binding is built only when all eleven are found; otherwise bind throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityMapAreaBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the public drawerLayout field refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout drawControls;

  @NonNull
  public final ImageView drawPen;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final FrameLayout framMap;

  @NonNull
  public final ImageView moveCursor;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final ImageView tiles;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout topCenterOverlay;

  /**
   * Private, so every instance comes from bind with all twelve view arguments already checked.
   */
  private ActivityMapAreaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView copy,
      @NonNull TextView distance, @NonNull LinearLayout drawControls, @NonNull ImageView drawPen,
      @NonNull RelativeLayout drawerLayout, @NonNull ImageView dropdown,
      @NonNull FrameLayout framMap, @NonNull ImageView moveCursor,
      @NonNull TemplateView myTemplate, @NonNull ImageView tiles, @NonNull LinearLayout topBar,
      @NonNull LinearLayout topCenterOverlay) {
    this.rootView = rootView;
    this.copy = copy;
    this.distance = distance;
    this.drawControls = drawControls;
    this.drawPen = drawPen;
    this.drawerLayout = drawerLayout;
    this.dropdown = dropdown;
    this.framMap = framMap;
    this.moveCursor = moveCursor;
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
  public static ActivityMapAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind. The parent still supplies layout
    // params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_map_area, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the view that failed. Order
      // matters: if both copy and tiles are missing, copy is reported.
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

      id = R.id.draw_controls;
      LinearLayout drawControls = ViewBindings.findChildViewById(rootView, id);
      if (drawControls == null) {
        break missingId;
      }

      id = R.id.draw_pen;
      ImageView drawPen = ViewBindings.findChildViewById(rootView, id);
      if (drawPen == null) {
        break missingId;
      }

      // This cast sits between the draw_pen and dropdown checks and assigns no id. Every later
      // lookup sets its own id first, so a stale draw_pen id is never reported. A root that is not
      // a RelativeLayout throws a ClassCastException here, after the first four children were
      // found.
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

      id = R.id.move_cursor;
      ImageView moveCursor = ViewBindings.findChildViewById(rootView, id);
      if (moveCursor == null) {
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

      // rootView is cast again for the root field; it is the same object already held as
      // drawerLayout.
      return new ActivityMapAreaBinding((RelativeLayout) rootView, copy, distance, drawControls,
          drawPen, drawerLayout, dropdown, framMap, moveCursor, myTemplate, tiles, topBar,
          topCenterOverlay);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
