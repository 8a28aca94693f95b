/*
 * Walks every nested class of R by reflection and checks each constant: its top byte is 0x7f, its
 * second byte is shared by its whole class and used by no other class, and no other field holds
 * the same id.
 */
package cydetra.jyh.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void everyIdCarriesThePackageByteItsClassesTypeByteAndIsUnique() throws Exception {
        // Pins one known value, which splits as package 0x7f, type byte 0x03 and entry 0x0002.
        assertEquals(0x7f030002, R.layout.showphoto);
        Map<Integer, String> typeOwner = new HashMap<>();
        Map<Integer, String> idOwner = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                int thisType = (id >>> 16) & 0xff;
                // The first field fixes the class's type byte, so a class with no fields claims
                // none.
                if (typeByte == null) {
                    typeByte = thisType;
                    String other = typeOwner.put(typeByte, type.getSimpleName());
                    assertTrue(name + " shares its type byte with " + other, other == null);
                }
                assertEquals(name + " type byte", (int) typeByte, thisType);
                // put returns the previous owner, so a non-null result names the clashing field.
                String other = idOwner.put(id, name);
                assertTrue(name + " shares its id with " + other, other == null);
            }
        }
    }
}
