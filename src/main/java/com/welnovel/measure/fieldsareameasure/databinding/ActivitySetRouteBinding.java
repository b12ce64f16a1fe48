/*
 * Binds the activity_set_route layout, a RelativeLayout root holding a map frame, start and end
 * location texts, a start button, an edit icon and a loading area, to typed fields. inflate builds
 * the tree and passes its root to bind. bind looks up ten children by id in a fixed order and
 * keeps the root as the parent field. A missing child makes bind throw a NullPointerException
 * naming the first absent id.
 */
package com.welnovel.measure.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivitySetRouteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView endPoint;

  @NonNull
  public final FrameLayout framMap;

  @NonNull
  public final TextView loadingAdText;

  @NonNull
  public final RelativeLayout loadingAdlayout;

  @NonNull
  public final TemplateView myTemplate;

  /**
   * The layout's own root, the same object getRoot() returns. It is unrelated to the parent
   * argument of inflate, which is the container this layout is placed into.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final Button start;

  @NonNull
  public final TextView startLocation;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout topCenterOverlay;

  /**
   * Private, so instances come only from bind, once every child has been found.
   */
  private ActivitySetRouteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView edit,
      @NonNull TextView endPoint, @NonNull FrameLayout framMap, @NonNull TextView loadingAdText,
      @NonNull RelativeLayout loadingAdlayout, @NonNull TemplateView myTemplate,
      @NonNull RelativeLayout parent, @NonNull Button start, @NonNull TextView startLocation,
      @NonNull LinearLayout topBar, @NonNull LinearLayout topCenterOverlay) {
    this.rootView = rootView;
    this.edit = edit;
    this.endPoint = endPoint;
    this.framMap = framMap;
    this.loadingAdText = loadingAdText;
    this.loadingAdlayout = loadingAdlayout;
    this.myTemplate = myTemplate;
    this.parent = parent;
    this.start = start;
    this.startLocation = startLocation;
    this.topBar = topBar;
    this.topCenterOverlay = topCenterOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's result the layout root rather than the container, so bind
    // receives the right view. The container is used only for layout params and the manual attach
    // below.
    View root = inflater.inflate(R.layout.activity_set_route, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetRouteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup first records its id, so a break leaves id naming the missing view. With both
      // edit and start missing, edit is reported.
      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.end_point;
      TextView endPoint = ViewBindings.findChildViewById(rootView, id);
      if (endPoint == null) {
        break missingId;
      }

      id = R.id.fram_map;
      FrameLayout framMap = ViewBindings.findChildViewById(rootView, id);
      if (framMap == null) {
        break missingId;
      }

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

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the lookup covers only views beneath
      // rootView. A root that is not a RelativeLayout throws a ClassCastException here, after the
      // first six children were found.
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

      id = R.id.topCenterOverlay;
      LinearLayout topCenterOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topCenterOverlay == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as parent, so both fields refer to one
      // view.
      return new ActivitySetRouteBinding((RelativeLayout) rootView, edit, endPoint, framMap,
          loadingAdText, loadingAdlayout, myTemplate, parent, start, startLocation, topBar,
          topCenterOverlay);
    }
    // Reached only by a break; getResourceName turns the failing id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
