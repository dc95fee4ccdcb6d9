/*
 * Shares shop data between screens: the item on display, a list of data models and a map from
 * string keys to model lists. Each getter creates its MutableLiveData on first use and returns
 * that same one afterwards. Each setter goes through the getter, so a value set before anyone
 * observes is kept and delivered to observers that attach later.
 */
package com.dorberia.dressup.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorberia.dressup.models.S3DataModel;

import java.util.List;
import java.util.Map;

public class ShopViewModel extends ViewModel {
    public MutableLiveData<S3DataModel> itemToDisplay;
    public MutableLiveData<List<S3DataModel>> s3DataModelMutableLiveData;
    public MutableLiveData<Map<String, List<S3DataModel>>> shopMap;

    public MutableLiveData<S3DataModel> getItemToDisplay() {
        if (null == itemToDisplay) {
            itemToDisplay = new MutableLiveData<>();
        }
        return itemToDisplay;
    }

    public MutableLiveData<List<S3DataModel>> getS3DataModelMutableLiveData() {
        if (null == s3DataModelMutableLiveData) {
            s3DataModelMutableLiveData = new MutableLiveData<>();
        }
        return s3DataModelMutableLiveData;
    }

    public MutableLiveData<Map<String, List<S3DataModel>>> getShopMap() {
        if (null == shopMap) {
            shopMap = new MutableLiveData<>();
        }
        return shopMap;
    }

    public void setItemToDisplay(S3DataModel itemToDisplay) {
        // setValue must run on the main thread, so callers on other threads cannot use these
        // setters directly.
        getItemToDisplay().setValue(itemToDisplay);
    }

    public void setS3DataModelMutableLiveData(List<S3DataModel> s3DataModelMutableLiveData) {
        getS3DataModelMutableLiveData().setValue(s3DataModelMutableLiveData);
    }

    public void setShopMap(Map<String, List<S3DataModel>> shopMap) {
        getShopMap().setValue(shopMap);
    }
}
