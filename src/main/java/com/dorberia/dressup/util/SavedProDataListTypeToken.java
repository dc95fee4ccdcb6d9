/*
 * Gson type token for reading a stored JSON array of strings.
 */
package com.dorberia.dressup.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SavedProDataListTypeToken extends TypeToken<List<String>> {
}
