/*
 * Binds the converter layout to typed fields: an EditText for input, a TextView for output, two
 * Spinners, ad-loading views, a TemplateView and the containers around them. Both inflate
 * overloads funnel the new tree through bind, so every path applies the same checks. bind walks
 * eleven ids in a fixed sequence, keeps each found view in a local, and constructs the binding
 * only after the last one is found; the first missing id aborts with a NullPointerException. The
 * final fields keep pointing to the views found at bind time even if the tree changes later.
 */
package com.welnovel.measure.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnovel.measure.fieldsareameasure.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ConverterBinding implements ViewBinding {
  /**
   * bind casts the given root to this type, so only a layout whose top element is a RelativeLayout
   * can be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout areaUnits;

  @NonNull
  public final RelativeLayout enterValue;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView loadingAdText;

  @NonNull
  public final RelativeLayout loadingAdlayout;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final TextView output;

  @NonNull
  public final LinearLayout result;

  @NonNull
  public final Spinner spinnerFrom;

  @NonNull
  public final Spinner spinnerTo;

  @NonNull
  public final RelativeLayout values;

  private ConverterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout areaUnits,
      @NonNull RelativeLayout enterValue, @NonNull EditText input, @NonNull TextView loadingAdText,
      @NonNull RelativeLayout loadingAdlayout, @NonNull TemplateView myTemplate,
      @NonNull TextView output, @NonNull LinearLayout result, @NonNull Spinner spinnerFrom,
      @NonNull Spinner spinnerTo, @NonNull RelativeLayout values) {
    this.rootView = rootView;
    this.areaUnits = areaUnits;
    this.enterValue = enterValue;
    this.input = input;
    this.loadingAdText = loadingAdText;
    this.loadingAdlayout = loadingAdlayout;
    this.myTemplate = myTemplate;
    this.output = output;
    this.result = result;
    this.spinnerFrom = spinnerFrom;
    this.spinnerTo = spinnerTo;
    this.values = values;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree without parent-based layout params; the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the call returns the layout root rather than the parent, while the
    // parent still shapes the layout params; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.converter, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConverterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each id is searched only below rootView, never on rootView itself, so these ids must
      // belong to descendants.
      id = R.id.area_units;
      LinearLayout areaUnits = ViewBindings.findChildViewById(rootView, id);
      if (areaUnits == null) {
        break missingId;
      }

      id = R.id.enter_value;
      RelativeLayout enterValue = ViewBindings.findChildViewById(rootView, id);
      if (enterValue == null) {
        break missingId;
      }

      id = R.id.input;
      // A non-EditText view under this id makes the generic lookup's assignment throw
      // ClassCastException instead of reaching the null check.
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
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

      id = R.id.output;
      TextView output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      id = R.id.result;
      LinearLayout result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // spinnerFrom is checked before spinnerTo, so a layout lacking both reports spinnerFrom.
      id = R.id.spinnerFrom;
      Spinner spinnerFrom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFrom == null) {
        break missingId;
      }

      id = R.id.spinnerTo;
      Spinner spinnerTo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTo == null) {
        break missingId;
      }

      id = R.id.values;
      RelativeLayout values = ViewBindings.findChildViewById(rootView, id);
      if (values == null) {
        break missingId;
      }

      // Reached only when all eleven locals are non-null; the cast still throws ClassCastException
      // for a root that is not a RelativeLayout.
      return new ConverterBinding((RelativeLayout) rootView, areaUnits, enterValue, input,
          loadingAdText, loadingAdlayout, myTemplate, output, result, spinnerFrom, spinnerTo,
          values);
    }
    // A missing output view, for example, yields a message ending in id/output.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
