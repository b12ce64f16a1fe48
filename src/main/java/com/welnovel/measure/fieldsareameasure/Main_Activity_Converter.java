/*
 * Shows a menu of eight conversion categories and opens the shared UnitConverter screen for the
 * one tapped. Each tile click goes through the inherited showAd with the tile's id; if that
 * returns false, performAction runs at once, otherwise adCloseListener passes the id on to it
 * later. performAction turns the id into a UnitConverter.Type and sends it under the extra key
 * "type".
 */
package com.welnovel.measure.fieldsareameasure;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.welnovel.measure.fieldsareameasure.AdsProvider.DataProvider;
import com.welnovel.measure.fieldsareameasure.AdsProvider.OnAdCloseListener;
import com.welnovel.measure.fieldsareameasure.Converter.UnitConverter;
import com.welnovel.measure.fieldsareameasure.Converter.UnitConverter.Type;
import com.welnovel.measure.fieldsareameasure.databinding.ActivityUnitConverterMenuBinding;
import com.welnovel.measure.fieldsareameasure.extension.GeneralExtensionKt;

public class Main_Activity_Converter extends BaseActivity implements View.OnClickListener  {
    ActivityUnitConverterMenuBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUnitConverterMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.area.setOnClickListener(this::onClick);
        binding.distance.setOnClickListener(this::onClick);
        binding.weight.setOnClickListener(this::onClick);
        binding.volume.setOnClickListener(this::onClick);
        binding.temprature.setOnClickListener(this::onClick);
        binding.power.setOnClickListener(this::onClick);
        binding.energy.setOnClickListener(this::onClick);
        binding.velocity.setOnClickListener(this::onClick);
        GeneralExtensionKt.populateNativeAd(findViewById(R.id.my_template));
        DataProvider.getInstance().log_event("converter_main_activity", "open");
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (!showAd(v.getId(), adCloseListener, binding.getRoot())) {
            performAction(v.getId());
        }
    }
    /**
     * Keeps the same id-to-category mapping as a direct click by forwarding the id it is given.
     */
    OnAdCloseListener adCloseListener = new OnAdCloseListener() {
        @Override
        public void onClosed(int id) {
            performAction(id);
        }

    };
    /**
     * Every menu item, including the toolbar's up arrow enabled in onCreate, is treated as a back
     * press before the default handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
    /**
     * Starts UnitConverter for any id; an id outside the eight tiles falls through to Type.Area
     * rather than doing nothing, so the extra is always set.
     */
    public void performAction(int id) {
        Intent intent = new Intent(this, UnitConverter.class);
        Type type;
        if (id == R.id.area){
            type = Type.Area;
        }else if (id == R.id.distance){
            type = Type.Distance;
        }else if (id == R.id.volume){
            type = Type.Volume;
        }else if (id == R.id.weight){
            type = Type.Weight;
        }else if (id == R.id.energy){
            type = Type.Energy;
        }else if (id == R.id.power){
            type = Type.Power;
        }else if (id == R.id.temprature){
            type = Type.Temperature;
        }else if (id == R.id.velocity){
            type = Type.Velocity;
        }else {
            type = Type.Area;
        }
        // The receiving screen must read this same "type" key to know which category to show.
        intent.putExtra("type", type);
        startActivity(intent);

    }


}
