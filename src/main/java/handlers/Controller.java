package handlers;

/** control.Controller under the name the player's control listener builds it by. */
public class Controller extends metronome.Controller {
    public Controller(int kind, Object target) {
        super(kind, target);
    }
}
