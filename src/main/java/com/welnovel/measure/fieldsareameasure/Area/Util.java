package com.welnovel.measure.fieldsareameasure.Area;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class Util {

    /**
     * Reads a points file, one "latitude,longitude" pair per line, adds each point to the
     * distance map and moves the camera to the first. A line that is not such a pair is reported
     * as an IOException, as an unreadable file is.
     */
    public static void loadFromUri(final Uri uri, final Calculate_Distance map) throws IOException {
        LatLng first = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(map.getContentResolver().openInputStream(uri)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) continue;
                String[] pair = line.split(",");
                LatLng point;
                try {
                    point = new LatLng(Double.parseDouble(pair[0].trim()), Double.parseDouble(pair[1].trim()));
                } catch (RuntimeException e) {
                    throw new IOException("Not a latitude,longitude pair: " + line);
                }
                map.addPoint(point);
                if (first == null) first = point;
            }
        }
        if (first != null) map.moveCamera(first);
    }
}
