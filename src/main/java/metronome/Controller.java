package metronome;

/** control.Controller under the name the tempo/rhythm popup holds it by. */
public class Controller extends control.Controller {
    public Controller(int kind, Object target) {
        super(kind, target);
    }
}
