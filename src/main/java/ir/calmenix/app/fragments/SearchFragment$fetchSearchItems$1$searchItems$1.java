/*
 * Gson TypeToken that captures ArrayList<SearchItem>, so the list's element type survives erasure
 * during JSON parsing.
 */
package ir.calmenix.app.fragments;

import com.google.gson.reflect.TypeToken;

import ir.calmenix.app.models.SearchItem;

import java.util.ArrayList;

public final class SearchFragment$fetchSearchItems$1$searchItems$1 extends TypeToken<ArrayList<SearchItem>> {}
