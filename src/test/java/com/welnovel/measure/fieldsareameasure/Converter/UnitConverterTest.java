/*
 * Tests the converter menu reached from the home screen, the UnitConverter screen chosen by a
 * serializable "type" extra, and every Strategy's Convert. rules() checks a conversion both ways,
 * conversion to the same unit, and an unknown unit name. Some strategy tests first create a
 * UnitConverter of the matching type. Others clear UnitConverter's static instance by reflection,
 * so these tests depend on that shared static state.
 */
package com.welnovel.measure.fieldsareameasure.Converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.welnovel.measure.fieldsareameasure.Main_Activity;
import com.welnovel.measure.fieldsareameasure.R;
import com.welnovel.measure.fieldsareameasure.Screens;
import com.welnovel.measure.fieldsareameasure.Converter.UnitConverter.Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Jobs 6-7: the converter menu, the converter screen and the eight strategies. */
@RunWith(RobolectricTestRunner.class)
public class UnitConverterTest {
    /**
     * The application context passed to every Convert call.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Robolectric records started activities rather than launching them, so this returns the
     * intent the click tried to start, or null if none, and the caller opens it itself.
     */
    private static Intent clicked(Activity activity, int tile) {
        activity.findViewById(tile).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The type goes under the "type" key, the same key the menu tiles are checked to use.
     */
    private static UnitConverter converter(Type type) {
        return open(UnitConverter.class, new Intent().putExtra("type", type));
    }

    /** The Convert button (android:onClick="convert"); R.java names no id for it. */
    private static void tapConvert(UnitConverter screen) {
        // The id is looked up by name at run time; getIdentifier returns 0 when there is none, and
        // the lookup then yields null.
        screen.findViewById(screen.getResources().getIdentifier("convert", "id", screen.getPackageName())).performClick();
    }

    /** A pair each way, the same unit gives the input, an unknown name gives 0. */
    private void rules(Strategy strategy, String from, String to, double in, double out) {
        // The tolerance is relative, 1e-6 of the expected value, so an expected 1_000_000 allows
        // an error of 1.0.
        assertEquals(out, strategy.Convert(context, from, to, in), Math.abs(out) * 1e-6);
        assertEquals(in, strategy.Convert(context, to, from, out), Math.abs(in) * 1e-6);
        // Converting to the same unit must return the input exactly.
        assertEquals(7.5, strategy.Convert(context, to, to, 7.5), 0);
        // "Furlong" is not a unit of any strategy here, so Convert must give 0.
        assertEquals(0.0, strategy.Convert(context, "Furlong", to, 7.5), 0);
    }

    /** The map screens use Area and Distance with no UnitConverter ever created. */
    private static void noConverterScreen() throws Exception {
        // The field is static, so set() takes a null receiver; this leaves the strategy with no
        // screen instance, as on the map screens.
        Field instance = UnitConverter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void homeTileOpensTheMenuWhoseTilesOpenTheConverterWithTheirType() {
        Main_Activity home = Robolectric.buildActivity(Main_Activity.class).setup().get();
        Activity menu = open(com.welnovel.measure.fieldsareameasure.Main_Activity_Converter.class, clicked(home, R.id.converter));
        // tiles and types are parallel arrays, so tile i must start the converter with type i.
        int[] tiles = {R.id.area, R.id.distance, R.id.weight, R.id.volume, R.id.temprature, R.id.power, R.id.energy, R.id.velocity};
        Type[] types = {Type.Area, Type.Distance, Type.Weight, Type.Volume, Type.Temperature, Type.Power, Type.Energy, Type.Velocity};
        Intent weight = null;
        for (int i = 0; i < tiles.length; i++) {
            Intent intent = clicked(menu, tiles[i]);
            assertEquals(UnitConverter.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getSerializableExtra("type"));
            // The weight intent is kept so the converter it opens can be used after the menu is
            // closed.
            if (types[i] == Type.Weight) weight = intent;
        }
        shadowOf(menu).clickMenuItem(android.R.id.home);
        assertTrue(menu.isFinishing());

        UnitConverter screen = open(UnitConverter.class, weight);
        screen.binding.input.setText("2.5");
        // Index 1 is kilograms; passing false skips animation, and Screens.idle lets the selection
        // listener run before converting.
        screen.binding.spinnerFrom.setSelection(1, false); // kilograms
        Screens.idle();
        tapConvert(screen);
        // 2.5 kg is 2500 g, shown with two decimals and the unit's name.
        assertEquals("2500.00 grams", screen.binding.output.getText().toString());
    }

    @Test
    public void keyboardDoneConvertsWithSymbolAndEmptyValueOnlyToasts() {
        UnitConverter screen = converter(Type.Distance);
        // Mile to Kilometer; converting with no input must only toast and leave the output empty.
        screen.binding.spinnerFrom.setSelection(6, false); // Mile
        screen.binding.spinnerTo.setSelection(3, false); // Kilometer
        Screens.idle();
        tapConvert(screen);
        assertEquals("Value is empty.", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.binding.output.getText().toString());

        screen.binding.input.setText("1");
        // The keyboard's Done action converts like the button: 1 mile is 1.609344 km, shown as
        // "1.61 km" with the unit symbol.
        screen.binding.input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("1.61 km", screen.binding.output.getText().toString());
        // A lone minus sign cannot be read as a number, so the earlier "1.61 km" is cleared rather
        // than kept.
        screen.binding.input.setText("-");
        tapConvert(screen);
        assertEquals("", screen.binding.output.getText().toString());
    }

    @Test
    public void areaStrategy() throws Exception {
        // Area and distance strategies must work with no converter screen at all.
        noConverterScreen();
        rules(new AreaStrategy(), "Square km", "Square m", 1, 1_000_000);
    }

    @Test
    public void distanceStrategy() throws Exception {
        noConverterScreen();
        rules(new DistanceStrategy(), "Mile", "Meter", 1, 1609.344);
    }

    @Test
    public void temperatureStrategy() {
        rules(new TemperatureStrategy(), "Celsius", "Fahrenheit", 100, 212);
        // rules covers 100 °C to 212 °F; this also pins the offset, 32 °F being 0 °C.
        assertEquals(0, new TemperatureStrategy().Convert(context, "Fahrenheit", "Celsius", 32), 1e-9);
    }

    @Test
    public void powerStrategy() {
        rules(new PowerStrategy(), "horsepower", "watts", 1, 745.7);
    }

    @Test
    public void energyStrategy() {
        rules(new EnergyStrategy(), "kilocalories", "joules", 1, 4184);
    }

    @Test
    public void weightStrategy() {
        // Weight, volume and velocity are checked with a converter of the same type already open.
        converter(Type.Weight);
        rules(new WeightStrategy(), "kilograms", "grams", 2.5, 2500);
    }

    @Test
    public void volumeStrategy() {
        converter(Type.Volume);
        rules(new VolumeStrategy(), "litre", "millilitre", 1, 1000);
    }

    @Test
    public void velocityStrategy() {
        converter(Type.Velocity);
        // 36 km/h is 36000 m / 3600 s = 10 m/s.
        rules(new VelocityStrategy(), "km/h", "m/s", 36, 10);
    }
}
