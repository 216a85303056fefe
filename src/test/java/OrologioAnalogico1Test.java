/*
 * Starts the clock sketch once and hooks pre and post callbacks around each frame. It keeps a
 * frame only if the wall-clock second stayed the same while it was drawn. The tests then check the
 * window size, one dial pixel, and hand colours at points computed from that captured time.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;
import processing.core.PImage;

public class OrologioAnalogico1Test {

  static final OrologioAnalogico1 orologio= new OrologioAnalogico1();
  static PImage quadrante;
  static int tempo;
  // ora letta prima e dopo lo stesso fotogramma, con la sua immagine
  static volatile Object[] scatto;

  /**
   * Seconds since midnight, e.g. 13:05:07 gives 47107.
   */
  static int adesso() {
    return PApplet.hour()*3600 + PApplet.minute()*60 + PApplet.second();
  }

  public void pre() {
    tempo= adesso();
  }

  public void post() {
    // Snapshot only when the second did not change during the frame, so the image matches the
    // time; one array write publishes both together.
    if (adesso() == tempo) scatto= new Object[] { tempo, orologio.get() };
  }

  @BeforeClass
  public static void avvia() throws Exception {
    OrologioAnalogico1Test ganci= new OrologioAnalogico1Test();
    orologio.registerMethod("pre", ganci);
    orologio.registerMethod("post", ganci);
    PApplet.runSketch(new String[] { "OrologioAnalogico1" }, orologio);
    quadrante= orologio.loadImage("quadrante.png");
    // Waits at most about ten seconds: 100 tries of 100 ms.
    for (int i= 0; i < 100 && scatto == null; i++) Thread.sleep(100);
    assertNotNull("nessun fotogramma disegnato", scatto);
  }

  @Test
  public void finestraConQuadrante() {
    assertEquals(500, orologio.getWidth());
    assertEquals(500, orologio.getHeight());
    PImage quadro= (PImage) scatto[1];
    assertEquals(quadrante.get(10, 490), quadro.get(10, 490));
  }

  @Test
  public void lancetteSegnanoOraCorrente() {
    Object[] s= scatto;
    int t= (Integer) s[0];
    PImage quadro= (PImage) s[1];
    // angoli in senso orario dalle dodici; ordine di disegno: ore, minuti, secondi
    double[] angoli= { t/3600.0 % 12 * Math.PI/6, t/60.0 % 60 * Math.PI/30, t % 60 * Math.PI/30 };
    double[] lunghezze= { 125, 162.5, 200 };
    int[] spessori= { 15, 10, 5 };
    int[] colori= { 0xFF0000FF, 0xFF00FF00, 0xFFFF0000 };
    for (int i= 0; i < 3; i++) {
      // Samples inside the hand at 60% of its length, and 12 px past its tip, where the dial
      // should show.
      for (double r : new double[] { 0.6*lunghezze[i], lunghezze[i] + 12 }) {
        int px= (int) (250 + r*Math.sin(angoli[i])), py= (int) (250 - r*Math.cos(angoli[i]));
        // colore atteso: l'ultima lancetta che copre il centro del pixel; ai bordi sfumati non si controlla
        double dx= px + 0.5 - 250, dy= py + 0.5 - 250;
        Integer atteso= quadrante.get(px, py);
        for (int j= 0; j < 3 && atteso != null; j++) {
          // Projection onto the hand direction, clamped to 0..length, finds the point of the
          // segment nearest the pixel centre.
          double lungo= Math.max(0, Math.min(lunghezze[j], dx*Math.sin(angoli[j]) - dy*Math.cos(angoli[j])));
          double d= Math.hypot(dx - lungo*Math.sin(angoli[j]), dy + lungo*Math.cos(angoli[j]));
          // E.g. the 15 px hour hand claims pixels with d below 6.5 and leaves them unchecked up
          // to 8.5.
          if (d < spessori[j]/2.0 - 1) atteso= colori[j];
          else if (d < spessori[j]/2.0 + 1) atteso= null;
        }
        if (atteso != null) assertEquals("lancetta " + i + " a " + r + " alle " + t, (int) atteso, quadro.get(px, py));
      }
    }
  }
}
