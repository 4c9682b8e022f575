/*
 * Presents the display options as a form with four one-element check groups for the on/off flags
 * and six popups for the size and style of the word, meaning and example. Every control starts
 * from the midlet's current values. Save copies each control back into the midlet, while Cancel
 * leaves the midlet unchanged. Both then return to the game screen when fromGame is set, and to
 * the menu otherwise.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

final class Options extends Form implements CommandListener
{
  private ChoiceGroup fullscreenChoice,meaningChoice,exampleChoice,skipChoice,
                      wordSizeChoice,wordStyleChoice,
                      meaningSizeChoice,meaningStyleChoice,
                      exampleSizeChoice,exampleStyleChoice;
  /**
   * Index that each toggle's only element received from append, used later to query isSelected.
   */
  private int fullscreenIndex,meaningIndex,exampleIndex,skipIndex;
  private final Gre_dg app;

  Options(Gre_dg midlet) 
  {
    super("Options");
    app = midlet;

    // A MULTIPLE group with one element acts as a checkbox. The empty group labels leave the
    // element text as the only caption.
    fullscreenChoice = new ChoiceGroup("",Choice.MULTIPLE);
    meaningChoice = new ChoiceGroup("",Choice.MULTIPLE);
    exampleChoice = new ChoiceGroup("",Choice.MULTIPLE);
    skipChoice = new ChoiceGroup("",Choice.MULTIPLE);    
    wordSizeChoice = new ChoiceGroup("Word Size",Choice.POPUP);
    wordStyleChoice = new ChoiceGroup("Word Style",Choice.POPUP);
    meaningSizeChoice = new ChoiceGroup("Meaning Size",Choice.POPUP);
    meaningStyleChoice = new ChoiceGroup("Meaning Style",Choice.POPUP);
    exampleSizeChoice = new ChoiceGroup("Example Size",Choice.POPUP);
    exampleStyleChoice = new ChoiceGroup("Example Style",Choice.POPUP);

    fullscreenIndex = fullscreenChoice.append("Fullscreen", null);
    fullscreenChoice.setSelectedIndex(fullscreenIndex,midlet.fullscreen);
    append(fullscreenChoice);
    meaningIndex = meaningChoice.append("Meaning", null);
    meaningChoice.setSelectedIndex(meaningIndex,midlet.showMeaning);
    append(meaningChoice);
    exampleIndex = exampleChoice.append("Example", null);
    exampleChoice.setSelectedIndex(exampleIndex,midlet.showExample);
    append(exampleChoice);
    skipIndex = skipChoice.append("Skip Marked", null);
    skipChoice.setSelectedIndex(skipIndex,midlet.skipMarked);
    append(skipChoice);
    
    wordSizeChoice.append("Small", null);
    wordSizeChoice.append("Medium", null);
    wordSizeChoice.append("Large", null);
    // The stored byte is used directly as the popup index, so sizes must be 0..2 and styles 0..1,
    // or setSelectedIndex throws IndexOutOfBoundsException and the form is not built.
    wordSizeChoice.setSelectedIndex(midlet.wordSize, true);
    append(wordSizeChoice);
    
    wordStyleChoice.append("Plain", null);
    wordStyleChoice.append("Bold", null);
    wordStyleChoice.setSelectedIndex(midlet.wordStyle, true);
    append(wordStyleChoice);
    
    meaningSizeChoice.append("Small", null);
    meaningSizeChoice.append("Medium", null);
    meaningSizeChoice.append("Large", null);
    meaningSizeChoice.setSelectedIndex(midlet.meaningSize, true);
    append(meaningSizeChoice);
    
    meaningStyleChoice.append("Plain", null);
    meaningStyleChoice.append("Bold", null);
    meaningStyleChoice.setSelectedIndex(midlet.meaningStyle, true);
    append(meaningStyleChoice);
    
    exampleSizeChoice.append("Small", null);
    exampleSizeChoice.append("Medium", null);
    exampleSizeChoice.append("Large", null);
    exampleSizeChoice.setSelectedIndex(midlet.exampleSize, true);
    append(exampleSizeChoice);
    
    exampleStyleChoice.append("Plain", null);
    exampleStyleChoice.append("Bold", null);
    exampleStyleChoice.setSelectedIndex(midlet.exampleStyle, true);
    append(exampleStyleChoice);
    
    addCommand(new Command("Save", Command.OK, 0));
    addCommand(new Command("Cancel", Command.EXIT, 9));
    setCommandListener(this);
  }

  public final void commandAction(Command command, Displayable displayable) 
  {
    // Commands are matched by label, so these strings must stay equal to the labels given to the
    // commands in the constructor.
    String label = command.getLabel();
    if (label.equals("Cancel"))
    {
        // fromGame decides the return screen, so whoever opens this form must set it first.
        if (app.fromGame==false)
        {
           app.display.setCurrent(app.menuScreen);
        }
        else
           app.display.setCurrent(app.gameScreen);
    }

    else if (label.equals("Save"))
    {
        try{
        // Each flag is rewritten on every Save, including flags the user did not touch.
        if(fullscreenChoice.isSelected(fullscreenIndex))
         app.fullscreen = true;
        else
         app.fullscreen = false;
        if(meaningChoice.isSelected(meaningIndex))
         app.showMeaning = true;
        else
         app.showMeaning = false;
        if(exampleChoice.isSelected(exampleIndex))
         app.showExample = true;
        else
         app.showExample = false;
        if(skipChoice.isSelected(skipIndex))
         app.skipMarked = true;
        else
         app.skipMarked = false;

        // The popup index itself becomes the stored value, so Small, Medium and Large give 0, 1
        // and 2, and Plain and Bold give 0 and 1, the same values the constructor reads back.
        app.wordSize = (byte)wordSizeChoice.getSelectedIndex();
        app.wordStyle = (byte)wordStyleChoice.getSelectedIndex();
        app.meaningSize = (byte)meaningSizeChoice.getSelectedIndex();
        app.meaningStyle = (byte)meaningStyleChoice.getSelectedIndex();
        app.exampleSize = (byte)exampleSizeChoice.getSelectedIndex();
        app.exampleStyle = (byte)exampleStyleChoice.getSelectedIndex();
        // The screen switch sits inside the try. If an exception occurs, the fields set before it
        // keep their new values, the rest keep their old ones, and this form stays on screen.
        if (app.fromGame==false)
        {
           app.display.setCurrent(app.menuScreen);
        }
        else
           app.display.setCurrent(app.gameScreen);
		}
		catch(Exception ex)
		{ ; }	
    }
  }

}
