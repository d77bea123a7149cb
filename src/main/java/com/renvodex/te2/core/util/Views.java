/*
 * Finds a view by id under a root and returns it as whatever View subtype the caller's variable
 * expects.
 */
package com.renvodex.te2.core.util;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public class Views {

    public static <T extends View> T findView(@NonNull View root,
                                              @IdRes int id) {
        return root.findViewById(id);
    }

}
