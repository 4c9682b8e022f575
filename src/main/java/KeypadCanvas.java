/*
 * Paints a grey background and black key help through the app's shared text writer. It answers any
 * command by redisplaying the stored app.gameScreen, so no word state is rebuilt.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

// Shows the keys of the word screen; Back returns to it as it was
final class KeypadCanvas extends Canvas implements CommandListener
{
	private final Gre_dg app;

	KeypadCanvas(Gre_dg midlet)
	{
		app = midlet;
		addCommand(new Command("Back", Command.BACK, 0));
		this.setCommandListener(this);
	}

	public final void paint( Graphics g )
	{
		g.setColor( 0xC0C0C0);
		g.fillRect(0,0, getWidth(), getHeight());
		g.setColor(0x00000);
		app.write_txt(g, "* / Left : Previous word\n# / Right : Next word\nUp / Down : Scroll\n"
						+ "Fire / 5 : Mark/UnMark\n1 : Meaning\n2 : Example\n3 : Meaning and Example\n"
						+ "7 : Completion Status\n8 : Random word\n0 : Full Screen",
						app.padding, 5, getWidth()-20, app.fonts[0][1], Graphics.LEFT);
	}

	public final void commandAction(Command c,Displayable s)
	{
		// Back is the only command added, so the label is not checked. Reusing the existing
		// WordCanvas keeps its current position.
		app.display.setCurrent(app.gameScreen);
	}
}
