package com.dorberia.dressup.activities;

/**
 * The shop as the editors' sticker sheet opens it: the shop screen itself, with its templates,
 * dresses and outlooks tabs.
 */
public class ShopActivityDisplay extends ShopActivity {
}
