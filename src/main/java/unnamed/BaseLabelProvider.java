/*
 * Base LabelHelper.LabelProvider whose getLabel returns null unless overridden.
 */
package unnamed;

public abstract class BaseLabelProvider implements LabelHelper.LabelProvider {
    @Override
    public String getLabel() {
        return null;
    }
}
