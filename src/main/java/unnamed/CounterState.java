/*
 * BaseState that counts as idle only when BaseState says so and count is zero.
 */
package unnamed;

public class CounterState extends BaseState<CounterData> {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public boolean isIdle() {
        return super.isIdle() && count == 0L;
    }
}
