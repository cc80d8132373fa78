/*
 * Holds an ordered list of measures together with a list of HyperObject items; getCopy rebuilds
 * both lists from copies of their elements.
 */
package ir.calmenix.app.base;

import java.util.ArrayList;

public final class MeasureGroup {
    private ArrayList<Measure>      measures ;
    private ArrayList<HyperObject>  hyperObjects ;

    public MeasureGroup()
    {
        measures            = new ArrayList<Measure>() ;
        hyperObjects        = new ArrayList<HyperObject>() ;
    }

    /**
     * Keeps the caller's lists rather than copies, so later changes to those lists show up here.
     */
    public MeasureGroup(ArrayList<Measure> measures , ArrayList<HyperObject> hyperObjects)
    {
        this.measures           = measures ;
        this.hyperObjects       = hyperObjects ;
    }

    public ArrayList<HyperObject> getHyperObjects()
    {
        return hyperObjects ;
    }

    public ArrayList<Measure> getMeasures()
    {
        return measures ;
    }

    public void setHyperObjects(ArrayList<HyperObject> hyperObjects)
    {
        this.hyperObjects = hyperObjects ;
    }

    public void setMeasures(ArrayList<Measure> measures)
    {
        this.measures = measures ;
    }

    /**
     * Rebuilds both lists in their original order, copying each element through its own getCopy; a
     * null list or null element throws NullPointerException.
     */
    public MeasureGroup getCopy() {

        ArrayList<Measure> newMeasures = new ArrayList<>();
        for (Measure measure: measures) {
            newMeasures.add(measure.getCopy());
        }

        ArrayList<HyperObject> newHyperObjects = new ArrayList<>();
        for (HyperObject hyperObject: hyperObjects) {
            newHyperObjects.add(hyperObject.getCopy());
        }

        return new MeasureGroup(newMeasures, newHyperObjects);
    }
}
