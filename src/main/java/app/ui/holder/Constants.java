package app.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import recycler.SearchCallback;

import P1.h_2;

import ir.calmenix.app.R;

/**
 * Withdrawal row (family 10); no tap.
 */
public final class Constants extends SearchCallback {
    public final FrameLayout container;
    public final TextView dateView;
    public final TextView statusView;
    public final TextView amountView;
    public final TextView fullNameView;
    public final TextView cardNumberView;
    public final TextView ibanView;
    public final TextView tokenView;

    public Constants(View view) {
        super(view);
        View containerFound = view.findViewById(R.id.container);
        h_2.e("findViewById(...)", containerFound);
        this.container = (FrameLayout) containerFound;
        View dateViewFound = view.findViewById(R.id.date_text);
        h_2.e("findViewById(...)", dateViewFound);
        this.dateView = (TextView) dateViewFound;
        View statusViewFound = view.findViewById(R.id.status_text);
        h_2.e("findViewById(...)", statusViewFound);
        this.statusView = (TextView) statusViewFound;
        View amountViewFound = view.findViewById(R.id.amount_text);
        h_2.e("findViewById(...)", amountViewFound);
        this.amountView = (TextView) amountViewFound;
        View fullNameViewFound = view.findViewById(R.id.full_name_text);
        h_2.e("findViewById(...)", fullNameViewFound);
        this.fullNameView = (TextView) fullNameViewFound;
        View cardNumberViewFound = view.findViewById(R.id.card_number_text);
        h_2.e("findViewById(...)", cardNumberViewFound);
        this.cardNumberView = (TextView) cardNumberViewFound;
        View ibanViewFound = view.findViewById(R.id.iban_text);
        h_2.e("findViewById(...)", ibanViewFound);
        this.ibanView = (TextView) ibanViewFound;
        View tokenViewFound = view.findViewById(R.id.token_text);
        h_2.e("findViewById(...)", tokenViewFound);
        this.tokenView = (TextView) tokenViewFound;

    }
}
