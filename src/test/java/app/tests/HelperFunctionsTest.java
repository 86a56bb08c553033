/*
 * Checks the range and text helpers reached through RangeFunctions and TextFunctions against fixed
 * inputs and expected results. Range tests turn progressions into lists to check their members,
 * including bounds given the wrong way round; text tests then set mask bits to show a defaulted
 * parameter overriding the value passed.
 */
package app.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.ranges.RangeFunctions;
import app.text.TextFunctions;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import org.junit.Test;

public class HelperFunctionsTest {
    /**
     * Collects values in iteration order, so a progression compares with List.of and an empty one
     * gives an empty list.
     */
    private static List<Integer> ints(Iterable<Integer> range) {
        List<Integer> list = new ArrayList<>();
        range.forEach(list::add);
        return list;
    }

    @Test
    public void rangeFunctions() {
        assertEquals(7, RangeFunctions.maxOf(3, 7));
        assertEquals(3, RangeFunctions.minOf(3, 7));
        assertEquals(5, RangeFunctions.coerceIn(9, 1, 5));
        assertEquals(1, RangeFunctions.coerceIn(-2, 1, 5));
        IntRange up = RangeFunctions.rangeTo(2, 5);
        assertEquals(List.of(2, 3, 4, 5), ints(up));
        assertEquals(1, up.getStep());
        IntProgression down = RangeFunctions.downTo(5, 2);
        assertEquals(List.of(5, 4, 3, 2), ints(down));
        assertEquals(2, down.getLast());
    }

    @Test
    public void rangeRulesAndWrongWayBounds() {
        assertThrows(IllegalArgumentException.class, () -> RangeFunctions.coerceIn(3, 5, 1));
        // Bounds the wrong way round give empty progressions, not reversed ones.
        assertTrue(ints(RangeFunctions.rangeTo(5, 2)).isEmpty());
        assertTrue(ints(RangeFunctions.downTo(2, 5)).isEmpty());
    }

    @Test
    public void textFunctions() {
        assertEquals(List.of("a", "b", "c"), TextFunctions.split("a,b;c", new String[] {",", ";"}, false, 0, 0, null));
        assertEquals("a--b", TextFunctions.replace("a.b", '.', "--", 0, null));
        assertEquals("x-y-x", TextFunctions.replace("x=y=x", "=", "-", 0, null));
        assertEquals("key", TextFunctions.substringBefore("key=value", '=', "none", 0, null));
        assertEquals("a b", TextFunctions.trim("  a b \n").toString());
        assertTrue(TextFunctions.startsWith("GameStart", "game", true, 0, null));
        assertFalse(TextFunctions.startsWith("GameStart", "game", false));
        assertEquals("one TWO", TextFunctions.replace("one two", "TWO", "TWO", true, 0, null));
        assertTrue(TextFunctions.endsWith("level.PNG", ".png", true, 0, null));
        assertTrue(TextFunctions.contains("HexaPuzzle", "puzzle", true, 0, null));
        // Searching from index 2 skips the b at 1 and finds the one at 4.
        assertEquals(4, TextFunctions.indexOf("abcabc", 'b', 2, false, 0, null));
        assertEquals(3, TextFunctions.indexOf("abcABC", "abc", 1, true, 0, null));
    }

    @Test
    public void maskDefaultsTheMarkedParameters() {
        assertEquals(List.of("a", "b,c"), TextFunctions.split("a,b,c", new String[] {","}, false, 2, 0, null));
        // Bit 4 resets limit to 0, meaning no limit, while ignoreCase stays true, so both X and x
        // split.
        assertEquals(List.of("a", "b", "c"), TextFunctions.split("aXbxc", new String[] {"x"}, true, 2, 4, null));
        // Bit 2 resets ignoreCase, so only the lowercase x splits.
        assertEquals(List.of("aXb", "c"), TextFunctions.split("aXbxc", new String[] {"x"}, true, 0, 2, null));
        assertFalse(TextFunctions.startsWith("GameStart", "game", true, 2, null));
        assertEquals("one two", TextFunctions.replace("one two", "TWO", "2", true, 4, null));
        assertFalse(TextFunctions.endsWith("level.PNG", ".png", true, 2, null));
        assertFalse(TextFunctions.contains("HexaPuzzle", "puzzle", true, 2, null));
        // Bit 2 resets startIndex to 0, so the b at index 1 is found.
        assertEquals(1, TextFunctions.indexOf("abcabc", 'b', 2, false, 2, null));
        assertEquals(0, TextFunctions.indexOf("abcABC", "ABC", 0, true, 0, null));
        // Bit 4 makes the search case-sensitive, so "ABC" is found only at 3.
        assertEquals(3, TextFunctions.indexOf("abcABC", "ABC", 0, true, 4, null));
    }

    @Test
    public void substringBeforeMissingDelimiter() {
        assertEquals("none", TextFunctions.substringBefore("keyvalue", '=', "none", 0, null));
        // Bit 2 replaces the missing-delimiter value with the text itself.
        assertEquals("keyvalue", TextFunctions.substringBefore("keyvalue", '=', "none", 2, null));
    }
}
