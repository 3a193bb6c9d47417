/*
 * Handles commands from a text-entry screen: a command labelled Labels.COMMAND_LABEL hands the
 * box's text to the midlet, and every command then returns to the full-screen canvas.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

final class InputCommandListener  implements CommandListener {

	private MainMidlet midlet;

	private final TextBox textBox;

	InputCommandListener(MainMidlet midlet, TextBox tb ) {
		this.midlet = midlet;
		this.textBox = tb;
	}

	public final void commandAction(Command c, Displayable displayable) {		
		if (c.getLabel().equals(Labels.COMMAND_LABEL)) {
			midlet.submit( textBox.getString() );				
		}
		
		// Return to the full-screen canvas whichever command was chosen
		Display.getDisplay(MainMidlet.instance).setCurrent(MainMidlet.canvas);
		
		MainMidlet.canvas.setFullScreenMode( true );
		// Keeps the midlet's flag in step with the canvas mode just set.
		midlet.fullScreen = true;
	}

}
