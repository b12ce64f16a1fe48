/*
 * Exposes the views of the launcher layout as typed final fields, built once by bind from an
 * inflated or an existing root. Five children are found by id below the root, while main is the
 * root itself cast to RelativeLayout, so main and getRoot return the same object. inflate only
 * creates the tree and optionally attaches it before delegating to bind, so every path runs the
 * same lookups. A missing id stops bind with a NullPointerException that names it.
 */
package com.welnovel.measure.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnovel.measure.fieldsareameasure.R;

import pl.droidsonroids.gif.GifImageView;

public final class LauncherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView gif;

  @NonNull
  public final TextView loadingAdText;

  @NonNull
  public final RelativeLayout loadingAdlayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView pp;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  private LauncherBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView gif,
      @NonNull TextView loadingAdText, @NonNull RelativeLayout loadingAdlayout,
      @NonNull RelativeLayout main, @NonNull TextView pp,
      @NonNull LinearLayout privacyPolicyLayout) {
    this.rootView = rootView;
    this.gif = gif;
    this.loadingAdText = loadingAdText;
    this.loadingAdlayout = loadingAdlayout;
    this.main = main;
    this.pp = pp;
    this.privacyPolicyLayout = privacyPolicyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree comes back detached and without parent-based layout params; the caller adds getRoot
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the layout root, not the parent, is returned for bind, while a
    // non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.launcher, parent, false);
    // With true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.gif;
      GifImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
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

      // Taking main from the root needs no lookup and cannot be null; it throws ClassCastException
      // instead if the root is not a RelativeLayout, and only after gif and both loading views
      // were found.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pp;
      TextView pp = ViewBindings.findChildViewById(rootView, id);
      if (pp == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLayout;
      LinearLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      return new LauncherBinding((RelativeLayout) rootView, gif, loadingAdText, loadingAdlayout,
          main, pp, privacyPolicyLayout);
    }
    // For example, a missing privacyPolicyLayout ends the message with id/privacyPolicyLayout, and
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
