/*
 * Picks a letter drawable for the first character of a text. Blank input, and any first character
 * outside a to z, both fall back to letter_a. Before matching, the text is passed through
 * StringUtils.clearTurkishChars and then lowercased.
 */
package com.lantaren.mobile.android.service;

import com.lantaren.mobile.android.R;

public class FileUtils {

    /**
     * Returns an R.drawable id and never throws for null input, because the blank check runs
     * before any string call. For example, "Bread" becomes "b" and gives letter_b, while "7up"
     * gives letter_a.
     */
    public static int getFirstLetterImage(String text){
        // Null, "" and text made only of spaces all return letter_a here. A tab-only string passes
        // this check and then falls through to the else branch.
        if(StringUtils.isNullOrEmpty(text)){
            return R.drawable.letter_a;
        }
        // Characters are replaced before lowercasing, so an uppercase character from the target
        // table is still lowered on the next line.
        String localStr = StringUtils.clearTurkishChars(text);
        // charAt(0) cannot fail here because empty input has already returned. Leading spaces are
        // not trimmed, so " bread" yields " " and ends at letter_a.
        String firstChar = String.valueOf(localStr.toLowerCase().charAt(0));
        if (firstChar.equals("a"))
            return R.drawable.letter_a;
        else if (firstChar.equals("b"))
            return R.drawable.letter_b;
        else if (firstChar.equals("c"))
            return R.drawable.letter_c;
        else if (firstChar.equals("d"))
            return R.drawable.letter_d;
        else if (firstChar.equals("e"))
            return R.drawable.letter_e;
        else if (firstChar.equals("f"))
            return R.drawable.letter_f;
        else if (firstChar.equals("g"))
            return R.drawable.letter_g;
        else if (firstChar.equals("h"))
            return R.drawable.letter_h;
        else if (firstChar.equals("i"))
            return R.drawable.letter_i;
        else if (firstChar.equals("j"))
            return R.drawable.letter_j;
        else if (firstChar.equals("k"))
            return R.drawable.letter_k;
        else if (firstChar.equals("l"))
            return R.drawable.letter_l;
        else if (firstChar.equals("m"))
            return R.drawable.letter_m;
        else if (firstChar.equals("n"))
            return R.drawable.letter_n;
        else if (firstChar.equals("o"))
            return R.drawable.letter_o;
        else if (firstChar.equals("p"))
            return R.drawable.letter_p;
        else if (firstChar.equals("q"))
            return R.drawable.letter_q;
        else if (firstChar.equals("r"))
            return R.drawable.letter_r;
        else if (firstChar.equals("s"))
            return R.drawable.letter_s;
        else if (firstChar.equals("t"))
            return R.drawable.letter_t;
        else if (firstChar.equals("u"))
            return R.drawable.letter_u;
        else if (firstChar.equals("v"))
            return R.drawable.letter_v;
        else if (firstChar.equals("w"))
            return R.drawable.letter_w;
        else if (firstChar.equals("x"))
            return R.drawable.letter_x;
        else if (firstChar.equals("y"))
            return R.drawable.letter_y;
        else if (firstChar.equals("z"))
            return R.drawable.letter_z;
        else
            return R.drawable.letter_a;
    }
}
