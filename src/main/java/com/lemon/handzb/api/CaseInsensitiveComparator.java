/*
 * Orders strings by comparing their lowercased forms, so RequestParams can sort signature values
 * without regard to letter case.
 */
package com.lemon.handzb.api;

import java.util.Comparator;

final class CaseInsensitiveComparator implements Comparator<String> {
    CaseInsensitiveComparator() {
    }

    @Override
    public int compare(String left, String right) {
        return left.toLowerCase().compareTo(right.toLowerCase());
    }
}
