/*
 * Holds one name and value pair; the name is fixed after construction, while value is a public
 * field that can be reassigned.
 */
package sys;

public class AppSetting {

	private String name;
	public String value;

	public AppSetting(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
