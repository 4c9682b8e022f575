import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//SplashCanvas uses Canvas to implement a splash screen which caters to different screen sizes
final class SplashCanvas extends Canvas
{


    private final Gre_dg app;
	private Image logo ;
	private int 	logoWidth ;

    //the constructor here sets the image for the screen
	SplashCanvas(Gre_dg midlet)
	{
		app = midlet;
		//set fullscreen mode if supported
		try{
			setFullScreenMode(true);
		}
		catch(Exception e)
		{
			System.out.println("Fullscreen not Supported");
		}

		try{
			logo = Image.createImage("/splashlogo.png");

			//find the screen size
			app.screenHeight = getHeight();
			app.screenWidth = getWidth();
          
			//resize the image splashlogo.png to half the screen height
			int imgHigh = logo.getHeight();
			// Scale factor that makes the logo half the screen tall. For example, a 320 px screen
			// and an 80 px logo give 320/160 = 2.0, so a 100 px wide logo becomes 200 px wide and
			// 160 px tall.
			double hratio = (double) app.screenHeight/(imgHigh*2);
			logoWidth = (int) (logo.getWidth() * hratio);
			logo= app.resizeImage(logo,logoWidth,app.screenHeight/2);
		}
		catch(Exception e)
		{
		}
	}

	//draw the splashlogo.png image on the screen and a progress bar and percentage
	public final void paint( Graphics g )
	{

		g.setColor(0xffffff);
		g.fillRect(0,0,getWidth(),getHeight());
		// Centres the scaled logo horizontally and puts its top a twentieth of the screen height
		// down.
		g.drawImage(logo,app.screenWidth/2-logoWidth/2, app.screenHeight/20, Graphics.TOP | Graphics.LEFT);

		g.setColor(0x000000);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC,Font.SIZE_MEDIUM));
		g.drawString("loading application", app.screenWidth/2,app.screenHeight/2+app.screenHeight/5, Graphics.HCENTER | Graphics.BASELINE);

		g.drawRect(       app.screenWidth/8, app.screenHeight/2+app.screenHeight/5+30, 3*app.screenWidth/4 ,20);
		g.setColor(0x2536AF);
		// Progress from 0 to 100 fills up to the outline's width of three quarters of the screen.
		// For example, width 240 and progress 50 give 50*720/400 = 90 of 180 px.
		g.fillRect(app.screenWidth/8, app.screenHeight/2+app.screenHeight/5+30, app.progress * (3*app.screenWidth)/400,20);

		g.setColor(0x000000);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,Font.SIZE_LARGE));
		g.drawString(app.progress+" %", app.screenWidth/2,app.screenHeight/2+app.screenHeight/5+70,
			            Graphics.HCENTER | Graphics.BASELINE);


	}

}
