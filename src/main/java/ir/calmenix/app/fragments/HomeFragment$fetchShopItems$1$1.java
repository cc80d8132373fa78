/*
 * Gson TypeToken that captures ArrayList<ShopItem>, keeping the element type that erasure would
 * drop.
 */
package ir.calmenix.app.fragments;

import com.google.gson.reflect.TypeToken;

import ir.calmenix.app.models.ShopItem;

import java.util.ArrayList;

public final class HomeFragment$fetchShopItems$1$1 extends TypeToken<ArrayList<ShopItem>> {}
