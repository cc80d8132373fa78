/*
 * Finds the eight views of a withdrawal row once and keeps them as public final fields for the
 * adapter to fill. Unlike the other holders here, the constructor takes only the view, with no
 * adapter, and it wires no listener of any kind.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;



import ir.calmenix.app.R;

/**
 * Withdrawal row (family 10); no tap.
 */
public final class WithdrawViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout container;
    public final TextView dateView;
    public final TextView statusView;
    public final TextView amountView;
    /**
     * The last four fields hold per-withdrawal details beside date, status and amount. The holder
     * only stores the views and leaves all their text to whoever binds the row.
     */
    public final TextView fullNameView;
    public final TextView cardNumberView;
    public final TextView ibanView;
    public final TextView tokenView;

    public WithdrawViewHolder(View view) {
        super(view);
        // Lookups run in field order, and the first missing id throws NullPointerException through
        // Intrinsics. So a layout that lacks any of the eight views fails when the holder is
        // created.
        View containerFound = view.findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(containerFound, "findViewById(...)");
        this.container = (FrameLayout) containerFound;
        View dateViewFound = view.findViewById(R.id.date_text);
        Intrinsics.checkNotNullExpressionValue(dateViewFound, "findViewById(...)");
        this.dateView = (TextView) dateViewFound;
        View statusViewFound = view.findViewById(R.id.status_text);
        Intrinsics.checkNotNullExpressionValue(statusViewFound, "findViewById(...)");
        this.statusView = (TextView) statusViewFound;
        View amountViewFound = view.findViewById(R.id.amount_text);
        Intrinsics.checkNotNullExpressionValue(amountViewFound, "findViewById(...)");
        this.amountView = (TextView) amountViewFound;
        View fullNameViewFound = view.findViewById(R.id.full_name_text);
        Intrinsics.checkNotNullExpressionValue(fullNameViewFound, "findViewById(...)");
        this.fullNameView = (TextView) fullNameViewFound;
        View cardNumberViewFound = view.findViewById(R.id.card_number_text);
        Intrinsics.checkNotNullExpressionValue(cardNumberViewFound, "findViewById(...)");
        this.cardNumberView = (TextView) cardNumberViewFound;
        View ibanViewFound = view.findViewById(R.id.iban_text);
        Intrinsics.checkNotNullExpressionValue(ibanViewFound, "findViewById(...)");
        this.ibanView = (TextView) ibanViewFound;
        // token_text is the last lookup. Nothing follows it, so the row view and all its children
        // stay without a click listener.
        View tokenViewFound = view.findViewById(R.id.token_text);
        Intrinsics.checkNotNullExpressionValue(tokenViewFound, "findViewById(...)");
        this.tokenView = (TextView) tokenViewFound;

    }
}
