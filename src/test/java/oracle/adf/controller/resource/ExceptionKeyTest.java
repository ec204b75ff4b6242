/*
 * Pins down the ExceptionKey enum's observable contract with JUnit: exact lookup by name, total
 * count, selected ordinals, and the fact that ordering and enum collections follow declaration
 * order. DECLARED is the shared, read-only reference order built from values(). Each test stands
 * alone, so they may run in any order.
 */
package oracle.adf.controller.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;

public class ExceptionKeyTest {
    /**
     * Arrays.asList gives a fixed-size view, so tests copy it into an ArrayList before reversing
     * or sorting.
     */
    private static final List<ExceptionKey> DECLARED = Arrays.asList(ExceptionKey.values());

    @Test
    public void looksUpKeyByName() {
        ExceptionKey key = ExceptionKey.valueOf("SCOPE_TOO_SHORT");
        assertSame(ExceptionKey.SCOPE_TOO_SHORT, key);
        assertEquals("SCOPE_TOO_SHORT", key.name());
    }

    @Test
    public void ordersAndIndexesKeysByDeclaration() {
        assertSame(ExceptionKey.SAVEPOINT_NO_VIEW_STATE, ExceptionKey.values()[92]);
        assertTrue(ExceptionKey.UNKNOWN_ACTIVITY_TYPE.compareTo(ExceptionKey.CANNOT_FIND_CLASS) < 0);
        // EnumSet iterates by ordinal, not insertion: SCOPE_TOO_SHORT (ordinal 123) is added
        // first, yet DEFAULT (ordinal 0) comes out first.
        assertEquals(List.of(ExceptionKey.DEFAULT, ExceptionKey.SCOPE_TOO_SHORT),
                new ArrayList<>(EnumSet.of(ExceptionKey.SCOPE_TOO_SHORT, ExceptionKey.DEFAULT)));
    }

    @Test
    public void lookupIsExactAndCaseSensitive() {
        assertThrows(IllegalArgumentException.class, () -> ExceptionKey.valueOf("scope_too_short"));
        // A name that differs only in case is rejected with IllegalArgumentException, while a null
        // name fails earlier with NullPointerException.
        assertThrows(NullPointerException.class, () -> ExceptionKey.valueOf(null));
    }

    @Test
    public void countDocumentedOrdinalsAndNamesHold() {
        // 175 keys means ordinals run from 0 to 174, so the key at 174 is the last declared.
        assertEquals(175, DECLARED.size());
        assertEquals(0, ExceptionKey.DEFAULT.ordinal());
        assertEquals(1, ExceptionKey.DEPENDENCY_NOT_FOUND.ordinal());
        assertEquals(2, ExceptionKey.ADFCONTEXT_NOT_FOUND.ordinal());
        assertEquals(16, ExceptionKey.UNKNOWN_ACTIVITY_TYPE.ordinal());
        assertEquals(17, ExceptionKey.CANNOT_FIND_CLASS.ordinal());
        assertEquals(92, ExceptionKey.SAVEPOINT_NO_VIEW_STATE.ordinal());
        assertEquals(123, ExceptionKey.SCOPE_TOO_SHORT.ordinal());
        assertEquals(174, ExceptionKey.CANNOT_FIND_TASK_FLOW_BINDING.ordinal());
        // Fingerprint of all names in declaration order: fails when any key is renamed or moved.
        String names = DECLARED.stream().map(Enum::name).collect(Collectors.joining(","));
        assertEquals(949946910, names.hashCode());
    }

    @Test
    public void savepointKeysAreOneContiguousRun() {
        // The filter keeps declaration order, so the first and last elements are the lowest and
        // highest SAVEPOINT_ ordinals.
        List<Integer> ordinals = DECLARED.stream().filter(k -> k.name().startsWith("SAVEPOINT_"))
                .map(Enum::ordinal).collect(Collectors.toList());
        // 31 matches spanning 92 to 122 (122 - 92 + 1 = 31) prove that no other key sits inside
        // the run.
        assertEquals(31, ordinals.size());
        assertEquals(92, (int) ordinals.get(0));
        assertEquals(122, (int) ordinals.get(30));
    }

    @Test
    public void compareToAndEnumIterationFollowDeclaration() {
        List<ExceptionKey> reversed = new ArrayList<>(DECLARED);
        Collections.reverse(reversed);
        EnumMap<ExceptionKey, String> map = new EnumMap<>(ExceptionKey.class);
        // Keys are inserted in reverse, so a matching keySet shows that EnumMap orders by ordinal.
        reversed.forEach(key -> map.put(key, key.name()));
        assertEquals(DECLARED, new ArrayList<>(map.keySet()));

        List<ExceptionKey> set = new ArrayList<>(EnumSet.copyOf(reversed));
        assertEquals(DECLARED, set);
        assertSame(ExceptionKey.DEFAULT, set.get(0));
        assertSame(ExceptionKey.CANNOT_FIND_TASK_FLOW_BINDING, set.get(174));

        // Enum compareTo compares ordinals, so sorting restores declaration order.
        Collections.sort(reversed);
        assertEquals(DECLARED, reversed);
    }
}
