/*
 * Moves a word screen to its second word and opens the keypad help. It then checks that black text
 * is painted and that Back restores that same screen at that position.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class KeypadCanvasTest {
    @Test
    public void keypadConfigShowsTheKeysAndBackReturnsToTheSameWord() throws Exception {
        Gre_dg app = Phone.fresh();
        WordCanvas words = Phone.choose("Start", WordCanvas.class);
        Phone.paint(words::paint);
        Phone.keys(words, '#');
        Phone.command(words, "Keypad Config");
        KeypadCanvas keypad = Phone.waitFor(KeypadCanvas.class);
        assertTrue(Phone.hasColor(Phone.paint(keypad::paint), 0x000000));
        Phone.command(keypad, "Back");
        assertSame(words, Phone.waitFor(WordCanvas.class));
        assertEquals(2, app.rangePosition);
    }
}
