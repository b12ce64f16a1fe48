/*
 * View binding for the activity_find_location layout. Its root is a RelativeLayout holding a map
 * frame, drawing controls, a move cursor, coordinate and address labels, an ad template, a top bar
 * and a centre overlay. inflate() creates the view tree and hands it to bind(), which resolves
 * each required child by id. bind() either returns a binding with every field set or throws,
 * naming the first missing id. getRoot() returns the same root object that drawerLayout holds.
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

public final class ActivityFindLocationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final LinearLayout drawControls;

    @NonNull
    public final ImageView drawPen;

    /**
     * Not a child lookup: bind() fills it with the root view itself.
     */
    @NonNull
    public final RelativeLayout drawerLayout;

    @NonNull
    public final FrameLayout framMap;

    /**
     * Latitude and longitude are separate TextViews; the binding only resolves them and sets no
     * text.
     */
    @NonNull
    public final TextView latitude;

    @NonNull
    public final TextView longitude;

    @NonNull
    public final ImageView moveCursor;

    @NonNull
    public final TemplateView myTemplate;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final LinearLayout topCenterOverlay;

    private ActivityFindLocationBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
            @NonNull LinearLayout drawControls, @NonNull ImageView drawPen,
            @NonNull RelativeLayout drawerLayout, @NonNull FrameLayout framMap,
            @NonNull TextView latitude, @NonNull TextView longitude, @NonNull ImageView moveCursor,
            @NonNull TemplateView myTemplate, @NonNull LinearLayout topBar,
            @NonNull LinearLayout topCenterOverlay) {
        this.rootView = rootView;
        this.address = address;
        this.drawControls = drawControls;
        this.drawPen = drawPen;
        this.drawerLayout = drawerLayout;
        this.framMap = framMap;
        this.latitude = latitude;
        this.longitude = longitude;
        this.moveCursor = moveCursor;
        this.myTemplate = myTemplate;
        this.topBar = topBar;
        this.topCenterOverlay = topCenterOverlay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFindLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFindLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. With attachToParent true the root is added to parent
        // afterwards, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_find_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFindLocationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in field order and each sets id first. When one returns null, the break
        // leaves id on that view and the code after the block reports it. A view of the wrong type
        // for its id fails with ClassCastException instead.
        missingId: {
            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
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

            // The root is cast rather than searched for, so this binding only works on a tree
            // whose root is a RelativeLayout.
            RelativeLayout drawerLayout = (RelativeLayout) rootView;

            id = R.id.fram_map;
            FrameLayout framMap = ViewBindings.findChildViewById(rootView, id);
            if (framMap == null) {
                break missingId;
            }

            id = R.id.latitude;
            TextView latitude = ViewBindings.findChildViewById(rootView, id);
            if (latitude == null) {
                break missingId;
            }

            id = R.id.longitude;
            TextView longitude = ViewBindings.findChildViewById(rootView, id);
            if (longitude == null) {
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

            // Every local passed here was checked non-null above. rootView is cast again for the
            // private root field.
            return new ActivityFindLocationBinding((RelativeLayout) rootView, address, drawControls,
                    drawPen, drawerLayout, framMap, latitude, longitude, moveCursor, myTemplate,
                    topBar, topCenterOverlay);
        }
        // Reached only through a break. getResourceName gives the id's readable package:type/entry
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
