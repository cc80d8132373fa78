package app.ui.holder;

import kotlin.jvm.internal.Intrinsics;
import ir.calmenix.app.models.ShopItem;


/**
 * One shop row; item.type picks the row's holder (MultiTypeAdapter family 5).
 */
public final class ShopListItem {
    public final ShopItem item;

    public ShopListItem(ShopItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }
}
