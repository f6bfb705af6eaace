// Stand-in for the Google Mobile Ads SDK, which is not served here: only what MyAds calls.
package com.google.android.gms.common.util;

import java.util.Arrays;
import java.util.List;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return Arrays.asList(elements);
    }
}
