/*
 * c makes a fresh copy through create, passing items and fragment along, and runs that copy's
 * invokeSuspend at once with Unit, so the adapter is already set when c returns.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.LibraryBinding;
import app.ui.holder.MultiTypeAdapter;

import java.util.ArrayList;

/**
 * Coroutine body that puts a type-3 MultiTypeAdapter over items on the LibraryFragment's list.
 * Each run creates a new adapter over the same list.
 */
public final class ShopAdapterCoroutine extends I1.h_2 implements O1.p_2 {

    public final ArrayList items;
    public final LibraryFragment fragment;

    public ShopAdapterCoroutine(ArrayList items, LibraryFragment fragment, G1.d_2 continuation) {
        super(continuation);
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public final Object c(Object scope, Object continuation) {
        ShopAdapterCoroutine coroutine = (ShopAdapterCoroutine) create((Y1.u_2) scope, (G1.d_2) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final G1.d_2 create(Object value, G1.d_2 completion) {
        return new ShopAdapterCoroutine(this.items, this.fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when the incoming result is a failure, and then no adapter is
        // set.
        ResultKt.throwOnFailure(result);
        MultiTypeAdapter adapter = new MultiTypeAdapter(this.items, 0x3);
        LibraryBinding binding = this.fragment.binding;
        // binding is unset until the LibraryFragment has built its view; Kotlin then throws
        // UninitializedPropertyAccessException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        binding.recyclerView.setAdapter(adapter);
        return Unit.INSTANCE;
    }
}
