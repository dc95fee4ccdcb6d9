/*
 * Holds a shared, prebuilt set of JSON keys for matching field names while parsing.
 */
package app.animation.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class PropertyNames {

    /**
     * A matched key's index is its position in this list, so "hd" gives 3.
     */
    public static final JsonReader.Options options = JsonReader.Options.of("nm", "p", "s", "hd", "d");

}
