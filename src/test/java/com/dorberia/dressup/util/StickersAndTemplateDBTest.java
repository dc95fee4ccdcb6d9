/*
 * Loads a small JSON meta-data tree into StickersAndTemplateDB and checks the item lists and
 * folder paths it builds from it. Templates sit at the top of their folder, outlooks two levels
 * deeper under a gender and a category.
 */
package com.dorberia.dressup.util;

import static org.junit.Assert.assertEquals;


import com.dorberia.dressup.models.S3DataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StickersAndTemplateDBTest {
    /**
     * Type 0 items are free and the others locked; two templates and two hats give small,
     * countable results.
     */
    private static final String META = "{\"root\":{\"templates\":{"
            + "\"a\":{\"title\":\"A\",\"filename\":\"t1\",\"ext\":\"png\",\"count\":3,\"type\":0},"
            + "\"b\":{\"title\":\"B\",\"filename\":\"t2\",\"ext\":\"png\",\"count\":2,\"type\":1}},"
            + "\"outlooks\":{\"men\":{\"hats\":{"
            + "\"c\":{\"title\":\"C\",\"filename\":\"h1\",\"ext\":\"png\",\"count\":1,\"type\":0},"
            + "\"d\":{\"title\":\"D\",\"filename\":\"h2\",\"ext\":\"png\",\"count\":1,\"type\":2}}}}}}";

    private StickersAndTemplateDB db() {
        StickersAndTemplateDB db = StickersAndTemplateDB.getInstance(RuntimeEnvironment.getApplication());
        // The meta data is set again on every call, so each test reads this tree whatever an
        // earlier test loaded.
        db.setMetaData(META);
        return db;
    }

    @Test
    public void dataSetBuildsPathsFromTheRootAndPutsFreeItemsFirst() {
        List<S3DataModel> all = db().getDataSet(S3Folders.TEMPLATES, ContentType.FETCH_ALL);
        assertEquals(2, all.size());
        assertEquals("t1", all.get(0).getFilename());
        assertEquals("root/templates/t2/", all.get(1).getPath());
        // SHOP_ONLY leaves out the type 0 item, so of the templates only "B" (type 1) remains.
        assertEquals(1, db().getDataSet(S3Folders.TEMPLATES, ContentType.SHOP_ONLY).size());
    }

    @Test
    public void shopListOfOutlooksIsKeyedByCategoryUnderItsParent() {
        Map<String, List<S3DataModel>> shop = db().getShopResourcesList(S3Folders.OUTLOOKS, ContentType.SHOP_ONLY);
        // Only "D" (type 2) is kept, under the key "hats", and its path joins root, outlooks, men,
        // hats and the filename "h2".
        assertEquals(1, shop.get("hats").size());
        assertEquals("root/outlooks/men/hats/h2/", shop.get("hats").get(0).getPath());
        assertEquals("root/outlooks/", db().getResourcePath("outlooks"));
    }
}
