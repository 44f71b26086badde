/*
 * Joins strings, each followed by two spaces, and ends the text with a newline; null gives an
 * empty string.
 */
package util;

public class StringArray {	
	public static String toString(String[] arr) {
		if (arr == null)
			return "";
		StringBuffer sb = new StringBuffer();
		for (String string : arr)
			sb.append(string).append("  ");
		sb.append("\n");
		return sb.toString();
	}
}
