/*
 * View binding for the activity_find_address layout. It resolves the address field, loading
 * indicators, ad template, search and share controls and top bar into final fields in one pass.
 * Callers use inflate() to create the views, or bind() on a view already inflated, and then
 * getRoot() to hand the root to the activity. bind() checks every required view and stops at the
 * first one missing, naming its id, so a constructed binding never holds a null view.
 */
package com.welnovel.measure.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnovel.measure.fieldsareameasure.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivityFindAddressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as EditText, so the layout's address view must be an EditText; any other type fails in
     * bind with ClassCastException.
     */
    @NonNull
    public final EditText address;

    @NonNull
    public final LinearLayout loading;

    @NonNull
    public final TextView loadingAdText;

    @NonNull
    public final RelativeLayout loadingAdlayout;

    @NonNull
    public final TemplateView myTemplate;

    /**
     * Not looked up by id: bind fills it with the root view itself, the same object getRoot()
     * returns.
     */
    @NonNull
    public final RelativeLayout parent;

    @NonNull
    public final TextView search;

    @NonNull
    public final Button share;

    @NonNull
    public final LinearLayout topBar;

    private ActivityFindAddressBinding(@NonNull RelativeLayout rootView, @NonNull EditText address,
            @NonNull LinearLayout loading, @NonNull TextView loadingAdText,
            @NonNull RelativeLayout loadingAdlayout, @NonNull TemplateView myTemplate,
            @NonNull RelativeLayout parent, @NonNull TextView search, @NonNull Button share,
            @NonNull LinearLayout topBar) {
        this.rootView = rootView;
        this.address = address;
        this.loading = loading;
        this.loadingAdText = loadingAdText;
        this.loadingAdlayout = loadingAdlayout;
        this.myTemplate = myTemplate;
        this.parent = parent;
        this.search = search;
        this.share = share;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFindAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes from XML are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFindAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, with attachToRoot false. Attaching happens
        // through addView below, and only when asked; attachToParent true with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_find_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFindAddressBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores the id before its lookup, so a break out of this block leaves id naming
        // the first absent view, in this order.
        missingId: {
            id = R.id.address;
            EditText address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.loading;
            LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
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

            // The root is cast rather than searched for; a root of any other type throws
            // ClassCastException here.
            RelativeLayout parent = (RelativeLayout) rootView;

            id = R.id.search;
            TextView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.share;
            Button share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.top_bar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            return new ActivityFindAddressBinding((RelativeLayout) rootView, address, loading,
                    loadingAdText, loadingAdlayout, myTemplate, parent, search, share, topBar);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
