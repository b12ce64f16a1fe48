/*
 * Converts a speed between miles per hour, kilometres per hour, metres per second and feet per
 * second. It tests each ordered pair of units in turn and applies a fixed factor. Unit names are
 * matched against string resources fetched through UnitConverter.getInstance(), so that activity
 * must have been created first. Each of the twelve ordered pairs of different units has its own
 * branch. Equal names return the input unchanged, and names matching none of these return 0.0.
 */
package com.welnovel.measure.fieldsareameasure.Converter;

import android.content.Context;

import com.welnovel.measure.fieldsareameasure.R;

public class VelocityStrategy implements Strategy {
    @Override
    public double Convert(Context context, String unitFrom, String unitTo, double input) {
        // Returned unchanged when no branch matches the two names.
        double newValue = 0.0d;
        if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmilesperh)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitkmph))) {
            // Uses 1.60934 km per mile, while the reverse branch multiplies by 0.62137 instead of
            // dividing. A round trip can therefore drift slightly: 10 mph gives 16.0934 km/h,
            // which converts back to about 9.99996 mph.
            newValue = 1.60934d * input;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitkmph)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmilesperh))) {
            newValue = 0.62137d * input;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmilesperh)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmeterpers))) {
            // Turns miles into metres and hours into seconds: 36 mph gives 1609.34 × 36 / 3600 =
            // 16.0934 m/s.
            newValue = 1609.34d * input / 3600.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmeterpers)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmilesperh))) {
            newValue = 3600.0d * input / 1609.34d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmilesperh)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitfeetpers))) {
            // Uses 5280 feet per mile over 3600 seconds per hour: 60 mph gives 88 ft/s.
            newValue = 5280.0d * input / 3600.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitfeetpers)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmilesperh))) {
            newValue = 3600.0d * input / 5280.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitkmph)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmeterpers))) {
            // Uses 1000 metres per km over 3600 seconds: 36 km/h gives 10 m/s.
            newValue = 1000.0d * input / 3600.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmeterpers)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitkmph))) {
            newValue = 3600.0d * input / 1000.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitkmph)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitfeetpers))) {
            // Uses 3280.84 feet per kilometre: 36 km/h gives 32.8084 ft/s.
            newValue = 3280.84d * input / 3600.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitfeetpers)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitkmph))) {
            newValue = 3600.0d * input / 3280.84d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmeterpers)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitfeetpers))) {
            // Uses 3.28084 feet per metre, and the reverse divides by the same constant, so these
            // two branches are inverses up to floating point.
            newValue = input * 3.28084d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitfeetpers)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmeterpers))) {
            newValue = input / 3.28084d;
        } else if (unitFrom.equals(unitTo)) {
            newValue = input;
        }
        return newValue;
    }
}
