/*
 * Collects curve points into two parallel lists, so the time at index i pairs with the value at
 * index i; both lists must be assigned before adding.
 */
package app.player;

import java.util.ArrayList;

public class CurveBuilder {
    public ArrayList times;
    public ArrayList values;

    public void addFloatPoint(float time, float value) {
        this.times.add(Float.valueOf(time));
        this.values.add(Float.valueOf(value));
    }

    public void addIntPoint(float time, int value) {
        this.times.add(Float.valueOf(time));
        // Integer values are stored boxed as Integer, so values can mix Float and Integer entries.
        this.values.add(Integer.valueOf(value));
    }
}
