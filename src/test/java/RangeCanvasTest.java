/*
 * Drives the Change Range form from the word screen and reads each resulting range back through
 * wordOrder. It checks prefix and From–To ranges, reversed and shuffled order, the empty-result
 * alert and Cancel, and calls searcharray directly to test its edges.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class RangeCanvasTest {
    /**
     * Form items are reached by position: 0 is From, 1 is To, and 2 is the order choice with
     * Random at 0 and Reverse at 1. All of them are set on the event thread.
     */
    private static RangeCanvas fill(Gre_dg app, String from, String to, boolean random, boolean reverse) throws Exception {
        Phone.command(app.gameScreen, "Change Range");
        RangeCanvas form = Phone.waitFor(RangeCanvas.class);
        Phone.run(() -> {
            ((TextField) form.get(0)).setString(from);
            ((TextField) form.get(1)).setString(to);
            ((ChoiceGroup) form.get(2)).setSelectedIndex(0, random);
            ((ChoiceGroup) form.get(2)).setSelectedIndex(1, reverse);
        });
        return form;
    }

    /**
     * Every OK must build a new word screen at position 1; the words are then read from slots
     * 1..rangeSize.
     */
    private static List<String> range(Gre_dg app, String from, String to, boolean random, boolean reverse) throws Exception {
        WordCanvas before = app.gameScreen;
        Phone.command(fill(app, from, to, random, reverse), "OK");
        WordCanvas shown = Phone.waitFor(WordCanvas.class);
        assertNotSame(before, shown);
        assertEquals(1, app.rangePosition);
        List<String> words = new ArrayList<>();
        for (int i = 1; i <= app.rangeSize; i++) words.add(app.words[app.wordOrder[i]]);
        return words;
    }

    @Test
    public void prefixAndFromToRangesInOrderReversedOrShuffled() throws Exception {
        Gre_dg app = Phone.fresh();
        Phone.choose("Start", WordCanvas.class);
        List<String> ab = Arrays.asList("abate", "aberrant", "abeyance", "abhor", "abjure", "abstruse");
        assertEquals(ab, range(app, "ab", "", false, false));
        // Reversing banal..candor lists the three words last first.
        assertEquals(Arrays.asList("candor", "cacophony", "banal"), range(app, "banal", "candor", false, true));
        // A shuffle is checked only as a permutation of the prefix range, since its order is
        // random.
        List<String> shuffled = range(app, "ab", "", true, false);
        Collections.sort(shuffled);
        assertEquals(ab, shuffled);
        // An empty From and an empty To yield all 18 words.
        assertEquals(18, range(app, "", "", false, false).size());
    }

    @Test
    public void aRangeWithNoWordsOrCancelLeavesTheRangeAsItWas() throws Exception {
        Gre_dg app = Phone.fresh();
        WordCanvas words = Phone.choose("Start", WordCanvas.class);
        Phone.paint(words::paint);
        Phone.keys(words, '#');
        // The whole array is cloned, so slots outside the shown range are compared too.
        int[] order = app.wordOrder.clone();

        RangeCanvas form = fill(app, "xyz", "", false, true);
        // xyz matches nothing, so OK shows an alert and changes nothing; Cancel then returns to
        // the old screen at position 2.
        Phone.command(form, "OK");
        Phone.waitFor(Alert.class);
        Phone.command(form, "Cancel");
        assertSame(words, Phone.waitFor(WordCanvas.class));
        assertEquals(2, app.rangePosition);
        assertEquals(18, app.rangeSize);
        assertArrayEquals(order, app.wordOrder);
    }

    @Test
    public void searchFindsTheFirstAndLastWordsAndNothingBetweenTwoWords() throws Exception {
        Gre_dg app = Phone.fresh();
        // Results are 0-based indices into words: abate is first at 0 and zealot last at 17.
        // Misses before, between and after the words give empty arrays, as does a From that sorts
        // after To.
        assertArrayEquals(new int[] {0}, app.searcharray("abate"));
        assertArrayEquals(new int[] {17}, app.searcharray("zealot"));
        assertArrayEquals(new int[0], app.searcharray("abf"));
        assertArrayEquals(new int[0], app.searcharray("aa"));
        assertArrayEquals(new int[0], app.searcharray("zz"));
        assertArrayEquals(new int[] {0}, app.searcharray("abate", "abate"));
        assertArrayEquals(new int[] {17}, app.searcharray("zealot", "zealot"));
        assertArrayEquals(new int[0], app.searcharray("abf", "abg"));
        assertArrayEquals(new int[0], app.searcharray("c", "b"));
    }
}
