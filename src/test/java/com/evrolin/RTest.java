/*
 * Checks by reflection that every int field of each class nested in R has 0x7f as its top byte,
 * the class's own type byte next, and an id unique within that class, with a different type byte
 * for each class.
 */
package com.evrolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    /** Every id is 0x7f, then its class's own type byte, then an entry unique in that class. */
    @Test
    public void idsFollowThePackageTypeEntryRule() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Field[] fields = kind.getDeclaredFields();
            // Takes the type byte from the first field, so a class with no fields throws here; for
            // example, 0x7f030001 shifts to 0x7f03, then masks to 0x03.
            int type = fields[0].getInt(null) >>> 16 & 0xff;
            assertTrue(kind.getSimpleName() + " shares a type byte", types.add(type));
            Set<Integer> ids = new HashSet<>();
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                assertEquals(name + " type byte", type, id >>> 16 & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Passes only when R has exactly six nested classes.
        assertEquals(6, types.size());
    }
}
