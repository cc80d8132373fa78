/*
 * Gson TypeToken that captures ArrayList<MSong>, keeping the element type that erasure would drop.
 */
package ir.calmenix.app.fragments;

import com.google.gson.reflect.TypeToken;

import ir.calmenix.app.models.MSong;

import java.util.ArrayList;

public final class SongListFragment$loadMoreSearch$1$1 extends TypeToken<ArrayList<MSong>> {}
