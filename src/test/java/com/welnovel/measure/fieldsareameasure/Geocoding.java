package com.welnovel.measure.fieldsareameasure;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Geocoder answers for the Geocoders the screens make themselves (ShadowGeocoder keeps its
 * results per instance): use with @Config(shadows = Geocoding.class) and set them with answer().
 */
@Implements(Geocoder.class)
public class Geocoding {
    private static List<Address> found = new ArrayList<>();
    private static boolean fail;

    /** The next lookups find these addresses; null fails them with an IOException. */
    public static void answer(Address... addresses) {
        fail = addresses == null;
        found = fail ? new ArrayList<>() : Arrays.asList(addresses);
    }

    public static Address address(double latitude, double longitude, String line) {
        Address address = new Address(Locale.US);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setAddressLine(0, line);
        return address;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int max) throws IOException {
        return first(max);
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int max) throws IOException {
        return first(max);
    }

    private static List<Address> first(int max) throws IOException {
        if (fail) throw new IOException("no connection");
        return new ArrayList<>(found.subList(0, Math.min(max, found.size())));
    }
}
