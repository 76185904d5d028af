/*
 * Finds in a word list the longest word whose letters, minus one at an end, overlap the start or
 * end of a given string; an empty string means none qualified.
 */
package com.welbetec.jen.wordwar.util;

import java.util.List;

public final class WordMatcher {

    /**
     * All but the word's last letter must equal the tail of toMatch: with "CAT", "ATE" matches on
     * 'A' and 'T'; ties keep the earlier word.
     */
    public static String longestSuffixMatch(List<String> words,
            String toMatch) {
        String retWord = new String();
        int matchStartLoc = toMatch.length();
        for (String word : words) {
            int mismatchIndex = -1;
            if (word.length() > retWord.length()
                    && word.length() <= toMatch.length() + 1) {
                int matchIndex = 0;
                for (int i = word.length() - 2; i >= 0; i--, matchIndex++) {
                    if (toMatch.charAt(matchStartLoc - 1 - matchIndex) != word
                            .charAt(i)) {
                        mismatchIndex = i;
                        break;
                    }
                }
                if (mismatchIndex < 0 && word.length() > retWord.length()) {
                    retWord = word;
                }
            }
        }
        return retWord;
    }

    /**
     * All but the word's first letter must equal the head of toMatch: with "TEN", "ATE" matches;
     * the length cap keeps every charAt within toMatch.
     */
    public static String longestPrefixMatch(List<String> words,
            String toMatch) {
        String retWord = new String();
        for (String word : words) {
            int i = 1;
            if (word.length() > retWord.length()
                    && word.length() <= toMatch.length() + 1) {
                for (i = 1; i < word.length(); i++) {
                    if (toMatch.charAt(i - 1) != word.charAt(i)) {
                        break;
                    }
                }
                if (i == word.length() && word.length() > retWord.length()) {
                    retWord = word;
                }
            }
        }
        return retWord;
    }
}
