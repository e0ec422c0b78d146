/*
 * Keeps name/value settings in a static list, loaded from recordName plus ".cfg", with each
 * setting stored on two lines: the name, then the value. getAppSettings must run first, because it
 * sets the file name and creates the list used by addSetting, getSetting and close. close writes
 * the list back in the same format. Input and output errors are ignored.
 */
package sys;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

public class recordConfig {
	
	
	private static String	myName;
	private static Vector appSettings;

	/**
	 * Replaces any list loaded earlier. A missing file leaves the list empty but still sets the
	 * file name that close writes to.
	 */
	public static void getAppSettings(String recordName) {
		
		
		appSettings = new Vector();
		try {	
			myName = recordName + ".cfg";
			BufferedReader f =
				new BufferedReader(
					new FileReader(myName));
			String name;
			String value;
			// If the file has an odd number of lines, the second readLine returns null, which
			// stores a setting with a null value.
			while (f.ready()) {
				name = f.readLine();
				value = f.readLine();
				AppSetting setting = new AppSetting(name, value);
				appSettings.add(setting);
			}
			f.close();
		} catch (SecurityException e) {
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}
	
	/**
	 * Updates the first setting with this name in place, or appends a new one, so this method
	 * never adds a duplicate name.
	 */
	public static void addSetting(String name, String value) {
		for (int i = 0; i< appSettings.size(); i++) {
			AppSetting setting = (AppSetting) appSettings.elementAt(i);
			if (setting.getName().equals(name)) {
				setting.value = value;
				return;
			}
		}
		AppSetting setting = new AppSetting(name, value);
		appSettings.add(setting);
	}
	
	public static void close() {
		try {	
			BufferedWriter f =
				new BufferedWriter(
					new FileWriter(myName));
			for (int i = 0; i< appSettings.size(); i++) {
				AppSetting setting = (AppSetting) appSettings.elementAt(i);
				// A name read without its value (odd last line) is not written back.
				if (setting.getValue() == null) continue;
				f.write(setting.getName()); f.write('\n');
				f.write(setting.getValue()); f.write('\n');
			}
			f.close();
		} catch (SecurityException e) {
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}
	
	/**
	 * Returns null both when the name is absent and when its value is null.
	 */
	public static String getSetting(String name) {
		for (int i = 0; i< appSettings.size(); i++) {
			AppSetting setting = (AppSetting) appSettings.elementAt(i);
			if (setting.getName().equals(name)) {
				return setting.getValue();
			}
		}
		return null;
	}

}
