/*
 * Runs a unit-conversion screen. onCreate inflates the layout, stores the activity in the static
 * instance and passes the intent's "type" extra to setSpinner. setSpinner fills both spinners from
 * one units array and picks the matching Strategy. The spinner listeners keep fromPosition and
 * toPosition current. calculate looks up the unit names by those positions, passes the parsed
 * number to the strategy, and writes the rounded result followed by a short symbol from get_unit.
 * The keyboard's Done action goes through convert, which may show an ad first and then calculates
 * either at once or when the ad's close listener fires.
 */
package com.welnovel.measure.fieldsareameasure.Converter;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.welnovel.measure.fieldsareameasure.AdsProvider.DataProvider;
import com.welnovel.measure.fieldsareameasure.AdsProvider.OnAdCloseListener;
import com.welnovel.measure.fieldsareameasure.BaseActivity;
import com.welnovel.measure.fieldsareameasure.R;
import com.welnovel.measure.fieldsareameasure.databinding.ConverterBinding;
import com.welnovel.measure.fieldsareameasure.extension.GeneralExtensionKt;

import org.jetbrains.annotations.NotNull;

public class UnitConverter extends BaseActivity {
    /**
     * Set in onCreate and read by the strategy classes to resolve unit names from string
     * resources; it is null until the first onCreate has run.
     */
    private static UnitConverter instance;
    ConverterBinding binding;
    ArrayAdapter unitAdapter;
    private String unitfrom;
    private String unitto;
    /**
     * Assigned only in setSpinner; calculate calls it with no null check, so setSpinner must run
     * before any conversion.
     */
    private Strategy currentStrategy = null;
    /**
     * Unit names shown by both spinners, in adapter order; fromPosition and toPosition are indexes
     * into this array.
     */
    String[] units = new String[0];
    /**
     * Both positions start at 0, the first entry of units, which matches the spinners' initial
     * selection until a listener updates them.
     */
    int toPosition = 0;
    int fromPosition = 0;
    /**
     * Handed to showAd in convert so that the conversion it deferred runs once the ad closes; the
     * position argument is not read.
     */
    OnAdCloseListener adCloseListener = new OnAdCloseListener() {
        @Override
        public void onClosed(int position) {
            calculate();
        }
    };

    /**
     * Category read from the "type" intent extra; Area has no case of its own in setSpinner and
     * reaches it through the default branch.
     */
    public enum Type {
        Area,
        Distance,
        Weight,
        Volume,
        Velocity,
        Power,
        Energy,
        Temperature
    }

    /**
     * Returns the activity most recently created, or null if onCreate has not run yet.
     */
    public static UnitConverter getInstance() {
        return instance;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the item is still passed on to the superclass
        // handler afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ConverterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Unit Converter");
        binding.output.setClickable(false);
        // Pressing Done on the keyboard takes the same path as the convert button, with the input
        // field as the view whose id goes to showAd. Both branches return false, so the event is
        // never consumed and the default editor handling still runs.
        binding.input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    convert(v);
                    return false;
                }
                return false;
            }
        });
        // Each Strategy resolves unit names through getInstance, so this must be set before the
        // user can trigger any conversion.
        instance = this;
        // A missing "type" extra gives null, and a switch on null throws NullPointerException, so
        // the launching code must supply a Type.
        setSpinner((Type) getIntent().getSerializableExtra("type"));
        GeneralExtensionKt.populateNativeAd(findViewById(R.id.my_template));
        DataProvider.getInstance().log_event("converter_activity","open");

    }



    /**
     * Wires both spinners and loads the unit list and strategy for one category. Both spinners
     * share one adapter built from units, so a position means the same unit in either spinner and
     * calculate can index units directly. For example, with Temperature, units holds two names and
     * the only valid positions are 0 and 1.
     */
    public void setSpinner(@NotNull Type type) {
        Spinner fromUnits = findViewById(R.id.spinnerFrom);
        // Only records the index. No conversion runs on selection, so the output changes only at
        // the next convert or ad close.
        fromUnits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fromPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        Spinner toUnits = findViewById(R.id.spinnerTo);
        toUnits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                toPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        switch (type) {
            case Distance:
                units = new String[]{getString(R.string.lengthunitm), getString(R.string.lengthunitmm), getString(R.string.lengthunitcm), getString(R.string.lengthunitkm), getString(R.string.lengthunitinch), getString(R.string.lengthunitfeet), getString(R.string.lengthunitmile)};
                setStrategy(new DistanceStrategy());
                break;
            case Weight:
                units = new String[]{getString(R.string.weightunitgm), getString(R.string.weightunitkg), getString(R.string.weightunitlb), getString(R.string.weightunitmg), getString(R.string.weightunitounce)};
                setStrategy(new WeightStrategy());
                break;
            case Volume:
                units = new String[]{getString(R.string.volumeunitcubiccm), getString(R.string.volumeunitcubicfeet), getString(R.string.volumeunitcubicm), getString(R.string.volumeunitcubicmm), getString(R.string.volumeunitlitres), getString(R.string.volumeunitmillilitres)};
                setStrategy(new VolumeStrategy());
                break;
            case Velocity:
                units = new String[]{getString(R.string.velocityunitfeetpers), getString(R.string.velocityunitkmph), getString(R.string.velocityunitmeterpers), getString(R.string.velocityunitmilesperh)};
                setStrategy(new VelocityStrategy());
                break;
            case Power:
                units = new String[]{getString(R.string.powerunithorseposer), getString(R.string.powerunitkilowatts), getString(R.string.powerunitwatts)};
                setStrategy(new PowerStrategy());
                break;
            case Energy:
                units = new String[]{getString(R.string.energyunitcalories), getString(R.string.energyunitjoules), getString(R.string.energyunitkilocalories)};
                setStrategy(new EnergyStrategy());
                break;
            case Temperature:
                units = new String[]{getString(R.string.temperatureunitc), getString(R.string.temperatureunitf)};
                setStrategy(new TemperatureStrategy());
                break;
            // Area, and any Type without its own case, lands here.
            default:
                units = new String[]{getString(R.string.areaunitsqm), getString(R.string.areaunitsqmm), getString(R.string.areaunitsqcm), getString(R.string.areaunitsqkm), getString(R.string.areaunitsqmiles), getString(R.string.areaunitsqyard)};
                setStrategy(new AreaStrategy());
                break;
        }
        // The adapter is built after the switch so that it wraps the array just chosen; calculate
        // reads that same array.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, units);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fromUnits.setAdapter(spinnerArrayAdapter);
        toUnits.setAdapter(spinnerArrayAdapter);
    }

    private void fillFromToSpinner(int type) {
        if (type == 0) {
            fillSpinnerWithAreaUnit();
        }
        else if (type == 1) {
            fillSpinnerWithLengthUnit();
        }
    }

    private void fillSpinnerWithAreaUnit() {
        unitAdapter.clear();
        unitAdapter.add(getResources().getString(R.string.areaunitsqkm));
        unitAdapter.add(getResources().getString(R.string.areaunitsqmiles));
        unitAdapter.add(getResources().getString(R.string.areaunitsqm));
        unitAdapter.add(getResources().getString(R.string.areaunitsqcm));
        unitAdapter.add(getResources().getString(R.string.areaunitsqmm));
        unitAdapter.add(getResources().getString(R.string.areaunitsqyard));
    }

    private void fillSpinnerWithLengthUnit() {
        unitAdapter.clear();
        unitAdapter.add(getResources().getString(R.string.lengthunitmile));
        unitAdapter.add(getResources().getString(R.string.lengthunitkm));
        unitAdapter.add(getResources().getString(R.string.lengthunitm));
        unitAdapter.add(getResources().getString(R.string.lengthunitcm));
        unitAdapter.add(getResources().getString(R.string.lengthunitmm));
        unitAdapter.add(getResources().getString(R.string.lengthunitinch));
        unitAdapter.add(getResources().getString(R.string.lengthunitfeet));
    }

    private void setStrategy(Strategy strategy) {
        this.currentStrategy = strategy;
    }

    /**
     * Reads both units from the current positions on every call. Empty input clears the output,
     * and so does text that is not a number, such as a lone "." or "-". The result is
     * rounded to two decimals in the default locale, e.g. 1234.567 shows as "1234.57 " plus the
     * symbol, and 0.004 shows as "0.00".
     */
    public void calculate() {
        unitfrom = units[fromPosition];
        unitto = units[toPosition];
        if(!binding.input.getText().toString().equals("")) {
            double input;
            try {
                input = Double.parseDouble(binding.input.getText().toString());
            } catch (NumberFormatException e) {
                binding.output.setText("");
                return;
            }
            // The strategy matches these names against string resources. A pair it does not
            // recognise yields 0.0, which is shown as "0.00".
            double convertedInput = currentStrategy.Convert(getApplicationContext(),unitfrom, unitto, input);
            // The number is followed by the target's symbol. For example, 12.5 converted into
            // "Square km" shows as "12.50 km²" in a locale that writes a dot.
            binding.output.setText(String.format("%.2f ", convertedInput) +get_unit(unitto));
        }
        else
            binding.output.setText("");
    }
    /**
     * Empty input shows a toast and stops. Otherwise showAd gets the view id and adCloseListener:
     * a false return computes the result at once, and a true return leaves calculate to onClosed.
     * Text that is not a number still reaches calculate, which clears the output.
     */
    public void convert(View v) {
        if(binding.input.getText().toString().equals("")){
            Toast.makeText(instance, "Value is empty.",Toast.LENGTH_SHORT).show();
        }
        else {
            if(!showAd(v.getId(),adCloseListener,binding.getRoot()))
                calculate();
        }
    }
    /**
     * Maps a unit's display name to a short symbol by exact, case-sensitive match against English
     * literals, so symbols appear only when the string resources hold these exact texts. Any other
     * name, for example a translated one, falls to the default, which returns the full name at
     * toPosition. calculate always passes units[toPosition], so that default equals s.
     */
    public String get_unit(String s) {
        switch (s) {
            case "Inch":
                return "in";
            case "Feet":
                return "ft";
            case "Centimeter":
                return "cm";
            case "Square mm":
                return "mm" + '²';
            case "Square cm":
                return "cm" + '²';
            case "cubic cm":
                return "cm" + '³';
            case "cubic mm":
                return "mm" + '³';
            case "Kilometer":
                return "km";
            case "cubic feet":
                return "ft" + '³';
            case "Millimeter":
                return "mm";
            case "Mile":
                return "mi";
            case "Square miles":
                return "mi" + '²';
            case "Square yards":
                return "yd" + '²';
            case "Meter":
                return "m";
            case "litre":
                return "l";
            case "millilitre":
                return "ml";
            case "Square m":
                return "m" + '²';
            case "Square km":
                return "km" + '²';
            case "cubic m":
                return "m" + '³';
            case "Celsius":
                return "°C";
            case "Fahrenheit":
                return "°F";
            case "joules":
                return "j";
            case "calories":
                return "cal";
            case "kilocalories":
                return "kcal";
            case "watts":
                return "w";
            case "kilowatts":
                return "kw";
            case "horsepower":
                return "hp";
            default:
                return units[toPosition];
        }
    }
}
