package be.melteria.serverapi.api.java;

public class JavaChecker {

	/**
	 * False for null, empty text and numbers outside the int range, since parseInt throws
	 * NumberFormatException for each.
	 */
	public static boolean isInteger(String string) {
		try {
			Integer.parseInt(string);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * False for numbers outside -32768..32767 as well as for text that is no number.
	 */
	public static boolean isShort(String string) {
		try {
			Short.parseShort(string);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

}
