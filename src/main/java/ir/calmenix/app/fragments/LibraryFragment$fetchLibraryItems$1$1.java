/*
 * Gson TypeToken that captures ArrayList<LibraryItem>, keeping the element type that erasure would
 * drop.
 */
package ir.calmenix.app.fragments;

import com.google.gson.reflect.TypeToken;

import ir.calmenix.app.models.LibraryItem;

import java.util.ArrayList;

public final class LibraryFragment$fetchLibraryItems$1$1 extends TypeToken<ArrayList<LibraryItem>> {}
