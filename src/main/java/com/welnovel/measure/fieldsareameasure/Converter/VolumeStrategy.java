/*
 * Converts a volume among litres, millilitres, cubic metres, cubic centimetres, cubic millimetres
 * and cubic feet. An if-else chain has one branch for each ordered pair of different units, thirty
 * in all. Each branch applies its own factor directly, by multiplying or dividing, instead of
 * going through a base unit. As in VelocityStrategy, unit names are compared against string
 * resources fetched through UnitConverter.getInstance(), so that activity must exist first. Equal
 * names return the input, and names matching no branch leave the result at 0.0.
 */
package com.welnovel.measure.fieldsareameasure.Converter;

import android.content.Context;

import com.welnovel.measure.fieldsareameasure.R;

public class VolumeStrategy implements Strategy {
    @Override
    public double Convert(Context context, String unitFrom, String unitTo, double input) {
        // Stays 0.0 and is returned as is when neither a pair branch nor the equal-names check
        // matches.
        double newValue = 0.0d;
        if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres))) {
            // 1 L equals 1000 mL. The litres-to-cubic-centimetres branch below uses the same
            // factor, because 1 mL equals 1 cm³.
            newValue = input * 1000.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres))) {
            newValue = input / 1000.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm))) {
            // 1 L equals 0.001 m³, so 250 L gives 0.25 m³.
            newValue = input * 0.001d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres))) {
            newValue = input * 1000.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm))) {
            newValue = input * 1000.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres))) {
            newValue = input * 0.001d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm))) {
            // 1 L is 1000 cm³ and each cm³ is 1000 mm³, giving 1,000,000 mm³ per litre.
            newValue = 1000000.0d * input;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres))) {
            newValue = input / 1000000.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet))) {
            // Litres to cubic feet uses 0.03531, while the reverse uses 28.31685. These are
            // rounded inverses, so 1 L goes to 0.03531 ft³ and back to about 0.99987 L.
            newValue = input * 0.03531d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres))) {
            // 2 ft³ gives 2 × 28.31685 = 56.6337 L.
            newValue = input * 28.31685d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm))) {
            // Cubes the 100 cm in a metre, so 0.5 m³ gives 500,000 cm³.
            newValue = 100.0d * input * 100.0d * 100.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm))) {
            newValue = input / 1000000.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm))) {
            // The 1000 mm in a metre, cubed, gives 1e9; the reverse branch divides by the same
            // 1.0E9.
            newValue = input * 1000.0d * 1000.0d * 1000.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm))) {
            newValue = input / 1.0E9d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres))) {
            // 1 m³ holds 1000 L of 1000 mL each. The extra × 1.0 leaves the value unchanged.
            newValue = input * 1000000.0d * 1.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm))) {
            newValue = input / 1000000.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet))) {
            // Uses 35.31467 ft³ per m³, and the reverse divides by the same constant. This pair
            // therefore round-trips more closely than the litre pair, whose two factors are each
            // rounded separately.
            newValue = input * 35.31467d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm))) {
            newValue = input / 35.31467d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm))) {
            newValue = input * 1000.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm))) {
            newValue = input / 1000.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres))) {
            // 1 cm³ and 1 mL are the same volume, so both directions pass the input through.
            newValue = input * 1.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm))) {
            newValue = input * 1.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet))) {
            // Uses 28316.84659 cm³ per cubic foot, so 56633.69318 cm³ gives 2 ft³.
            newValue = input / 28316.84659d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm))) {
            newValue = input * 28316.84659d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres))) {
            // 1 mm³ equals 0.001 mL, so 2500 mm³ gives 2.5 mL.
            newValue = input * 0.001d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm))) {
            newValue = input * 1000.0d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet))) {
            // Uses 2.8316846592E7 mm³ per cubic foot, so 0.5 ft³ gives 14158423.296 mm³ in the
            // reverse branch.
            newValue = input / 2.8316846592E7d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm))) {
            newValue = input * 2.8316846592E7d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres))) {
            // Reuses the cubic-centimetre factor, because 1 mL is 1 cm³; the × 1.0 changes
            // nothing.
            newValue = input * 1.0d * 28316.84659d;
        } else if (unitFrom.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)) && unitTo.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet))) {
            newValue = input * 1.0d / 28316.84659d;
        } else if (unitFrom.equals(unitTo)) {
            newValue = input;
        }
        return newValue;
    }
}
