/*
 * Checks the resource ids in R by reflection. The first test walks every nested class of R except
 * R.styleable, which it neither checks nor counts. It requires each id to carry its type's byte
 * and each id to appear only once. It also counts the classes, so R must have exactly the types in
 * TYPE_BYTES. The second test checks that the styleable indices select the matching attr ids.
 */
package com.renronor.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    /** Each resource type's byte in its ids, 0x7fTT0000. */
    private static final Map<String, Integer> TYPE_BYTES = Map.ofEntries(
            Map.entry("attr", 0x01), Map.entry("drawable", 0x02), Map.entry("layout", 0x03),
            Map.entry("anim", 0x04), Map.entry("xml", 0x05), Map.entry("color", 0x06),
            Map.entry("dimen", 0x07), Map.entry("array", 0x08), Map.entry("string", 0x09),
            Map.entry("plurals", 0x0a), Map.entry("style", 0x0b), Map.entry("menu", 0x0c),
            Map.entry("id", 0x0d));

    @Test
    public void eachIdCarriesItsTypeByteAndStandsOnce() throws IllegalAccessException {
        // Maps each id to the first field seen with it, so a repeated id makes put return the
        // earlier name.
        Map<Integer, String> seen = new HashMap<>();
        int types = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            if (type == R.styleable.class) {
                continue;
            }
            types++;
            Integer typeByte = TYPE_BYTES.get(type.getSimpleName());
            assertNotNull("no type byte for R." + type.getSimpleName(), typeByte);
            for (Field field : type.getDeclaredFields()) {
                String name = "R." + type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                // For string, type byte 0x09 gives 0x7f090000; an id such as 0x7f090012 masks to
                // that same value.
                assertEquals(name, 0x7f000000 | typeByte << 16, id & 0xffff0000);
                String other = seen.put(id, name);
                assertNull(name + " has the id of " + other, other);
            }
        }
        // With the null check above, this makes the nested class names and the map keys match
        // exactly.
        assertEquals(TYPE_BYTES.size(), types);
    }

    @Test
    public void styleableIndicesPickTheirAttrs() {
        // The index constant picks the array slot that must hold the attr id itself.
        assertEquals(R.attr.adSize, R.styleable.com_baidu_mobads_AdView[R.styleable.com_baidu_mobads_AdView_adSize]);
        assertEquals(R.attr.adId, R.styleable.com_baidu_mobads_AdView[R.styleable.com_baidu_mobads_AdView_adId]);
    }
}
