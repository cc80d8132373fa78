/*
 * Gson TypeToken that captures ArrayList<Withdraw>, keeping the element type that erasure would
 * drop.
 */
package ir.calmenix.app.fragments;

import com.google.gson.reflect.TypeToken;

import ir.calmenix.app.models.Withdraw;

import java.util.ArrayList;

public final class WithdrawListFragment$loadMore$1$1 extends TypeToken<ArrayList<Withdraw>> {}
