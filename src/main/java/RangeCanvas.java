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
  private int randomIndex,reverseIndex;
  private final Gre_dg mid1;

  RangeCanvas(Gre_dg midlet1) 
  {
    super("Change Range");
    mid1 = midlet1;

    fromField = new TextField("From","",20,TextField.ANY);
    append(fromField);
    toField = new TextField("To","",20,TextField.ANY);
    append(toField);
    orderChoice = new ChoiceGroup("",Choice.MULTIPLE);
    randomIndex = orderChoice.append("Random Order", null);
    orderChoice.setSelectedIndex(randomIndex,midlet1.shuffled);
    reverseIndex = orderChoice.append("Reverse Order", null);
    orderChoice.setSelectedIndex(reverseIndex,midlet1.reversed);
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
        mid1.display.setCurrent(mid1.gameScreen);
    }
    else if (label.equals("OK"))
    {
        String from = fromField.getString();
        String to = toField.getString();
        int found[];
        if (to.length()==0)
            found = mid1.searcharray(from);
        else
            found = mid1.searcharray(from,to);
        if (found.length==0)
        {
            mid1.display.setCurrent(new Alert("Change Range","No words found; the range is unchanged.",
                                              null,AlertType.INFO), this);
            return;
        }
        mid1.shuffled = orderChoice.isSelected(randomIndex);
        mid1.reversed = orderChoice.isSelected(reverseIndex);
        mid1.rangeSize = found.length;
        for (int k=0;k<found.length;k++)
            mid1.wordOrder[k+1] = found[mid1.reversed ? found.length-1-k : k];
        if (mid1.shuffled)
        {
            for (int k=found.length;k>1;k--)
            {
                int r = 1+mid1.random.nextInt(k);
                int t = mid1.wordOrder[k];
                mid1.wordOrder[k] = mid1.wordOrder[r];
                mid1.wordOrder[r] = t;
            }
        }
        mid1.rangePosition = 1;
        mid1.gameScreen = new WordCanvas(mid1);
        mid1.display.setCurrent(mid1.gameScreen);
    }
  }

}
