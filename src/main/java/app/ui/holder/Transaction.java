package app.ui.holder;

import ir.calmenix.app.models.Withdraw;

/**
 * One row of the withdrawals list (MultiTypeAdapter family 10); withdraw stays null until assigned.
 */
public final class Transaction {
    public Withdraw withdraw;
}
