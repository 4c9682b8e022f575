/*
 * Reads a From word, an optional To word and two order flags, and asks the app for matching
 * 0-based word indices. On a non-empty result it rewrites the 1-based slots of app.wordOrder,
 * rangeSize, rangePosition and the order flags, then opens a new word screen. An empty result
 * shows an alert and leaves all of these untouched. Cancel returns to the existing word screen.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Chooses the words to study: those that start with From, or those from From to To, in order,
 * reversed or shuffled. OK shows the new range on a new word screen.
 */
final class RangeCanvas extends Form implements CommandListener
{
  private TextField fromField,toField;
  private ChoiceGroup orderChoice;
  /**
   * These are the positions returned by append, so isSelected reads the matching box.
   */
  private int randomIndex,reverseIndex;
  private final Gre_dg app;

  RangeCanvas(Gre_dg midlet) 
  {
    super("Change Range");
    app = midlet;

    fromField = new TextField("From","",20,TextField.ANY);
    append(fromField);
    toField = new TextField("To","",20,TextField.ANY);
    append(toField);
    orderChoice = new ChoiceGroup("",Choice.MULTIPLE);
    randomIndex = orderChoice.append("Random Order", null);
    orderChoice.setSelectedIndex(randomIndex,midlet.shuffled);
    reverseIndex = orderChoice.append("Reverse Order", null);
    orderChoice.setSelectedIndex(reverseIndex,midlet.reversed);
    append(orderChoice);

    addCommand(new Command("OK", Command.OK, 0));
    addCommand(new Command("Cancel", Command.EXIT, 9));
    setCommandListener(this);
  }

  public final void commandAction(Command command, Displayable displayable) 
  {
    String label = command.getLabel();
    if (label.equals("Cancel"))
    {
        app.display.setCurrent(app.gameScreen);
    }
    else if (label.equals("OK"))
    {
        String from = fromField.getString();
        String to = toField.getString();
        int found[];
        // An empty To means a prefix search on From; otherwise both bounds are passed.
        if (to.length()==0)
            found = app.searcharray(from);
        else
            found = app.searcharray(from,to);
        if (found.length==0)
        {
            // The alert leads back to this form, so the fields can be edited again.
            app.display.setCurrent(new Alert("Change Range","No words found; the range is unchanged.",
                                             null,AlertType.INFO), this);
            return;
        }
        // The flags are stored only after a successful search, so a failed range also keeps the
        // old settings.
        app.shuffled = orderChoice.isSelected(randomIndex);
        app.reversed = orderChoice.isSelected(reverseIndex);
        app.rangeSize = found.length;
        // This fills slots 1..n and leaves slot 0 and slots past n as they were. With reversed
        // set, found {3,4,5} gives wordOrder[1..3] = 5,4,3.
        for (int k=0;k<found.length;k++)
            app.wordOrder[k+1] = found[app.reversed ? found.length-1-k : k];
        if (app.shuffled)
        {
            // This is a Fisher–Yates shuffle over slots 1..k. r lies in 1..k, so each slot swaps
            // with itself or an earlier one, and slot 0 is never touched.
            for (int k=found.length;k>1;k--)
            {
                int r = 1+app.random.nextInt(k);
                int t = app.wordOrder[k];
                app.wordOrder[k] = app.wordOrder[r];
                app.wordOrder[r] = t;
            }
        }
        // The new WordCanvas starts at the first slot of the new order.
        app.rangePosition = 1;
        app.gameScreen = new WordCanvas(app);
        app.display.setCurrent(app.gameScreen);
    }
  }

}
