/*
 * BaseState typed to EmptyCounterData, adding nothing of its own.
 */
package unnamed;

public class EmptyCounterState extends BaseState<EmptyCounterData> {

}
