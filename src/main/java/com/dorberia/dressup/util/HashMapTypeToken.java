/*
 * Gson type token for S3DataModel, used when building the per-category item maps.
 */
package com.dorberia.dressup.util;

import com.google.gson.reflect.TypeToken;
import com.dorberia.dressup.models.S3DataModel;

public final class HashMapTypeToken extends TypeToken<S3DataModel> {
}
