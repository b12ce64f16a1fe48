package com.welnovel.measure.fieldsareameasure.Converter;

import android.content.Context;

import com.welnovel.measure.fieldsareameasure.R;

/**
 * Converts between Celsius and Fahrenheit. The same unit gives the input back, and any other name
 * yields 0.0.
 */
public class TemperatureStrategy implements Strategy {
    @Override
    public double Convert(Context context, String unitFrom, String unitTo, double input) {
        String celsius = context.getString(R.string.temperatureunitc);
        String fahrenheit = context.getString(R.string.temperatureunitf);
        if (unitFrom.equals(celsius) && unitTo.equals(fahrenheit)) {
            return input * 9.0d / 5.0d + 32.0d;
        } else if (unitFrom.equals(fahrenheit) && unitTo.equals(celsius)) {
            return (input - 32.0d) * 5.0d / 9.0d;
        } else if (unitFrom.equals(unitTo)) {
            return input;
        }
        return 0.0d;
    }
}
