/*
 * WordCanvas shows one word of the chosen range at a time, with its meaning and example sentence
 * read from resource files at offsets stored in the app object. Each paint calls loadWord, which
 * recounts unmarked words when marked words are skipped and rereads the text only after navigation
 * has set needsReload. Keys, swipes and commands move app.rangePosition (1 to rangeSize), which
 * wordOrder maps to a word index, then set needsReload and repaint. When content is taller than
 * the screen, paint records scroll state that the up and down keys then shift. Marks live in
 * app.marked and are stored through app.saveMarked.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

// WordCanvas is the main Canvas for displaying the Words one at a time
final class WordCanvas extends Canvas implements CommandListener
{
	/**
	 * All position, mark, font and display state is read from and written to this shared app
	 * object, so other screens see the same values this canvas changes.
	 */
	private final Gre_dg app;
    /**
     * Set by every move to another word so the next paint rereads the text; cleared in loadWord
     * once reading starts.
     */
    private boolean needsReload;
	/**
	 * These two are recomputed only while skipMarked is on, at the start of each paint, and the
	 * navigation loops rely on them to know an unmarked word exists.
	 */
	private boolean hasUnmarked;
	private int unmarkedCount;
	/**
	 * Example font height plus one pixel, the step used for scrolling.
	 */
	private int lineHeight;
	private Alert completionAlert;


	/**
	 * A value of -1 means no pointer gesture has been recorded yet.
	 */
	private int         pressX;
	private int         pressY;
	private int         releaseX;
	private int         releaseY;
	private long        pressTime;
	private long        releaseTime;

    // constructor for the word screen which has all commands and keys.
	WordCanvas(Gre_dg midlet)
	{
		app = midlet;
		// Empty strings let paint concatenate them before any word has been read.
		meaning = "";
		example = "";

		try{
			setFullScreenMode(false);
		}
		catch(Exception e)
		{
			System.out.println("Fullscreen not Supported");
		}
       
		// True so the first paint reads the first word's text.
		needsReload = true;
		hasUnmarked = false;
		
		// this canvas handles its own commands
		this.setCommandListener(this);

		// commandAction matches these labels as exact strings, so any label change must be made
		// there too; both Back commands reach the same branch.
		addCommand(new Command("Save Marked List",Command.OK,0));
		addCommand(new Command("Mark/UnMark",Command.OK,0));
		addCommand(new Command("Completion Status",Command.OK,0));
		addCommand(new Command("Options",Command.OK,0));
		addCommand(new Command("Change Range",Command.OK,0));
		addCommand(new Command("Keypad Config" ,Command.OK,0));			
		addCommand(new Command("Clear Current Range",Command.OK,0));
		addCommand(new Command("Clear All",Command.OK,0));
		addCommand(new Command("Back", Command.OK, 0));
		addCommand(new Command("Back", Command.EXIT, 9));
        
		// Marks this screen as the active word view; the Back command sets it to false.
		app.fromGame=true;

		pressX = -1;
		pressY = -1;
		releaseX  = -1;
		releaseY  = -1;
		pressTime = -1;
		releaseTime = -1;

    }
	
    // style and show the word in the current word order(random or sequential)
    // with meaning and example sentence and with persistent/non-persistant styles
    private String meaning ;
    private String example ;
    private boolean loaded;
	private void loadWord()
	{
		try{
			// paint advances drawY as it draws each block, so it is reset to the top margin here,
			// once per paint.
			app.drawY=5;
			// The count runs on every paint, even without a reload, so it follows marks toggled
			// since the last paint.
			if(app.skipMarked == true)
			{
				//recompute uncompleted
				unmarkedCount = 0;
				hasUnmarked = false;
				// rangePosition runs 1..rangeSize. wordOrder maps it to a word index from 0 to
				// wordCount-1.
				for(int i = 1; i <= app.rangeSize; i++) {
					if(!app.marked[ app.wordOrder[i] ]) {
						hasUnmarked = true;
						unmarkedCount++;
					}
				}
			}
			// For a range of at most one word, text read once is never reread, even if needsReload
			// is set.
			if(app.rangeSize <= 1 && loaded == true) // single word already loaded
				return;
			if(needsReload == false)
			return;
			meaning = "";
			example = "";
			// Flags are set before reading, so if reading throws, the partial text stays and is
			// not retried until the next navigation.
			loaded = true;
			needsReload = false;
			
			// Resource names are a prefix plus the fileIds entry of the current word, and both
			// streams are opened anew for each word.
			app.meaningStream = getClass().getResourceAsStream("mns" + app.fileIds [ app.wordOrder[app.rangePosition] ] );
			app.exampleStream = getClass().getResourceAsStream("ex"  + app.fileIds [ app.wordOrder[app.rangePosition] ] );

			// After skipping to the word's offset, exactly meaningLengths bytes are read one at a
			// time and cast to char; past end of stream a space is added instead, so the string
			// length always equals the stored length.
			app.meaningStream.skip( app.meaningOffsets[ app.wordOrder[app.rangePosition] ] );
			int i=0, read;char c;
			while(i< app.meaningLengths[ app.wordOrder[app.rangePosition] ] )
			{
				if((read=app.meaningStream.read())==-1)
				c=' ';
				else
				c=(char)read;

				meaning+=c;
				i++;
			}
			app.exampleStream.skip( app.exampleOffsets[ app.wordOrder[app.rangePosition] ] );
			i=0;
			while(i< app.exampleLengths[ app.wordOrder[app.rangePosition] ] )
			{
				if((read=app.exampleStream.read())==-1)
				c=' ';
				else
				c=(char)read;

				example+=c;
				i++;
			}
		}
		catch(Exception e) {
			System.out.println("Error in opening meaning/example files : "+e);
		}
		finally {
			// Both streams are closed even after an error, and failures while closing are ignored.
			try { app.meaningStream.close(); app.exampleStream.close(); }
			catch(Exception e) { }
		}
	}
	public final void paint( Graphics g )
	{

		try{
			// Reapplied on every paint so a fullscreen change made on another screen takes effect
			// here.
			setFullScreenMode(app.fullscreen);
		}
		catch(Exception e)
		{
			System.out.println("Fullscreen not Supported");
		}
	    // Screen size is refreshed each paint, because it changes with fullscreen mode and the
	    // layout and gesture distance use it.
	    app.screenHeight = getHeight();
		app.screenWidth = getWidth();
		loadWord();

	    g.setColor( 0xC0C0C0);
		g.fillRect(0,0, getWidth(), getHeight());
		
		int xStart = app.padding;

		// With skipMarked on and no unmarked word in the range, only this message is drawn, first
		// as a filled background and then as text, and paint returns.
		if(hasUnmarked == false && app.skipMarked == true)
		{
			g.setColor(0xe0e0e0);
			app.write_fill(g, " All words in the range are Marked. To view the words, uncheck OPTIONS>SkipMarked ", xStart, app.screenHeight/3
										, app.screenWidth-20,
						                app.italicFont,Graphics.LEFT, true, false);
			g.setColor(0xa0a0a0);
			app.write_txt(g, " All words in the range are Marked. To view the words, uncheck OPTIONS>SkipMarked ", xStart, app.screenHeight/3
										, app.screenWidth-20,
						                app.italicFont, Graphics.LEFT);
		    return;
		}
		// The example font is chosen before the scroll check because lineHeight derives from it.
		app.exampleFont = app.fonts[app.exampleStyle][app.exampleSize];
		lineHeight = app.exampleFont.getHeight()+1;
		boolean doScroll = true;
		
		// A pending scroll is reused only for the same fullscreen state, word (index plus one) and
		// show flags; then drawY moves up by scrollOffset lines, so offset 2 with 15 px lines
		// starts at 5-30 = -25, and doScroll is false so scrollMax is kept. Otherwise it is
		// dropped and recomputed below.
		if(app.scrollPending) {
			if(app.scrollSavedFullScreen == app.fullscreen &&
				app.scrollSavedWord     == (app.wordOrder[app.rangePosition]+1) &&
				app.scrollSavedKey      == Gre_dg.flagsToInt(app.showMeaning,app.showExample) ) {
				app.drawY -= app.scrollOffset*lineHeight;
				doScroll = false;
			}
			else
			app.scrollPending = false;
		}

        //same counter appears in all screen views
		app.counterFont = app.fonts[1][1];
		g.setColor( 0x9394CE );
		// Counter line: range position on the left, an M near the middle when the word is marked,
		// and word number over wordCount on the right; only the right text's returned y moves
		// drawY down.
		app.write_fill(g, "  "+ app.wordIndex + "/" + app.wordCount + "" ,xStart, app.drawY,  app.screenWidth-20,
						app.counterFont, Graphics.LEFT, true, false);
        
		g.setColor(0xa0);
		app.write_txt(g,  "  "+ app.rangePosition + "/" + app.rangeSize + "" ,xStart, app.drawY,  app.screenWidth-20,
						app.counterFont, Graphics.LEFT);
        if(app.marked[ app.wordOrder[app.rangePosition] ]) {
	        g.setColor( 0xD00000 );
		    g.drawString("M", app.screenWidth/2-20,app.drawY,Graphics.TOP | Graphics.LEFT);
		}
        g.setColor( 0xa0 );
	 	app.drawY = app.write_txt(g, "  (" + (app.wordOrder[app.rangePosition]+1) + "/" + app.wordCount + ")  ", 
							app.screenWidth-15, app.drawY, app.screenWidth-20, 
							app.counterFont, Graphics.RIGHT);app.drawY+=5;

		app.wordFont =  app.fonts[app.wordStyle][app.wordSize];

		g.setColor( 0xFFECB6 );
		// Each block is drawn twice at the same y: write_fill paints the background colour, then
		// write_txt draws the text and returns the y below it.
		app.write_fill(g,  "  " +  app.words[app.wordOrder[app.rangePosition]] + "",xStart,app.drawY,app.screenWidth-20,
						app.wordFont, Graphics.LEFT,true,true);

		g.setColor(0x00000);
		app.drawY = app.write_txt(g,  "  " + app.words[app.wordOrder[app.rangePosition]] + "",xStart,app.drawY,app.screenWidth-20,
						app.wordFont, Graphics.LEFT);app.drawY+=5;



		if(app.showMeaning)
		{
			app.meaningFont = app.fonts[app.meaningStyle][app.meaningSize];
			g.setColor( 0xA8FFFF );
			app.write_fill(g,  "  " + meaning + "",xStart,app.drawY,app.screenWidth-20,
							 app.meaningFont, Graphics.LEFT,true,true);

			g.setColor(0x00000);
			app.drawY = app.write_txt(g,  "  " + meaning + "",app.padding,app.drawY,app.screenWidth-20,
							 app.meaningFont, Graphics.LEFT);app.drawY+=5;
		}
	    if(app.showExample)
		{
			g.setColor( 0xD7FCB1 );
			app.write_fill(g,  "  " + example + "",xStart,app.drawY,app.screenWidth-20,
								app.exampleFont, Graphics.LEFT,true,true);

			g.setColor(0x00000);
			// The example text is drawn with the current word passed to write_txt_hlight.
			app.drawY = app.write_txt_hlight(g,  "  " + example + "",app.words[app.wordOrder[app.rangePosition]],
									xStart,app.drawY,app.screenWidth-20,
									app.exampleFont, Graphics.LEFT);app.drawY+=5;
		}
		// The overflow values and the keys that identify what was measured are stored only when no
		// reused scroll state applies.
		if(doScroll) {
			if(app.drawY > app.screenHeight) {
				// For example, drawY 400 on a 320 px screen with 15 px lines gives 80 / 15 = 5, so
				// scrollMax is 6.
				int deltaLines = (app.drawY-app.screenHeight) / lineHeight;
				app.scrollMax = deltaLines+1;
				app.scrollOffset = 0;
				app.scrollPending = true;
				// remember for which entity
				app.scrollSavedFullScreen = app.fullscreen;
				app.scrollSavedWord       = app.wordOrder[app.rangePosition]+1;
				app.scrollSavedKey        = Gre_dg.flagsToInt(app.showMeaning,app.showExample);
			}
			else app.scrollPending=false;
		}
	}
	/**
	 * Star or -3 goes back, pound or -4 forward, -1 and -2 scroll, -5 or 9 toggles the mark and
	 * saves, 10 toggles meaning and example together, 11 jumps randomly, 12 shows completion, and
	 * 0 toggles fullscreen.
	 */
	public final void keyPressed(int k)
	{
	    // With marked words skipped, the loop only runs
	    // when an unmarked word exists, so it always stops. Positions wrap between 1 and
	    // rangeSize.
	    if(k==KEY_STAR || k==-3)
		{
			if(app.skipMarked)
			{
				if ( unmarkedCount>0 && this.hasUnmarked ) {
					do {
					app.rangePosition--;
					if(app.rangePosition==0)
					app.rangePosition=app.rangeSize;
					} while ( app.marked[ app.wordOrder[app.rangePosition] ] );
				}
			}
			else
			{
				app.rangePosition--;
				if(app.rangePosition ==0)
				app.rangePosition=app.rangeSize;
			}
			needsReload = true;
			repaint();
		}
		else if (k==KEY_POUND || k==-4)
		{
			if(app.skipMarked) {
				if ( unmarkedCount>0 && this.hasUnmarked ) {
					do {
					app.rangePosition++;
					if(app.rangePosition > app.rangeSize)
					app.rangePosition = 1;	
                    } while ( app.marked[ app.wordOrder[app.rangePosition] ] );
				}
			}
			else 
			{	
				app.rangePosition++;
				if(app.rangePosition > app.rangeSize)
				app.rangePosition = 1;
            }

			needsReload = true;
			repaint();
		}
		else if (k==-1)
		{
			// scrollOffset is kept between 0 and scrollMax, and it moves the view only while the
			// saved scroll state still matches in paint.
			app.scrollOffset--;
			if(app.scrollOffset<0)
			app.scrollOffset = 0;
			repaint();
		}
		else if (k==-2)
		{
			app.scrollOffset++;
			if(app.scrollOffset > app.scrollMax)
			app.scrollOffset = app.scrollMax;
			repaint();
		}
		else if( k==-5 || k==9)
		{
			// The mark is saved immediately, and the next paint's count reflects it.
			if(app.marked[ app.wordOrder[app.rangePosition] ] )
					app.marked[ app.wordOrder[app.rangePosition] ] = false;
			else 
					app.marked[ app.wordOrder[app.rangePosition] ]= true;
            
			app.saveMarked();
			repaint();
		}
		else if(k==10)
		{
			if(app.showMeaning) {
				app.showMeaning = false;
				app.showExample = false;
				}
			else	{
				app.showMeaning = true;
				app.showExample = true;
				}
			repaint();
		}

		else if(k==11)
		{
			if(app.skipMarked == false)
			{
				// For example, rangeSize 10 and nextInt -23 give |-3| = 3, moving position 4 to 7
				// with wrapping; a result of 0 becomes 1, so even a one-word range steps once and
				// wraps back.
				int skip =  Math.abs(app.random.nextInt() % app.rangeSize);
				if(skip==0) skip=1;
				for(int i=1;i<=skip;i++) 
				{
					app.rangePosition++;
					if(app.rangePosition > app.rangeSize)
						app.rangePosition = 1;
				}
			}
			else {
				if ( unmarkedCount>0 && this.hasUnmarked ) {
					// With marked words skipped, each of the skip steps lands on an unmarked word,
					// and skip is below unmarkedCount unless raised from 0 to 1.
					int skip  =  Math.abs(app.random.nextInt() % unmarkedCount);
					if(skip==0) skip=1;
					for(int i=1;i<=skip;i++) 
					{
						do	{
							app.rangePosition++;
							if(app.rangePosition > app.rangeSize)
								app.rangePosition = 1;
						} while ( app.marked[ app.wordOrder[app.rangePosition] ] );
					}
                 }
			}
			needsReload = true;
			repaint();
		}

		else if(k == 12)  // completed X/Y
		{
			if(app.skipMarked) {
				// Shown only while skipMarked is on, because unmarkedCount is kept current only
				// then; complete equals rangeSize minus unmarked.
				completionAlert = new Alert("Completion Status");
				completionAlert.setString("Complete : "+(app.rangeSize-unmarkedCount)+"/"+app.rangeSize);
				completionAlert.setTimeout(Alert.FOREVER);
				app.display.setCurrent(completionAlert);
				repaint();
			}
		}
		else if(k==KEY_NUM0)
		{
			// The '0' key toggles full-screen mode.
			try{
				// The flag is flipped first and then applied, and paint applies it again.
				if(app.fullscreen)
				app.fullscreen = false;
				else 
				app.fullscreen = true;

				setFullScreenMode(app.fullscreen);
				repaint();
			}
			catch(Exception e)
			{
				System.out.println("Fullscreen error");
			}
		}
		else if(k>=KEY_NUM1 && k<=58)
		{
			// Digit keys from '1' map to shortcuts from 1. Shortcut 3 sets both meaning and example
			// from the current meaning flag, so both end up equal.
			int shortcutkey = k - KEY_NUM0;

            // Shortcut 1 toggles meaning, 2 toggles example, 5 toggles and saves the mark, 7 shows
            // completion and 8 jumps randomly; only 8 sets needsReload, and every shortcut ends
            // with the repaint below.
            if( shortcutkey ==  1)
			{
				if(app.showMeaning)
				app.showMeaning = false;
				else 
				app.showMeaning = true;
			}
		    else if(shortcutkey ==  2)
			{
				if(app.showExample)
				app.showExample = false;
				else 
				app.showExample = true;
			}
            else if(shortcutkey ==  3)
			{
	            if(app.showMeaning) {
					app.showMeaning = false;
					app.showExample = false;
				}
				else	{
					app.showMeaning = true;
					app.showExample = true;
				}
		    }
			else if(shortcutkey ==   5)
			{
	 
				if(app.marked[ app.wordOrder[app.rangePosition] ] )
					app.marked[ app.wordOrder[app.rangePosition] ] = false;
				else 
					app.marked[ app.wordOrder[app.rangePosition] ]= true;
            
				app.saveMarked();
				
			}
			else if(shortcutkey == 7)
			{
			 	// completed X/Y
				if(app.skipMarked) {
					completionAlert = new Alert("Completion Status");
					completionAlert.setString("Complete : "+(app.rangeSize-unmarkedCount)+"/"+app.rangeSize);
					completionAlert.setTimeout(Alert.FOREVER);
					app.display.setCurrent(completionAlert);
				}

			}

		    else if(shortcutkey == 8)//random
			{
				if(app.skipMarked == false)
				{
					int skip =  Math.abs(app.random.nextInt() % app.rangeSize);
					if(skip==0) skip=1;
					for(int i=1;i<=skip;i++) 
					{
						app.rangePosition++;
						if(app.rangePosition > app.rangeSize)
							app.rangePosition = 1;

					}

				}
				else {
					if ( unmarkedCount>0 && this.hasUnmarked ) {
						int skip  =  Math.abs(app.random.nextInt() % unmarkedCount);
						if(skip==0) skip=1;
						for(int i=1;i<=skip;i++) 
						{
							do	{
								app.rangePosition++;
								if(app.rangePosition > app.rangeSize)
									app.rangePosition = 1;
							} while ( app.marked[ app.wordOrder[app.rangePosition] ] );
						}
					}
				}
				needsReload=true;
			}
			repaint();
		}
		


	}
    // pointer press and release are used to recognize swipes and taps

	public final void pointerPressed( int x, int y )
	{
		// Press position and time are kept for pointerReleased to classify the gesture.
		pressX = x;
		pressY = y;
		pressTime = System.currentTimeMillis();
			System.out.println("Pointer Pressed x: " + x + "\ty:" + y + "\ttime:" + pressTime );
	}

	public final void pointerReleased( int x , int y)
	{	
		// the gesture distance is a third of the smaller screen side
		int clickDistance;
		// For a 240 by 320 screen this gives min(80, 106) = 80 px.
		if((app.screenWidth/3)>(app.screenHeight/3))
		clickDistance = app.screenHeight/3; // for very big  screens
		else
		clickDistance = app.screenWidth/3;

		
		releaseX = x;
		releaseY = y;
		releaseTime = System.currentTimeMillis();
			System.out.println("Pointer released x: " + x + "\ty:" + y + "\ttime:" + releaseTime );


		// Only gestures lasting more than 50 ms and less than 4000 ms count: diagonal moves do
		// nothing, horizontal swipes go to the previous (left) or next (right) word, vertical
		// swipes hide (up) or show (down) meaning and example, and moves under half the distance
		// on both axes toggle the mark.
		long duration = releaseTime-pressTime;

		if((duration > 50L) && (duration < 4000L))
		{
			int distX=releaseX-pressX;
			int distY=releaseY-pressY;

			if(Math.abs(distX)>= clickDistance && Math.abs(distY)>=clickDistance )
				{
				System.out.println("pointer : diagonal");
				}
			else if(Math.abs(distX)>=clickDistance && Math.abs(distY)< clickDistance)
				{
				System.out.println("pointer : horizontal");

				if(distX<0)
				{
					if(app.skipMarked)
					{
						if ( unmarkedCount>0 && this.hasUnmarked ) {
							do {
							app.rangePosition--;
							if(app.rangePosition==0)
							app.rangePosition=app.rangeSize;
							} while ( app.marked[ app.wordOrder[app.rangePosition] ] );
						}
					}
					else
					{
						app.rangePosition--;
						if(app.rangePosition ==0)
						app.rangePosition=app.rangeSize;
					}
					needsReload = true;
					repaint();
				}
				else
				{
					if(app.skipMarked) {
						if ( unmarkedCount>0 && this.hasUnmarked ) {
							do {
							app.rangePosition++;
							if(app.rangePosition > app.rangeSize)
							app.rangePosition = 1;	
			                } while ( app.marked[ app.wordOrder[app.rangePosition] ] );
						}
					}
					else 
					{	
						app.rangePosition++;
						if(app.rangePosition > app.rangeSize)
						app.rangePosition = 1;
		            }

					needsReload = true;
					repaint();
				}
				}
			else if(Math.abs(distX)< clickDistance &&  Math.abs(distY)>=clickDistance)
			{
				System.out.println("pointer : vertical");
				if(distY<0)
				{
					app.showMeaning = false;
					app.showExample = false;
					repaint();
				}	
				else
				{
					app.showMeaning = true;
					app.showExample = true;
					repaint();
				}

			}
			else if(Math.abs(distX) < clickDistance/2  &&  Math.abs(distY) < clickDistance/2 && duration > 20L)
			{
			System.out.println("pointer : Press");
			 if(app.marked[ app.wordOrder[app.rangePosition] ] )
					app.marked[ app.wordOrder[app.rangePosition] ] = false;
					else 
					app.marked[ app.wordOrder[app.rangePosition] ]= true;

				app.saveMarked();
				repaint();				
			}
		}

    }

	//implement the commands here
	public final void commandAction(Command c,Displayable s)
	{
		// Commands are told apart only by their label text.
		String label = c.getLabel();

		if("Back".equals(label))
		{
			// Marks are saved before going back to the menu screen.
			app.fromGame = false;
			app.saveMarked();
			app.display.setCurrent(app.menuScreen);

		}
		else if("Save Marked List".equals(label))
		{
			app.saveMarked();
			repaint();
		}

		else if("Mark/UnMark".equals(label))
		{
			// The toggle is repainted here, but saving happens through the other commands and keys
			// that call saveMarked.
			if(app.marked[ app.wordOrder[app.rangePosition] ] )
					app.marked[ app.wordOrder[app.rangePosition] ] = false;
			else 
					app.marked[ app.wordOrder[app.rangePosition] ]= true;
			repaint();

		}

		else if( "Completion Status".equals(label) )
		{
			if(app.skipMarked) {
				completionAlert = new Alert("Completion Status");
				completionAlert.setString("Complete : "+(app.rangeSize-unmarkedCount)+"/"+app.rangeSize);
				completionAlert.setTimeout(Alert.FOREVER);
				app.display.setCurrent(completionAlert);
			}

		}

		else if("Options".equals(label))
		{
			// Scroll state is dropped before leaving, so paint measures the layout again after
			// returning.
			app.scrollPending = false;
			app.optionsForm = new Options(this.app);
			app.display.setCurrent(app.optionsForm);
		}
		else if("Change Range".equals(label))
		{
			app.scrollPending = false;
	
			// Marks are saved before the newly built range screen is shown.
			app.rangeCanvas = new RangeCanvas(app);
			app.saveMarked();
			app.display.setCurrent(app.rangeCanvas);
		}
		else if("Keypad Config".equals(label))
		{
			app.scrollPending = false;
			app.keypadCanvas = new KeypadCanvas(app);
			app.display.setCurrent(app.keypadCanvas);
		}
		else if("Clear Current Range" .equals(label))
		{
			// Only words inside the current range are cleared, found through wordOrder positions 1
			// to rangeSize.
			for(int i=1;i<=app.rangeSize;i++)
				app.marked[ app.wordOrder[i] ]= false;
			app.saveMarked();
			repaint();
		}

		else if ( "Clear All".equals(label) )
		{
			  // Clears every word index from 0 to wordCount-1, in or out of the range.
			  for(int i=0; i<app.wordCount; i++)
				app.marked[i] = false;

			  // The cleared marks are saved at once, and the repaint recounts unmarked words.
			  app.saveMarked();
			  repaint();
		}

	}


}
