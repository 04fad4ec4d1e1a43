/*
 * Reads an input stream to its end in 4096-byte chunks, then decodes the collected bytes with the
 * named charset.
 */
package be.melteria.serverapi.api.java.utilities;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtilities {

	/**
	 * Reads the stream to its end and closes it.
	 */
	public static String toString(InputStream input, String charsetName) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			byte[] buf = new byte[4096];
			int len;
			while ((len = input.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
		} finally {
			// Closing in finally also runs when read throws.
			input.close();
		}
		return out.toString(charsetName);
	}

}
