/*
 * Color subclass that forwards RGB values and holds a few named color constants.
 */
package sys;

import java.awt.Color;

public class mColor extends Color {
	public mColor(int r, int g, int b) {
		super(r, g, b);
	}
	
	public static Color lightBlue = new Color(235, 235, 255);
	public static Color darkOrange = new Color(255, 96, 0);
	public static Color dargGray = new Color(64, 64, 64);
	
}
