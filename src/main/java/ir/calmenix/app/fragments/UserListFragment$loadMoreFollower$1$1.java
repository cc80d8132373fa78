/*
 * Gson TypeToken that captures ArrayList<User>, keeping the element type that erasure would drop.
 */
package ir.calmenix.app.fragments;

import com.google.gson.reflect.TypeToken;

import ir.calmenix.app.models.User;

import java.util.ArrayList;

public final class UserListFragment$loadMoreFollower$1$1 extends TypeToken<ArrayList<User>> {}
