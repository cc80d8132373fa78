package compare;

import ir.calmenix.app.base.Melody;
import ir.calmenix.app.base.Silent;

/** The sort key of the score editor's lists: id 8 a rest's duration, id 9 a chord tone's dist. */
public final class KeySelector implements O1.l_2 {
    public final int id;

    public KeySelector(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object item) {
        if (this.id == 8) {
            return ((Silent) item).getDuration();
        }
        return ((Melody) item).getDist();
    }
}
