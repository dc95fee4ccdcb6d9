/*
 * Gson type token that deserializes JSON into an S3DataModel object.
 */
package com.dorberia.dressup.util;

import com.google.gson.reflect.TypeToken;
import com.dorberia.dressup.models.S3DataModel;

public final class DataSetTypeToken extends TypeToken<S3DataModel> {
}
