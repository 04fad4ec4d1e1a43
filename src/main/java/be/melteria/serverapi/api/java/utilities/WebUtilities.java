/*
 * Sends blocking HTTP requests through HttpURLConnection and returns the response body as a
 * string, or null when the request fails. get reads the body line by line; post sends a JSON body
 * and postWithHeader sends a body with one caller-chosen header, both reading the reply through
 * IOUtilities. With DEBUG on, each call prints the URL, request and response to standard output
 * between separator lines.
 */
package be.melteria.serverapi.api.java.utilities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

public class WebUtilities {
	
	private static final boolean DEBUG = true;
	private static final int GET_METHOD = 1;
	
	private static final String USER_AGENT = "Mozilla/5.0";
	
	public static String get(String link) {
		if (DEBUG) System.out.println("*-= / =-*");
		if (DEBUG) System.out.println("Sending 'GET' request to URL : " + link);
		
		try {
			URL url = new URL(link);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("GET");
			connection.setRequestProperty("User-Agent", USER_AGENT);
			
			// Reading the response code sends the request; for an error status the following
			// getInputStream throws IOException, so the method returns null.
			int code = connection.getResponseCode();
			if (DEBUG) System.out.println("Response Code : " + code);
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			String line;
			StringBuffer response = new StringBuffer();
			// readLine drops line breaks, so a multi-line body comes back joined into one line.
			while ((line = reader.readLine()) != null) {
				response.append(line);
			}
			reader.close();
			
			if (DEBUG) System.out.println("Response: " + response.toString());
			if (DEBUG) System.out.println("*-= / =-*");
			
			return response.toString();
		} catch (IOException e) {
			if (DEBUG) System.out.println(e.getClass().getSimpleName() + " for " + link);
			if (DEBUG) System.out.println("*-= / =-*");
			return null;
		}
		
	}
	
	public static String post(String link, String request) {
		if (DEBUG) System.out.println("*-= / =-*");
		if (DEBUG) System.out.println("Sending 'POST' request to URL : " + link + " with the REQUEST: " + request);
		
		try {
			URL url = new URL(link);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("POST");
			// Unlike postWithHeader, this marks the body as JSON.
			connection.setRequestProperty("Content-Type", "application/json");
			connection.setRequestProperty("Content-Length", String.valueOf(request.length()));
			connection.setDoOutput(true);
			// The body is encoded with the platform default charset, the same charset used to
			// decode the reply.
			connection.getOutputStream().write(request.getBytes(Charset.defaultCharset()));
			connection.getOutputStream().close();
			
			String response = IOUtilities.toString(connection.getInputStream(), Charset.defaultCharset().name());
			
			if (DEBUG) System.out.println("Response: " + response);
			if (DEBUG) System.out.println("*-= / =-*");
			
			return response;
		} catch (IOException e) {
			if (DEBUG) System.out.println(e.getClass().getSimpleName() + " for " + link);
			if (DEBUG) System.out.println("*-= / =-*");
			return null;
		}
	}
	
	public static String postWithHeader(String link, String headerKey, String headerValue, String request) {
		if (DEBUG) System.out.println("*-= / =-*");
		if (DEBUG) System.out.println("Sending 'POST' request to URL : " + link + " with the REQUEST: " + request);
		// The header value may hold credentials, so it is not logged
		if (DEBUG) System.out.println("Header key: " + headerKey + ", value: ***");
		
		try {
			URL url = new URL(link);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Length", String.valueOf(request.length()));
			connection.setRequestProperty(headerKey, headerValue);
			connection.setDoOutput(true);
			connection.getOutputStream().write(request.getBytes(Charset.defaultCharset()));
			connection.getOutputStream().close();
			String response = IOUtilities.toString(connection.getInputStream(), Charset.defaultCharset().name());
			if (DEBUG) System.out.println("Response: " + response);
			if (DEBUG) System.out.println("*-= / =-*");
			return response;
		} catch (Throwable e) {
			if (DEBUG) e.printStackTrace();
		}
		return null;
	}
	
}
