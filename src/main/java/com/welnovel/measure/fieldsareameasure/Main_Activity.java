/*
 * Drives the app's home screen: a toolbar with a navigation drawer, six feature tiles and a native
 * ad slot. A tile click first goes to the inherited showAd with the tile's id and adCloseListener.
 * Only when that returns false does performAction start the matching screen at once; otherwise the
 * listener hands the id to performAction later. onCreate also counts launches in default shared
 * preferences to offer a rating prompt, and a back press closes an open drawer before the
 * two-press exit check applies. Drawer menu items open the rating flow, a privacy page, a share
 * chooser or a store listing.
 */
package com.welnovel.measure.fieldsareameasure;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.welnovel.measure.fieldsareameasure.AdsProvider.DataProvider;
import com.welnovel.measure.fieldsareameasure.AdsProvider.OnAdCloseListener;
import com.welnovel.measure.fieldsareameasure.Area.Calculate_Area;
import com.welnovel.measure.fieldsareameasure.Area.Calculate_Distance;
import com.welnovel.measure.fieldsareameasure.databinding.ActivityMainDrawerBinding;
import com.welnovel.measure.fieldsareameasure.extension.GeneralExtensionKt;
import com.welnovel.measure.fieldsareameasure.route.Set_Route;
import com.welnovel.measure.fieldsareameasure.utills.FeedbackUtils;
import com.google.android.material.navigation.NavigationView;

public class Main_Activity extends BaseActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set by the first back press and cleared again once the exit hint's 2 s have passed, so only
     * a second press within that time exits.
     */
    private boolean mDoubleBackToExitPressedOnce;

    ActivityMainDrawerBinding binding;
    /**
     * Returns false on the first press, arming the flag, showing the exit toast and posting a
     * reset to the main thread 2000 ms later. It returns true only if called again before that
     * reset runs, which is when onBackPressed finishes the activity.
     */
    private boolean checkDoubleBackPress() {
        if (mDoubleBackToExitPressedOnce) {
            return true;
        } else {
            mDoubleBackToExitPressedOnce = true;
            Toast.makeText(this, R.string.confirm_exit_message, Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(() -> mDoubleBackToExitPressedOnce = false, 2000);
            return false;
        }
    }

    /**
     * The count is read before it is incremented, so the prompt fires when the stored value is 15,
     * 30, 45 and so on. The first onCreate reads 0 and stores 1, and the one that reads 15 shows
     * the prompt and stores 16. A stored -1 is never incremented and never prompts, since it fails
     * the > 0 test.
     */
    private void displayFeedBackAndWhatsNew() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        int launch_count = sharedPref.getInt("launch_count", 0);
        if (launch_count > 0 && launch_count % 15 == 0) {
            feedbackUtils.rateUs();
        }

        if (launch_count != -1) {
            sharedPref.edit().putInt("launch_count", ++launch_count).apply();
        }
    }
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (checkDoubleBackPress()) {
            finish();
        }
    }
    FeedbackUtils feedbackUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainDrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be created before displayFeedBackAndWhatsNew runs at the end of onCreate, because
        // that method and the privacy-page menu item use this field.
        feedbackUtils=new FeedbackUtils(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        binding.drawerLayout.addDrawerListener(toggle);
        binding.navView.setNavigationItemSelectedListener(this);
        // Called after the listener is registered so the toolbar icon matches whether the drawer
        // is currently open.
        toggle.syncState();
        DataProvider.getInstance().log_event("main_activity", "open");
        displayFeedBackAndWhatsNew();
        findViewById(R.id.area).setOnClickListener(this);
        findViewById(R.id.distance).setOnClickListener(this);
        findViewById(R.id.converter).setOnClickListener(this);
        findViewById(R.id.location).setOnClickListener(this);
        findViewById(R.id.find_address).setOnClickListener(this);
        findViewById(R.id.find_route).setOnClickListener(this);
        GeneralExtensionKt.populateNativeAd(findViewById(R.id.my_template));
    }
    public void show_rate_us(View v) {
        FeedbackUtils feedbackUtils = new FeedbackUtils(this);

        feedbackUtils.rateUs();

    }

    @Override
    public void onClick(View v) {
        // A true result leaves navigation to adCloseListener, which receives the same id; on false
        // the screen opens immediately.
        if (!showAd(v.getId(), adCloseListener,binding.getRoot())) {
            performAction(v.getId());
        }
    }
    OnAdCloseListener adCloseListener = new OnAdCloseListener() {
        @Override
        public void onClosed(int id) {
            performAction(id);
        }

    };

    /**
     * Maps a tile id to its target screen; an id matching none of the six tiles leaves intent
     * null, so nothing starts.
     */
    public void performAction(int id) {
        Intent intent = null;

        if (id == R.id.area) {
            intent = new Intent(this, Calculate_Area.class);
        } else if (id == R.id.distance) {
            intent = new Intent(this, Calculate_Distance.class);
        } else if (id == R.id.converter) {
            intent = new Intent(this, Main_Activity_Converter.class);
        } else if (id == R.id.location) {
            intent = new Intent(this, Find_Location.class);
        }
        else if (id == R.id.find_address) {
            intent = new Intent(this, Find_Address.class);
        }
        else if (id == R.id.find_route) {
            intent = new Intent(this, Set_Route.class);
        }
        if (intent != null) {
            startActivity(intent);
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onResume() {
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        actionBar.show();
        GeneralExtensionKt.populateNativeAd(findViewById(R.id.my_template));
    }

    public void shareApplication() {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.rate_us_text));
        startActivity(Intent.createChooser(share, "Choose App"));

    }
    /**
     * Returning false keeps the tapped item from being shown as selected, and the drawer stays
     * open since nothing here closes it.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_rateus) {
            FeedbackUtils feedbackUtils = new FeedbackUtils(this);
            feedbackUtils.rateUs();
        }
        else if (id == R.id.nav_privacy_policy) {
            feedbackUtils.openWebPage("https://privacy-policy.example");
        }
        else if (id == R.id.nav_share) {
            shareApplication();
        }
        else if (id == R.id.nav_moreApps) {
            try {
                // The market: scheme needs an installed store app; without one startActivity
                // throws ActivityNotFoundException and the publisher's page on the store website
                // opens instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + "pub:" + "Example+Studio")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + "Example+Studio")));
            }
        }
        return false;
    }


}
