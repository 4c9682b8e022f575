/*
 * Builds a read-only form that lists the program's name, description, contact details and the
 * number of loaded words. Its single BACK command returns to the midlet's menu screen.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

final class About extends Form implements CommandListener
{
  private StringItem nameItem,descriptionItem,websiteItem,websiteAltItem,developerItem
                    ,emailItem,wordCountItem;
  private final Gre_dg app;
  
  About(Gre_dg midlet) 
  {
    super("About");
    app = midlet;

    nameItem = new StringItem("Name:","GRE Guru v1.1");
    append(nameItem);
    descriptionItem = new StringItem("Description:","Virtual Flash Cards.");
    append(descriptionItem);
    websiteItem = new StringItem("WebSite:","http://vocabapp.example");
    append(websiteItem);
    websiteAltItem = new StringItem("WebSite Alternative:","www.vocabapp-mirror.example");
    append(websiteAltItem);    
    developerItem = new StringItem("Developer:","Alex Sample");
    append(developerItem);
    emailItem = new StringItem("Email:","contact@vocabapp.example");
    append(emailItem);
    // The count is copied from the midlet once, when the form is built, so the form shows whatever
    // wordCount held at that moment.
    wordCountItem = new StringItem("Word Count:",""+midlet.wordCount);
    append(wordCountItem);
        
    addCommand(new Command("BACK", Command.EXIT, 9));
    setCommandListener(this);
  }

  public final void commandAction(Command command, Displayable displayable) 
  {
    String label = command.getLabel();
    // Commands are matched by label text, so renaming the command in the constructor without
    // changing this string would make BACK do nothing.
    if (label.equals("BACK"))
    {
      app.display.setCurrent(app.menuScreen);   
    }
  }

}
