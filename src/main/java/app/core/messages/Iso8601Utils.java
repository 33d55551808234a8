/*
 * Writes a Date as a UTC timestamp with millisecond precision and a trailing Z. It also provides
 * helpers that zero-pad integers, parse a digit range and test one character.
 */
package app.core.messages;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public abstract class Iso8601Utils {

    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");

    public static String formatIso8601(Date date) {
        // Every field read below comes from a GMT calendar, so the output is in UTC.
        Calendar calendar = new GregorianCalendar(GMT, Locale.US);
        calendar.setTime(date);

        // Exact output length for a four-digit year: 4+1+2+1+2+1+2+1+2+1+2+1+3+1.
        int capacity = 24;
        StringBuilder sb = new StringBuilder(capacity);
        paddedInt(calendar.get(Calendar.YEAR), 4, sb);
        sb.append('-');
        // Calendar months count from 0, so January prints as 01.
        paddedInt(calendar.get(Calendar.MONTH) + 1, 2, sb);
        sb.append('-');
        paddedInt(calendar.get(Calendar.DAY_OF_MONTH), 2, sb);
        sb.append('T');
        paddedInt(calendar.get(Calendar.HOUR_OF_DAY), 2, sb);
        sb.append(':');
        paddedInt(calendar.get(Calendar.MINUTE), 2, sb);
        sb.append(':');
        paddedInt(calendar.get(Calendar.SECOND), 2, sb);
        sb.append('.');
        paddedInt(calendar.get(Calendar.MILLISECOND), 3, sb);
        sb.append('Z');

        return sb.toString();
    }

    /**
     * Zero-pads on the left up to length but never truncates: (7, 3) gives 007, and (12345, 4)
     * gives 12345.
     */
    public static void paddedInt(int value, int length, StringBuilder buffer) {
        String strValue = Integer.toString(value);
        for (int i = length - strValue.length(); i > 0; i--) {
            buffer.append('0');
        }
        buffer.append(strValue);
    }

    /**
     * Throws NumberFormatException for bounds outside data, a reversed range, or any character
     * that is not a decimal digit.
     */
    public static int parseIntFromRange(int beginIndex, int endIndex, String data) {
        int i = beginIndex;
        // Digits build up as a negative total that is negated on return. For "2024" the total runs
        // -2, -20, -202, -2024 and the result is 2024; an empty range gives 0.
        int result = 0;
        int digit;

        if (beginIndex < 0 || endIndex > data.length() || beginIndex > endIndex) {
            throw new NumberFormatException(data);
        }
        if (i < endIndex) {
            digit = Character.digit(data.charAt(i++), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " + data.substring(beginIndex, endIndex));
            }
            result = -digit;
        }
        while (i < endIndex) {
            digit = Character.digit(data.charAt(i++), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " + data.substring(beginIndex, endIndex));
            }
            result *= 10;
            result -= digit;
        }
        return -result;
    }

    public static boolean matchesCharAt(String data, int position, char expected) {
        // A position past the end gives false rather than an exception.
        return position < data.length() && data.charAt(position) == expected;
    }
}
