/*
 * Checks that ParseJSON.parseJSON writes each location's fields into the shared static arrays ids,
 * parent_id, country_code and name, one index per location in input order. Each step reads what
 * the previous parse left in those arrays.
 */
package com.pridarix.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;

@RunWith(RobolectricTestRunner.class)
public class ParseJSONTest {

    @Test
    public void locationsFillAlignedArraysAndBadInputLeavesThemEmpty() {
        new ParseJSON("{\"responseCode\":0,\"locations\":["
                + "{\"id\":101,\"parent_id\":0,\"countryCode\":\"IN\",\"name\":\"Delhi\"},"
                + "{\"id\":102,\"parent_id\":0,\"countryCode\":\"IN\",\"name\":\"Agra\"}]}").parseJSON();
        assertArrayEquals(new String[]{"101", "102"}, ParseJSON.ids);
        assertArrayEquals(new String[]{"0", "0"}, ParseJSON.parent_id);
        assertArrayEquals(new String[]{"IN", "IN"}, ParseJSON.country_code);
        assertArrayEquals(new String[]{"Delhi", "Agra"}, ParseJSON.name);

        // Null input leaves the arrays from the previous parse in place.
        new ParseJSON(null).parseJSON();
        assertArrayEquals(new String[]{"Delhi", "Agra"}, ParseJSON.name);

        // The second location has no name, so every array ends up with length zero, including the
        // complete first entry.
        new ParseJSON("{\"locations\":[{\"id\":1,\"parent_id\":0,\"countryCode\":\"IN\",\"name\":\"Jaipur\"},"
                + "{\"id\":2,\"parent_id\":0,\"countryCode\":\"IN\"}]}").parseJSON();
        assertArrayEquals(new String[0], ParseJSON.ids);
        assertArrayEquals(new String[0], ParseJSON.name);
    }
}
