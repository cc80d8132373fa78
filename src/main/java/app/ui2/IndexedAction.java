/*
 * Callback that clears the sign-up form error each time it is invoked; it takes one argument and
 * returns Unit.
 */
package app.ui2;

import kotlin.Unit;

public final class IndexedAction implements O1.l_2 {
    /**
     * Selects a branch in invoke; each of the four branches, including default, calls
     * owner.hideError().
     */
    public final int caseIndex;
    public final SignUpFragment owner;

    public IndexedAction(SignUpFragment signUpFragment, int i) {
        this.caseIndex = i;
        this.owner = signUpFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        // The argument is cast to CharSequence, so anything else throws ClassCastException; its
        // value is not read further.
        CharSequence charSequence = (CharSequence) obj;
        switch (i) {
            case 0: {
                this.owner.hideError();
                return Unit.INSTANCE;
            }
            case 1: {
                this.owner.hideError();
                return Unit.INSTANCE;
            }
            case 2: {
                this.owner.hideError();
                return Unit.INSTANCE;
            }
            default: {
                this.owner.hideError();
                return Unit.INSTANCE;
            }
        }
    }
}
