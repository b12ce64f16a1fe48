/*
 * Holds typed references to the views of the activity_set_start layout, so callers avoid repeated
 * id lookups and casts. Each inflate overload creates the view tree and passes its root to bind.
 * bind finds each required child by id and throws a NullPointerException naming the first id it
 * cannot find; otherwise it builds one instance whose fields are fixed at construction. The root
 * must be a RelativeLayout, and getRoot returns that same object, which is also exposed as the
 * parent field.
 */
package com.welnovel.measure.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnovel.measure.fieldsareameasure.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivitySetStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framMap;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final Button start;

  @NonNull
  public final TextView startLocation;

  @NonNull
  public final LinearLayout topBar;

  private ActivitySetStartBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout framMap,
      @NonNull TemplateView myTemplate, @NonNull RelativeLayout parent, @NonNull Button start,
      @NonNull TextView startLocation, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.framMap = framMap;
    this.myTemplate = myTemplate;
    this.parent = parent;
    this.start = start;
    this.startLocation = startLocation;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the tree comes back detached, and its root gets
    // no layout params from any container; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach false lets the inflater build layout params suited to
    // that parent while still returning the layout's own root, which bind needs; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_set_start, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetStartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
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

      // parent is the root itself rather than a child lookup, so it is the same object getRoot
      // returns; a root that is not a RelativeLayout throws ClassCastException here, but only
      // after fram_map and my_template were found.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_location;
      TextView startLocation = ViewBindings.findChildViewById(rootView, id);
      if (startLocation == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivitySetStartBinding((RelativeLayout) rootView, framMap, myTemplate, parent,
          start, startLocation, topBar);
    }
    // id still holds the value set just before the failing lookup, and getResourceName renders it
    // as package:id/name, so a missing start button ends the message with id/start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
