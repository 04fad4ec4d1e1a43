/*
 * Checks whether a date falls on the current calendar day, or on the day after or before, by
 * shifting it 24 hours and reusing isToday.
 */
package be.melteria.serverapi.api.java.utilities;

import java.util.Date;

import org.apache.commons.lang.time.DateUtils;

public class DateUtilities {
	
	public static boolean isToday(Date date) {
		return DateUtils.isSameDay(new Date(), date);
	}
	
	public static boolean isTomorrow(Date date) {
		return isToday(new Date(date.getTime() - 86400000L));
	}
	
	public static boolean isYesterday(Date date) {
		return isToday(new Date(date.getTime() + 86400000L));
	}
	
}
