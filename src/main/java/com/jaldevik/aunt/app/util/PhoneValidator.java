/*
 * Accepts exactly eleven digits that start with 1 and have 3, 4, 5, 7 or 8 second, e.g.
 * "13812345678"; a null input is caught and yields false.
 */
package com.jaldevik.aunt.app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PhoneValidator {
	
	public static boolean isValidPhone(String userPhone) {
		
		try {
			String PATTERN = "[1][34578]\\d{9}";
			Pattern regex = Pattern.compile(PATTERN);
			Matcher matcher = regex.matcher(userPhone);
			if (matcher.matches())
				return true;
			
		} catch (Exception e) {
			e.printStackTrace();
		} 
	
		return false;
	}
	
}
