/*
 * Type with one constructor taking a boolean, and no fields or methods.
 */
package unnamed;

public class BooleanFlag {
    public BooleanFlag(boolean b) {
    }
}
