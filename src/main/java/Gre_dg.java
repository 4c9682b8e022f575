/*
 * Loads a word list and a fixed-width index from two resources in the jar into parallel per-word
 * arrays, and restores and saves a packed bit set of marked words in record 2 of a record store.
 * startApp shows the splash canvas while initialize runs, then switches to the menu; the other
 * screens reach options, fonts, order and range through this midlet's package-visible fields. It
 * also provides text helpers that wrap a string to a pixel width using shared cursor fields, a
 * two-pass image scaler, and binary range searches that assume the word array is in ascending
 * String order.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class Gre_dg extends MIDlet {

    Display display;
    
    private SplashCanvas loadingScreen;
    WordCanvas gameScreen;
    Options optionsForm;
    About aboutForm;
    Menu menuScreen;
    RangeCanvas rangeCanvas;
    KeypadCanvas keypadCanvas;
    boolean fromGame; //false=menuScreen, true=gameScreen

    int wordCount;    
    /**
     * Count of words parsed so far during initialize. progress is that count as a percentage of
     * wordCount, and lastProgress holds the value at the last splash repaint.
     */
    private int loadedCount=0;
    int progress;
    private int lastProgress;
    int sizeStep=1, maxSize=25, minSize=5, padding=10, defaultSize=1;
    String words[];
    /**
     * Parallel to words: for word i, a file id plus the offset and length of its meaning and of
     * its example, each parsed from that word's index line.
     */
    short fileIds[],meaningOffsets[],meaningLengths[],exampleOffsets[],exampleLengths[];
    /**
     * One flag per word, restored from and saved to record 2, packed eight flags to a byte.
     */
    boolean marked[];
    short extraValues[];
    /**
     * Byte count of the packed mark record, wordCount/8+1, so a multiple of 8 still gets one spare
     * byte (16 words give 3 bytes).
     */
    private int markBytes;
    InputStream wordsStream,indexStream,meaningStream,exampleStream;
    int extraH,extraI;
    Random random;

    boolean fullscreen,showMeaning,showExample,skipMarked;
    byte wordSize,wordStyle,meaningSize,meaningStyle,exampleSize,exampleStyle;

    RecordStore recordStore;
    boolean shuffled,reversed;
    int selectedWord,wordIndex,lastIndex,score;
    int screenWidth,screenHeight,drawY,rangePosition,rangeSize;
    /**
     * One-based: entries 1..wordCount hold word indices and entry 0 is unused. initialize fills it
     * in list order.
     */
    int wordOrder[];
    int scrollOffset,scrollMax,scrollSavedWord,scrollSavedKey;
    boolean scrollPending,scrollSavedFullScreen;
    
    /**
     * Indexed [style][size], with style 0 plain and 1 bold, and size 0 small, 1 medium and 2
     * large. This is the same order as the Options popups, so their stored bytes fit these
     * indices.
     */
    Font[][] fonts;
    Font plainFont,boldFont,smallFont,mediumFont,largeFont,smallBoldFont
    ,mediumBoldFont,italicFont,counterFont,wordFont,meaningFont,exampleFont;
    
    /**
     * Creates only the menu and splash screens and seeds the shared Random from the clock. The
     * other screen fields stay null here.
     */
    public Gre_dg() 
    {
        menuScreen = new Menu(this);       
        loadingScreen = new SplashCanvas(this);
        random = new Random();
        random.setSeed(System.currentTimeMillis());
    }

    public void startApp() 
    {
        // A resume after pauseApp keeps the loaded words, the options and the current screen.
        if(display != null) return;
        // The splash is made current before initialize so its repaints during loading are visible.
        // If initialize throws an Exception, the menu is never shown, the splash stays, and only a
        // message is printed.
        try
        {
            display = Display.getDisplay(this);
            display.setCurrent(loadingScreen);
            initialize();
            display.setCurrent(menuScreen);  
        }
        catch(Exception ex)
        { System.out.println("Error in Initializing"); }
    }

    public void pauseApp() { }

    public void destroyApp(boolean arg0) 
    {
        // All closes share one try, so the first failure (for example a store that never opened)
        // skips the remaining closes, and every error is swallowed.
        try
        {
            System.out.println("Exiting!");
            recordStore.closeRecordStore();
            wordsStream.close();
            indexStream.close();
        }
        catch(Exception ex)
        { }
    }

  /**
   * Sets default options, opens the store, restores the marks, then parses each word line together
   * with its index line. After that it builds the fonts and the initial range.
   */
  public void initialize()
  {
      // Default Options Values
      fullscreen=false;
      showMeaning=true;
      showExample=true;
      skipMarked=true;

      // Size bytes run 0..2 and style bytes 0..1, matching the Options popups. The defaults give a
      // large bold word, a medium plain meaning and a small plain example.
      wordSize=2; wordStyle=1; meaningSize=1; meaningStyle=0; exampleSize=0; exampleStyle=0;

      // Open the Record Store
        try{
            // Passing true creates the store if it does not exist. On failure recordStore stays
            // null and the mark restore below fails and logs.
            recordStore = RecordStore.openRecordStore("gredata",true);
        }
        catch(Exception ex){
        System.out.println("Error in initializing Recrd Store");}

      //Read Files stored in the Jar
      InputStream wordsInstream = getClass().getResourceAsStream("words");  
      // Reads go one byte at a time, and each byte becomes one char.
      DataInputStream DataWords = new DataInputStream( wordsInstream );
      InputStream indexInstream = getClass().getResourceAsStream("indx");
      DataInputStream DataIndex = new DataInputStream( indexInstream );
       try
       {
           //Get the word count
           wordCount = Integer.parseInt(readWord(DataWords));

           //Initialize arrays
           words = new String[wordCount];
           fileIds = new short[wordCount];
           meaningOffsets = new short[wordCount];
           meaningLengths = new short[wordCount];
           exampleOffsets = new short[wordCount];
           exampleLengths = new short[wordCount];
           marked = new boolean[wordCount];

           int i2=0, i1;
           String str;
           markBytes = (wordCount/8)+1;
           try{
               // Marks are restored only when record 2 exists, because saveMarked keeps record 1
               // empty. A record shorter than markBytes throws partway through the loop: the error
               // is logged, and the flags not yet read keep their default false.
               if(recordStore.getNumRecords()>=2)
               {
                   byte draw[] = recordStore.getRecord(2);
                   ByteArrayInputStream bais = new ByteArrayInputStream(draw);
                   DataInputStream dis = new DataInputStream(bais);                 
                   for(int i=0;i<markBytes;i++)       
                   {                      
                       //read byte from store
                       String stringg;
                       // Integer.toBinaryString gives 32 digits for a negative byte, so only the
                       // last 8 are kept, and shorter strings are left-padded to 8. Bit j, counted
                       // from the low end with charAt(7-j), belongs to word i*8+j; for example,
                       // byte 5 (00000101) marks words 0 and 2 of its group.
                       byte b = dis.readByte();
                       stringg = Integer.toBinaryString(b);
                       while(stringg.length()<8)
                       {
                           stringg = "0" + stringg;
                       }
                       str = stringg.substring(stringg.length()-8);
                       //set array (8 bits per byte)
                       for(int j=0;j<8;j++)
                       {   if(((i<<3)+j)<wordCount)                          
                           {
                               if(str.charAt(7-j)=='1')
                                  marked[(i<<3)+j] = true;
                               else
                                  marked[(i<<3)+j] = false;
                           } 
                       } 
                   } 
                   dis.close(); 
               }   
           }
           catch(Exception ex){
           System.out.println("Exception in initialising recordstore array : "+ex);
           }
           
           // Each pass reads one word and one index line, so both resources must list the words in
           // the same order. If the index runs out early, readIndexLine returns null and substring
           // throws.
           for (int i=0;i<wordCount;i++)
           {
               words[i] = readWord(DataWords);
               str = readIndexLine(DataIndex);
               i2 = 0;
               // Fixed-width index line: 2 digits of file id, a separator, 4 of meaning offset, a
               // separator, 3 of meaning length, a separator, 4 of example offset, a separator, then
               // the example length to the end. For example "01 0002 003 0004 5".
               i1 = i2+2;
               fileIds[i] = Short.parseShort(str.substring(i2,i1));
               i2=i1+1; i1=i2+4;
               meaningOffsets[i] = Short.parseShort(str.substring(i2,i1));
               i2=i1+1; i1=i2+3;
               meaningLengths[i] = Short.parseShort(str.substring(i2,i1));
               i2=i1+1; i1=i2+4;
               exampleOffsets[i] = Short.parseShort(str.substring(i2,i1));
               i2=i1+1;
               // Short.parseShort rejects spaces and values above 32767, so each fixed-width field
               // must consist of digits only.
               exampleLengths[i] = Short.parseShort(str.substring(i2));
               
               loadedCount++;
               // With 1000 words, the 60th gives 6, which first exceeds 0+5 and triggers a
               // repaint. The next repaint comes at 12, so the splash updates in steps of about
               // six points.
               progress = (int)
            (loadedCount*100.0/wordCount);
               if (progress > lastProgress+5)
               {
                  lastProgress = progress;
                  loadingScreen.repaint();
               }
           }
           
           fonts = new Font[2][3];

            fonts[0][0] = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,Font.SIZE_SMALL);
            fonts[0][1] = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
            fonts[0][2] = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,Font.SIZE_LARGE);

            fonts[1][0] = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,Font.SIZE_SMALL);
            fonts[1][1] = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,Font.SIZE_MEDIUM);
            fonts[1][2] = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,Font.SIZE_LARGE);

            italicFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_MEDIUM);

           // The range starts as the whole list in order.
           rangeSize = wordCount;
           // Starts at 1 to match the one-based wordOrder.
           rangePosition = 1;
           wordOrder = new int[wordCount+1];
           for (int i=1;i<=wordCount;i++)
               wordOrder[i] = i-1;

           wordsInstream.close(); 
           indexInstream.close();
       }
       catch(Throwable ex){
           // Any Throwable leaves initialize unchanged. startApp's catch only handles it when it
           // is an Exception.
           throw rethrow(ex);
       }      
  }

  /**
   * Collects bytes up to a CR or LF, then consumes one more byte, which expects two-byte line
   * breaks; with a one-byte break, the first character of the next line is lost. It returns null
   * only when the stream is already at its end.
   */
  private static String readWord(DataInputStream stream) throws IOException
  {
      int c;
      String word = "";
      if( ( c = stream.read() ) == -1 ) return null;
      while( c != -1
                 && c!='\n' && c!='\r' )
      {
         word += (char)c;
         c = stream.read();
      }
      // skip the second character of the line break
      stream.read();
      return word;
  } 

  /**
   * Unlike readWord, it leaves the byte after the break unread. The index resource therefore needs
   * one-byte line breaks; with CRLF, the following call would see the LF first and return an empty
   * line.
   */
  private static String readIndexLine(DataInputStream stream) throws IOException
  {
      int c;
      String line = "";
      if( ( c = stream.read() ) == -1 ) return null;
      while( c != -1
                 && c!='\n' && c!='\r')
      {
         line += (char)c;
         c = stream.read();
      }
      return line;
  }

  /**
   * Packs two flags as decimal digits, g as the tens and r as the ones: true,false gives 10, and
   * true,true gives 11.
   */
  static int flagsToInt(boolean g,boolean r) {int a=0;
        if(g) a+=10; if(r) a+=1; return a;}

  /**
   * Builds each byte as a binary string with word i*8 in the lowest bit, the layout initialize
   * decodes. A full group can parse to 255, which the byte cast wraps to -1; initialize reads that
   * back correctly through its last-eight-digits rule.
   */
  final void saveMarked()
  {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      DataOutputStream dos = new DataOutputStream(baos);      
      String stri;
      byte b;
      try
      {
          for(int i=0;i<markBytes;i++)
          {
              //set byte (8 bits per byte)
              stri = "";
              for(int j=0;j<8;j++)
              {
                  if(((i<<3)+j)<wordCount)
                  {
                      if(marked[(i<<3)+j]==true)
                          stri = "1"+stri;
                      else
                          stri = "0"+stri;
                  }
                  
              }                 
              //Write Byte into the Stream (a trailing byte with no words is written as 0)
              b = (byte)(stri.length()==0 ? 0 : Integer.parseInt(stri, 2)); 
              dos.writeByte(b);
          } 
          dos.close();  
          byte draw[] = baos.toByteArray();
          // A new store first gets an empty record 1, so the marks always go to record 2.
          if(recordStore.getNumRecords()==0)
               recordStore.addRecord(null,0,0);
          // The count is checked again after the possible add, so a new store ends up with record
          // 1 empty and record 2 holding the marks. An existing store has record 2 overwritten in
          // place.
          if(recordStore.getNumRecords()<2)
               recordStore.addRecord(draw,0,draw.length);
          else
               recordStore.setRecord(2,draw,0,draw.length);
            
      }
      catch(Exception ex){
      // A failure is only logged, and the in-memory flags remain as they were.
      System.out.println("Exception in the save_marked method : "+ex);
      }
  }

  /**
   * Scales an image in two nearest-neighbour passes with 16.16 fixed-point steps, first columns to
   * width nw, then rows to height nh. Each output column or row is drawn through a one-pixel clip
   * with the source shifted so that the chosen source pixel lands there. For example, with w=100
   * and nw=50 the step is 2<<16 and xrip starts at 1<<16, so output column 0 takes source column 1
   * and column 1 takes source column 3.
   */
  public Image resizeImage(Image imagein,int nw,int nh)
  { int nwI,nhI;   
    int w = imagein.getWidth();
    int h = imagein.getHeight();

    System.out.println(nw);
    System.out.println(h);

    Image im1 = Image.createImage(nw, h);
    Graphics g1 = im1.getGraphics();
    nwI = ((w<<16)/nw);
    int xrip = nwI/2;
    for (int idx = 0; idx < nw; idx++) 
    {
        g1.setClip(idx, 0, 1, h);               
        g1.drawImage(imagein, idx - (xrip >> 16), 0, Graphics.TOP | Graphics.LEFT);
        xrip += nwI;  
    }
    Image im2 = Image.createImage(nw, nh);
    Graphics g2 = im2.getGraphics();
    nhI = ((h<<16)/nh);
    int yrip = nhI/2;
    for (int idx = 0; idx < nh; idx++) 
    {
        g2.setClip(0, idx, nw, 1);                
        g2.drawImage(im1, 0, idx - (yrip >> 16), Graphics.TOP | Graphics.LEFT);
        yrip += nhI;  
    }
    return im2;
  }

  // Write just rectangular boxes
  private Font currentFont;
  private String text;
  private int textLength,maxWidth,pos,lineStart;

  /**
   * Measures the wrapped height by running nextLine without drawing, then fills or outlines a box
   * from yValue down to that height, extended 5 pixels to the left of xValue. It returns the y
   * below the last line; for example, two lines in a 14-pixel font give a 30-pixel box.
   */
  public int write_fill(Graphics g,String inputText,int xValue,int yValue,int width,Font font,int align,boolean fill,boolean round)
  {
        currentFont = font;
        text = inputText;
        textLength = inputText.length();
        maxWidth = width;
        pos = 0;
        lineStart = 0;
        
        int y = yValue; int localy1 = yValue;
          
        int lineHeight = currentFont.getHeight()+1;

        g.setFont(currentFont); 
        // Text of length 0 gives no lines, so the box has zero height.
        while (hasMoreText() )
        {
            nextLine();
            y+=lineHeight;
        } 
        lineStart = 0; pos = 0;

        if (fill)
        {
            if (round)
                 g.fillRoundRect(xValue-5, localy1, width+5, y-localy1, 10, 10);
            else g.fillRect(xValue-5, localy1, width+5, y-localy1);
        }
        else
        {
            if (round)
                 g.drawRoundRect(xValue-5, localy1, width+5, y-localy1, 10, 10);
            else g.drawRect(xValue-5, localy1, width+5, y-localy1);
        }
        return y;
  }

  // Write text in multiple lines
  public int write_txt(Graphics g,String inputText,int xValue,int yValue,int width,Font font,int align)
  {
        currentFont = font;
        text = inputText;
        textLength = inputText.length();
        maxWidth = width;
        pos = 0;
        lineStart = 0;
        int y = yValue;
        int lineHeight = currentFont.getHeight()+1;

        g.setFont(currentFont);
        while (hasMoreText() )
        {
            String theString = nextLine();
            g.drawString(theString.trim(), xValue, y, align | Graphics.TOP);
            y+=lineHeight;
        } 
        return y;
  }
   
  //Write text in multiple lines and Highlight a substring
  public int write_txt_hlight(Graphics g,String inputText,String searchString,int xValue,int yValue,int width,Font font,int align)
  {
        currentFont = font;
        text = inputText;
        textLength = inputText.length();
        maxWidth = width;
        pos = 0;
        lineStart = 0;
        int y = yValue; 
        int lineHeight = currentFont.getHeight()+1;

        g.setFont(currentFont); 
        while (hasMoreText() )
        {
            String theString = nextLine().trim();
            int index=theString.indexOf(searchString);
            if(index!=-1)
            {
                   int tmp_color=g.getColor();int xValue2=xValue,xValue3;
                   xValue3=currentFont.stringWidth(theString.substring(0, index));
                   g.drawString(theString.substring(0, index), xValue2, y, align | Graphics.TOP );
                   xValue2+=xValue3;
                   g.setColor(0xe00000);
                   xValue3=currentFont.stringWidth(searchString);
                   g.drawString(searchString, xValue2, y, align | Graphics.TOP );
                   xValue2+=xValue3;
                   g.setColor(tmp_color);
                   g.drawString(theString.substring(index+searchString.length()), xValue2, y, align | Graphics.TOP );
            }
            else
                g.drawString(theString, xValue, y, align | Graphics.TOP );                                       

            y+=lineHeight;                
        } 
        return y;
  }

  /**
   * True while the scan position is still before the end of the text.
   */
  private boolean hasMoreText()
  {
            if (pos < textLength)
                return true;
            else
                return false;
  }

  /**
   * Extends the line break by break while the substring still fits maxWidth, remembering the last
   * space or newline passed. If the text ends and fits, the line runs to the end; otherwise it
   * ends at that last break. A single word too wide for the line is taken whole, and a break
   * sitting at pos advances by one. The space or newline after a returned line is skipped. For
   * example, with "ab cd ef" where only "ab cd" fits, the first call returns "ab cd" and moves to
   * "ef".
   */
  private String nextLine()
  {
	int lineEnd = findBreak(pos);
	int width = 0;
	String subString = null;
	int lastSpace = -1;

        subString = text.substring(pos, lineEnd);  
        width = currentFont.stringWidth(subString);

        while ((lineEnd < textLength) && ( (width) <= maxWidth) )
        {
            if (text.charAt(lineEnd) == ' ')
                lastSpace = lineEnd;
            else if (text.charAt(lineEnd) == '\n' )
            {
                lastSpace = lineEnd;
                break;
            }

            lineEnd++;
            if (lineEnd < textLength)
                lineEnd = findBreak(lineEnd);
            subString = text.substring(pos, lineEnd);        
            width = currentFont.stringWidth(subString);
        }

        if ((lineEnd == textLength) && ( (width) <= maxWidth))
            pos = lineEnd;
        else if (lastSpace == pos)
            pos = pos + 1;
        else if (lastSpace < pos)
            pos = lineEnd;
        else
            pos = lastSpace;

        if (lineStart < textLength && pos <= textLength)
        {
            subString = text.substring(lineStart, pos);
            lineStart = pos;
            if ((text.length()-1 > lineStart) && 
                (text.charAt(lineStart) == '\n' || text.charAt(lineStart) == ' '))
            {
                pos++;
                lineStart++;
            }
            return subString;
        }
        return null;
  }

  /**
   * Returns the index of the first space or newline at or after startpos, or textLength when there
   * is none, so a line never runs past the text.
   */
  private int findBreak(int startpos)
  {
        int space = text.indexOf(' ', startpos);
        int newline = text.indexOf('\n', startpos);

        if (space == -1) space = textLength;
        if (newline == -1) newline = textLength;
        return (space < newline)?space:newline;
  }

  /**
   * The first search finds the lowest index whose word is at least key, and the second finds the
   * highest whose word is at most key+"zzz". The result is every index between them, or an empty
   * array when the range is empty. For example, with words ab, abc, abd, b and key "ab", i1=0 and
   * i2=2, giving {0,1,2}. Comparisons use String.compareTo, so they are case-sensitive.
   */
  public int[] searcharray(String key)
  {
      int lower = 0, upper = wordCount-1, pivot;
      int i1 = 0, i2=wordCount;
      String startSearchString = key+"zzz";
      while(upper >= lower)  // **must stop when the two pointers cross!**
      {
         pivot = (upper+lower)/2;
         if(words[pivot].compareTo(key)==0)
         {
            i1=pivot; break;
         }
         else if(words[pivot].compareTo(key)>0) // key is less than pivotElement
         {
            upper = pivot-1;
            i1=pivot;
         }
         else if(words[pivot].compareTo(key)<0) // key is greater than pivotElement
         {
            lower = pivot+1;
         }
      }

      lower = 0; upper = wordCount-1;
      while(upper >= lower)  // **must stop when the two pointers cross!**
      {
         pivot = (upper+lower)/2;
         if(words[pivot].compareTo(startSearchString)==0)
         {
            i2=pivot; break;
         }
         else if(words[pivot].compareTo(startSearchString)>0) // startSearchString is less than pivotElement
         {
            upper = pivot-1;
         }
         else if(words[pivot].compareTo(startSearchString)<0) // startSearchString is greater than pivotElement
         {
            lower = pivot+1;
            i2=pivot;
         }
      }

      int array[];
      // Catches the cases where no word falls in the range, for example a key above every word: i1
      // stays 0, but words[i2] is below key.
      if (words[i1].compareTo(startSearchString)>0 || words[i2].compareTo(key)<0 || i2<i1)
          array = new int[0];
      else
      {
          array = new int[i2-i1+1];
          for (int k=0;k<i2-i1+1;k++)
              array[k] = i1+k;
      }
      return array;  
  }

  /**
   * Works like the one-key version, but the upper bound is key2+"aaa". It returns indices of words
   * from key up to and including that bound; with the same four words, key "abc" and key2 "b" give
   * {1,2,3}.
   */
  public int[] searcharray(String key,String key2)
  {
      int lower = 0, upper = wordCount-1, pivot;
      int i1 = 0, i2=wordCount;
      String startSearchString = key2+"aaa";
      while(upper >= lower)  // **must stop when the two pointers cross!**
      {
         pivot = (upper+lower)/2;
         if(words[pivot].compareTo(key)==0)
         {
            i1=pivot; break;
         }
         else if(words[pivot].compareTo(key)>0) // key is less than pivotElement
         {
            upper = pivot-1;
            i1=pivot;
         }
         else if(words[pivot].compareTo(key)<0) // key is greater than pivotElement
         {
            lower = pivot+1;
         }
      }

      lower = 0; upper = wordCount-1;
      while(upper >= lower)  // **must stop when the two pointers cross!**
      {
         pivot = (upper+lower)/2;
         if(words[pivot].compareTo(startSearchString)==0)
         {
            i2=pivot; break;
         }
         else if(words[pivot].compareTo(startSearchString)>0) // startSearchString is less than pivotElement
         {
            upper = pivot-1;
         }
         else if(words[pivot].compareTo(startSearchString)<0) // startSearchString is greater than pivotElement
         {
            lower = pivot+1;
            i2=pivot;
         }
      }

      int array[];
      if (words[i1].compareTo(startSearchString)>0 || words[i2].compareTo(key)<0 || i2<i1)
          array = new int[0];
      else
      {
          array = new int[i2-i1+1];
          for (int k=0;k<i2-i1+1;k++)
              array[k] = i1+k;
      }
      return array;
  }

  // Rethrows any exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
      throw (T) thrown;
  }
}
