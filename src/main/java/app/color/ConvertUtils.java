/*
 * Static string helpers: one follows a single HTTP redirect, one returns the first regex match in
 * text, and three convert a binary numeral with an optional fractional part to decimal, hex or
 * octal. The conversions share their steps: empty input gives an empty string, input failing a
 * validation pattern gives a fixed decoded message, and valid input is split at a separator into
 * integer and fraction digits. Patterns, header names and messages are decoded at runtime through
 * StringDecryptor.
 */
package app.color;

import android.annotation.SuppressLint;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.listeners.StringDecryptor;

@SuppressLint("DefaultLocale")
public class ConvertUtils {
	public static String resolveRedirect(String url) {
		try {
			URL url2 = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) url2.openConnection();
			// A request header whose name and value are decoded at runtime is set before
			// getResponseCode opens the connection.
			conn.setRequestProperty(StringDecryptor.decrypt(
					"GRoEHFQNDgQADQ=="),
					StringDecryptor.decrypt(
					"IQYbBxUACE5bV1xHCRoUAElJBykEBg8LQkw8W" +
							"k46PDxBBykEBg8LWSM6QVomXzZSThUFAgRON" +
							"A0KQSEqTDFaThwCRBQdUEwoER4VCT4EDDIFH" +
							"U5bSl9HUFlXVUlJJTE4JC1CWQAACgtZKwwCB" +
							"RZFSTcLCx8ADgBWWUdRQBEYBA1AS0wkDgwQA" +
							"AxOVjNeSTIPHw0bCEFPWVpSQEhUR1RO"));
			conn.setInstanceFollowRedirects(false);    // 手动处理302跳转
			String redirectUrl = "";
			// Only a 302 status reads the redirect header; any other status, or a missing or empty
			// header, leaves the input URL unchanged.
			if (302 == conn.getResponseCode()) {
				redirectUrl = conn.getHeaderField(StringDecryptor.decrypt(
						"IAYCDw0FBg8="));
			}
			if (redirectUrl != null && !redirectUrl.equals("")) {
				url = redirectUrl;
			}
			conn.disconnect();
		} catch (IOException e) {
			// On an I/O failure the stack trace is printed and the original URL is returned.
			e.printStackTrace();
		}
		return url;
	}


	public static String findFirstMatch(String content) {
		String regEx = StringDecryptor.decrypt(
				"REEJGg0cFQcaCRABFRoJH0BbQVZFQUk1GE" +
						"ETIEMjXERYQCZBNEoyVzcITBQ4QTM8FUtAXxxHBU" +
						"QyUUNAMRJQQkoRNU81SUFQPBVIQFocMlc3WUxXJ" +
						"BdYTV0EMEc6XlRVNBpfVV8USEdRVjJRQ0AxElBCT" +
						"RFAS0ZWNwhMFDhBM1FDQEpMPkBWQRdMM1NFVg==");
		// Case-insensitive search with find returns the earliest match anywhere in content, or an
		// empty string when nothing matches.
		Pattern pattern = Pattern.compile(regEx,
				Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(content);
		String ret = "";
		if (matcher.find()) {
			ret = matcher.group();
		}
		return ret;
	}

	public static String binaryToDecimal(String binary) {
		if (binary.length() == 0) {
			return "";
		}
		else {
			Pattern p = Pattern.compile(StringDecryptor.decrypt(
					"N1lMXyRHNU9RIlxEUDNT"));
			Matcher m = p.matcher(binary);
			boolean a = m.matches();
			if (a == false) {
				return StringDecryptor.decrypt(
						"iv7BiMr5gdzCn+HL");
			} else {
				char[] c = null;
				char[] decimalPlaces = null;
				int dot = binary.indexOf(StringDecryptor.decrypt(
						"Qg=="));
				// Without a separator the whole input is the integer part and the fraction digits
				// come from a decoded constant.
				if (dot < 0) {
					c = binary.toCharArray();
					decimalPlaces = StringDecryptor.decrypt(
							"XA==").toCharArray();
				} else {
					c = binary.substring(0, dot).toCharArray();
					decimalPlaces = binary.substring(dot + 1, binary.length()).toCharArray();
				}
				double ret = 0;
				for (int i = 0; i < c.length; i++) {
					// Each digit's weight is a power of two counted from the right, with c - 48
					// turning '0' or '1' into 0 or 1; for example 101 gives 4 + 0 + 1 = 5.
					ret = ret + (c[i] - 48) * Math.pow(2, c.length - 1 - i);
				}
				for (int i = 0; i < decimalPlaces.length; i++) {
					// Fraction digits take weights 1/2, 1/4 and so on, so .11 adds 0.75.
					ret = ret + (decimalPlaces[i] - 48) * Math.pow(2, -1 - i);
				}
				return String.format(StringDecryptor.decrypt(
						"SQ8="), ret);
			}
		}
	}

	public static String binaryToHex(String binary) {
		if (binary.length() == 0) {
			return "";
		} else {
			Pattern p = Pattern.compile(StringDecryptor.decrypt(
					"N1lMXyRHNU9RIlxEUDNT"));
			Matcher m = p.matcher(binary);
			boolean a = m.matches();

			if (a == false)
				return StringDecryptor.decrypt(
						"iv7BiMr5gdzCn+HL");


			char[] c = null;
			char[] decimalPlaces = null;

			int dot = binary.indexOf(StringDecryptor.decrypt(
					"Qg=="));
			if (dot < 0) {
				c = binary.toCharArray();
				decimalPlaces = StringDecryptor.decrypt(
						"XA==").toCharArray();
			} else {
				c = binary.substring(0, dot).toCharArray();
				decimalPlaces = binary.substring(dot + 1, binary.length()).toCharArray();
			}
			String integer = "";
			// Walks the integer digits from the right in groups of four, treating missing digits
			// on the left as zero and prepending each hex digit; for example 11010 gives A for
			// 1010 and 1 for the leading 1, so 1A.
			for (int i = c.length - 1; i >= 0; i = i - 4) {
				int t = c[i] - 48;
				t = t + (i - 1 < 0 ? 0 : (c[i - 1] - 48) * 2);
				t = t + (i - 2 < 0 ? 0 : (c[i - 2] - 48) * 4);
				t = t + (i - 3 < 0 ? 0 : (c[i - 3] - 48) * 8);
				integer = (t < 10 ? (char) (t + 48) : (char) (t - 10 + 65)) + integer;
			}
			String decimal = "";
			// Fraction digits are grouped from the left and a short last group is padded with
			// zeros on the right, so .1 gives 8.
			for (int i = 0; i < decimalPlaces.length; i = i + 4) {
				int t = (decimalPlaces[i] - 48) * 8;
				t = t + (i + 1 < decimalPlaces.length ? (decimalPlaces[i + 1] - 48) * 4 :
						0);
				t = t + (i + 2 < decimalPlaces.length ? (decimalPlaces[i + 2] - 48) * 2 :
						0);
				t = t + (i + 3 < decimalPlaces.length ? decimalPlaces[i + 3] - 48 : 0);
				decimal = decimal + (t < 10 ? (char) (t + 48) : (char) (t - 10 + 65));

			}

			return androidx.appcompat.view.HiddenAndText.join(
					"Qg==", androidx.appcompat.widget.BuilderStart.of(integer), decimal);
		}
	}

	public static String binaryToOctal(String binary) {
		if (binary.length() == 0) {
			return "";
		} else {
			Pattern p = Pattern.compile(StringDecryptor.decrypt(
					"N1lMXyRHNU9RIlxEUDNT"));
			Matcher m = p.matcher(binary);
			boolean a = m.matches();

			if (a == false) {
				return StringDecryptor.decrypt(
						"iv7BiMr5gdzCn+HL");
			} else {
				char[] c = null;
				char[] decimalPlaces = null;

				int dot = binary.indexOf(StringDecryptor.decrypt(
						"Qg=="));
				if (dot < 0) {
					c = binary.toCharArray();
					decimalPlaces = StringDecryptor.decrypt(
							"XA==").toCharArray();
				} else {
					c = binary.substring(0, dot).toCharArray();
					decimalPlaces = binary.substring(dot + 1, binary.length()).toCharArray();
				}
				String integer = "";
				// Groups of three from the right give octal digits; 1010 yields 2 and then 1, so
				// 12.
				for (int i = c.length - 1; i >= 0; i = i - 3) {
					int t = c[i] - 48;
					t = t + (i - 1 < 0 ? 0 : (c[i - 1] - 48) * 2);
					t = t + (i - 2 < 0 ? 0 : (c[i - 2] - 48) * 4);
					integer = t + integer;
				}


				String decimalPart = "";
				// Fraction digits are grouped by three from the left and padded on the right, so
				// .11 gives 6.
				for (int i = 0; i < decimalPlaces.length; i = i + 3) {
					int t = (decimalPlaces[i] - 48) * 4;
					t = t + (i + 1 < decimalPlaces.length ? (decimalPlaces[i + 1] - 48) * 2 : 0);
					t = t + (i + 2 < decimalPlaces.length ? decimalPlaces[i + 2] - 48 : 0);
					decimalPart = decimalPart + t;
				}

				return androidx.appcompat.view.HiddenAndText.join(
						"Qg==", androidx.appcompat.widget.BuilderStart.of(integer), decimalPart);
			}
		}
	}
}
