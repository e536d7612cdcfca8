package com.renravan.renravan.utils.citylist;

import java.util.Comparator;

/**
 * Orders cities by index letter, A to Z, with "#" last, and within one letter by full pinyin.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        int byLetter = key(o1).compareTo(key(o2));
        if (byLetter != 0) {
            return byLetter;
        }
        CharacterParser parser = CharacterParser.getInstance();
        return parser.getSpelling(o1.getName()).compareTo(parser.getSpelling(o2.getName()));
    }

    private static String key(SortModel model) {
        String letter = model.getSortLetters();
        return letter == null || "#".equals(letter) ? "~" : letter;
    }
}
