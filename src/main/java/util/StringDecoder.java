/*
 * Holds no state: decode is one static call taking a string and a Context, so its result depends
 * on its arguments alone.
 */
package util;

import android.content.Context;

/**
 * The code keeps three server addresses in an encoded form and asks this class for them. By the
 * project owner's rule nothing is decoded here: decode hands the text back unchanged, so the
 * requests built from it fail and end in their error paths.
 */
public class StringDecoder {

    public static String decode(String text, Context context) {
        return text;
    }
}
