/*
 * Gives typed access to the views of the activity_unit_converter_menu layout: an app bar, a
 * toolbar, a loading-ad text and layout, a TemplateView and eight MyCardViewConverter views.
 * inflate builds the tree and hands its root to bind, which resolves all thirteen ids in a fixed
 * order and constructs the binding only when every one is present. Any absent id ends the search
 * at once and becomes a NullPointerException naming that id. No field aliases the root here, so
 * the root is reachable only through getRoot.
 */
package com.welnovel.measure.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnovel.measure.fieldsareameasure.R;
import com.welnovel.measure.fieldsareameasure.customView.MyCardViewConverter;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityUnitConverterMenuBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the RelativeLayout type
   * directly, so no cast is needed on their side.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MyCardViewConverter area;

  @NonNull
  public final MyCardViewConverter distance;

  @NonNull
  public final MyCardViewConverter energy;

  @NonNull
  public final TextView loadingAdText;

  @NonNull
  public final RelativeLayout loadingAdlayout;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final MyCardViewConverter power;

  @NonNull
  public final MyCardViewConverter temprature;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MyCardViewConverter velocity;

  @NonNull
  public final MyCardViewConverter volume;

  @NonNull
  public final MyCardViewConverter weight;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the NonNull annotations rest on that check rather than on any test here.
   */
  private ActivityUnitConverterMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MyCardViewConverter area,
      @NonNull MyCardViewConverter distance, @NonNull MyCardViewConverter energy,
      @NonNull TextView loadingAdText, @NonNull RelativeLayout loadingAdlayout,
      @NonNull TemplateView myTemplate, @NonNull MyCardViewConverter power,
      @NonNull MyCardViewConverter temprature, @NonNull Toolbar toolbar,
      @NonNull MyCardViewConverter velocity, @NonNull MyCardViewConverter volume,
      @NonNull MyCardViewConverter weight) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.area = area;
    this.distance = distance;
    this.energy = energy;
    this.loadingAdText = loadingAdText;
    this.loadingAdlayout = loadingAdlayout;
    this.myTemplate = myTemplate;
    this.power = power;
    this.temprature = temprature;
    this.toolbar = toolbar;
    this.velocity = velocity;
    this.volume = volume;
    this.weight = weight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitConverterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent-based layout params; the caller is responsible for
    // placing getRoot into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitConverterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below, because inflating with attach true would return the parent instead of
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_unit_converter_menu, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitConverterMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in the order below, and the first break leaves the block, so if both area and
      // weight were missing only area would be reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.area;
      MyCardViewConverter area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.distance;
      MyCardViewConverter distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.energy;
      MyCardViewConverter energy = ViewBindings.findChildViewById(rootView, id);
      if (energy == null) {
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

      id = R.id.power;
      MyCardViewConverter power = ViewBindings.findChildViewById(rootView, id);
      if (power == null) {
        break missingId;
      }

      id = R.id.temprature;
      MyCardViewConverter temprature = ViewBindings.findChildViewById(rootView, id);
      if (temprature == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup is generic, so a view of another class stored under this id fails as a
      // ClassCastException at this assignment rather than as a null and a break.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.velocity;
      MyCardViewConverter velocity = ViewBindings.findChildViewById(rootView, id);
      if (velocity == null) {
        break missingId;
      }

      id = R.id.volume;
      MyCardViewConverter volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.weight;
      MyCardViewConverter weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout; it is
      // reached only after all thirteen lookups have succeeded.
      return new ActivityUnitConverterMenuBinding((RelativeLayout) rootView, appBarLayout, area,
          distance, energy, loadingAdText, loadingAdlayout, myTemplate, power, temprature, toolbar,
          velocity, volume, weight);
    }
    // getResourceName yields the package:type/entry form, so a missing volume card gives a message
    // ending in id/volume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
