package com.renravan.renravan.utils.citylist;

import java.util.Comparator;

/**
 * Orders cities by index letter, A to Z, with "#" last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        return key(o1).compareTo(key(o2));
    }

    private static String key(SortModel model) {
        String letter = model.getSortLetters();
        return letter == null || "#".equals(letter) ? "~" : letter;
    }
}
