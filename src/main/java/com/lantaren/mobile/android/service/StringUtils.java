/*
 * Static text helpers for blank checks, number and time formatting, amount parsing and character
 * replacement. Formatting uses the default locale.
 */
package com.lantaren.mobile.android.service;

public class StringUtils {
    /**
     * Only the space character counts as blank, so "   " gives true and "\t" gives false.
     */
    public static boolean isNullOrEmpty(String str) {
        if (str == null)
            return true;
        if (str.isEmpty())
            return true;
        if (noSpace(str).isEmpty())
            return true;
        return false;
    }

    private static String noSpace(String str) {
        return str.replace(" ", "");
    }

    /**
     * Uses String.format with the default locale, so 2.25 becomes "2.3" or "2,3" depending on the
     * device locale.
     */
    public static String doubleToText(double amount){
        return  String.format("%.1f", amount);
    }

    /**
     * Reads an amount typed with a dot or a comma, so "1,5" gives 1.5. Other text that is not a
     * number, such as a lone dot or minus sign, gives null.
     */
    public static Double toAmount(String text) {
        // A null text throws NullPointerException from replace, since only NumberFormatException
        // is caught. "1,234.5" becomes "1.234.5" and returns null.
        try {
            return Double.parseDouble(text.replace(",", "."));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Splits the value into whole minutes and the remaining seconds, padding each part to two
     * digits. For example, 125 gives "02:05" and 6000 gives "100:00".
     */
    public static String secondToText(int second) {
        int minutes = second / MIN_SECOND;
        int seconds = second - (minutes * MIN_SECOND);
        String convertedMinute = minutes < 10 ? String.format("0%d", minutes) :  Integer.toString(minutes);
        String convertedSecond = seconds < 10 ? String.format("0%d", seconds) :  Integer.toString(seconds);
        return String.format("%s:%s", convertedMinute, convertedSecond);
    }

    /**
     * Both thresholds are strict, so 1000 prints "1000", 1500 prints "1.5 K", 1000000 prints
     * "1000.0 K" and 2500000 prints "2.5 M".
     */
    public static String intToTextK(int amount){
        if (amount > 1000000 )
            return  String.format("%.1f M", amount / 1000000.0);
        if (amount > 1000 )
            return  String.format("%.1f K", amount / 1000.0);

        return  String.format("%d", amount);
    }

    /**
     * Replaces every occurrence of each src character with the tar character at the same index,
     * one pass per pair across twelve pairs. All other characters are unchanged, and null input
     * throws.
     */
    public static String clearTurkishChars(String input) {
        char[] src = new char[]{0x0131, 0x0130, 0x00fc, 0x00dc, 0x00f6, 0x00d6, 0x015f, 0x015e, 0x00e7, 0x00c7, 0x011f, 0x011e };
        char[] tar = new char[]{'i', 'I', 'u', 'U', 'o', 'O', 's', 'S', 'c', 'C', 'g', 'G' };

        String result = input;
        for (int i = 0; i < src.length; i++) {
            result = result.replaceAll(new String(new char[] {src[i] }), new String(new char[] {tar[i] }));
        }

        return result;
    }

    /**
     * This is a compile-time constant, so secondToText can use it even though it is declared
     * below.
     */
    private static final int MIN_SECOND = 60;
}
