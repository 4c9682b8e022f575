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
  private final Gre_dg mid1;

  Menu(Gre_dg midlet1) 
  {
    super("GRE Guru", Choice.IMPLICIT);
    mid1 = midlet1;

    append("Start", null);
    append("Options", null);
    append("About", null);
    append("Exit", null);
    setCommandListener(this);
  }

  public final void commandAction(Command command, Displayable displayable) 
  {
    String label = getString(getSelectedIndex());
    if (label.equals("Start"))
    {
      mid1.gameScreen = new WordCanvas(mid1);
      mid1.display.setCurrent(mid1.gameScreen);
    }
    else if (label.equals("Options"))
    {
      mid1.optionsForm = new Options(mid1);
      mid1.display.setCurrent(mid1.optionsForm);
    }
    else if (label.equals("About"))
    {
      mid1.aboutForm = new About(mid1);
      mid1.display.setCurrent(mid1.aboutForm);
    }
    else if (label.equals("Exit"))
    {
      mid1.destroyApp(true);
      mid1.notifyDestroyed();
    }
  }

}
