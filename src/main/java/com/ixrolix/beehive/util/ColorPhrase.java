/*
 * Builds a coloured CharSequence from a pattern string. from() and the chained setters fill in the
 * pattern, separator and the two colours, and format() then walks the pattern once. Each run of
 * characters between separator switches becomes one ForegroundColorSpan in the result.
 */
package com.ixrolix.beehive.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a phrase: text between the two separator characters (e.g. "{}") gets the inner colour,
 * the rest the outer colour; the separators are dropped.
 */
public class ColorPhrase {

    private final String pattern;
    private String separator = "{}";
    private int innerColor;
    private int outerColor;

    private ColorPhrase(String pattern) {
        this.pattern = pattern;
    }

    public static ColorPhrase from(String pattern) {
        return new ColorPhrase(pattern);
    }

    public ColorPhrase withSeparator(String separator) {
        this.separator = separator;
        return this;
    }

    public ColorPhrase innerColor(int color) {
        this.innerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        this.outerColor = color;
        return this;
    }

    public CharSequence format() {
        // Only the first and last characters of separator count. A one-character separator such as
        // "|" both opens and closes, so each occurrence toggles. An empty separator makes charAt
        // throw.
        char open = separator.charAt(0);
        char close = separator.charAt(separator.length() - 1);
        SpannableStringBuilder out = new SpannableStringBuilder();
        boolean inner = false;
        int runStart = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            // An open while already inside, or a close while outside, is kept as plain text. For
            // example, "a{b}c" gives "abc" with a and c in the outer colour and b in the inner
            // colour.
            if ((c == open && !inner) || (c == close && inner)) {
                colour(out, runStart, inner);
                inner = !inner;
                runStart = out.length();
            } else {
                out.append(c);
            }
        }
        // Colours the trailing run, so an unclosed open leaves the rest of the text in the inner
        // colour.
        colour(out, runStart, inner);
        return out;
    }

    private void colour(SpannableStringBuilder out, int start, boolean inner) {
        // Empty runs, as from "{}" or adjacent separators, get no span.
        if (out.length() > start) {
            out.setSpan(new ForegroundColorSpan(inner ? innerColor : outerColor), start, out.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
