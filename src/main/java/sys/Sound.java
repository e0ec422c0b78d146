/*
 * Plays sound resources from the classpath through one shared Clip and reports how long each one
 * lasts in milliseconds. The public play tries an mp3 resource, then a wav one, and falls back to
 * a fixed length. Before a new clip opens, the code waits until the previous clip stops, then
 * closes that clip and its stream. playWait blocks the caller for the reported length.
 */
package sys;

import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

public class Sound {
		
	public static boolean modeMp3;
	static Clip clip;
	static InputStream is;
	
	/**
	 * Returns the clip length in milliseconds, or 0 if the resource is missing, the format is
	 * unsupported, no line is available or the wait is interrupted, so 0 also means failure.
	 */
	static int play (String fileName, boolean mp3) {
		InputStream stream = null;
		try  {
			modeMp3 = mp3;
	        stream = 
	        		Sound.class.getResourceAsStream(fileName);
	        if (stream == null) return 0;
	        AudioInputStream audioInputStream = 
	            AudioSystem.getAudioInputStream(stream);
	        DataLine.Info info = 
	            new DataLine.Info(Clip.class, audioInputStream.getFormat());
	        
	        // cerramos el anterior
	        while (clip!=null && clip.isRunning()) Thread.sleep(100);
	        // The previous stream stays in is until here, so it is closed together with its clip,
	        // just before a new clip replaces it.
	        if (clip!=null) {
	        	clip.close();
	        	is.close();
	        }

	        clip = (Clip) AudioSystem.getLine(info);
	        clip.open(audioInputStream);
	        clip.start();
	        long longDuration = clip.getMicrosecondLength();
	        int duration;
	        // getMicrosecondLength gives -1 when the length is unknown; for example, 2,500,000 µs
	        // becomes 2500 ms.
	        if (longDuration==-1) duration=0;
	        	else duration = (int)(longDuration/1000);
	        is = stream;
	        return duration;
	    } catch (LineUnavailableException e) {
	    } catch (UnsupportedAudioFileException e) {
	    } catch (IOException ioe) {
	    } catch (InterruptedException ie) {
	    }
		// The stream of a clip that could not be played is closed here.
		try {
			if (stream != null) stream.close();
		} catch (IOException e) {
		}
		return 0;
	}

	public static int play (String fileName) {
		int duration; 
		duration = play (fileName + ".mp3", true);
		if (duration==0) duration = play (fileName + ".wav", false);
		// When neither file plays, 2000 ms is returned, so playWait still pauses.
		if (duration==0) duration = 2000;
		return duration;
		// devolvera la duracion en milisegundos
	}

	/**
	 * Any interrupt just ends the pause early.
	 */
	public static void playWait(String fileName) {
		int duration;
		duration = play(fileName);
        try {
			Thread.sleep(duration);
		} catch (InterruptedException e) {
		}
	}
}
