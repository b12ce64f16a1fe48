/*
 * Binds the activity_main_drawer layout, whose root is a DrawerLayout, to typed fields for that
 * root, a loading text, the layout around it and the navigation view. inflate builds the tree and
 * passes the root to bind. bind checks the three children by id and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.welnovel.measure.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnovel.measure.fieldsareameasure.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView: bind fills both from the one cast root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView loadingAdText;

  @NonNull
  public final RelativeLayout loadingAdlayout;

  @NonNull
  public final NavigationView navView;

  private ActivityMainDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView loadingAdText,
      @NonNull RelativeLayout loadingAdlayout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.loadingAdText = loadingAdText;
    this.loadingAdlayout = loadingAdlayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind needs. Attaching is done by hand
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, because the child lookup only searches beneath
      // rootView. A root that is not a DrawerLayout throws a ClassCastException here, before any
      // child is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Setting id before each lookup means that, on break, it holds the id reported below.
      id = R.id.loading_ad_text;
      TextView loadingAdText = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdText == null) {
        break missingId;
      }

      id = R.id.loading_adlayout;
      RelativeLayout loadingAdlayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdlayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as drawerLayout, so both fields refer
      // to one view.
      return new ActivityMainDrawerBinding((DrawerLayout) rootView, drawerLayout, loadingAdText,
          loadingAdlayout, navView);
    }
    // Reached only by a break, with id naming the first of the three children that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
