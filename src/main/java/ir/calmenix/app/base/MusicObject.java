/*
 * Empty abstract base type for the items a Measure keeps in its music object list.
 */
package ir.calmenix.app.base;

public abstract class MusicObject {
}
