/*
 * Callback contract for deleting one listed image with a given context.
 */
package com.dorberia.dressup.Interfaces

import android.content.Context

import com.dorberia.dressup.models.ImageDetailModel

interface DeleteImage {

    fun delete(context: Context,imageDetailModel: ImageDetailModel)
}
