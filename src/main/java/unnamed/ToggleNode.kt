/*
 * An abstract tree node with a mutable enabled flag that starts as true; subclasses still have to
 * supply their children.
 */
package unnamed

abstract class ToggleNode : TreeNode() {
    var enabled = true
}
