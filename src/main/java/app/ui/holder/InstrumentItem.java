/*
 * Wraps the Instrument whose id and name ClickListener kind 4 passes on.
 */
package app.ui.holder;

import ir.calmenix.app.models.Instrument;

public final class InstrumentItem {
    public Instrument instrument;
}
