package app.ui.holder;

import ir.calmenix.app.models.ShopItem;

import P1.h_2;

/**
 * One shop row; item.type picks the row's holder (MultiTypeAdapter family 5).
 */
public final class ShopListItem {
    public final ShopItem item;

    public ShopListItem(ShopItem item) {
        h_2.f("item", item);
        this.item = item;
    }
}
