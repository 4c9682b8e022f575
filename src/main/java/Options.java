import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Edits the display flags and font choices on Gre_dg. Controls start from the values set when the
 * form is built, and Save writes every field back.
 */
final class Options extends Form implements CommandListener
{
  private ChoiceGroup fullscreenChoice,meaningChoice,exampleChoice,skipChoice,
                      wordSizeChoice,wordStyleChoice,
                      meaningSizeChoice,meaningStyleChoice,
                      exampleSizeChoice,exampleStyleChoice;
  private int fullscreenIndex,meaningIndex,exampleIndex,skipIndex;
  private final Gre_dg mid1;

  Options(Gre_dg midlet1) 
  {
    super("Options");
    mid1 = midlet1;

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
    fullscreenChoice.setSelectedIndex(fullscreenIndex,midlet1.fullscreen);
    append(fullscreenChoice);
    meaningIndex = meaningChoice.append("Meaning", null);
    meaningChoice.setSelectedIndex(meaningIndex,midlet1.showMeaning);
    append(meaningChoice);
    exampleIndex = exampleChoice.append("Example", null);
    exampleChoice.setSelectedIndex(exampleIndex,midlet1.showExample);
    append(exampleChoice);
    skipIndex = skipChoice.append("Skip Marked", null);
    skipChoice.setSelectedIndex(skipIndex,midlet1.skipMarked);
    append(skipChoice);
    
    wordSizeChoice.append("Small", null);
    wordSizeChoice.append("Medium", null);
    wordSizeChoice.append("Large", null);
    // Size and style popup indexes are the same numbers stored in Gre_dg, so item order must match
    // the fonts[style][size] layout.
    wordSizeChoice.setSelectedIndex(midlet1.wordSize, true);
    append(wordSizeChoice);
    
    wordStyleChoice.append("Plain", null);
    wordStyleChoice.append("Bold", null);
    wordStyleChoice.setSelectedIndex(midlet1.wordStyle, true);
    append(wordStyleChoice);
    
    meaningSizeChoice.append("Small", null);
    meaningSizeChoice.append("Medium", null);
    meaningSizeChoice.append("Large", null);
    meaningSizeChoice.setSelectedIndex(midlet1.meaningSize, true);
    append(meaningSizeChoice);
    
    meaningStyleChoice.append("Plain", null);
    meaningStyleChoice.append("Bold", null);
    meaningStyleChoice.setSelectedIndex(midlet1.meaningStyle, true);
    append(meaningStyleChoice);
    
    exampleSizeChoice.append("Small", null);
    exampleSizeChoice.append("Medium", null);
    exampleSizeChoice.append("Large", null);
    exampleSizeChoice.setSelectedIndex(midlet1.exampleSize, true);
    append(exampleSizeChoice);
    
    exampleStyleChoice.append("Plain", null);
    exampleStyleChoice.append("Bold", null);
    exampleStyleChoice.setSelectedIndex(midlet1.exampleStyle, true);
    append(exampleStyleChoice);
    
    addCommand(new Command("Save", Command.OK, 0));
    addCommand(new Command("Cancel", Command.EXIT, 9));
    setCommandListener(this);
  }

  public final void commandAction(Command command, Displayable displayable) 
  {
    String label = command.getLabel();
    if (label.equals("Cancel"))
    {
        // fromGame decides which screen both commands return to.
        if (mid1.fromGame==false)
        {
           mid1.display.setCurrent(mid1.menuScreen);
        }
        else
           mid1.display.setCurrent(mid1.gameScreen);
    }

    else if (label.equals("Save"))
    {
        try{
        if(fullscreenChoice.isSelected(fullscreenIndex))
         mid1.fullscreen = true;
        else
         mid1.fullscreen = false;
        if(meaningChoice.isSelected(meaningIndex))
         mid1.showMeaning = true;
        else
         mid1.showMeaning = false;
        if(exampleChoice.isSelected(exampleIndex))
         mid1.showExample = true;
        else
         mid1.showExample = false;
        if(skipChoice.isSelected(skipIndex))
         mid1.skipMarked = true;
        else
         mid1.skipMarked = false;

        // Popup indexes 0..2 for size and 0..1 for style fit in a byte without loss.
        mid1.wordSize = (byte)wordSizeChoice.getSelectedIndex();
        mid1.wordStyle = (byte)wordStyleChoice.getSelectedIndex();
        mid1.meaningSize = (byte)meaningSizeChoice.getSelectedIndex();
        mid1.meaningStyle = (byte)meaningStyleChoice.getSelectedIndex();
        mid1.exampleSize = (byte)exampleSizeChoice.getSelectedIndex();
        mid1.exampleStyle = (byte)exampleStyleChoice.getSelectedIndex();
        if (mid1.fromGame==false)
        {
           mid1.display.setCurrent(mid1.menuScreen);
        }
        else
           mid1.display.setCurrent(mid1.gameScreen);
		}
		catch(Exception ex)
		{ ; }	
    }
  }

}
