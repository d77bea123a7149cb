/*
 * Keeps only UI-visible tags whose display order is set and not empty, then sorts them by display
 * order.
 */
package io.te2.poi.util;

import com.renvodex.te2.core.model.Tag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TagUtil {

    public static List<Tag> buildPreferredTags(List<Tag> tags) {

        // Results go into a new list, so the caller's list is neither changed nor reordered.
        List<Tag> preferredTags = new ArrayList<>();

        for (Tag tag : tags) {
            if (tag.getDisplayOrder() != null && !tag.getDisplayOrder().equals("") && tag.getUiVisible()) {
                preferredTags.add(tag);
            }
        }

        Collections.sort(preferredTags, new CustomTagComparator());
        return preferredTags;
    }

    public static class CustomTagComparator implements Comparator<Tag> {

        @Override
        public int compare(Tag t1, Tag t2) {
            // When either tag lacks a display order the pair compares as equal, and the stable
            // sort then keeps them in input order.
            if (t1.getDisplayOrder() != null && t2.getDisplayOrder() != null) {
                return t1.getDisplayOrder().compareTo(t2.getDisplayOrder());
            }
            return 0;
        }
    }
}
