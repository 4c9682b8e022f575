/*
 * Lists four entries and acts on the selected entry's text, not its index. Start, Options and
 * About each build a new screen, store it on the app and show it.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * The main menu. About is built when chosen, since it reads the word count.
 */
final class Menu extends List implements CommandListener
{
  private final Gre_dg app;

  Menu(Gre_dg midlet) 
  {
    super("GRE Guru", Choice.IMPLICIT);
    app = midlet;

    append("Start", null);
    append("Options", null);
    append("About", null);
    append("Exit", null);
    setCommandListener(this);
  }

  public final void commandAction(Command command, Displayable displayable) 
  {
    // Dispatch is by label, so renaming an appended entry without changing these checks leaves
    // that entry doing nothing.
    String label = getString(getSelectedIndex());
    if (label.equals("Start"))
    {
      // RangeCanvas and KeypadCanvas later return to whichever WordCanvas instance is stored here.
      app.gameScreen = new WordCanvas(app);
      app.display.setCurrent(app.gameScreen);
    }
    else if (label.equals("Options"))
    {
      app.optionsForm = new Options(app);
      app.display.setCurrent(app.optionsForm);
    }
    else if (label.equals("About"))
    {
      app.aboutForm = new About(app);
      app.display.setCurrent(app.aboutForm);
    }
    else if (label.equals("Exit"))
    {
      // notifyDestroyed does not call destroyApp itself, so it is called first.
      app.destroyApp(true);
      app.notifyDestroyed();
    }
  }

}
