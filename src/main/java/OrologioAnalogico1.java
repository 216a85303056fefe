/*
 * Draws an analog clock in a Processing window: setup fixes the centre, the hand lengths and the
 * dial image, then draw repaints the dial and the three hands from the system clock. Each hand's
 * time value becomes an angle and then an end point, joined to the centre by a line.
 */
import processing.core.PApplet;
import processing.core.PImage;

public class OrologioAnalogico1 extends PApplet {
	
	final int coloreS= color (255,0,0);  //rosso
	final int coloreM= color (0,255,0);  //verde
	final int coloreH= color (0,0,255);	//blu
	
	final float passoS= TWO_PI/60;
	final float passoM= TWO_PI/60;
	/**
	 * hour() gives 0 to 23, so afternoon hours land a full turn further and point like morning
	 * ones.
	 */
	final float passoH= TWO_PI/12;
	
	final int spessoreS= 5;
	final int spessoreM= 10;
	final int spessoreH= 15;

	float dimensione;
	float lunghezzaS;
	float lunghezzaM;
	float lunghezzaH;

	float secondi;
	float minuti;
	float ore;
	
	PImage iSfondo;
	
	float xc;
	float yc;
	float x;
	float y;
	
  public void setup() {
    size(500, 500);
    // Five redraws per second keep the seconds hand within a fifth of a second of each tick.
    frameRate(5);
    smooth();
    
    xc= width/2;
    yc= height/2;
    dimensione= 0.90f*width;
    
    lunghezzaS= 0.80f*xc;
    lunghezzaM= 0.65f*xc;	    
    lunghezzaH= 0.50f*xc;
    
    iSfondo= loadImage("quadrante.png");
  }


  public void draw() {
    // Processing's background() needs the dial image to match the 500x500 window.
    background(iSfondo);
    
    //CALCOLO VETTORI
    //secondi
    secondi= second();
    
    
    //minuti
    minuti= minute() +secondi/60;
    
    
    //ore
    ore= hour() +minuti/60;
    
    
    //VISUALIZZAZIONE ORE
    //calcolo angolo ore
    ore= passoH*ore- PI/2;
    
    //calcolo punto
    x= xc+ cos(ore)*lunghezzaH;
    // The PI/2 offset puts zero at twelve, and y grows downward, so angles run clockwise; at
    // 10:30:30 ore is about 10.508, giving roughly 3.93 rad, up and to the left.
    y= yc+ sin(ore)*lunghezzaH;
    
    //disegno
    stroke(coloreH);
    strokeWeight(spessoreH);
    line(xc,yc,x,y);
    
    
    //VISUALIZZAZIONE MINUTI
    //calcolo angolo minuti
    minuti= passoM*minuti- PI/2;
    
    //calcolo punto
    x= xc+ cos(minuti)*lunghezzaM;
    // minuti carries secondi/60, so this hand moves between whole minutes.
    y= yc+ sin(minuti)*lunghezzaM;
    
    //disegno
    stroke(coloreM);
    strokeWeight(spessoreM);
    line(xc,yc,x,y);
    
    
    //VISUALIZZAZIONE SECONDI
    //calcolo angolo secondi
    secondi= passoS*secondi- PI/2;
    
    //calcolo punto
    x= xc+ cos(secondi)*lunghezzaS;
    y= yc+ sin(secondi)*lunghezzaS;
    
    //disegno
    stroke(coloreS);
    strokeWeight(spessoreS);
    // Drawn last, the thin seconds hand lies over the other two.
    line(xc,yc,x,y);
    
  }
  
  static public void main(String[] _args) {
    PApplet.main(new String[] { "--bgcolor=#F0F0F0", "OrologioAnalogico1" });
  }
}
